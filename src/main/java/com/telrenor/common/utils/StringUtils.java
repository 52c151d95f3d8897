/*
 * Formats a count for display in units of ten thousand.
 */
package com.telrenor.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数量显示：一万及以上显示为"x.x万"，其余原样。非数字原样返回。
 */
public class StringUtils {

    public static String num2thousand(String num) {
        if (TextUtils.isEmpty(num)) {
            // Null or empty input shows as "0" rather than empty.
            return "0";
        }
        try {
            BigDecimal value = new BigDecimal(num);
            if (value.compareTo(new BigDecimal(10000)) < 0) {
                return num;
            }
            // Truncates to one decimal place, then drops a trailing zero: "12345" gives 1.2 and
            // "1.2万", and "20000" gives 2.0, then "2", then "2万".
            return value.divide(new BigDecimal(10000), 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "万";
        } catch (NumberFormatException e) {
            return num;
        }
    }
}
