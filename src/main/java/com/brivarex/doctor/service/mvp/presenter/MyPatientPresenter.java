/*
 * Loads every patient of the given doctor in one request. It drives two indicators, a loading
 * state for the first load and the pull-to-refresh indicator, and closes both through end when any
 * answer or failure arrives.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.mvp.contract.MyPatientContract;
import com.brivarex.doctor.service.mvp.model.MyPatientModel;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class MyPatientPresenter extends BasePresenter<MyPatientContract.Model, MyPatientContract.View> {

    @Inject
    public MyPatientPresenter(MyPatientModel model, MyPatientContract.View rootView) {
        super(model, rootView);
    }

    /**
     * All the doctor's patients in one answer. The first load (showLoading) shows the loading
     * state; a pull-to-refresh has its own indicator.
     */
    public void getPatients(DoctorInfo doctorInfo, boolean showLoading) {
        // Without a doctor no request is made. Only the refresh indicator is ended, since
        // showLoading has not run yet.
        if (doctorInfo == null) {
            mRootView.onEndRefresh();
            return;
        }
        if (showLoading) {
            mRootView.showLoading();
        }
        addDispose(mModel.getPatients(doctorInfo.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        mRootView.showPatientList(resp.getData());
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                    end();
                }, e -> {
                    mRootView.showMessage("网络请求失败");
                    end();
                }));
    }

    /**
     * Both the success and the error callback come here. It hides the loading state even when this
     * load never showed it, and always ends the refresh indicator.
     */
    private void end() {
        mRootView.hideLoading();
        mRootView.onEndRefresh();
    }
}
