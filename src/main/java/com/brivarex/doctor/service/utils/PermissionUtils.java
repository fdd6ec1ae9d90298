/*
 * Explains in a CommonDialog why a permission is needed and offers the app's settings page.
 */
package com.brivarex.doctor.service.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.brivarex.doctor.service.widget.dialog.CommonDialog;

import java.util.List;

public class PermissionUtils {

    /** Tells why the permissions are needed and offers the app's settings page to grant them. */
    public static void showPermissionWarningAndGoToSettingPage(Activity activity, List<String> permissions, String message) {
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitle("权限申请");
        dialog.setMessage(message);
        // The left button only closes. The right one closes and opens this app's details page,
        // where permissions can be granted. That page is addressed by a package URI built from the
        // package name.
        dialog.setLeftText("取消").setLeftClick(v -> dialog.dismiss())
                .setRightText("去设置").setRightClick(v -> {
                    dialog.dismiss();
                    activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null)));
                }).show();
    }
}
