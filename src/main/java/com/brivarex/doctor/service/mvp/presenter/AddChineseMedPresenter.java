/*
 * Presenter for editing a common Chinese-medicine prescription. searchHerbs queries herbs by
 * keyword, and save stores the prescription. Each request runs on the IO scheduler, delivers on
 * the main thread, and is handed to addDispose. A response that is not successful shows its msg,
 * and a thrown error shows a fixed network-failure message.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.mvp.contract.CommonChinesePrescriptionContract;
import com.brivarex.doctor.service.mvp.model.CommonChinesePrescriptionModel;
import com.brivarex.doctor.service.mvp.model.api.entity.CommonChinesePrescription;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class AddChineseMedPresenter extends BasePresenter<CommonChinesePrescriptionContract.Model, CommonChinesePrescriptionContract.EditView> {

    @Inject
    public AddChineseMedPresenter(CommonChinesePrescriptionModel model, CommonChinesePrescriptionContract.EditView rootView) {
        super(model, rootView);
    }

    /**
     * The view gets the herb list only on success. Otherwise it just shows a message, and earlier
     * results stay as the view holds them.
     */
    public void searchHerbs(String key) {
        addDispose(mModel.invokeChineseMedList(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        mRootView.showHerbs(resp.getData());
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }

    /**
     * onSaved is called only when the response reports success. A failing response or an error
     * only shows a message.
     */
    public void save(CommonChinesePrescription prescription) {
        addDispose(mModel.saveCommonPrescription(prescription)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        mRootView.onSaved();
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }
}
