/*
 * Lists, adds and deletes quick replies. Listing is paged, page then per, and returns a ListData.
 * Adding posts the whole QuickReply and returns the server's QuickReply, and deleting sends only
 * the id. Each method fetches CommonService afresh from the repository manager.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.QuickReplyContract;
import com.brivarex.doctor.service.mvp.model.api.entity.QuickReply;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

public class QuickReplyModel extends BaseModel implements QuickReplyContract.Model {

    @Inject
    public QuickReplyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp<ListData<QuickReply>>> getQuickReplies(int page, int per) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getQuickReplies(page, per);
    }

    @Override
    public Observable<BaseResp<QuickReply>> addQuickReply(QuickReply reply) {
        // The reply object goes out as the request body; the QuickReply in the response is the
        // server's, not the instance passed in.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).addQuickReply(reply);
    }

    @Override
    public Observable<BaseResp> deleteQuickReply(int id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteQuickReply(id);
    }
}
