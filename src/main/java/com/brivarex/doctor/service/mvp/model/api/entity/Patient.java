package com.brivarex.doctor.service.mvp.model.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Patient implements Parcelable {
    private int patient_id;
    private String patient_name;
    private int sex;
    private int age;

    public Patient() {
    }

    protected Patient(Parcel in) {
        patient_id = in.readInt();
        patient_name = in.readString();
        sex = in.readInt();
        age = in.readInt();
    }

    public int getPatient_id() {
        return patient_id;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(patient_id);
        dest.writeString(patient_name);
        dest.writeInt(sex);
        dest.writeInt(age);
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
