package com.brivarex.doctor.service.mvp.model.api.entity;

public class DoctorInfo {
    private String doctor_name;

    public String getDoctor_name() {
        return doctor_name;
    }
}
