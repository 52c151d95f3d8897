/*
 * Formats today's date in the device's default time zone.
 */
package com.telrenor.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 当前日期，yyyy-MM-dd。
 */
public class TimeStampCompareUtils {

    public static String getData() {
        // A new SimpleDateFormat is made on each call, so no formatter is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
