/*
 * Reads and saves the doctor's service types together with their quick data. Each is a single
 * request run on the IO scheduler, with the result handled on the main thread. Both methods follow
 * one pattern: success goes to a view callback, a rejected answer shows the server's message, and
 * an exception shows a fixed network-failure text.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.mvp.contract.ServerTypeContract;
import com.brivarex.doctor.service.mvp.model.ServerTypeModel;
import com.brivarex.doctor.service.mvp.model.api.entity.ServerTypeWithQuickData;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class ServerTypePresenter extends BasePresenter<ServerTypeContract.Model, ServerTypeContract.View> {

    @Inject
    public ServerTypePresenter(ServerTypeModel model, ServerTypeContract.View rootView) {
        super(model, rootView);
    }

    public void getServerTypes() {
        addDispose(mModel.getServerTypesWithQuick()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        // The server's data goes to the view as it arrives, with no reshaping
                        // here.
                        mRootView.showServerTypes(resp.getData());
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }

    public void saveServerTypes(ServerTypeWithQuickData data) {
        // The caller's object is sent unchanged, and on success the view only learns that the save
        // worked.
        addDispose(mModel.setServerTypesWithQuick(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        mRootView.onSaveSuccess();
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }
}
