/*
 * Read-only disease name plus a checked flag; with no setter, checked stays as loaded and is false
 * by default.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

public class Disease {
    private String dis_name;
    private boolean checked;

    public String getDis_name() {
        return dis_name;
    }

    public boolean isChecked() {
        return checked;
    }
}
