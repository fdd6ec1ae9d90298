/*
 * Read-only past herb prescription: creation time, disease names, herbs with amounts, usage, way,
 * time and dose count. The id field has no getter. Unlike CommonChinesePrescription's guarded
 * getter, the list getters return the stored lists, which can be null.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import java.util.List;

public class HistoryChinesePrescription {
    private int id;
    private String created_at;
    private List<String> diseases;
    private List<ChineseMed> medicines;
    private String usage;
    private String take_way;
    private String take_time;
    private int dose_count;

    public String getCreated_at() {
        return created_at;
    }

    public List<String> getDiseases() {
        return diseases;
    }

    public List<ChineseMed> getMedicines() {
        return medicines;
    }

    public String getUsage() {
        return usage;
    }

    public String getTake_way() {
        return take_way;
    }

    public String getTake_time() {
        return take_time;
    }

    public int getDose_count() {
        return dose_count;
    }
}
