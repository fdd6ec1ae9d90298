package com.brivarex.doctor.service.mvp.model.api.entity;

/**
 * One feedback the doctor sent, with its time and the reply (empty until answered).
 */
public class ComplainInfo {
    private String content;
    private String created_at;
    private String reply_content;

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getReply_content() {
        return reply_content;
    }
}
