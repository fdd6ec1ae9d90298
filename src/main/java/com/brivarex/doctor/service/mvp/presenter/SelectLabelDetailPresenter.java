/*
 * Loads a department's labels page by page and attaches a chosen label to a patient within a
 * consultation. Each request runs on the IO scheduler, and its result reaches the view on the main
 * thread. The page counter is the only state kept between calls. A rejected answer shows the
 * server's message, and an exception shows a fixed network-failure text.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.mvp.contract.SelectLabelDetailContract;
import com.brivarex.doctor.service.mvp.model.SelectLabelDetailModel;
import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.SetPatientLabelReq;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class SelectLabelDetailPresenter extends BasePresenter<SelectLabelDetailContract.Model, SelectLabelDetailContract.View> {
    /**
     * The next page to load: the one after the page that answered last; a refresh loads page 1.
     */
    private int page = 1;

    /**
     * Dagger builds it with the activity's model and view.
     */
    @Inject
    public SelectLabelDetailPresenter(SelectLabelDetailModel model, SelectLabelDetailContract.View rootView) {
        super(model, rootView);
    }

    public void getLabels(int deptId, boolean refresh) {
        // The page is fixed here and captured by the lambda, so the counter moves on from the page
        // actually asked for. Example: starting at 1, two load-more calls ask for 1 and then 2,
        // leaving page at 3; a refresh then asks for 1 and sets it to 2.
        int requested = refresh ? 1 : page;
        addDispose(mModel.getDeptsLabels(deptId, requested, Constants.PER_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        // Only a successful answer advances the page, so after a failure the next
                        // load-more asks for the same page again.
                        page = requested + 1;
                        mRootView.showLabels(resp.getData(), refresh);
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                    // The view ends its loading state after success and rejection alike, and the
                    // error path does the same.
                    mRootView.endLoadList(refresh);
                }, e -> {
                    mRootView.showMessage("网络请求失败");
                    mRootView.endLoadList(refresh);
                }));
    }

    public void setPatientLabel(int patientId, UserLabel label, int consultationId) {
        // Only the label's id is sent, and on success the view gets the server's data, not the
        // label passed in.
        addDispose(mModel.setPatientLabels(new SetPatientLabelReq(patientId, label.getId(), consultationId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        mRootView.onLabelSet(resp.getData());
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }
}
