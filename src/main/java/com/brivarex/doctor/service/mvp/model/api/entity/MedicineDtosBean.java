/*
 * A Parcelable with nothing to carry: writeToParcel writes no bytes and the Parcel constructor
 * consumes none, so CREATOR always returns a fresh empty bean. Any field it gains must be written
 * and read in the same order.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MedicineDtosBean implements Parcelable {

    public MedicineDtosBean() {
    }

    protected MedicineDtosBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MedicineDtosBean> CREATOR = new Creator<MedicineDtosBean>() {
        @Override
        public MedicineDtosBean createFromParcel(Parcel in) {
            return new MedicineDtosBean(in);
        }

        @Override
        public MedicineDtosBean[] newArray(int size) {
            return new MedicineDtosBean[size];
        }
    };
}
