package com.brivarex.doctor.service.mvp.model.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionInfo implements Parcelable {
    private String prescription_no;
    private List<String> diseases;
    private List<String> drugs;

    public PrescriptionInfo() {
    }

    protected PrescriptionInfo(Parcel in) {
        prescription_no = in.readString();
        diseases = in.createStringArrayList();
        drugs = in.createStringArrayList();
    }

    public String getPrescription_no() {
        return prescription_no;
    }

    public List<String> getDiseases() {
        return diseases == null ? new ArrayList<>() : diseases;
    }

    public List<String> getDrugs() {
        return drugs == null ? new ArrayList<>() : drugs;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(prescription_no);
        dest.writeStringList(diseases);
        dest.writeStringList(drugs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PrescriptionInfo> CREATOR = new Creator<PrescriptionInfo>() {
        @Override
        public PrescriptionInfo createFromParcel(Parcel in) {
            return new PrescriptionInfo(in);
        }

        @Override
        public PrescriptionInfo[] newArray(int size) {
            return new PrescriptionInfo[size];
        }
    };
}
