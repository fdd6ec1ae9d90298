/*
 * A medication-guide medicine with its spec, maker, instructions, image, stock count and an
 * optional warning. It is carried between screens as a Parcel. The parcel constructor and
 * writeToParcel must list all nine fields in the same order.
 */
package com.brivarex.doctor.service.mvp.model.api.entity.medguide;

import android.os.Parcel;
import android.os.Parcelable;

public class MedGuideMedicine implements Parcelable {
    private String medicine_id;
    private String med_name;
    private String med_spec;
    private String manu_facturer;
    private String med_instruction;
    private String med_image;
    private int stock_num;
    private boolean warning;
    private String warning_content;

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added to one method
     * must be added at the same place in the other, or every later value shifts.
     */
    protected MedGuideMedicine(Parcel in) {
        medicine_id = in.readString();
        med_name = in.readString();
        med_spec = in.readString();
        manu_facturer = in.readString();
        med_instruction = in.readString();
        med_image = in.readString();
        stock_num = in.readInt();
        // The warning flag travels as an int. writeToParcel writes 1 for true and 0 for false, and
        // any nonzero value reads back as true.
        warning = in.readInt() != 0;
        warning_content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(medicine_id);
        dest.writeString(med_name);
        dest.writeString(med_spec);
        dest.writeString(manu_facturer);
        dest.writeString(med_instruction);
        dest.writeString(med_image);
        dest.writeInt(stock_num);
        dest.writeInt(warning ? 1 : 0);
        dest.writeString(warning_content);
    }

    public String getMedicine_id() {
        return medicine_id;
    }

    public String getMed_name() {
        return med_name;
    }

    public String getMed_spec() {
        return med_spec;
    }

    public String getManu_facturer() {
        return manu_facturer;
    }

    public String getMed_instruction() {
        return med_instruction;
    }

    public String getMed_image() {
        return med_image;
    }

    public int getStock_num() {
        return stock_num;
    }

    /**
     * Returns the flag that arrived through JSON or through the Parcel int.
     */
    public boolean getWarning() {
        return warning;
    }

    public String getWarning_content() {
        return warning_content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this to rebuild a single medicine, or an array of them, when a
     * MedGuideMedicine arrives in a Parcel.
     */
    public static final Creator<MedGuideMedicine> CREATOR = new Creator<MedGuideMedicine>() {
        @Override
        public MedGuideMedicine createFromParcel(Parcel in) {
            return new MedGuideMedicine(in);
        }

        @Override
        public MedGuideMedicine[] newArray(int size) {
            return new MedGuideMedicine[size];
        }
    };
}
