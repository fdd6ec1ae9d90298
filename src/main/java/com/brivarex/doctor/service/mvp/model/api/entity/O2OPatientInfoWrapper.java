package com.brivarex.doctor.service.mvp.model.api.entity;

import java.util.List;

/**
 * The patients of an O2O consult.
 */
public class O2OPatientInfoWrapper {
    private List<Patient> patients;

    public List<Patient> getPatients() {
        return patients;
    }
}
