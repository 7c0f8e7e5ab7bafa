package com.qq.tools;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Number and date formatting.
 */
public class CommonUtils {

    /**
     * The value with two decimals and a dot separator, whatever the device locale, so that
     * Double.parseDouble reads it back.
     */
    public static String getDecimalFormat(double value) {
        return new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(value);
    }

    /**
     * The date as epoch milliseconds in the device time zone, or 0 when it does not match
     * the pattern.
     */
    public static long stringToLong(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.ROOT).parse(date).getTime();
        } catch (Exception e) {
            Loggers.LogE("stringToLong Exception = " + e);
            return 0L;
        }
    }
}
