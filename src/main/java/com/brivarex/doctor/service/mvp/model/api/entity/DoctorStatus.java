package com.brivarex.doctor.service.mvp.model.api.entity;

public class DoctorStatus {
    private String level_info;

    public String getLevelInfo() {
        return level_info;
    }
}
