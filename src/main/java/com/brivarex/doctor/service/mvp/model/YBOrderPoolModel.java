/*
 * Fetches pool orders by a last search time instead of page numbers, returning a plain List of
 * Order. Accepting an order, setting the rest state, watchDoctorVideo and doctor status are the
 * same one-line forwards used in OrderPoolModel and YBInServiceModel.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.YBOrderPoolContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorStatus;
import com.brivarex.doctor.service.mvp.model.api.entity.Order;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

public class YBOrderPoolModel extends BaseModel implements YBOrderPoolContract.Model {

    @Inject
    public YBOrderPoolModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    private CommonService service() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class);
    }

    @Override
    public Observable<BaseResp<List<Order>>> getPoolOrders(String lastSearchTime, int sort, int inquiryType) {
        // The first service argument is always null here, and lastSearchTime is the caller's
        // String passed as it is, so a null time also goes through.
        return service().getPoolOrders(null, lastSearchTime, sort, inquiryType);
    }

    @Override
    public Observable<BaseResp> acceptOrder(Order order) {
        // Only the out type and consult number are read, so a null order throws before any request
        // is made.
        return service().acceptOrderCommon(order.getOut_type(), order.getConsult_no());
    }

    @Override
    public Observable<BaseResp> setServerState(int restState) {
        return service().setServerState(restState);
    }

    @Override
    public Observable<BaseResp> watchDoctorVideo() {
        return service().watchDoctorVideo();
    }

    @Override
    public Observable<BaseResp<DoctorStatus>> getDoctorStatus() {
        return service().getDoctorStatus();
    }
}
