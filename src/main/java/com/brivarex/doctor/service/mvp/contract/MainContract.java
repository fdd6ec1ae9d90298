/*
 * Backs the main screen. The model fetches the doctor, the doctor's status and last audit, polls
 * status with an options map, checks protocol state, gets a protocol by platform and records an
 * agreement. The only view callback shows the privacy dialog with a fetched protocol. Each model
 * call returns its own Observable, so the caller decides how they are ordered or combined.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.entity.AuditInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorStatus;
import com.brivarex.doctor.service.mvp.model.api.entity.PrivacyProtocolEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.ProtocolEntity;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.PollingStatusRes;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.Map;

import io.reactivex.Observable;

public interface MainContract {
    interface View extends IView {
        void showPrivacyDialog(PrivacyProtocolEntity protocol);
    }

    interface Model extends IModel {
        Observable<BaseResp<DoctorInfo>> getCurrentDoctor();

        Observable<BaseResp<DoctorStatus>> getDoctorStatus();

        Observable<BaseResp<AuditInfo>> lastAudit();

        /**
         * Options travel as a free-form map, so key names and value types are not checked at
         * compile time.
         */
        Observable<BaseResp<PollingStatusRes>> pollingStatus(Map<String, Object> options);

        Observable<BaseResp<ProtocolEntity>> invokeProtocolState();

        Observable<BaseResp<PrivacyProtocolEntity>> getProtocol(String plat);

        /**
         * Takes the protocol id as a boxed Integer, which admits null. The response is untyped.
         */
        Observable<BaseResp> agreeReg(Integer protocolId);
    }
}
