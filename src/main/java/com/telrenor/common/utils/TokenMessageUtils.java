/*
 * Stateless singleton that reads two strings from PreferencesUtils; each call reads the stored
 * value again, so a change to the stored token is seen on the next call.
 */
package com.telrenor.common.utils;

import android.content.Context;

import com.sylarix.libutils.other.PreferencesUtils;

/**
 * 读取登录后保存的令牌（ClearUserInformationUtils.loginSet写入，clear清空）。未登录时为空串。
 */
public class TokenMessageUtils {

    private static volatile TokenMessageUtils instance;

    public static TokenMessageUtils getInstance() {
        if (instance == null) {
            synchronized (TokenMessageUtils.class) {
                if (instance == null) {
                    instance = new TokenMessageUtils();
                }
            }
        }
        return instance;
    }

    public String getToken(Context context) {
        // The key "token" with "" as the default means callers must test for empty rather than for
        // null.
        return PreferencesUtils.getString(context, "token", "");
    }

    public String getRefreshToken(Context context) {
        // Same pattern as getToken with the key "refreshToken".
        return PreferencesUtils.getString(context, "refreshToken", "");
    }
}
