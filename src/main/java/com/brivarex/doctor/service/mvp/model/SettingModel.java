/*
 * Three settings actions: logout, an app version lookup for a platform string, and saving an
 * EditProfileReq profile. Each goes through service() and returns the CommonService Observable
 * unchanged.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.SettingContract;
import com.brivarex.doctor.service.mvp.model.api.entity.AppVersionEntity;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.EditProfileReq;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

public class SettingModel extends BaseModel implements SettingContract.Model {

    @Inject
    public SettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Shared lookup so all three calls obtain CommonService from the repository manager the same
     * way.
     */
    private CommonService service() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class);
    }

    @Override
    public Observable<BaseResp> logout() {
        return service().logout();
    }

    @Override
    public Observable<BaseResp<AppVersionEntity>> getAppVer(String plat) {
        // plat is sent as given with no default filled in, so the caller decides which platform
        // value is queried.
        return service().getAppVer(plat);
    }

    @Override
    public Observable<BaseResp> putDoctorProfile(EditProfileReq req) {
        return service().putDoctorProfile(req);
    }
}
