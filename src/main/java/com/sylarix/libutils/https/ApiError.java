/*
 * Turns raw failure text or an HTTP status code into a short user-facing message. catchError
 * matches substrings of the text, and catchErrorFromCode switches on the status code. Both fall
 * back to the same unknown-error message.
 */
package com.sylarix.libutils.https;

import android.text.TextUtils;

public class ApiError {

    private static final String NO_ADDRESS_ASSOCIATED_WITH_HOST_NAME = "No address associated with hostname";
    private static final String FAILED_TO_CONNECT = "failed to connect";
    private static final String FAILED_TO_CONNECT_UPPER = "Failed to connect";
    private static final String TIMEOUT = "timeout";
    private static final String NO_NETWORK = "no network";

    /**
     * Checks the substrings in a fixed order and returns the first match, so text holding both the
     * hostname phrase and "timeout" gets the hostname message. The hostname case returns its own
     * message, while the other matches return the matched phrase itself. The two connect phrases
     * are checked separately because contains is case-sensitive. Null or empty text goes straight
     * to the fallback.
     */
    public String catchError(String jsonString) {
        if (!TextUtils.isEmpty(jsonString)) {
            if (jsonString.contains(NO_ADDRESS_ASSOCIATED_WITH_HOST_NAME)) {
                return "服务器不存在";
            } else if (jsonString.contains(FAILED_TO_CONNECT)) {
                return FAILED_TO_CONNECT;
            } else if (jsonString.contains(FAILED_TO_CONNECT_UPPER)) {
                return FAILED_TO_CONNECT_UPPER;
            } else if (jsonString.contains(TIMEOUT)) {
                return TIMEOUT;
            } else if (jsonString.contains(NO_NETWORK)) {
                return NO_NETWORK;
            }
        }
        return "未知错误";
    }

    /**
     * Only the nine listed codes get a specific message. Any other code, such as 200 or 502, gets
     * the same fallback that catchError uses.
     */
    public String catchErrorFromCode(int errorCode) {
        String result;

        switch (errorCode) {
            case 400:
                result = "错误请求";
                break;
            case 401:
                result = "身份验证错误";
                break;
            case 403:
                result = "服务器拒绝请求";
                break;
            case 404:
                result = "未找到";
                break;
            case 408:
                result = "网络不给力";
                break;
            case 409:
                result = "请求冲突";
                break;
            case 415:
                result = "不支持的媒体类型";
                break;
            case 500:
                result = "服务器内部错误";
                break;
            case 503:
                result = "服务不可用";
                break;
            default:
                result = "未知错误";
                break;
        }
        return result;
    }


}
