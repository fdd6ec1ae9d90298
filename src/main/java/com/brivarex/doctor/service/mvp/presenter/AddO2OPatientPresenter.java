/*
 * Adds a patient to an O2O consultation in two chained requests. The first fetches the
 * consultation's patients. Only when none has the given ID number is the add request sent; a match
 * instead makes the view select that existing patient. Both requests run on the IO scheduler with
 * results on the main thread.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.mvp.contract.AddO2OPatientContract;
import com.brivarex.doctor.service.mvp.model.AddO2OPatientModel;
import com.brivarex.doctor.service.mvp.model.api.entity.O2OAddPatientReq;
import com.brivarex.doctor.service.mvp.model.api.entity.Patient;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class AddO2OPatientPresenter extends BasePresenter<AddO2OPatientContract.Model, AddO2OPatientContract.View> {

    @Inject
    public AddO2OPatientPresenter(AddO2OPatientModel model, AddO2OPatientContract.View rootView) {
        super(model, rootView);
    }

    /**
     * A patient of the consult with this ID number already is selected; otherwise the patient is
     * added.
     */
    public void addPatient(Integer consultId, String name, String identityNo, String guardianName, String guardianIdentityNo) {
        addDispose(mModel.getO2OPatientList(consultId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (!resp.isSuccess()) {
                        mRootView.showMessage(resp.getMsg());
                        return;
                    }
                    // identityNo must not be null, since it is the receiver of the comparison.
                    for (Patient patient : resp.getData().getPatients()) {
                        // ID numbers compare without regard to case, so an entered number ending
                        // in x matches a stored one ending in X.
                        if (identityNo.equalsIgnoreCase(patient.getIdentity_no())) {
                            // The first match wins and its id is passed as a string. No add
                            // request is sent.
                            mRootView.onOldPatientSelect(String.valueOf(patient.getPatient_id()));
                            return;
                        }
                    }
                    // Reached only when no patient matched. It is started from inside this
                    // callback, so it begins only after the list has arrived.
                    add(consultId, new O2OAddPatientReq(name, identityNo, guardianName, guardianIdentityNo));
                }, e -> mRootView.showMessage("网络请求失败")));
    }

    private void add(Integer consultId, O2OAddPatientReq request) {
        addDispose(mModel.addO2OPatient(consultId, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        // The view receives whatever data the server returns for the added
                        // patient.
                        mRootView.onAddSuccess(resp.getData());
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }
}
