/*
 * Fetches the list CommonService.getUnConfirmConsultations returns, as a ListData of ConsultInfo.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.PendingReplyContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;

public class PendingReplyModel extends BaseModel implements PendingReplyContract.Model {

    @Inject
    public PendingReplyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp<ListData<ConsultInfo>>> getUnConfirmConsultations(Map<String, Object> options) {
        // The options map comes from the caller and is passed as it is, so every paging or filter
        // key is the caller's choice; this model adds none.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUnConfirmConsultations(options);
    }
}
