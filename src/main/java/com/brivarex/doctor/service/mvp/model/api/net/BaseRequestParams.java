package com.brivarex.doctor.service.mvp.model.api.net;

public class BaseRequestParams {
}
