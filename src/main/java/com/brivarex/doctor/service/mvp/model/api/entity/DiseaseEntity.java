package com.brivarex.doctor.service.mvp.model.api.entity;

/**
 * Holds an id and a disease name, but only the name has a getter.
 */
public class DiseaseEntity {
    private int id;
    private String dis_name;

    public String getDis_name() {
        return dis_name;
    }
}
