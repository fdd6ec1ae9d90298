package com.brivarex.doctor.service.mvp.model.api.netv2.request;

public class SendMessageReq {
}
