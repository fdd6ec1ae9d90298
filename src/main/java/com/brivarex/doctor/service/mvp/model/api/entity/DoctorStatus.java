package com.brivarex.doctor.service.mvp.model.api.entity;

/**
 * The doctor's account state: score level, freeze, stop-use and a pending training-video punishment.
 */
public class DoctorStatus {
    private String levelInfo;
    private boolean freeze;
    private boolean stopUse;
    private String workingWatchVideoPunishment;

    public String getLevelInfo() {
        return levelInfo;
    }

    public boolean isFreeze() {
        return freeze;
    }

    public boolean isStopUse() {
        return stopUse;
    }

    public String getWorkingWatchVideoPunishment() {
        return workingWatchVideoPunishment;
    }
}
