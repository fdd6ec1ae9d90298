/*
 * Pages through finished orders by sort and inquiry type, with result and end-of-load callbacks
 * flagged by pull-to-refresh.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.entity.FinishedOrder;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface FinishedOrderContract {
    interface View extends IView {
        void endLoadList(boolean pullToRefresh);

        void showMyOrderList(ListData<FinishedOrder> listData, boolean pullToRefresh);
    }

    interface Model extends IModel {
        /**
         * All filters are primitive ints, so every call must supply a sort and an inquiry type.
         */
        Observable<BaseResp<ListData<FinishedOrder>>> getFinishedOrder(int sort, int inquiryType, int page, int per);
    }
}
