package com.brivarex.doctor.service.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * "yyyy-MM-dd HH:mm:ss" from the server shown to the minute; other text is shown as it is.
     */
    public static String formatTime(String time) {
        if (time == null) {
            return "";
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" from the server as month and day, e.g. "11月03日".
     */
    public static String formatTimeMD(String time) {
        return reformat(time, "MM月dd日");
    }

    public static String formatTimeymdhm(String time) {
        return formatTime(time);
    }

    /**
     * A time of this year without the year, e.g. "11-03 08:00"; other years as formatTime does.
     */
    public static String formatDisplayTime(String time) {
        String thisYear = new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());
        return time != null && time.startsWith(thisYear) ? reformat(time, "MM-dd HH:mm") : formatTime(time);
    }

    private static String reformat(String time, String pattern) {
        if (time == null) {
            return "";
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA)
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    /** The day as "yyyy-MM-dd". */
    public static String getDateYmd(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
