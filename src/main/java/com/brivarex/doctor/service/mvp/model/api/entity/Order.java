/*
 * Holds one pool order: id, consult number, nullable out type, consult type, the embedded Patient,
 * title and creation time. Only getters exist. patient may be null when absent, and out_type is an
 * Integer that may be null, while consult_type defaults to 0.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

/**
 * An unconfirmed order of the order pool.
 */
public class Order {
    private int id;
    private String consult_no;
    private Integer out_type;
    private int consult_type;
    private Patient patient;
    private String consultation_title;
    private String created_at;

    public int getId() {
        return id;
    }

    public String getConsult_no() {
        return consult_no;
    }

    public Integer getOut_type() {
        return out_type;
    }

    public int getConsult_type() {
        return consult_type;
    }

    public Patient getPatient() {
        return patient;
    }

    public String getConsultation_title() {
        return consultation_title;
    }

    public String getCreated_at() {
        return created_at;
    }
}
