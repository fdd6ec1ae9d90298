/*
 * Presenter for the confirmed-disease search. Each loadList asks the model for page 1 of
 * Constants.PER_SIZE diseases matching the key, on the IO scheduler, and hands the result to the
 * view on the main thread.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.mvp.contract.AddConfirmedDiseaseContract;
import com.brivarex.doctor.service.mvp.model.AddConfirmedDiseaseModel;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@FragmentScope
public class AddConfirmedDiseasePresenter extends BasePresenter<AddConfirmedDiseaseContract.Model, AddConfirmedDiseaseContract.View> {

    @Inject
    public AddConfirmedDiseasePresenter(AddConfirmedDiseaseModel model, AddConfirmedDiseaseContract.View rootView) {
        super(model, rootView);
    }

    /** Searches the disease library for names holding searchKey; the view asks only for the first page. */
    public void loadList(boolean pullToRefresh, String searchKey) {
        addDispose(mModel.getDiseasesList(searchKey, 1, Constants.PER_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        // pullToRefresh is passed through unchanged, so the view can tell a
                        // refresh from a plain load.
                        mRootView.showList(resp.getData(), pullToRefresh);
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                    // endLoadList runs after success and after a failing code, and the error
                    // branch calls it too, so the loading indicator always stops.
                    mRootView.endLoadList(pullToRefresh);
                }, e -> {
                    mRootView.showMessage("网络请求失败");
                    mRootView.endLoadList(pullToRefresh);
                }));
    }
}
