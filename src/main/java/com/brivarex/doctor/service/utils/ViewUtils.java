package com.brivarex.doctor.service.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

public class ViewUtils {

    public static void text(TextView textView, CharSequence text) {
        textView.setText(text);
    }

    public static void show(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void gone(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    public static int getWindowHeightPx(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
