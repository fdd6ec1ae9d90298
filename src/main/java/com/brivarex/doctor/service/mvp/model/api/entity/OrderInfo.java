/*
 * Read-only order row with id, patient name, title, creation time and three nullable Integer
 * codes: out type, special flag and state. Unlike FinishedOrder it has a state but no consult type
 * or source name. Unbox the codes only after a null check.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

public class OrderInfo {
    private int id;
    private String patient_name;
    private Integer out_type;
    private Integer special_flag;
    private Integer state;
    private String created_at;
    private String consultation_title;

    public int getId() {
        return id;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public Integer getOut_type() {
        return out_type;
    }

    public Integer getSpecial_flag() {
        return special_flag;
    }

    public Integer getState() {
        return state;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getConsultation_title() {
        return consultation_title;
    }
}
