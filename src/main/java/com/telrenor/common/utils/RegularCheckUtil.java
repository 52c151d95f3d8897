/*
 * Stateless regular-expression checks; each method returns false for null or empty input before
 * matching.
 */
package com.telrenor.common.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 手机号、邮箱和密码的格式校验。
 */
public class RegularCheckUtil {

    /** 中国大陆手机号：1开头的11位数字，第二位3-9。 */
    public static boolean checkPhone(String phone) {
        // "13812345678" passes; "12812345678" fails on its second digit, and a 10-digit number
        // fails on length.
        return !TextUtils.isEmpty(phone) && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    public static boolean checkEmail(String email) {
        return !TextUtils.isEmpty(email)
                && Pattern.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$", email);
    }

    /** 密码：8-20位，同时含字母和数字。 */
    public static boolean checkPass(String pass) {
        return !TextUtils.isEmpty(pass)
                && Pattern.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z!@#$%^&*._-]{8,20}$", pass);
    }
}
