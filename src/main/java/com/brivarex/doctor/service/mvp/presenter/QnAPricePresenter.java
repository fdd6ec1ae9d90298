/*
 * Sends a price to the model's confirmPrice call and tells the view when the server accepts it. If
 * the server refuses, the view shows the server's message.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.mvp.contract.QnAPriceContract;
import com.brivarex.doctor.service.mvp.model.QnAPriceModel;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class QnAPricePresenter extends BasePresenter<QnAPriceContract.Model, QnAPriceContract.View> {

    @Inject
    public QnAPricePresenter(QnAPriceModel model, QnAPriceContract.View rootView) {
        super(model, rootView);
    }

    public void confirmPrice(double price) {
        addDispose(mModel.confirmPrice(price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        // confirmPriceSuccess carries no data back, not even the price that was
                        // sent.
                        mRootView.confirmPriceSuccess();
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }
}
