package com.brivarex.doctor.service.mvp.model.api.entity.medguide;

public class Department {
}
