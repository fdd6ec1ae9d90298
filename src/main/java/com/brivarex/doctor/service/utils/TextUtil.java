package com.brivarex.doctor.service.utils;

import android.text.TextUtils;

import java.util.List;

public class TextUtil {

    /**
     * The items joined by commas, e.g. ["高血压", "糖尿病"] gives "高血压,糖尿病".
     */
    public static String listToString(List<String> list) {
        return TextUtils.join(",", list);
    }

    /**
     * The text, or "" for null.
     */
    public static String safeText(String text) {
        return text == null ? "" : text;
    }
}
