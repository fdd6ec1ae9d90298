/*
 * Fetches one page of a department's diseases and hands it to the view. The request runs on the IO
 * scheduler and reports on the main thread. The caller chooses the page and its size, and the
 * presenter keeps no paging state.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.mvp.contract.SpecialtyContract;
import com.brivarex.doctor.service.mvp.model.SpecialtyModel;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class SpecialtyPresenter extends BasePresenter<SpecialtyContract.Model, SpecialtyContract.View> {

    @Inject
    public SpecialtyPresenter(SpecialtyModel model, SpecialtyContract.View rootView) {
        super(model, rootView);
    }

    /**
     * One page of the department's diseases; the view stops loading when the request ends.
     */
    public void getDiseases(int per, int page, String deptId) {
        // The page size, page number and department id are passed to the model in that order,
        // unchanged.
        addDispose(mModel.getDisease(per, page, deptId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        mRootView.showDiseases(resp.getData());
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                    // Loading is hidden after a result or a rejected answer, and again in the
                    // error path, so the indicator does not stay up once the request ends.
                    mRootView.hideLoading();
                }, e -> {
                    mRootView.showMessage("网络请求失败");
                    mRootView.hideLoading();
                }));
    }
}
