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
 * The current doctor, kept in memory and persisted as JSON; the account status and last audit in
 * memory.
 */
public class DoctorHelper {
    private static final String SP_DOCTOR = "doctor";
    private static final String KEY_DOCTOR_INFO = "doctor_info";
    private static final DoctorHelper INSTANCE = new DoctorHelper();

    private DoctorInfo mDoctorInfo;
    private DoctorStatus mDoctorStatus;
    private AuditInfo mAuditInfo;

    public static DoctorHelper getInstance() {
        return INSTANCE;
    }

    public void saveDoctor(DoctorInfo doctorInfo) {
        mDoctorInfo = doctorInfo;
        prefs().edit().putString(KEY_DOCTOR_INFO, JsonUtils.toJson(doctorInfo)).apply();
    }

    public DoctorInfo getDoctorInfo() {
        if (mDoctorInfo == null) {
            mDoctorInfo = JsonUtils.fromJson(prefs().getString(KEY_DOCTOR_INFO, null), DoctorInfo.class);
        }
        return mDoctorInfo;
    }

    public void saveDoctorStatus(DoctorStatus doctorStatus) {
        mDoctorStatus = doctorStatus;
    }

    public DoctorStatus getDoctorStatus() {
        return mDoctorStatus;
    }

    public AuditInfo getAuditInfo() {
        return mAuditInfo;
    }

    /** The doctor's audit has passed. */
    public boolean isAuthenticationThrough() {
        DoctorInfo doctorInfo = getDoctorInfo();
        return doctorInfo != null && doctorInfo.getAudit_state() == Constants.DoctorAuditState.PASS;
    }

    public void clear() {
        mDoctorInfo = null;
        mDoctorStatus = null;
        mAuditInfo = null;
        prefs().edit().clear().apply();
    }

    private SharedPreferences prefs() {
        return MainApp.getInstance().getSharedPreferences(SP_DOCTOR, Context.MODE_PRIVATE);
    }
}
