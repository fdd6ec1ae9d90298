package com.brivarex.doctor.service.mvp.model.api.entity;

/**
 * The current privacy protocol: its id (agreed by agreeReg) and its HTML text.
 */
public class PrivacyProtocolEntity {
    private Integer id;
    private String content;

    public Integer getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
