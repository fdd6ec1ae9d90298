/*
 * Searches and deletes the doctor's commonly used Chinese prescriptions. Both actions go through
 * the private request helper, which runs the model call on io and returns to the main thread. On
 * success it calls the given consumer with the response data. A failed response shows its message,
 * and an error shows a fixed network-failure text.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.mvp.contract.CommonChinesePrescriptionContract;
import com.brivarex.doctor.service.mvp.model.CommonChinesePrescriptionModel;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class CommonChinesePrescriptionPresenter extends BasePresenter<CommonChinesePrescriptionContract.Model, CommonChinesePrescriptionContract.View> {

    @Inject
    public CommonChinesePrescriptionPresenter(CommonChinesePrescriptionModel model, CommonChinesePrescriptionContract.View rootView) {
        super(model, rootView);
    }

    /** A null keyword lists all. */
    public void searchCommonChinesePrescriptions(String keyword) {
        request(mModel.searchCommonUsePrescriptions(keyword), data -> mRootView.onCommonChinesePrescriptionsGet(data));
    }

    public void deleteCommonChinesePrescriptions(Integer chosen, Integer id) {
        // chosen is not sent to the server. It is returned to the view together with id so the
        // view can remove the matching row; the response data itself is ignored.
        request(mModel.deleteCommonPrescriptions(id), done -> mRootView.onDeleteCommonPrescriptionsSuccess(chosen, id));
    }

    /**
     * Generic over the payload type T, so each caller supplies only what to do with the data while
     * the failure handling lives here once.
     */
    private <T> void request(Observable<BaseResp<T>> call, Consumer<T> onData) {
        addDispose(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        onData.accept(resp.getData());
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }
}
