package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.mvp.contract.FinishedOrderContract;
import com.brivarex.doctor.service.mvp.model.FinishedOrderModel;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@FragmentScope
public class FinishedOrderPresenter extends BasePresenter<FinishedOrderContract.Model, FinishedOrderContract.View> {
    /**
     * The next page to load; a refresh starts again at 1.
     */
    private int page = 1;

    @Inject
    public FinishedOrderPresenter(FinishedOrderModel model, FinishedOrderContract.View rootView) {
        super(model, rootView);
    }

    public void loadOrderList(boolean isRefresh, int sort, int inquiryType) {
        if (isRefresh) {
            page = 1;
        }
        addDispose(mModel.getFinishedOrder(sort, inquiryType, page, Constants.PER_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        page++;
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
