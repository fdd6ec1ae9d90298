/*
 * Loads one patient's past Chinese-medicine prescriptions page by page, with refresh and load-more
 * results and their completions on separate callbacks.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.entity.HistoryChinesePrescription;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface HistoryPrescriptionContract {
    interface View extends IView {
        void onRefreshData(ListData<HistoryChinesePrescription> data);

        void onLoadMoreData(ListData<HistoryChinesePrescription> data);

        void endRefresh();

        void endLoadMore();
    }

    interface Model extends IModel {
        /**
         * patientId selects the whole list; page and per choose the slice of it.
         */
        Observable<BaseResp<ListData<HistoryChinesePrescription>>> getHistoryChinesePrescriptions(int patientId, int page, int per);
    }
}
