/*
 * Checks Chinese resident ID numbers and derives age from them. isValidCard needs the 17 digits
 * plus check character, a real past birth date from birthday, and the weighted checksum.
 * getAgeByCard needs only the date digits, which birthday parses strictly.
 */
package com.brivarex.doctor.service.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Chinese resident ID numbers: 17 digits (6 of region, 8 of birth date, 3 of order) and a check
 * character.
 */
public class IdentityNoUtils {
    /**
     * Weight of each of the 17 leading digits in the checksum, by position.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public static boolean isValidCard(String card) {
        if (card == null || !card.matches("\\d{17}[\\dXx]") || birthday(card) == null) {
            return false;
        }
        // Example: a weighted sum of 189 gives 189 % 11 = 2, so the last character must be X or x.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(card.charAt(17));
    }

    /**
     * Full years from the birth date in the number to today; -1 when the number has no date.
     */
    public static int getAgeByCard(String card) {
        // birthday reads substring(6, 14), so shorter text is turned away first. isValidCard needs
        // no such check, since its regex runs before birthday and guarantees 18 characters.
        Date birthday = card == null || card.length() < 14 ? null : birthday(card);
        if (birthday == null) {
            return -1;
        }
        Calendar born = Calendar.getInstance();
        born.setTime(birthday);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        // Month*100+day orders dates within a year. Born 1990-11-03 and today 11-02 gives 1002 <
        // 1003 (months start at 0), so one year comes off.
        if (now.get(Calendar.MONTH) * 100 + now.get(Calendar.DAY_OF_MONTH)
                < born.get(Calendar.MONTH) * 100 + born.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        return age;
    }

    private static Date birthday(String card) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects dates such as month 13 instead of rolling them over.
        format.setLenient(false);
        try {
            Date date = format.parse(card.substring(6, 14));
            // A future date counts as no date: the card is invalid and the age is -1.
            return date.after(new Date()) ? null : date;
        } catch (ParseException e) {
            return null;
        }
    }
}
