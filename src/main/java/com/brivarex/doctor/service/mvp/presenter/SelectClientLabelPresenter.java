/*
 * Loads a patient's labels and deletes one of them. The view is told on the main thread which
 * label and row went away, and only after the server agrees.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.mvp.contract.SelectClientLabelContract;
import com.brivarex.doctor.service.mvp.model.SelectClientLabelModel;
import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class SelectClientLabelPresenter extends BasePresenter<SelectClientLabelContract.Model, SelectClientLabelContract.View> {

    @Inject
    public SelectClientLabelPresenter(SelectClientLabelModel model, SelectClientLabelContract.View rootView) {
        super(model, rootView);
    }

    public void getLabels(int patientId) {
        addDispose(mModel.getLabels(patientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        // The view gets the item list from inside the answer's data, not the
                        // wrapper object.
                        mRootView.updateLabels(resp.getData().getItems());
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }

    public void deleteUserLabels(int patientId, UserLabel label, int position) {
        // The label id is sent as a String, so id 12 goes as "12".
        addDispose(mModel.deleteUserLabels(patientId, String.valueOf(label.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        // The label and the position captured at the call go back as given;
                        // nothing here looks the row up again.
                        mRootView.deleteSuccess(label, position);
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }
}
