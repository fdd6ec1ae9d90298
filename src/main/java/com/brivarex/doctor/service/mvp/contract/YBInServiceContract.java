/*
 * Pairs a view and a model for consultations in service: the model lists them by sort and inquiry
 * type, extends a consultation's end time by a number of minutes, sets the rest state, calls
 * watchDoctorVideo and fetches the doctor status. The view renders, receives lists with their
 * page, new-message consultation ids and start-service outcomes.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInService;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorStatus;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface YBInServiceContract {
    interface View extends IView {
        void render();

        void onDelaySuccess();

        void onConsultationNewMsg(Integer consultationId);

        void onConsultInfoList(List<ConsultInService> consultInfos, int page);

        void startServiceSuccess();

        /**
         * A failure carries the server code as well as its message, letting the view tell failure
         * kinds apart.
         */
        void startServiceFail(int code, String message);

        void refreshInServiceOrder();

        void endLoadList();
    }

    interface Model extends IModel {
        Observable<BaseResp<List<ConsultInService>>> getYBConsultInService(int sort, int inquiryType);

        Observable<BaseResp> delayConsultEndTime(int consultationId, int minutes);

        Observable<BaseResp> setServerState(int restState);

        Observable<BaseResp> watchDoctorVideo();

        Observable<BaseResp<DoctorStatus>> getDoctorStatus();
    }
}
