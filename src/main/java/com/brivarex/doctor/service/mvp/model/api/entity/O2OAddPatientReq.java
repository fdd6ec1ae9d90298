/*
 * Request body for adding a patient, with a name, an identity number and a guardian's name and
 * number. The constructor sets each field once, and there are no getters.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

public class O2OAddPatientReq {
    private String name;
    private String identity_no;
    private String guardian_name;
    private String guardian_identity_no;

    public O2OAddPatientReq(String name, String identity_no, String guardian_name, String guardian_identity_no) {
        this.name = name;
        this.identity_no = identity_no;
        this.guardian_name = guardian_name;
        this.guardian_identity_no = guardian_identity_no;
    }
}
