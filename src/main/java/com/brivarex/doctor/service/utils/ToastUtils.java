/*
 * Shows short toasts through the application instance, so no activity is needed.
 */
package com.brivarex.doctor.service.utils;

import android.widget.Toast;

import com.brivarex.doctor.service.app.MainApp;

public class ToastUtils {

    public static void showShort(String message) {
        Toast.makeText(MainApp.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
