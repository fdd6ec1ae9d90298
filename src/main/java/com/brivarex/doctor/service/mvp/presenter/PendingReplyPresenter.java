/*
 * Loads one page of consultations waiting for confirmation, sending sort, page and per as a query
 * map. The list comes back to the view together with the caller's own page number.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.mvp.contract.PendingReplyContract;
import com.brivarex.doctor.service.mvp.model.PendingReplyModel;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@FragmentScope
public class PendingReplyPresenter extends BasePresenter<PendingReplyContract.Model, PendingReplyContract.View> {

    @Inject
    public PendingReplyPresenter(PendingReplyModel model, PendingReplyContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads one zero-based page of the consultations waiting to be taken (the server counts
     * pages from 1).
     */
    public void getConsultations(int sort, int page, int per) {
        Map<String, Object> options = new HashMap<>();
        options.put("sort", sort);
        // The caller's page is zero-based, so page 0 is sent as 1 and page 2 as 3.
        options.put("page", page + 1);
        options.put("per", per);
        addDispose(mModel.getUnConfirmConsultations(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        // The caller's zero-based page is passed back, not the number that was
                        // sent to the server.
                        mRootView.onConsultInfoList(resp.getData(), page);
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                    // endLoadList runs after both success and refusal, and again in the error
                    // branch, so the loading state ends on every outcome.
                    mRootView.endLoadList();
                }, e -> {
                    mRootView.showMessage("网络请求失败");
                    mRootView.endLoadList();
                }));
    }
}
