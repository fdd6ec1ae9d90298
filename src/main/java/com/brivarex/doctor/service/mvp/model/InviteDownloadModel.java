/*
 * Fetches the current doctor's invite data from CommonService; the call takes no arguments and
 * returns the server response as an unsubscribed observable.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.InviteDownloadContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInvite;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

public class InviteDownloadModel extends BaseModel implements InviteDownloadContract.Model {

    @Inject
    public InviteDownloadModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp<DoctorInvite>> getDoctorInvite() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDoctorInvite();
    }
}
