// Stand-in for MVPArms' DataHelper: values kept in the app's SharedPreferences and the cache
// folder; the members this app calls.
package com.jess.arms.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public class DataHelper {
    private static final String SP_NAME = "config";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** The stored int, or -1 when none is stored. */
    public static int getIntergerSF(Context context, String key) {
        return prefs(context).getInt(key, -1);
    }

    public static void setIntergerSF(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static File getCacheFile(Context context) {
        return context.getCacheDir();
    }

    /** Deletes the folder with all it holds; true when it is gone. */
    public static boolean deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return dir.delete();
    }
}
