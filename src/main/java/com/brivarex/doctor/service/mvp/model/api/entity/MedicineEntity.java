/*
 * A western drug row of a search, with id, name, spec and maker, plus a selected flag the picker
 * toggles. PrescriptionInfo parcels a list of these through writeSerializable, which depends on
 * this interface. Any field it gains must be serializable too.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import java.io.Serializable;

/**
 * A western drug of the drug search; selected marks it in the picker.
 */
public class MedicineEntity implements Serializable {
    private String id;
    private String med_name;
    private String med_spec;
    private String manufacturer;
    /**
     * Not transient, so the selection state travels with each drug when a prescription is
     * serialized.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getMed_name() {
        return med_name;
    }

    public String getMed_spec() {
        return med_spec;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
