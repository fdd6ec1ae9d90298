package com.brivarex.doctor.service.mvp.model.api.entity;

/**
 * One consultation type the doctor offers, with its price and whether it is switched on.
 */
public class ServerType {
    private int id;
    private String name;
    private double price;
    private boolean is_open;

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public boolean isIs_open() {
        return is_open;
    }

    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }
}
