/*
 * Holds one herb's id, name and gram amount, and carries it between Android components as a
 * Parcelable. writeToParcel writes id, name and amount in that order. The Parcel constructor reads
 * them back in that same order through the public constructor, so the two must change together.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A herb: as the herb search answers it, and with the amount (grams) in a prescription.
 */
public class ChineseMed implements Parcelable {
    private String id;
    private String name;
    private int amount;

    public ChineseMed(String id, String name, int amount) {
        this.id = id;
        this.name = name;
        this.amount = amount;
    }

    protected ChineseMed(Parcel in) {
        // Java evaluates arguments left to right, so the three reads follow the write order id,
        // name, amount; reordering the constructor parameters would silently swap id and name.
        this(in.readString(), in.readString(), in.readInt());
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getAmount() {
        return amount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(amount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChineseMed> CREATOR = new Creator<ChineseMed>() {
        @Override
        public ChineseMed createFromParcel(Parcel in) {
            return new ChineseMed(in);
        }

        @Override
        public ChineseMed[] newArray(int size) {
            return new ChineseMed[size];
        }
    };
}
