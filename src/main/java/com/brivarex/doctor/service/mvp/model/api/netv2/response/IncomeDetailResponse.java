package com.brivarex.doctor.service.mvp.model.api.netv2.response;

import com.brivarex.doctor.service.mvp.model.api.entity.IncomeInfoRespose;

/**
 * The doctor's income figures with one page of income records.
 */
public class IncomeDetailResponse extends IncomeInfoRespose {
    private double total_income;
    private double current_income;

    public double getTotal_income() {
        return total_income;
    }

    public double getCurrent_income() {
        return current_income;
    }
}
