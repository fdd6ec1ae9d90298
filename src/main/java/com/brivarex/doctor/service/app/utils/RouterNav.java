/*
 * Resolves a path to an activity declared in the app's manifest and starts it. The resolved intent
 * either starts directly or starts for a result. The match uses only the last path segment and
 * compares it against each declared activity class name. An unresolved path is logged and the call
 * does nothing.
 */
package com.brivarex.doctor.service.app.utils;

import android.app.Activity;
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
        Intent intent = intent(context, path, bundle);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /** Opens the activity of the path for a result to the given activity. */
    public static void goForResult(Activity activity, String path, Bundle bundle, int requestCode) {
        Intent intent = intent(activity, path, bundle);
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private static Intent intent(Context context, String path, Bundle bundle) {
        if (context == null) {
            return null;
        }
        // Example: "/app/LoginActivity" gives ".LoginActivity"; a path with no '/' uses the whole
        // string.
        String name = "." + path.substring(path.lastIndexOf('/') + 1);
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo activity : activities) {
                // The leading dot keeps "LoginActivity" from matching "QuickLoginActivity"; the
                // first match in manifest order wins.
                if (activity.name.endsWith(name)) {
                    return new Intent().setClassName(context, activity.name).putExtras(bundle);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Timber.w(e);
        }
        // Reached when nothing matches or the package lookup fails; the callers then start
        // nothing.
        Timber.w("No activity for %s", path);
        return null;
    }
}
