/*
 * Loads the doctor's past feedback complaints in one request and shows them. A server refusal
 * shows its own message, and a failed request shows the network message.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.mvp.contract.ProblemFeedbackHistoryContract;
import com.brivarex.doctor.service.mvp.model.ProblemFeedbackHistoryModel;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class ProblemFeedbackHistoryPresenter extends BasePresenter<ProblemFeedbackHistoryContract.Model, ProblemFeedbackHistoryContract.View> {

    @Inject
    public ProblemFeedbackHistoryPresenter(ProblemFeedbackHistoryModel model, ProblemFeedbackHistoryContract.View rootView) {
        super(model, rootView);
    }

    public void getComplainList() {
        // No loading or refresh indicator is ended here. The view gets only the list or a message,
        // on the main thread.
        addDispose(mModel.getComplains()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        mRootView.onLoadComplainInfoSuccess(resp.getData());
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }
}
