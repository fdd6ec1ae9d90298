package com.brivarex.doctor.service.mvp.model.api.entity.medguide.submit;

public class MedGuideSubmitData {
}
