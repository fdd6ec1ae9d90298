package com.brivarex.doctor.service.mvp.model.api.entity;

/**
 * One message of the doctor's message box; link_value, when set, is the link the message opens.
 */
public class MsgBox {
    private String msg_subject;
    private String msg_content;
    private String img_src;
    private String link_value;
    private String add_time;

    public String getMsg_subject() {
        return msg_subject;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public String getImg_src() {
        return img_src;
    }

    public String getLink_value() {
        return link_value;
    }

    public String getAdd_time() {
        return add_time;
    }
}
