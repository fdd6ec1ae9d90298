/*
 * Request body that gives a patient the label label_id within the consultation named by
 * consultation_id.
 */
package com.brivarex.doctor.service.mvp.model.api.netv2.request;

public class SetPatientLabelReq {
    private int patient_id;
    private int label_id;
    private int consultation_id;

    public SetPatientLabelReq(int patient_id, int label_id, int consultation_id) {
        this.patient_id = patient_id;
        this.label_id = label_id;
        this.consultation_id = consultation_id;
    }
}
