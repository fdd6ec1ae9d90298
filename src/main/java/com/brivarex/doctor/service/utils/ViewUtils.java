/*
 * View setters that shorten screen code: text, HTML text, visibility, background colour, and the
 * display height.
 */
package com.brivarex.doctor.service.utils;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class ViewUtils {

    public static void text(TextView textView, CharSequence text) {
        textView.setText(text);
    }

    public static void html(TextView textView, String html) {
        textView.setText(Html.fromHtml(html));
    }

    /**
     * With no arguments nothing changes.
     */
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

    /**
     * GONE, not INVISIBLE, so a hidden view gives up its layout space.
     */
    public static void toggle(boolean visible, View view) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void backgroundColor(Context context, View view, int colorRes) {
        view.setBackgroundColor(ContextCompat.getColor(context, colorRes));
    }

    public static int getWindowHeightPx(Activity activity) {
        // Taken from the display metrics of the activity's resources, not measured from the
        // activity's content area.
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
