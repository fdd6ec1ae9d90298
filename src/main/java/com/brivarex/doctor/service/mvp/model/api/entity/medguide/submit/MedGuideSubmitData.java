/*
 * Request body that submits a medication guide, set once by the constructor. It holds the
 * patient's name, age and sex and the ids of the chosen medicines.
 */
package com.brivarex.doctor.service.mvp.model.api.entity.medguide.submit;

import java.util.List;

public class MedGuideSubmitData {
    private String patient_name;
    private Integer patient_age;
    private Integer patient_sex;
    private List<String> medicine_ids;

    public MedGuideSubmitData(String patient_name, Integer patient_age, Integer patient_sex, List<String> medicine_ids) {
        this.patient_name = patient_name;
        this.patient_age = patient_age;
        this.patient_sex = patient_sex;
        this.medicine_ids = medicine_ids;
    }
}
