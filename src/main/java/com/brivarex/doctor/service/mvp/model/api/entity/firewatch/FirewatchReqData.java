/*
 * Request body for a medication safety check, set once by the constructor. It names the
 * consultation, the patient's age and sex, and the ids of the medicines to check together.
 */
package com.brivarex.doctor.service.mvp.model.api.entity.firewatch;

import java.util.List;

/**
 * The medicines to check together for one patient (用药安全检查).
 */
public class FirewatchReqData {
    /**
     * The Integer fields may be null.
     */
    private Integer consult_id;
    private Integer patient_age;
    private Integer patient_sex;
    private List<String> medicine_ids;

    public FirewatchReqData(Integer consult_id, Integer patient_age, Integer patient_sex, List<String> medicine_ids) {
        this.consult_id = consult_id;
        this.patient_age = patient_age;
        this.patient_sex = patient_sex;
        this.medicine_ids = medicine_ids;
    }
}
