/*
 * Sends an edited doctor profile and, on success, passes the view the new special skill and
 * introduction strings.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.EditProfileReq;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface EditProfileContract {
    interface View extends IView {
        void submitSuccess(String special_skill, String introduce);
    }

    interface Model extends IModel {
        Observable<BaseResp> putDoctorProfile(EditProfileReq req);
    }
}
