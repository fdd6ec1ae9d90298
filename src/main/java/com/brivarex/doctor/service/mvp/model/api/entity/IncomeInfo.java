package com.brivarex.doctor.service.mvp.model.api.entity;

/**
 * One income record: its kind (1 paid consultation, 2 gift, 3 withdrawal), its time and amount.
 */
public class IncomeInfo {
    private int consult_type;
    private String actual_end_time;
    private double consult_price;

    public int getConsult_type() {
        return consult_type;
    }

    public String getActual_end_time() {
        return actual_end_time;
    }

    public double getConsult_price() {
        return consult_price;
    }
}
