/*
 * Pairs a view and a model for quick replies: the model returns RxJava observables that fetch one
 * page of replies (page number and page size), add a reply or delete one by id, and the view takes
 * each page with a refresh flag and is told when loading ends.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.entity.QuickReply;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface QuickReplyContract {
    interface View extends IView {
        void showReplies(ListData<QuickReply> data, boolean refresh);

        void endLoad();
    }

    interface Model extends IModel {
        Observable<BaseResp<ListData<QuickReply>>> getQuickReplies(int page, int per);

        Observable<BaseResp<QuickReply>> addQuickReply(QuickReply reply);

        Observable<BaseResp> deleteQuickReply(int id);
    }
}
