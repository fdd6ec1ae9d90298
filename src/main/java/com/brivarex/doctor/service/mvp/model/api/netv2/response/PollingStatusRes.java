package com.brivarex.doctor.service.mvp.model.api.netv2.response;

public class PollingStatusRes {
}
