package com.torrerio.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Current date and time as text in one of the patterns below.
 */
public class DateUtils {

    public enum DatePattern {
        ALL_TIME("yyyy-MM-dd HH:mm:ss"),
        ONLY_DATE("yyyy-MM-dd"),
        ONLY_TIME("HH:mm:ss");

        private final String value;

        DatePattern(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public static String getNowDate(DatePattern pattern) {
        return new SimpleDateFormat(pattern.getValue(), Locale.getDefault()).format(new Date());
    }

    public static String getCurrentDate() {
        return getNowDate(DatePattern.ONLY_DATE);
    }
}
