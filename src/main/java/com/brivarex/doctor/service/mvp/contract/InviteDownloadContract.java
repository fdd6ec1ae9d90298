/*
 * Fetches the doctor's invite data for rendering, and has the view expose its hosting Activity.
 */
package com.brivarex.doctor.service.mvp.contract;

import android.app.Activity;

import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInvite;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface InviteDownloadContract {
    interface View extends IView {
        void onRenderDoctorInvite(DoctorInvite invite);

        /**
         * Returns the hosting Activity for work that needs one.
         */
        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<BaseResp<DoctorInvite>> getDoctorInvite();
    }
}
