/*
 * Loads the current doctor and the doctor's most recent audit through two separate model calls.
 * The view receives each result on its own callback, and load failures arrive as a message string.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.entity.AuditInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface CheckStateContract {
    interface View extends IView {
        void onGetDoctorSuccess(DoctorInfo doctorInfo);

        /**
         * auditInfo is null when the doctor never submitted an audit.
         */
        void lastAuditSuccess(AuditInfo auditInfo);

        /**
         * Takes a text message, not a throwable, so the view shows errors without inspecting
         * exceptions.
         */
        void onLoadError(String info);
    }

    interface Model extends IModel {
        Observable<BaseResp<DoctorInfo>> getCurrentDoctor();

        Observable<BaseResp<AuditInfo>> lastAudit();
    }
}
