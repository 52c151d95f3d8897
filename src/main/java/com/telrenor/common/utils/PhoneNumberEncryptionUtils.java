/*
 * Masks the middle of a phone number for display.
 */
package com.telrenor.common.utils;

import android.text.TextUtils;

/**
 * 手机号中间四位显示为****（138****5678）。不足7位的原样返回。
 */
public class PhoneNumberEncryptionUtils {

    public static String encryptionPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 7) {
            return phone;
        }
        // Keeps the first three characters and everything from index 7 on, so a seven-character
        // input such as "1381234" becomes "138****".
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
