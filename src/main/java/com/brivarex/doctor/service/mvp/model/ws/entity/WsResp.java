package com.brivarex.doctor.service.mvp.model.ws.entity;

/**
 * A message pushed on the server connection: a new patient message in a consultation.
 */
public class WsResp {
    private int consultation_id;

    public int getConsultation_id() {
        return consultation_id;
    }
}
