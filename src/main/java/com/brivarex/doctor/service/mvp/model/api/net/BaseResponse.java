package com.brivarex.doctor.service.mvp.model.api.net;

/**
 * Envelope of the older JBT answers: code 0 is success, msg tells the failure.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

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
