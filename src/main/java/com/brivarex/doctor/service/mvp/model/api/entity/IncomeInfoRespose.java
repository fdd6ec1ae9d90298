package com.brivarex.doctor.service.mvp.model.api.entity;

import java.util.List;

/**
 * One page of income records and the total count of records.
 */
public class IncomeInfoRespose {
    private int count;
    private List<IncomeInfo> items;

    public int getCount() {
        return count;
    }

    public List<IncomeInfo> getItems() {
        return items;
    }
}
