/*
 * Holds one consultation in progress: its patient, type, title, unread message count and remaining
 * seconds. The unread count is the only field with a setter, so it is the only value callers can
 * change here after loading.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

/**
 * A consultation the doctor is serving; time_to_consult_end is the seconds left when it loaded.
 */
public class ConsultInService {
    private Integer id;
    private Patient patient;
    private int consult_type;
    private String consultation_title;
    private int un_read_msg_num;
    private int time_to_consult_end;

    public Integer getId() {
        return id;
    }

    public Patient getPatient() {
        return patient;
    }

    public int getConsult_type() {
        return consult_type;
    }

    public String getConsultation_title() {
        return consultation_title;
    }

    public int getUn_read_msg_num() {
        return un_read_msg_num;
    }

    public void setUn_read_msg_num(int un_read_msg_num) {
        this.un_read_msg_num = un_read_msg_num;
    }

    /**
     * A value fixed at load time that does not count down by itself; a caller showing a timer must
     * subtract the time elapsed since loading.
     */
    public int getTime_to_consult_end() {
        return time_to_consult_end;
    }
}
