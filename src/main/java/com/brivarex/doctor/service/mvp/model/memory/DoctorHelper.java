/*
 * Holds the current doctor and the latest audit record in memory. Each is loaded lazily from the
 * "doctor" preferences file on first read and written back as JSON on every save. Account status
 * lives only in memory, so it is lost when the process ends. A single shared instance is reached
 * through getInstance. clear wipes the memory copies and the whole preferences file, including the
 * money-visible choice.
 */
package com.brivarex.doctor.service.mvp.model.memory;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.mvp.model.api.entity.AuditInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorStatus;
import com.brivarex.doctor.service.utils.JsonUtils;

/**
 * The current doctor and the latest audit record, kept in memory and persisted as JSON; the
 * account status in memory.
 */
public class DoctorHelper {
    /**
     * This is the preferences file and its keys. clear empties the whole file, so every key here
     * goes with it.
     */
    private static final String SP_DOCTOR = "doctor";
    private static final String KEY_DOCTOR_INFO = "doctor_info";
    private static final String KEY_AUDIT_INFO = "audit_info";
    private static final String KEY_MONEY_VISIBLE = "money_visible";
    private static final DoctorHelper INSTANCE = new DoctorHelper();

    private DoctorInfo mDoctorInfo;
    private DoctorStatus mDoctorStatus;
    private AuditInfo mAuditInfo;

    public static DoctorHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Sets the memory copy first, then writes JSON with apply, which commits to disk
     * asynchronously. Readers in this process see the memory copy at once.
     */
    public void saveDoctor(DoctorInfo doctorInfo) {
        mDoctorInfo = doctorInfo;
        prefs().edit().putString(KEY_DOCTOR_INFO, JsonUtils.toJson(doctorInfo)).apply();
    }

    /**
     * Reads preferences only while the memory copy is null. After a save or a first load, later
     * reads skip the disk.
     */
    public DoctorInfo getDoctorInfo() {
        if (mDoctorInfo == null) {
            mDoctorInfo = JsonUtils.fromJson(prefs().getString(KEY_DOCTOR_INFO, null), DoctorInfo.class);
        }
        return mDoctorInfo;
    }

    /**
     * Status is kept in memory only. Unlike the doctor and audit info it is never written to
     * preferences, so it is null after a restart until saved again.
     */
    public void saveDoctorStatus(DoctorStatus doctorStatus) {
        mDoctorStatus = doctorStatus;
    }

    public DoctorStatus getDoctorStatus() {
        return mDoctorStatus;
    }

    /** The doctor's audit has passed. */
    public boolean isAuthenticationThrough() {
        DoctorInfo doctorInfo = getDoctorInfo();
        return doctorInfo != null && doctorInfo.getAudit_state() == Constants.DoctorAuditState.PASS;
    }

    /**
     * The audit state of the stored doctor.
     */
    public int getAuditState() {
        // Unlike isAuthenticationThrough, this does not check for a missing doctor. Call it only
        // when a doctor is stored.
        return getDoctorInfo().getAudit_state();
    }

    public void saveAuditInfo(AuditInfo auditInfo) {
        mAuditInfo = auditInfo;
        prefs().edit().putString(KEY_AUDIT_INFO, JsonUtils.toJson(auditInfo)).apply();
    }

    public AuditInfo getAuditInfo() {
        if (mAuditInfo == null) {
            mAuditInfo = JsonUtils.fromJson(prefs().getString(KEY_AUDIT_INFO, null), AuditInfo.class);
        }
        return mAuditInfo;
    }

    /**
     * Writes the income figures into the stored doctor, when one is stored.
     */
    public void saveDoctorIncome(double totalIncome, double currentIncome) {
        // Changes the stored doctor in place and then saves it, so the memory copy and the
        // persisted JSON both get the new figures. With no doctor stored, nothing is written.
        DoctorInfo doctorInfo = getDoctorInfo();
        if (doctorInfo == null) {
            return;
        }
        doctorInfo.setTotal_income(totalIncome);
        doctorInfo.setCurrent_income(currentIncome);
        saveDoctor(doctorInfo);
    }

    /**
     * Whether income amounts are shown rather than masked; shown until the doctor masks them.
     */
    public boolean isMoneyVisible() {
        // The default of true makes amounts shown until setMoneyVisible(false) is stored.
        return prefs().getBoolean(KEY_MONEY_VISIBLE, true);
    }

    public void setMoneyVisible(boolean visible) {
        prefs().edit().putBoolean(KEY_MONEY_VISIBLE, visible).apply();
    }

    /**
     * Drops the memory copies and then the entire preferences file. Later getters find nothing to
     * load, and isMoneyVisible returns to true.
     */
    public void clear() {
        mDoctorInfo = null;
        mDoctorStatus = null;
        mAuditInfo = null;
        prefs().edit().clear().apply();
    }

    /**
     * Looks the preferences file up on each call through the application instance, so MainApp must
     * already be set up.
     */
    private SharedPreferences prefs() {
        return MainApp.getInstance().getSharedPreferences(SP_DOCTOR, Context.MODE_PRIVATE);
    }
}
