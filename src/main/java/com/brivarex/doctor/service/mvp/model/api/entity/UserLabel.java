/*
 * A label with an id and a name that can travel between Android components in a Parcel. The parcel
 * constructor and writeToParcel must handle the fields in the same order.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A label of a patient, or a department whose labels can be chosen.
 */
public class UserLabel implements Parcelable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Reads id before name, the order writeToParcel writes them; reading in another order would
     * mix up the values.
     */
    protected UserLabel(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild single labels or arrays of labels from a Parcel.
     */
    public static final Creator<UserLabel> CREATOR = new Creator<UserLabel>() {
        @Override
        public UserLabel createFromParcel(Parcel in) {
            return new UserLabel(in);
        }

        @Override
        public UserLabel[] newArray(int size) {
            return new UserLabel[size];
        }
    };
}
