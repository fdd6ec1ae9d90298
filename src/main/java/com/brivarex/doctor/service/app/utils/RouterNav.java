package com.brivarex.doctor.service.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import timber.log.Timber;

/**
 * Opens the activity of a "/app/X" path: the activity of the manifest whose class is named X.
 */
public class RouterNav {

    public static void go(Context context, String path, Bundle bundle) {
        if (context == null) {
            return;
        }
        String name = "." + path.substring(path.lastIndexOf('/') + 1);
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo activity : activities) {
                if (activity.name.endsWith(name)) {
                    context.startActivity(new Intent().setClassName(context, activity.name).putExtras(bundle));
                    return;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Timber.w(e);
        }
        Timber.w("No activity for %s", path);
    }
}
