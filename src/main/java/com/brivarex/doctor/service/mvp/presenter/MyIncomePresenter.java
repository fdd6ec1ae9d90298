/*
 * Loads the income screen. One paged answer feeds both the income figures and the record list, and
 * the current doctor is cached in DoctorHelper before the view shows it.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.mvp.contract.MyIncomeContract;
import com.brivarex.doctor.service.mvp.model.MyIncomeModel;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class MyIncomePresenter extends BasePresenter<MyIncomeContract.Model, MyIncomeContract.View> {

    @Inject
    public MyIncomePresenter(MyIncomeModel model, MyIncomeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * One page of income records; the answer also carries the income figures.
     */
    public void getDoctorIncomeList(int per, int page) {
        addDispose(mModel.getIncomeDetail(per, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        // Both view calls get the same data object, so the totals and the list
                        // come from one answer.
                        mRootView.showIncomeDetail(resp.getData());
                        mRootView.showDoctorIncomeList(resp.getData());
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                    // hideLoading runs after both success and refusal, and the error branch
                    // repeats it, so the loading state ends on every outcome.
                    mRootView.hideLoading();
                }, e -> {
                    mRootView.showMessage("网络请求失败");
                    mRootView.hideLoading();
                }));
    }

    /**
     * Reloads the current doctor, with the income figures, into DoctorHelper.
     */
    public void getDoctorInfo() {
        addDispose(mModel.getCurrentDoctor()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        // The doctor is saved before it is shown, so the cache already holds the
                        // fresh value when showDoctorInfo runs. A refusal leaves the cached doctor
                        // unchanged.
                        DoctorHelper.getInstance().saveDoctor(resp.getData());
                        mRootView.showDoctorInfo(resp.getData());
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }
}
