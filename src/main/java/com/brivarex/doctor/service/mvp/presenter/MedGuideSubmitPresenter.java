/*
 * Submits a finished medication guide. The chosen medicines are reduced to their ids, sent with
 * the patient's name, age and sex under the consultation id, and the answer reaches the view on
 * the main thread.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.mvp.contract.MedGuideSubmitContract;
import com.brivarex.doctor.service.mvp.model.MedGuideSubmitModel;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.MedGuideMedicine;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.submit.MedGuideSubmitData;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class MedGuideSubmitPresenter extends BasePresenter<MedGuideSubmitContract.Model, MedGuideSubmitContract.View> {

    @Inject
    public MedGuideSubmitPresenter(MedGuideSubmitModel model, MedGuideSubmitContract.View rootView) {
        super(model, rootView);
    }

    public void submitMedGuide(Integer consultId, Integer patientAge, Integer patientSex, String patientName, List<MedGuideMedicine> medicines) {
        // Only the ids travel, in list order. An empty list still makes the request, with an empty
        // id list, rather than stopping here.
        List<String> ids = new ArrayList<>();
        for (MedGuideMedicine medicine : medicines) {
            ids.add(medicine.getMedicine_id());
        }
        addDispose(mModel.submitMedGuide(consultId, new MedGuideSubmitData(patientName, patientAge, patientSex, ids))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        mRootView.onSubmitMedGuideSuccess(resp.getData());
                    } else {
                        // A server refusal shows the server's own message. A thrown error, where
                        // no answer came at all, shows the fixed network-failure text instead.
                        mRootView.showMessage(resp.getMsg());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }
}
