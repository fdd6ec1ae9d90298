/*
 * Backs the order pool: paged orders sorted and filtered by consult type, an announcement, the
 * doctor's status, and accepting an order. onAcceptSuccess takes both the order and a ConsultInfo,
 * and in this contract only getConsultation returns a ConsultInfo, so reporting an acceptance
 * draws on both calls.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.entity.Announcement;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorStatus;
import com.brivarex.doctor.service.mvp.model.api.entity.Order;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface OrderPoolContract {
    interface View extends IView {
        void showOrders(ListData<Order> data, boolean refresh);

        void endLoadList(boolean refresh);

        void showAnnouncement(Announcement announcement);

        void showDoctorStatus(DoctorStatus status);

        void onAcceptSuccess(Order order, ConsultInfo consultInfo);
    }

    interface Model extends IModel {
        /**
         * consultType is boxed and may be null; sort, page and per are required ints.
         */
        Observable<BaseResp<ListData<Order>>> getPoolOrders(Integer consultType, int sort, int page, int per);

        Observable<BaseResp<Announcement>> getAnnouncement();

        Observable<BaseResp<DoctorStatus>> getDoctorStatus();

        Observable<BaseResp<ConsultInfo>> getConsultation(int consultId);

        /**
         * Takes the whole Order rather than an id, and the response has no typed payload.
         */
        Observable<BaseResp> acceptOrder(Order order);
    }
}
