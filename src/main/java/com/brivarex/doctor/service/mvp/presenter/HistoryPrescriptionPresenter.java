/*
 * Pages through a patient's earlier Chinese prescriptions and can turn one of them into a new
 * prescription draft for the current consultation. refresh and loadMore both go through load. load
 * tracks the next page, routes the rows to onRefreshData or onLoadMoreData, and then ends the
 * matching loading state through end. convertPrescriptionInfo runs synchronously and makes no
 * request.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.mvp.contract.HistoryPrescriptionContract;
import com.brivarex.doctor.service.mvp.model.HistoryPrescriptionModel;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.HistoryChinesePrescription;
import com.brivarex.doctor.service.mvp.model.api.entity.Patient;
import com.brivarex.doctor.service.mvp.model.api.entity.PrescriptionInfo;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class HistoryPrescriptionPresenter extends BasePresenter<HistoryPrescriptionContract.Model, HistoryPrescriptionContract.View> {
    /** The next page to load: the one after the page that answered last. */
    private int page = 1;

    @Inject
    public HistoryPrescriptionPresenter(HistoryPrescriptionModel model, HistoryPrescriptionContract.View rootView) {
        super(model, rootView);
    }

    public void refresh(int patientId) {
        load(true, patientId);
    }

    public void loadMore(int patientId) {
        load(false, patientId);
    }

    private void load(boolean isRefresh, int patientId) {
        // A refresh asks for page 1 without writing page. A load-more asks for the stored page.
        int requested = isRefresh ? 1 : page;
        addDispose(mModel.getHistoryChinesePrescriptions(patientId, requested, Constants.PER_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        // Set only on success, from the page requested: after refreshing page 1,
                        // the next loadMore asks for page 2.
                        page = requested + 1;
                        if (isRefresh) {
                            mRootView.onRefreshData(resp.getData());
                        } else {
                            mRootView.onLoadMoreData(resp.getData());
                        }
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                    // Called after a success, a failed response and an error alike, so the
                    // indicator this request started always stops.
                    end(isRefresh);
                }, e -> {
                    mRootView.showMessage("网络请求失败");
                    end(isRefresh);
                }));
    }

    /**
     * Stops only the indicator that matches the kind of load: endRefresh for a refresh,
     * endLoadMore for a load-more.
     */
    private void end(boolean isRefresh) {
        if (isRefresh) {
            mRootView.endRefresh();
        } else {
            mRootView.endLoadMore();
        }
    }

    /** A Chinese prescription for this consultation's patient with the herbs and usage of the earlier one. */
    public PrescriptionInfo convertPrescriptionInfo(ConsultInfo consultInfo, HistoryChinesePrescription history) {
        // Name, sex and age come from the consultation's patient, not from the history entry, so
        // the draft is for the current patient.
        Patient patient = consultInfo.getPatient();
        PrescriptionInfo info = new PrescriptionInfo();
        info.setPatient_name(patient.getName());
        info.setSex(patient.getSex());
        info.setAge(patient.getAge());
        // The type is always set to CONSULT_CHINESE, whatever the history entry held.
        info.setRp_type(Constants.RpType.CONSULT_CHINESE);
        // The disease and medicine lists are copied into new ArrayLists, so adding to or removing
        // from the draft's lists leaves the history entry's lists unchanged. The elements
        // themselves are shared, not copied.
        info.setDiseases(new ArrayList<>(history.getDiseases()));
        info.setChinese_medicines(new ArrayList<>(history.getMedicines()));
        info.setUsage(history.getUsage());
        info.setTake_way(history.getTake_way());
        info.setTake_time(history.getTake_time());
        info.setDose_count(history.getDose_count());
        return info;
    }
}
