/*
 * Pairs a view and a model for the order pool: the model fetches pool orders given a last-search
 * time string, a sort and an inquiry type, accepts an order, sets the rest state, calls
 * watchDoctorVideo and fetches the doctor status; the view gets orders with a refresh flag and the
 * outcomes of accepting and starting service.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.entity.DoctorStatus;
import com.brivarex.doctor.service.mvp.model.api.entity.Order;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface YBOrderPoolContract {
    interface View extends IView {
        void onPoolOrders(List<Order> orders, boolean refresh);

        void endLoadList(boolean refresh);

        void onAcceptSuccess(Order order);

        void onAcceptFail(String message);

        void startServiceSuccess();

        void startServiceFail(int code, String message);
    }

    interface Model extends IModel {
        Observable<BaseResp<List<Order>>> getPoolOrders(String lastSearchTime, int sort, int inquiryType);

        /**
         * Takes the whole Order rather than its id, and the view's onAcceptSuccess gets that same
         * type back.
         */
        Observable<BaseResp> acceptOrder(Order order);

        Observable<BaseResp> setServerState(int restState);

        Observable<BaseResp> watchDoctorVideo();

        Observable<BaseResp<DoctorStatus>> getDoctorStatus();
    }
}
