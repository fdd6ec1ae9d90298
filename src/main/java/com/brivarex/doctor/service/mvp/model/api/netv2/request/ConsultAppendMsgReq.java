/*
 * Request body that appends text content to the consultation named by consultation_id.
 */
package com.brivarex.doctor.service.mvp.model.api.netv2.request;

public class ConsultAppendMsgReq {
    private int consultation_id;
    private String content;

    public ConsultAppendMsgReq(int consultation_id, String content) {
        this.consultation_id = consultation_id;
        this.content = content;
    }
}
