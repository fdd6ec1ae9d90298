/*
 * Read-only consult row with an id, a patient name, a disease name and a creation time kept as a
 * string; unfilled fields stay 0 or null.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

public class ChronicConsultPatient {
    private int id;
    private String patient_name;
    private String disease_name;
    private String created_at;

    public int getId() {
        return id;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public String getDisease_name() {
        return disease_name;
    }

    public String getCreated_at() {
        return created_at;
    }
}
