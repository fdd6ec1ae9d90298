package com.brivarex.doctor.service.mvp.model.api.entity.medguide;

import java.util.List;

/**
 * A department of the medication guide with the diseases searched under it.
 */
public class Department {
    private String name;
    private List<String> diseases;

    public String getName() {
        return name;
    }

    public List<String> getDiseases() {
        return diseases;
    }
}
