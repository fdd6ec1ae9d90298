package com.brivarex.doctor.service.mvp.model.api.entity;

public class DoctorInfo {
    private int id;
    private String doctor_name;

    public int getId() {
        return id;
    }

    public String getDoctor_name() {
        return doctor_name;
    }
}
