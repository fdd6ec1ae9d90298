package com.brivarex.doctor.service.mvp.model.api.entity;

public class DoctorInfo {
    private int id;
    private String doctor_name;
    private int audit_state;
    private String special_skill;
    private String doctor_intro;

    public int getId() {
        return id;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public int getAudit_state() {
        return audit_state;
    }

    public String getSpecial_skill() {
        return special_skill;
    }

    public void setSpecial_skill(String special_skill) {
        this.special_skill = special_skill;
    }

    public String getDoctor_intro() {
        return doctor_intro;
    }

    public void setDoctor_intro(String doctor_intro) {
        this.doctor_intro = doctor_intro;
    }
}
