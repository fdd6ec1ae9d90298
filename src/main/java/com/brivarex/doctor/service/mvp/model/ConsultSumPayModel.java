/*
 * Sends a consultation summary through CommonService in two forms, putConsultSummary and
 * sendInquiryConsultSummary, both taking the same consultation id and ConsultSummaryReq body.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.ConsultSumPayContract;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.ConsultSummaryReq;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

public class ConsultSumPayModel extends BaseModel implements ConsultSumPayContract.Model {

    @Inject
    public ConsultSumPayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp> putConsultSummary(int consultId, ConsultSummaryReq request) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).putConsultSummary(consultId, request);
    }

    @Override
    public Observable<BaseResp> sendInquiryConsultSummary(int consultId, ConsultSummaryReq request) {
        // Same arguments as putConsultSummary but a different service call; which one to use is
        // the presenter's choice.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).sendInquiryConsultSummary(consultId, request);
    }
}
