/*
 * Pages through the doctor's orders, filtered by out type, special flag and state. The presenter
 * keeps the next page number itself, so the caller only says refresh or load more.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.mvp.contract.MyOrderContract;
import com.brivarex.doctor.service.mvp.model.MyOrderModel;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class MyOrderPresenter extends BasePresenter<MyOrderContract.Model, MyOrderContract.View> {
    /**
     * The next page to load: the one after the page that answered last; a refresh loads page 1.
     */
    private int page = 1;

    @Inject
    public MyOrderPresenter(MyOrderModel model, MyOrderContract.View rootView) {
        super(model, rootView);
    }

    public void loadMyOrderList(boolean isRefresh, Integer outType, Integer specialFlag, Integer state) {
        // The callback captures requested, so the page counter follows the request that answered,
        // not whatever the field holds by then.
        int requested = isRefresh ? 1 : page;
        addDispose(mModel.getInquiryDoctorList(outType, specialFlag, state, requested, Constants.PER_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        // Only success moves the counter. If page 3 answers, page becomes 4, and a
                        // successful refresh sets it to 2. A refused or failed load-more asks for
                        // page 3 again next time.
                        page = requested + 1;
                        mRootView.showMyOrderList(resp.getData(), isRefresh);
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                    mRootView.endLoadList(isRefresh);
                }, e -> {
                    mRootView.showMessage("网络请求失败");
                    mRootView.endLoadList(isRefresh);
                }));
    }
}
