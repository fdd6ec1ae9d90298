/*
 * Backs a screen for adding medicines to a medication guide. It loads the department list and
 * pages through medicine search results for a key and a consultation. Both calls run on io and
 * answer on the main thread. Only the search keeps state: the next page to request.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.mvp.contract.MedGuideAddMedicineContract;
import com.brivarex.doctor.service.mvp.model.MedGuideAddMedicineModel;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class MedGuideAddMedicinePresenter extends BasePresenter<MedGuideAddMedicineContract.Model, MedGuideAddMedicineContract.View> {
    /** The next page to load: the one after the page that answered last. */
    private int page = 1;

    @Inject
    public MedGuideAddMedicinePresenter(MedGuideAddMedicineModel model, MedGuideAddMedicineContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loaded in one request with no paging; a failed response or an error shows a message.
     */
    public void loadDepartments() {
        addDispose(mModel.getMedGuideDepartments()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        mRootView.showDepartments(resp.getData());
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }

    public void searchMedicines(boolean isRefresh, String key, Integer consultId) {
        // page is shared by every key and consultId. Only a refresh starts a search at page 1; a
        // load-more after changing key continues from the page reached before.
        int requested = isRefresh ? 1 : page;
        addDispose(mModel.queryMedGuidedMedicines(key, consultId, requested, Constants.PER_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        // page is written only on success, from the page requested: after
                        // refreshing page 1, the next load-more asks for page 2.
                        page = requested + 1;
                        mRootView.showMedicines(resp.getData(), isRefresh);
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                    // endLoadList is called after a success, a failed response and an error, so
                    // the list's loading state always ends.
                    mRootView.endLoadList(isRefresh);
                }, e -> {
                    mRootView.showMessage("网络请求失败");
                    mRootView.endLoadList(isRefresh);
                }));
    }
}
