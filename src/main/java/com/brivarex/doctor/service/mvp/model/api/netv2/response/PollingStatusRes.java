package com.brivarex.doctor.service.mvp.model.api.netv2.response;

public class PollingStatusRes {
    private int new_un_confirm_num;
    private int new_cancel_num;

    public int getNew_un_confirm_num() {
        return new_un_confirm_num;
    }

    public int getNew_cancel_num() {
        return new_cancel_num;
    }
}
