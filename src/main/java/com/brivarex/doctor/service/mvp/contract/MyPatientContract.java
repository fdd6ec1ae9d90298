/*
 * Loads one doctor's patients as a list wrapper and signals the view when the refresh ends.
 */
package com.brivarex.doctor.service.mvp.contract;

import androidx.annotation.NonNull;

import com.brivarex.doctor.service.mvp.model.api.entity.Patient;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface MyPatientContract {
    interface View extends IView {
        /**
         * Marked NonNull, so callers must not pass null here.
         */
        void showPatientList(@NonNull ListData<Patient> patients);

        void onEndRefresh();
    }

    interface Model extends IModel {
        /**
         * Takes only the doctor id, with no page or size arguments.
         */
        Observable<BaseResp<ListData<Patient>>> getPatients(int doctorId);
    }
}
