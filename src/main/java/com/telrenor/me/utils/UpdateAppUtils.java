package com.telrenor.me.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

/**
 * Version name of the installed app and the update prompt. The update type comes from the
 * back-end's version check: "0" no update, "1" optional update (the user may skip it), "2" forced
 * update (the prompt cannot be dismissed). Accepting opens the download address.
 */
public class UpdateAppUtils {

    private static UpdateAppUtils instance;

    public static synchronized UpdateAppUtils getInstance() {
        if (instance == null) {
            instance = new UpdateAppUtils();
        }
        return instance;
    }

    /**
     * The installed version name, or "" if the package cannot be read.
     */
    public String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public void upDateApp(final Activity activity, String type, final String downloadUrl) {
        if (activity == null || activity.isFinishing() || !("1".equals(type) || "2".equals(type))) {
            return;
        }
        boolean forced = "2".equals(type);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(forced ? "请更新到最新版本后使用" : "是否更新到最新版本？")
                .setCancelable(!forced)
                .setPositiveButton("立即更新", (dialog, which) -> openDownload(activity, downloadUrl));
        if (!forced) {
            builder.setNegativeButton("以后再说", null);
        }
        AlertDialog dialog = builder.show();
        if (forced) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> openDownload(activity, downloadUrl));
        }
    }

    private void openDownload(Activity activity, String downloadUrl) {
        if (!TextUtils.isEmpty(downloadUrl)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }
}
