/*
 * Fetches the signed-in doctor and the doctor's last audit for the check-state screen as two
 * separate requests. Each method runs its model call on the io scheduler and switches to the main
 * thread. A successful response hands its data to a view callback. A failed response shows its
 * message through onLoadError, and a thrown error shows a fixed network-failure text. addDispose
 * registers each subscription with the presenter so it is disposed along with it.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.mvp.contract.CheckStateContract;
import com.brivarex.doctor.service.mvp.model.CheckStateModel;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class CheckStatePresenter extends BasePresenter<CheckStateContract.Model, CheckStateContract.View> {

    @Inject
    public CheckStatePresenter(CheckStateModel model, CheckStateContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The two requests do not depend on each other and nothing orders them, so lastAuditSuccess
     * may reach the view before onGetDoctorSuccess.
     */
    public void getCurrentDoctor() {
        addDispose(mModel.getCurrentDoctor()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        mRootView.onGetDoctorSuccess(resp.getData());
                    } else {
                        mRootView.onLoadError(resp.getMsg());
                    }
                }, e -> mRootView.onLoadError("网络请求失败")));
    }

    public void lastAudit() {
        addDispose(mModel.lastAudit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        mRootView.lastAuditSuccess(resp.getData());
                    } else {
                        mRootView.onLoadError(resp.getMsg());
                    }
                }, e -> mRootView.onLoadError("网络请求失败")));
    }
}
