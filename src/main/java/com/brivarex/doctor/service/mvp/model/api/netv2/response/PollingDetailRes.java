package com.brivarex.doctor.service.mvp.model.api.netv2.response;

import com.brivarex.doctor.service.mvp.model.api.entity.MessageInfo;

import java.util.List;

/**
 * The messages newer than the asked last_search_time, the consultation's state, and the time to ask
 * from next.
 */
public class PollingDetailRes {
    private int state;
    private String last_search_time;
    private List<MessageInfo> msg_list;

    public int getState() {
        return state;
    }

    public String getLast_search_time() {
        return last_search_time;
    }

    public List<MessageInfo> getMsg_list() {
        return msg_list;
    }
}
