/*
 * Fetches the doctor's invite content for sharing. The model call runs on io and the data reaches
 * the view on the main thread; a failed response shows its message and an error shows a fixed
 * network-failure text.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.mvp.contract.InviteDownloadContract;
import com.brivarex.doctor.service.mvp.model.InviteDownloadModel;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class InviteDownloadPresenter extends BasePresenter<InviteDownloadContract.Model, InviteDownloadContract.View> {

    @Inject
    public InviteDownloadPresenter(InviteDownloadModel model, InviteDownloadContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The share title and text the server gives the doctor's invite.
     */
    public void getDoctorInvite() {
        addDispose(mModel.getDoctorInvite()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        // The data is passed through as it is; none of its fields are read here.
                        mRootView.onRenderDoctorInvite(resp.getData());
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }
}
