/*
 * Pages through the medicines offered for a consultation's prescription, filtered by a search key.
 * The presenter keeps the next page itself, so the caller only says refresh or load more.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.mvp.contract.RpDrugSelectContract;
import com.brivarex.doctor.service.mvp.model.RpDrugSelectModel;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class RpDrugSelectPresenter extends BasePresenter<RpDrugSelectContract.Model, RpDrugSelectContract.View> {
    /** The next page to load: the one after the page that answered last; a refresh loads page 1. */
    private int page = 1;

    @Inject
    public RpDrugSelectPresenter(RpDrugSelectModel model, RpDrugSelectContract.View rootView) {
        super(model, rootView);
    }

    public void loadList(boolean isRefresh, int consultId, String key) {
        // page does not depend on key. A load-more after the key changes continues the old
        // counter, so a new key needs a refresh to start from page 1.
        int requested = isRefresh ? 1 : page;
        addDispose(mModel.getMedicineList(consultId, key, requested, Constants.PER_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        // requested is the page that answered, so a successful page 1 sets page to
                        // 2. A failed load leaves page unchanged, and that page is asked for
                        // again.
                        page = requested + 1;
                        mRootView.showList(resp.getData(), isRefresh);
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
