/*
 * Loads one page of the doctor's messages, using a page number the caller keeps, and passes the
 * answer to the view. The list's loading state ends whatever the outcome.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.mvp.contract.MyMessagesContract;
import com.brivarex.doctor.service.mvp.model.MyMessagesModel;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class MyMessagesPresenter extends BasePresenter<MyMessagesContract.Model, MyMessagesContract.View> {

    @Inject
    public MyMessagesPresenter(MyMessagesModel model, MyMessagesContract.View rootView) {
        super(model, rootView);
    }

    public void getMsgList(int page) {
        addDispose(mModel.getMsgList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        mRootView.getMsgListSuccess(resp.getData());
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                    // endLoadList runs on success, on refusal and in the error branch, so the
                    // refresh or load-more indicator is always closed once the request finishes.
                    mRootView.endLoadList();
                }, e -> {
                    mRootView.showMessage("网络请求失败");
                    mRootView.endLoadList();
                }));
    }
}
