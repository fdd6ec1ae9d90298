/*
 * Read-only entry of a past consult: id, creation time string, title and a nullable Integer state
 * that needs a null check before unboxing.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

public class ConsultHistory {
    private int id;
    private String created_at;
    private String consultation_title;
    private Integer state;

    public int getId() {
        return id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getConsultation_title() {
        return consultation_title;
    }

    public Integer getState() {
        return state;
    }
}
