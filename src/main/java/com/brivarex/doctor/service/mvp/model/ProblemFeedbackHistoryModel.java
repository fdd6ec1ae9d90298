/*
 * Loads complaint records as a ListData of ComplainInfo through CommonService.getComplains. No
 * paging or filter arguments are sent, so one response is everything this model provides for the
 * screen.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.ProblemFeedbackHistoryContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ComplainInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

public class ProblemFeedbackHistoryModel extends BaseModel implements ProblemFeedbackHistoryContract.Model {

    @Inject
    public ProblemFeedbackHistoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Shared service lookup, used by the single data method below.
     */
    private CommonService service() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class);
    }

    @Override
    public Observable<BaseResp<ListData<ComplainInfo>>> getComplains() {
        return service().getComplains();
    }
}
