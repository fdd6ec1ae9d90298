package com.brivarex.doctor.service.utils;

public class TextUtil {

    /**
     * The text, or "" for null.
     */
    public static String safeText(String text) {
        return text == null ? "" : text;
    }
}
