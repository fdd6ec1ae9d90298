/*
 * Profile and account snapshot of a doctor: identity, audit and rest states, skills, introduction,
 * consult count, income, department, hospital, avatar, invite link, online time and price. Every
 * field has a getter. Only rest state, skill, introduction, consult count, both incomes, online
 * time and price have setters, so those eight are the fields the app can change in place. The rest
 * stay as loaded.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

public class DoctorInfo {
    private int id;
    private String doctor_name;
    /**
     * A primitive int, so a missing value reads as 0, unlike doctor_type, which can be null.
     */
    private int audit_state;
    /**
     * Integer, so a missing type stays null; unboxing it into an int without a check would throw a
     * NullPointerException.
     */
    private Integer doctor_type;
    private int rest_state;
    private String special_skill;
    private String doctor_intro;
    /**
     * Nullable Integer; setConsult_count accepts null as well.
     */
    private Integer consult_count;
    /**
     * Plain double, so a missing income reads as 0.0 and cannot be told apart from a real zero;
     * total_income behaves the same.
     */
    private double current_income;
    private double total_income;
    private String job_title_name;
    /**
     * Long, so a missing department id is null rather than 0.
     */
    private Long dept_id;
    private String dept_name;
    private String worked_hospital;
    private String head_thumb;
    private String invite_url;
    private String online_time;
    /**
     * A double like the incomes, so it defaults to 0.0 when absent.
     */
    private double price;

    public int getId() {
        return id;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public int getAudit_state() {
        return audit_state;
    }

    public Integer getDoctor_type() {
        return doctor_type;
    }

    public int getRest_state() {
        return rest_state;
    }

    public void setRest_state(int rest_state) {
        this.rest_state = rest_state;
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

    public Integer getConsult_count() {
        return consult_count;
    }

    public void setConsult_count(Integer consult_count) {
        this.consult_count = consult_count;
    }

    public double getCurrent_income() {
        return current_income;
    }

    public void setCurrent_income(double current_income) {
        this.current_income = current_income;
    }

    public double getTotal_income() {
        return total_income;
    }

    public void setTotal_income(double total_income) {
        this.total_income = total_income;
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

    public String getOnline_time() {
        return online_time;
    }

    public void setOnline_time(String online_time) {
        this.online_time = online_time;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
