/*
 * Names a reusable herb prescription as an id, a name and a list of ChineseMed entries, and
 * parcels the whole list between Android components. The Parcel constructor reads the fields in
 * the order writeToParcel writes them: the id as a nullable value, then the name, then the typed
 * list of herbs.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CommonChinesePrescription implements Parcelable {
    private Integer id;
    private String name;
    private List<ChineseMed> medicines;

    public CommonChinesePrescription(Integer id, String name, List<ChineseMed> medicines) {
        this.id = id;
        this.name = name;
        this.medicines = medicines;
    }

    protected CommonChinesePrescription(Parcel in) {
        // readValue paired with writeValue lets a null id come back as null, which a plain readInt
        // could not express.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        // Rebuilds each herb through ChineseMed.CREATOR to match writeTypedList; a list written as
        // null reads back as null here.
        medicines = in.createTypedArrayList(ChineseMed.CREATOR);
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ChineseMed> getMedicines() {
        // Callers get a new empty list instead of null, but anything added to that fallback is not
        // stored in the field.
        return medicines == null ? new ArrayList<>() : medicines;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeTypedList(medicines);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommonChinesePrescription> CREATOR = new Creator<CommonChinesePrescription>() {
        @Override
        public CommonChinesePrescription createFromParcel(Parcel in) {
            return new CommonChinesePrescription(in);
        }

        @Override
        public CommonChinesePrescription[] newArray(int size) {
            return new CommonChinesePrescription[size];
        }
    };
}
