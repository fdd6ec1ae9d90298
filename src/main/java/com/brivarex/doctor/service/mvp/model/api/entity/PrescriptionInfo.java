/*
 * Carries a whole prescription: number, drug names, patient details, diseases, type, western or
 * herb medicines, herb usage, dose count and remark. It is parceled between Android components.
 * Setters cover the patient fields, diseases, type, herb list, usage details and remark, so the
 * editor fills one instance step by step. prescription_no, drugs and medicines have getters only,
 * and medicines changes by editing the returned list. writeToParcel and the Parcel constructor
 * walk all fifteen fields in the same order.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A prescription as the editor fills it and the server takes it: rp_type 1 holds western
 * medicines, 2 herbs with usage, way, time and dose count.
 */
public class PrescriptionInfo implements Parcelable {
    private String prescription_no;
    /**
     * May be null; getDrugs then returns a new empty list on each call.
     */
    private List<String> drugs;
    private String patient_name;
    private int sex;
    private int age;
    private String allergies;
    /**
     * Starts empty, but setDiseases or a parcel round trip of a null list can make it null, which
     * getDiseases covers by returning a fresh empty list.
     */
    private List<String> diseases = new ArrayList<>();
    private int rp_type;
    /**
     * The ArrayList type makes this a Serializable that writeSerializable accepts. Each
     * MedicineEntity is Serializable too, so the list and its selection flags go through Java
     * serialization.
     */
    private ArrayList<MedicineEntity> medicines = new ArrayList<>();
    /**
     * Parceled as a typed list through ChineseMed.CREATOR; a null set here reads back as null, and
     * getChinese_medicines does not guard against it.
     */
    private List<ChineseMed> chinese_medicines = new ArrayList<>();
    private String usage;
    private String take_way;
    private String take_time;
    private int dose_count;
    private String remark;

    public PrescriptionInfo() {
    }

    /**
     * The suppression covers the unchecked cast of readSerializable's result. Only the ArrayList
     * type is checked when it runs, and the element type is not checked.
     */
    @SuppressWarnings("unchecked")
    protected PrescriptionInfo(Parcel in) {
        prescription_no = in.readString();
        drugs = in.createStringArrayList();
        patient_name = in.readString();
        sex = in.readInt();
        age = in.readInt();
        allergies = in.readString();
        diseases = in.createStringArrayList();
        rp_type = in.readInt();
        // Must stay between rp_type and chinese_medicines to match writeToParcel; deserialization
        // rebuilds the list and each MedicineEntity as new objects.
        medicines = (ArrayList<MedicineEntity>) in.readSerializable();
        chinese_medicines = in.createTypedArrayList(ChineseMed.CREATOR);
        usage = in.readString();
        take_way = in.readString();
        take_time = in.readString();
        dose_count = in.readInt();
        remark = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(prescription_no);
        dest.writeStringList(drugs);
        dest.writeString(patient_name);
        dest.writeInt(sex);
        dest.writeInt(age);
        dest.writeString(allergies);
        dest.writeStringList(diseases);
        dest.writeInt(rp_type);
        dest.writeSerializable(medicines);
        dest.writeTypedList(chinese_medicines);
        dest.writeString(usage);
        dest.writeString(take_way);
        dest.writeString(take_time);
        dest.writeInt(dose_count);
        dest.writeString(remark);
    }

    public String getPrescription_no() {
        return prescription_no;
    }

    public List<String> getDrugs() {
        return drugs == null ? new ArrayList<>() : drugs;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAllergies() {
        return allergies;
    }

    public void setAllergies(String allergies) {
        this.allergies = allergies;
    }

    public List<String> getDiseases() {
        return diseases == null ? new ArrayList<>() : diseases;
    }

    public void setDiseases(List<String> diseases) {
        this.diseases = diseases;
    }

    public int getRp_type() {
        return rp_type;
    }

    public void setRp_type(int rp_type) {
        this.rp_type = rp_type;
    }

    public ArrayList<MedicineEntity> getMedicines() {
        // Returns the field itself, so callers add or remove drugs through it; after a null list
        // is parceled it returns null.
        return medicines;
    }

    public List<ChineseMed> getChinese_medicines() {
        return chinese_medicines;
    }

    public void setChinese_medicines(List<ChineseMed> chinese_medicines) {
        this.chinese_medicines = chinese_medicines;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getTake_way() {
        return take_way;
    }

    public void setTake_way(String take_way) {
        this.take_way = take_way;
    }

    public String getTake_time() {
        return take_time;
    }

    public void setTake_time(String take_time) {
        this.take_time = take_time;
    }

    public int getDose_count() {
        return dose_count;
    }

    public void setDose_count(int dose_count) {
        this.dose_count = dose_count;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PrescriptionInfo> CREATOR = new Creator<PrescriptionInfo>() {
        @Override
        public PrescriptionInfo createFromParcel(Parcel in) {
            return new PrescriptionInfo(in);
        }

        @Override
        public PrescriptionInfo[] newArray(int size) {
            return new PrescriptionInfo[size];
        }
    };
}
