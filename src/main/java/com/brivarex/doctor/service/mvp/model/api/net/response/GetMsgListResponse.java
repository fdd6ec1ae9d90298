/*
 * One page of message boxes together with total_count, the count across all pages.
 */
package com.brivarex.doctor.service.mvp.model.api.net.response;

import com.brivarex.doctor.service.mvp.model.api.entity.MsgBox;

import java.util.List;

public class GetMsgListResponse {
    private int total_count;
    private List<MsgBox> msg_list;

    public int getTotal_count() {
        return total_count;
    }

    public List<MsgBox> getMsg_list() {
        return msg_list;
    }
}
