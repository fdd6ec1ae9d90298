/*
 * Sends a question-and-answer price to CommonService.confirmPrice and returns the untyped reply.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.QnAPriceContract;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

public class QnAPriceModel extends BaseModel implements QnAPriceContract.Model {

    @Inject
    public QnAPriceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp> confirmPrice(double price) {
        // price is a double forwarded without rounding or range checks, so zero or negative values
        // reach the service unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).confirmPrice(price);
    }
}
