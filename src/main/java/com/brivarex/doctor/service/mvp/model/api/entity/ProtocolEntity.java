package com.brivarex.doctor.service.mvp.model.api.entity;

/**
 * Whether the doctor has agreed the current protocol.
 */
public class ProtocolEntity {
    private boolean has_protocol;

    public boolean isHas_protocol() {
        return has_protocol;
    }
}
