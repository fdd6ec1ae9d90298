/*
 * Announcement entity with snake_case field names such as created_at and is_read. Only is_read has
 * a setter, so it is the one field that can change after construction.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

public class Announcement {
    private int id;
    private String title;
    private String created_at;
    private boolean is_read;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreated_at() {
        return created_at;
    }

    public boolean isIs_read() {
        return is_read;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }
}
