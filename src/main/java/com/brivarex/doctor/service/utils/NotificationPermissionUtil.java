/*
 * Opens the system settings where this app's notifications can be turned on.
 */
package com.brivarex.doctor.service.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class NotificationPermissionUtil {

    /**
     * Opens the system page of the app's notification settings (the app's details before Android 8).
     */
    public static void openNotification(Context context) {
        Intent intent;
        // The per-app notification action exists from Android 8. Older versions get the app's
        // details page, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        }
        context.startActivity(intent);
    }
}
