/*
 * Turns a numeric result code, given as a string, into a toast for the user. A null or empty code
 * returns quietly, and codes 15, 831, 832 and 602 show nothing. Known codes show a string resource
 * or fixed text. Any other code falls through to the caller's msg.
 */
package com.telrenor.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.telrenor.common.R;

public class UnifyUserCodeUtils {

    /**
     * Shows a toast matching the given result code.
     *
     * @param ctx
     * @param msg        错误信息
     * @param codeString code
     */
    public static void unifyUserCode(Context ctx, String msg ,String codeString) {
        int code;
        if (!TextUtils.isEmpty(codeString)) {
            // Integer.parseInt throws NumberFormatException on non-numeric text such as "abc" or "
            // 30", and nothing here catches it, so it reaches the caller.
            code = Integer.parseInt(codeString);
        } else {
            // TextUtils.isEmpty is true for both null and "", so either one ends here with no
            // toast.
            return;
        }
        if (code == 15) {
            return;
        } else if (code == 30 || code == 34) {
            ToastUtil.showToast(ctx, ctx.getResources().getString(R.string.picture_code_error));
        } else if (code == 40 || code == 39 || code == 38) {
            ToastUtil.showToast(ctx, ctx.getResources().getString(R.string.picture_code_error));
        } else if (code == 860) {
            ToastUtil.showToast(ctx, ctx.getResources().getString(R.string.code_empty));
        } else if (code == 862) {
            ToastUtil.showToast(ctx, ctx.getResources().getString(R.string.code_error));
        } else if (code == 864) {
            ToastUtil.showToast(ctx, ctx.getResources().getString(R.string.code_invalid));
        } else if (code == 867) {
            ToastUtil.showToast(ctx, "验证码输错5次失效了，重新发送吧!");
        } else if (code == 831 || code == 832) {
            // no toast for these codes
        } else if (code == 600) {
            ToastUtil.showToast(ctx, "用户名已被使用");
        } else if (code == 601) {
            ToastUtil.showToast(ctx, "邮箱已被使用");
        } else if (code == 602) {
            // no toast for this code
        } else if (code == 700) {
            ToastUtil.showToast(ctx, ctx.getResources().getString(R.string.email_error));
        } else if (code == 701) {
            ToastUtil.showToast(ctx, ctx.getResources().getString(R.string.phone_error));
        } else if (code == 702) {
            ToastUtil.showToast(ctx, ctx.getResources().getString(R.string.user_error));
        } else {
            // Fallback: for example, code "500" shows msg exactly as given, even when msg is null
            // or empty.
            ToastUtil.showToast(ctx, msg);
        }
    }
}
