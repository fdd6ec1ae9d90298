/*
 * Pages through a doctor's patients: either those in consultation, or all patients filtered by
 * name. loadPatients chooses the model query from consulting and requests Constants.PER_SIZE rows.
 * On the main thread it gives the view the rows plus the refresh flag, so the view can replace or
 * append. When consulting is true, patientName is not used.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.mvp.contract.ChronicPatientContract;
import com.brivarex.doctor.service.mvp.model.ChronicPatientModel;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChronicPatientPresenter extends BasePresenter<ChronicPatientContract.Model, ChronicPatientContract.View> {
    /**
     * The next page to load: the one after the page that answered last; a refresh loads page 1.
     */
    private int page = 1;

    @Inject
    public ChronicPatientPresenter(ChronicPatientModel model, ChronicPatientContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The patients in consultation, or all patients whose name holds patientName (null: all).
     */
    public void loadPatients(boolean isRefresh, boolean consulting, String patientName) {
        // A refresh asks for page 1 without writing page, so a refresh that fails leaves the
        // load-more position where it was.
        int requested = isRefresh ? 1 : page;
        addDispose((consulting ? mModel.queryConsultingPatients(requested, Constants.PER_SIZE)
                : mModel.queryPatients(patientName, requested, Constants.PER_SIZE))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        // page advances only on success, counting from the page actually
                        // requested. For example, if page had reached 5 and a refresh then loads
                        // page 1, page becomes 2.
                        page = requested + 1;
                        mRootView.showPatients(resp.getData(), isRefresh);
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                    // endLoadList runs after a success, a failed response and a thrown error
                    // alike, so the view's loading state always ends.
                    mRootView.endLoadList(isRefresh);
                }, e -> {
                    mRootView.showMessage("网络请求失败");
                    mRootView.endLoadList(isRefresh);
                }));
    }
}
