package com.telrenor.museum.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.telrenor.museum.R;

/**
 * 权限说明：申请系统权限的同时在屏幕顶部说明用途
 */
public class AAAUtil {

    /**
     * @param type 1：相机
     * @return null while there is no activity yet (a fragment's field initializer); callers build it again later
     */
    public static Dialog showTopAlert(Activity activity, int type) {
        if (activity == null) {
            return null;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_top_alert);
        TextView tvContent = dialog.findViewById(R.id.dialog_top_alert_tv_content);
        if (type == 1) {
            tvContent.setText(R.string.top_alert_camera);
        }
        Window window = dialog.getWindow();
        window.setGravity(Gravity.TOP);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
