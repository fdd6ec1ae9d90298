/*
 * Fetches finished orders one page at a time by forwarding the sort, inquiry type, page number and
 * page size to CommonService, returning the observable unsubscribed.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.FinishedOrderContract;
import com.brivarex.doctor.service.mvp.model.api.entity.FinishedOrder;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

public class FinishedOrderModel extends BaseModel implements FinishedOrderContract.Model {

    @Inject
    public FinishedOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp<ListData<FinishedOrder>>> getFinishedOrder(int sort, int inquiryType, int page, int per) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getFinishedOrder(sort, inquiryType, page, per);
    }
}
