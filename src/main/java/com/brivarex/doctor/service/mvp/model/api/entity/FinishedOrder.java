/*
 * Read-only row of a finished order: patient name, out type, special flag, consult type, creation
 * time, title and source name. out_type and special_flag are Integer and may be null, while
 * consult_type is an int that falls back to 0, so callers must null-check the first two before
 * unboxing.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

public class FinishedOrder {
    private int id;
    private String patient_name;
    private Integer out_type;
    private Integer special_flag;
    private int consult_type;
    private String created_at;
    private String consultation_title;
    private String order_source_name;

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

    public int getConsult_type() {
        return consult_type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getConsultation_title() {
        return consultation_title;
    }

    public String getOrder_source_name() {
        return order_source_name;
    }
}
