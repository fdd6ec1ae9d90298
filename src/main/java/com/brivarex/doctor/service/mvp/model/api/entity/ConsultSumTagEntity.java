package com.brivarex.doctor.service.mvp.model.api.entity;

/**
 * A consult-type tag of the summary: its property code, its label and whether it is chosen.
 */
public class ConsultSumTagEntity {
    private final int property;
    private final String name;
    private boolean selected;

    public ConsultSumTagEntity(int property, String name) {
        this.property = property;
        this.name = name;
    }

    public Integer getProperty() {
        return property;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
