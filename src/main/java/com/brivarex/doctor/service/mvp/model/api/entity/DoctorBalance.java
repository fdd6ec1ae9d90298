package com.brivarex.doctor.service.mvp.model.api.entity;

/**
 * The doctor's income: what can be drawn now, and all earned.
 */
public class DoctorBalance {
    private Double current_income;
    private Double total_income;

    public Double getCurrent_income() {
        return current_income;
    }

    public Double getTotal_income() {
        return total_income;
    }
}
