package com.brivarex.doctor.service.utils;

import android.content.Context;

public class DisplayUtil {

    /**
     * Pixels of a length in dp on this display, rounded.
     */
    public static int dip2px(Context context, float dpValue) {
        return Math.round(dpValue * context.getResources().getDisplayMetrics().density);
    }
}
