/*
 * Pages through the consultation history between one patient and one doctor. getHistory asks for
 * page 1 on a refresh and for the stored next page otherwise, in pages of Constants.PER_SIZE. It
 * shows the rows with the refresh flag so the view can replace or append.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.mvp.contract.ConsultHistoryContract;
import com.brivarex.doctor.service.mvp.model.ConsultHistoryModel;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class ConsultHistoryPresenter extends BasePresenter<ConsultHistoryContract.Model, ConsultHistoryContract.View> {
    /**
     * The next page to load: the one after the page that answered last; a refresh loads page 1.
     */
    private int page = 1;

    @Inject
    public ConsultHistoryPresenter(ConsultHistoryModel model, ConsultHistoryContract.View rootView) {
        super(model, rootView);
    }

    public void getHistory(int patientId, int doctorId, boolean refresh) {
        // page is read here but written only after a success. A failed load-more from page 3
        // therefore leaves page at 3, so the next load-more asks for 3 again.
        int requested = refresh ? 1 : page;
        addDispose(mModel.getConsultationHistory(patientId, doctorId, requested, Constants.PER_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        page = requested + 1;
                        mRootView.showHistory(resp.getData(), refresh);
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                    // endLoadList is called on success, failed response and error alike, so the
                    // list always leaves its loading state.
                    mRootView.endLoadList(refresh);
                }, e -> {
                    mRootView.showMessage("网络请求失败");
                    mRootView.endLoadList(refresh);
                }));
    }
}
