/*
 * Pages through the doctor's inquiry orders filtered by type, special flag and state, and flags
 * each result and completion with pull-to-refresh.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.entity.OrderInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface MyOrderContract {
    interface View extends IView {
        void endLoadList(boolean pullToRefresh);

        void showMyOrderList(ListData<OrderInfo> data, boolean pullToRefresh);
    }

    interface Model extends IModel {
        /**
         * The three filters are boxed Integers and may be null; page and per are required ints.
         */
        Observable<BaseResp<ListData<OrderInfo>>> getInquiryDoctorList(Integer outType, Integer specialFlag, Integer state, int page, int per);
    }
}
