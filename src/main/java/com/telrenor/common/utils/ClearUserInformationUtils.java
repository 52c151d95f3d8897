/*
 * Keeps the login state in preferences as strings. clear marks the user logged out and blanks
 * every credential and volunteer field. loginSet marks the user logged in and stores only the
 * values that are non-empty. The token-refresh code in HttpRequestUtils calls loginSet with the
 * user id it already stored, and clears everything before opening the login page.
 */
package com.telrenor.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.sylarix.libutils.other.PreferencesUtils;

/**
 * @描述：清除登录信息帮助类
 */
public class ClearUserInformationUtils {
    /**
     * 清除所有用户信息
     *
     * @param context
     */
    public static void clear(Context context) {
        // Values are overwritten with "false" and empty strings rather than removed, so later
        // reads find the keys present but blank.
        PreferencesUtils.putString(context, "login_status", "false");
        PreferencesUtils.putString(context, "userId", "");
        PreferencesUtils.putString(context, "token", "");
        PreferencesUtils.putString(context, "tokenType", "");
        PreferencesUtils.putString(context, "refreshToken", "");
        PreferencesUtils.putString(context, "phone", "");
        PreferencesUtils.putString(context, "isVolunteer", "");
        PreferencesUtils.putString(context, "volunteerStatus", "");
        PreferencesUtils.putString(context, "volunteerId", "");
    }

    public static void loginSet(Context context, String userId, String token, String tokenType, String refreshToken) {
        PreferencesUtils.putString(context, "login_status", "true");
        // An empty or null argument leaves the stored value in place. For example, loginSet(ctx,
        // "", t, tt, rt) keeps the old userId and replaces only the three token fields.
        if (!TextUtils.isEmpty(userId)) {
            PreferencesUtils.putString(context, "userId", userId);
        }
        if (!TextUtils.isEmpty(token)) {
            PreferencesUtils.putString(context, "token", token);
        }
        if (!TextUtils.isEmpty(tokenType)) {
            PreferencesUtils.putString(context, "tokenType", tokenType);
        }
        if (!TextUtils.isEmpty(refreshToken)) {
            PreferencesUtils.putString(context, "refreshToken", refreshToken);
        }
    }
}
