/*
 * Presenter for the QR code screen. It makes no requests of its own and only hands the injected
 * model and view to BasePresenter.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.mvp.contract.MyQRcodeContract;
import com.brivarex.doctor.service.mvp.model.MyQRcodeModel;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class MyQRcodePresenter extends BasePresenter<MyQRcodeContract.Model, MyQRcodeContract.View> {

    @Inject
    public MyQRcodePresenter(MyQRcodeModel model, MyQRcodeContract.View rootView) {
        super(model, rootView);
    }
}
