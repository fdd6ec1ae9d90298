/*
 * Holds a patient's id, name, identity number, sex, age, avatar and allergies, and parcels them
 * between components. It also serves as an entry of an index list keyed by name. The list reads
 * the name through getFieldIndexBy and returns its pinyin through setFieldPinyinIndexBy. The
 * pinyin goes into a transient field that is neither parceled nor compared. The Parcel write and
 * read orders match field for field.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import me.yokeyword.indexablerv.IndexableEntity;

public class Patient implements Parcelable, IndexableEntity {
    private int patient_id;
    private String name;
    private String identity_no;
    private int sex;
    private int age;
    private String avatar;
    private String allergies;
    /**
     * The pinyin of the name, handed in by the index list; not sent or kept.
     */
    private transient String pinyin;

    public Patient() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; pinyin is not read, so a parceled patient
     * comes back with pinyin null until the index list sets it again.
     */
    protected Patient(Parcel in) {
        patient_id = in.readInt();
        name = in.readString();
        identity_no = in.readString();
        sex = in.readInt();
        age = in.readInt();
        avatar = in.readString();
        allergies = in.readString();
    }

    public int getPatient_id() {
        return patient_id;
    }

    public String getName() {
        return name;
    }

    public String getIdentity_no() {
        return identity_no;
    }

    public String getPinyin() {
        return pinyin;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAllergies() {
        return allergies;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(patient_id);
        dest.writeString(name);
        dest.writeString(identity_no);
        dest.writeInt(sex);
        dest.writeInt(age);
        dest.writeString(avatar);
        dest.writeString(allergies);
    }

    /**
     * By value, as ConsultInfo compares its patient: the home finds an accepted consultation in its
     * lists by equality.
     */
    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(o instanceof Patient)) {
            return false;
        }
        Patient p = (Patient) o;
        // identity_no and pinyin are left out, so two patients differing only in those are equal.
        // hashCode hashes the same six fields, which keeps it consistent with equals in hash-based
        // collections.
        return patient_id == p.patient_id && sex == p.sex && age == p.age && Objects.equals(name, p.name)
                && Objects.equals(avatar, p.avatar) && Objects.equals(allergies, p.allergies);
    }

    @Override
    public int hashCode() {
        return Objects.hash(patient_id, name, sex, age, avatar, allergies);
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
