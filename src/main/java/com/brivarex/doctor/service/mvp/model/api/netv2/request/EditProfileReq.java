package com.brivarex.doctor.service.mvp.model.api.netv2.request;

/**
 * The doctor's profile fields to change; fields left null are not sent and stay as they are.
 */
public class EditProfileReq {
    private String special_skill;
    private String doctor_intro;
    private Integer consult_count;

    public void setSpecial_skill(String special_skill) {
        this.special_skill = special_skill;
    }

    public void setDoctor_intro(String doctor_intro) {
        this.doctor_intro = doctor_intro;
    }

    public void setConsult_count(Integer consult_count) {
        this.consult_count = consult_count;
    }
}
