/*
 * Pairs the verifying and failed audit states with their Constants.DoctorAuditState values.
 */
package com.brivarex.doctor.service.mvp.model.api.constant;

import com.brivarex.doctor.service.app.Constants;

/**
 * Audit states that keep the authentication banner up.
 */
public enum AuditStateConstant {
    AUDIT_VERIFYING(Constants.DoctorAuditState.UNAUDITED), AUDIT_VERIFY_FAIL(Constants.DoctorAuditState.FAILED);

    /**
     * Boxed Integer, so comparing it with another Integer needs equals rather than ==.
     */
    public final Integer verifyState;

    AuditStateConstant(Integer verifyState) {
        this.verifyState = verifyState;
    }
}
