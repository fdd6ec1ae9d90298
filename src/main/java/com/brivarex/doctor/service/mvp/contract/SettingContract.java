/*
 * Pairs a view and a model for settings: the model logs out, fetches the app version for a
 * platform string and saves the doctor's profile from an EditProfileReq, and the view hears of
 * logout and of a maximum order number that was set.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.entity.AppVersionEntity;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.EditProfileReq;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SettingContract {
    interface View extends IView {
        void onLogoutSuccess();

        void setMaxOrderNumberSuccess(Integer maxNumber);
    }

    interface Model extends IModel {
        Observable<BaseResp> logout();

        Observable<BaseResp<AppVersionEntity>> getAppVer(String plat);

        Observable<BaseResp> putDoctorProfile(EditProfileReq req);
    }
}
