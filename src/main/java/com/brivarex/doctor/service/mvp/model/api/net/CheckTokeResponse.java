package com.brivarex.doctor.service.mvp.model.api.net;

/**
 * Only the business code and message of a JBT answer, to spot an expired login (code 8).
 */
public class CheckTokeResponse {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
