package com.brivarex.doctor.service.mvp.model.api.entity.firewatch;

public class FirewatchReqData {
}
