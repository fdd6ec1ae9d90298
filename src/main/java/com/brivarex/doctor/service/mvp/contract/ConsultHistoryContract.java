/*
 * Pages through past consultations for one patient and doctor pair, and hands each page and the
 * end of each load to the view with a refresh flag.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.entity.ConsultHistory;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ConsultHistoryContract {
    interface View extends IView {
        void showHistory(ListData<ConsultHistory> data, boolean refresh);

        void endLoadList(boolean refresh);
    }

    interface Model extends IModel {
        /**
         * Both ids are primitive ints, so neither can be omitted or null.
         */
        Observable<BaseResp<ListData<ConsultHistory>>> getConsultationHistory(int patientId, int doctorId, int page, int per);
    }
}
