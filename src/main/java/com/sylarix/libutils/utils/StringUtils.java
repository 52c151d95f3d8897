package com.sylarix.libutils.utils;

public class StringUtils {

    private StringUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * A whole number with thousands separators ("12345" gives "12,345"); text that is not a whole
     * number comes back as it is.
     */
    public static String num2thousand(String num) {
        if (isEmpty(num)) {
            return num;
        }
        try {
            return String.format(java.util.Locale.US, "%,d", Long.parseLong(num.trim()));
        } catch (NumberFormatException e) {
            return num;
        }
    }
}
