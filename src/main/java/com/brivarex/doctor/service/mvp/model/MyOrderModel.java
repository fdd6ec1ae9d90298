/*
 * Lists inquiry orders page by page by forwarding out-type, special-flag and state filters plus
 * paging to CommonService.getInquiryDoctorList, returning a ListData of OrderInfo.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.MyOrderContract;
import com.brivarex.doctor.service.mvp.model.api.entity.OrderInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

public class MyOrderModel extends BaseModel implements MyOrderContract.Model {

    @Inject
    public MyOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp<ListData<OrderInfo>>> getInquiryDoctorList(Integer outType, Integer specialFlag, Integer state, int page, int per) {
        // The three filters are boxed Integers, so a caller may pass null and it is forwarded
        // unchanged. Here page comes before per.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getInquiryDoctorList(outType, specialFlag, state, page, per);
    }
}
