/*
 * A Parcelable with no state: writeToParcel writes nothing and the Parcel constructor reads
 * nothing. A round trip through CREATOR therefore yields a new empty instance. Any field it gains
 * must be written and read in matching order.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MedProductBox implements Parcelable {

    public MedProductBox() {
    }

    protected MedProductBox(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MedProductBox> CREATOR = new Creator<MedProductBox>() {
        @Override
        public MedProductBox createFromParcel(Parcel in) {
            return new MedProductBox(in);
        }

        @Override
        public MedProductBox[] newArray(int size) {
            return new MedProductBox[size];
        }
    };
}
