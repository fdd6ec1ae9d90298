/*
 * Request body that sends one message, with the given msg_type and content, into a consultation.
 */
package com.brivarex.doctor.service.mvp.model.api.netv2.request;

public class SendMessageReq {
    private int consultation_id;
    private int msg_type;
    private String content;

    public SendMessageReq(int consultation_id, int msg_type, String content) {
        this.consultation_id = consultation_id;
        this.msg_type = msg_type;
        this.content = content;
    }
}
