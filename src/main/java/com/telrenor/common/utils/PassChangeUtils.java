/*
 * Swaps the case of each letter in one pass, for example "Hd1" becomes "hD1".
 */
package com.telrenor.common.utils;

/**
 * 字母大小写互换，其余字符不变（二维码和推送里的类型"HD"变成"hd"）。null得到空串。
 */
public class PassChangeUtils {

    public static String exChange(String str) {
        StringBuilder sb = new StringBuilder();
        if (str != null) {
            for (int i = 0; i < str.length(); i++) {
                char c = str.charAt(i);
                // Digits, symbols and characters with no case fail both checks and are copied as
                // they are.
                if (Character.isUpperCase(c)) {
                    sb.append(Character.toLowerCase(c));
                } else if (Character.isLowerCase(c)) {
                    sb.append(Character.toUpperCase(c));
                } else {
                    sb.append(c);
                }
            }
        }
        return sb.toString();
    }
}
