package com.brivarex.doctor.service.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DigitalUtils {

    /**
     * An amount with two decimals, e.g. 12.5 gives "12.50".
     */
    public static String formatMoney(double money) {
        DecimalFormat format = new DecimalFormat("0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(money);
    }

    /**
     * An amount with two decimals and grouped thousands, e.g. 12345.5 gives "12,345.50".
     */
    public static String formatMoney2(double money) {
        DecimalFormat format = new DecimalFormat("#,##0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(money);
    }
}
