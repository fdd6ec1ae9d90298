package com.brivarex.doctor.service.mvp.model.api.netv2;

/**
 * Envelope of every facade answer: code 0 is success, msg tells the failure.
 */
public class BaseResp<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
