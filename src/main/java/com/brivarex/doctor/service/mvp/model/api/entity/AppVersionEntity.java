/*
 * Read-only holder for a release's version code, name, notes and download link. No constructor or
 * setter assigns the fields, so each getter yields 0 or null until something outside the class
 * fills them.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

/**
 * The newest release of the app for a platform.
 */
public class AppVersionEntity {
    private int version_code;
    private String version_name;
    private String description;
    private String download_url;

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getDescription() {
        return description;
    }

    public String getDownload_url() {
        return download_url;
    }
}
