package com.brivarex.doctor.service.mvp.model.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Patient implements Parcelable {

    public Patient() {
    }

    protected Patient(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Patient> CREATOR = new Creator<Patient>() {
        @Override
        public Patient createFromParcel(Parcel in) {
            return new Patient(in);
        }

        @Override
        public Patient[] newArray(int size) {
            return new Patient[size];
        }
    };
}
