/*
 * Keeps boolean flags in the private preference file named config, which both methods open.
 */
package com.brivarex.doctor.service.utils;

import android.content.Context;

/**
 * Flags the app keeps on the device.
 */
public class SharedPreferencesUtils {
    private static final String NAME = "config";

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply() writes to disk in the background; getBoolean sees the value at once.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
