/*
 * Feeds the doctor's own page: balance, unread announcement count and status, plus switching on or
 * off line, changing online hours and a video-watch call. The view gets each result on its own
 * render or change callback, and a failed service start arrives with its code and message.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.entity.DoctorBalance;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorStatus;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface MineContract {
    interface View extends IView {
        void renderBalance(DoctorBalance balance);

        void renderUnreadCount(int count);

        void restStateChanged(int restState);

        /**
         * Carries a numeric code together with the message so the view can tell failure kinds
         * apart.
         */
        void startServiceFail(int code, String message);

        void onlineTimeModified(String onlineTime);
    }

    interface Model extends IModel {
        Observable<BaseResp<DoctorBalance>> getDoctorBalance();

        Observable<BaseResp<Integer>> getUnreadAnnounceCount();

        /**
         * restState is a plain int; the answer has no typed payload.
         */
        Observable<BaseResp> postDoctorOnOffLine(int restState);

        Observable<BaseResp<Boolean>> modifyDoctorOnlineTime(String onlineTime);

        Observable<BaseResp> watchDoctorVideo();

        Observable<BaseResp<DoctorStatus>> getDoctorStatus();
    }
}
