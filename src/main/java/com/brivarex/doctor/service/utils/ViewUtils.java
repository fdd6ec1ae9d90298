package com.brivarex.doctor.service.utils;

import android.widget.TextView;

public class ViewUtils {

    public static void text(TextView textView, CharSequence text) {
        textView.setText(text);
    }
}
