/*
 * One page of diseases from a search, with count as the total across all pages.
 */
package com.brivarex.doctor.service.mvp.model.api.netv2.response;

import com.brivarex.doctor.service.mvp.model.api.entity.Disease;

import java.util.List;

public class DiseaseResponse {
    private int count;
    private List<Disease> items;

    public int getCount() {
        return count;
    }

    public List<Disease> getItems() {
        return items;
    }
}
