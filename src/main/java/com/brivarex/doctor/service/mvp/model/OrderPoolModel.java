/*
 * Serves the order pool: a paged list of pool orders, the current announcement, the doctor's
 * status, one consultation's detail, and accepting an order. Every method fetches CommonService
 * through service() and returns its Observable with no state kept between calls. Accepting reads
 * only two fields of the given Order.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.OrderPoolContract;
import com.brivarex.doctor.service.mvp.model.api.entity.Announcement;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorStatus;
import com.brivarex.doctor.service.mvp.model.api.entity.Order;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

public class OrderPoolModel extends BaseModel implements OrderPoolContract.Model {

    @Inject
    public OrderPoolModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    private CommonService service() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class);
    }

    @Override
    public Observable<BaseResp<ListData<Order>>> getPoolOrders(Integer consultType, int sort, int page, int per) {
        // Maps onto the wider getPoolOrdersByConsult, with null for its second, fourth and fifth
        // arguments. Note that it sends per before page, the reverse of this method's own
        // parameters: page 3 with per 20 reaches the service as (…, 20, 3).
        return service().getPoolOrdersByConsult(consultType, null, sort, null, null, per, page);
    }

    @Override
    public Observable<BaseResp<Announcement>> getAnnouncement() {
        return service().getAnnouncement();
    }

    @Override
    public Observable<BaseResp<DoctorStatus>> getDoctorStatus() {
        return service().getDoctorStatus();
    }

    @Override
    public Observable<BaseResp<ConsultInfo>> getConsultation(int consultId) {
        // The contract's getConsultation is served by getConsultInfoDetail with the same id.
        return service().getConsultInfoDetail(consultId);
    }

    @Override
    public Observable<BaseResp> acceptOrder(Order order) {
        // Only the out type and consult number are sent; a null order throws a
        // NullPointerException here before any request is built.
        return service().acceptOrderCommon(order.getOut_type(), order.getConsult_no());
    }
}
