/*
 * Saves the doctor's profile by forwarding an EditProfileReq to CommonService and returning the
 * untyped server response, so callers can only check success.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.EditProfileContract;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.EditProfileReq;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

public class EditProfileModel extends BaseModel implements EditProfileContract.Model {

    @Inject
    public EditProfileModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp> putDoctorProfile(EditProfileReq req) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).putDoctorProfile(req);
    }
}
