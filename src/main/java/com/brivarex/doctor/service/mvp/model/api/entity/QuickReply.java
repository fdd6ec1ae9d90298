/*
 * A quick reply built here carries only its text; id keeps its default of 0.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

/**
 * One of the doctor's quick replies (常用语).
 */
public class QuickReply {
    private int id;
    private String ext_content;

    public QuickReply(String ext_content) {
        this.ext_content = ext_content;
    }

    public int getId() {
        return id;
    }

    public String getExt_content() {
        return ext_content;
    }
}
