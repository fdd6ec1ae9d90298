package com.brivarex.doctor.service.mvp.model.api.netv2.response;

/**
 * What changed since the last poll: new messages, ended consultations, new and cancelled pool orders.
 */
public class PollingStatusRes {
    private int new_msg_num;
    private int new_down_num;
    private int new_un_confirm_num;
    private int new_cancel_num;

    public int getNew_msg_num() {
        return new_msg_num;
    }

    public int getNew_down_num() {
        return new_down_num;
    }

    public int getNew_un_confirm_num() {
        return new_un_confirm_num;
    }

    public int getNew_cancel_num() {
        return new_cancel_num;
    }
}
