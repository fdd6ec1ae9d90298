package com.brivarex.doctor.service.mvp.ui;

import android.content.Context;
import android.content.Intent;

import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.ui.home.MainActivity;
import com.brivarex.doctor.service.mvp.ui.web.WebActivity;
import com.bumptech.glide.Glide;

public class ActivityUtils {

    /**
     * Clears the stored session and returns to the launcher as a new task.
     */
    public static void logout() {
        UserHelper.getInstance().clear();
        DoctorHelper.getInstance().clear();
        MainApp app = MainApp.getInstance();
        app.startActivity(new Intent(app, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * Empties the images kept in memory; the cache folder is the caller's.
     */
    public static void clearCache() {
        Glide.get(MainApp.getInstance()).clearMemory();
    }

    public static void startWebActivity(Context context, String title, String url) {
        context.startActivity(WebActivity.getLauncherIntent(context, title, url));
    }
}
