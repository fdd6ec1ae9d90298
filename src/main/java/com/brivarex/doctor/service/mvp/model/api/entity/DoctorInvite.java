package com.brivarex.doctor.service.mvp.model.api.entity;

/**
 * The share title and text of a doctor's invite.
 */
public class DoctorInvite {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
