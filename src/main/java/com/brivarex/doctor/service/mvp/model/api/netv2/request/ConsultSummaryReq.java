/*
 * Request body for a consultation summary. It holds the property (which may be null), the advice,
 * the disease names joined in one string, and the doctor's user id.
 */
package com.brivarex.doctor.service.mvp.model.api.netv2.request;

public class ConsultSummaryReq {
    private Integer consult_property;
    private String advice;
    private String dis_names;
    private int doctor_user_id;

    public ConsultSummaryReq(Integer consult_property, String advice, String dis_names, int doctor_user_id) {
        this.consult_property = consult_property;
        this.advice = advice;
        this.dis_names = dis_names;
        this.doctor_user_id = doctor_user_id;
    }
}
