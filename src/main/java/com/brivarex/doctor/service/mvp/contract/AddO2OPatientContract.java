/*
 * Couples the screen that attaches a patient to a consultation with a model that lists the
 * consultation's existing patients and adds a new patient from a request.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.entity.O2OAddPatientReq;
import com.brivarex.doctor.service.mvp.model.api.entity.O2OPatientInfoWrapper;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface AddO2OPatientContract {
    interface View extends IView {
        void onAddSuccess(String patientId);

        /**
         * Separate from onAddSuccess: this path takes an existing patient's id instead of one
         * newly created.
         */
        void onOldPatientSelect(String oldPatientId);
    }

    interface Model extends IModel {
        /**
         * consultId is a boxed Integer, so the signature accepts null.
         */
        Observable<BaseResp<O2OPatientInfoWrapper>> getO2OPatientList(Integer consultId);

        Observable<BaseResp<String>> addO2OPatient(Integer consultId, O2OAddPatientReq request);
    }
}
