package com.brivarex.doctor.service.mvp.model.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Parcelable with no fields: nothing is written or read, so a parcel round trip returns a new
 * empty PatientDisease. Any field it gains must be added to both writeToParcel and the Parcel
 * constructor in the same order.
 */
public class PatientDisease implements Parcelable {

    public PatientDisease() {
    }

    protected PatientDisease(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PatientDisease> CREATOR = new Creator<PatientDisease>() {
        @Override
        public PatientDisease createFromParcel(Parcel in) {
            return new PatientDisease(in);
        }

        @Override
        public PatientDisease[] newArray(int size) {
            return new PatientDisease[size];
        }
    };
}
