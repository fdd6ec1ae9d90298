package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.mvp.contract.MainContract;
import com.brivarex.doctor.service.mvp.model.MainModel;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {

    @Inject
    public MainPresenter(MainModel model, MainContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the signed-in doctor into DoctorHelper.
     */
    public void getCurrentDoctor() {
        addDispose(mModel.getCurrentDoctor()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        DoctorHelper.getInstance().saveDoctor(resp.getData());
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }
}
