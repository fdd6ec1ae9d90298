package com.brivarex.doctor.service.mvp.model.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A stateless Parcelable: writeToParcel and the Parcel constructor are both empty, so CREATOR
 * hands back a blank instance whatever it is given. Any field it gains needs matching writes and
 * reads in the same position.
 */
public class PharmacyInquiryDrug implements Parcelable {

    public PharmacyInquiryDrug() {
    }

    protected PharmacyInquiryDrug(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PharmacyInquiryDrug> CREATOR = new Creator<PharmacyInquiryDrug>() {
        @Override
        public PharmacyInquiryDrug createFromParcel(Parcel in) {
            return new PharmacyInquiryDrug(in);
        }

        @Override
        public PharmacyInquiryDrug[] newArray(int size) {
            return new PharmacyInquiryDrug[size];
        }
    };
}
