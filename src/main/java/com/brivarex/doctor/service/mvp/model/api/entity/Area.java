/*
 * Read-only id and name pair; nothing here assigns them, so they stay 0 and null unless filled
 * from outside.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

public class Area {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
