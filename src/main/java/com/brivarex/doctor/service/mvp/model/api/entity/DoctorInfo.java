package com.brivarex.doctor.service.mvp.model.api.entity;

public class DoctorInfo {
    private int id;
    private String doctor_name;
    private int audit_state;
    private String special_skill;
    private String doctor_intro;
    private Integer doctor_type;
    private String job_title_name;
    private Long dept_id;
    private String dept_name;
    private String worked_hospital;
    private String head_thumb;
    private String invite_url;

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

    public Integer getDoctor_type() {
        return doctor_type;
    }

    public String getJob_title_name() {
        return job_title_name;
    }

    public Long getDept_id() {
        return dept_id;
    }

    public String getDept_name() {
        return dept_name;
    }

    public String getWorked_hospital() {
        return worked_hospital;
    }

    public String getHead_thumb() {
        return head_thumb;
    }

    public String getInvite_url() {
        return invite_url;
    }
}
