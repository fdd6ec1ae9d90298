package com.brivarex.doctor.service.mvp.model.api.entity;

/**
 * The doctor's last audit (authentication) record.
 */
public class AuditInfo {
    private Integer audit_state;

    public Integer getAudit_state() {
        return audit_state;
    }
}
