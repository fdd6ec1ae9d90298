package com.brivarex.doctor.service.mvp.model.api.entity;

/**
 * The doctor's latest audit record: its state (-1 none, 0 under review, 1 passed, 2 failed) and
 * the reviewer's remark.
 */
public class AuditInfo {
    private Integer audit_state;
    private String audit_remark;

    public Integer getAudit_state() {
        return audit_state;
    }

    public String getAudit_remark() {
        return audit_remark;
    }
}
