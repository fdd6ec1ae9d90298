/*
 * Keeps the doctor's quick replies as a paged list, with adding and deleting entries. Both changes
 * go through change, which sends the request and, on success, reloads the list from page 1, so the
 * view shows the server's copy rather than a local edit. page holds the next page and moves only
 * on a successful answer.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.mvp.contract.QuickReplyContract;
import com.brivarex.doctor.service.mvp.model.QuickReplyModel;
import com.brivarex.doctor.service.mvp.model.api.entity.QuickReply;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class QuickReplyPresenter extends BasePresenter<QuickReplyContract.Model, QuickReplyContract.View> {
    /** The next page to load: the one after the page that answered last; a refresh loads page 1. */
    private int page = 1;

    @Inject
    public QuickReplyPresenter(QuickReplyModel model, QuickReplyContract.View rootView) {
        super(model, rootView);
    }

    public void loadReplies(boolean refresh) {
        // For example, after pages 1 and 2 have answered, page is 3. A load-more asks for 3 and,
        // on success, sets page to 4.
        int requested = refresh ? 1 : page;
        addDispose(mModel.getQuickReplies(requested, Constants.PER_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        page = requested + 1;
                        mRootView.showReplies(resp.getData(), refresh);
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                    // endLoad runs on success, refusal and error alike, ending whichever indicator
                    // the view shows.
                    mRootView.endLoad();
                }, e -> {
                    mRootView.showMessage("网络请求失败");
                    mRootView.endLoad();
                }));
    }

    public void addReply(String content) {
        // A new QuickReply is built from the text alone, passed as given.
        change(mModel.addQuickReply(new QuickReply(content)));
    }

    public void deleteReply(QuickReply reply) {
        change(mModel.deleteQuickReply(reply.getId()));
    }

    /** Sends the change, then reloads the list from its first page. */
    private void change(Observable<? extends BaseResp> call) {
        addDispose(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        // The reload is a refresh, so paging restarts and its success sets page to
                        // 2.
                        loadReplies(true);
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }
}
