/*
 * Share target chooser with four buttons that map to SHARE_MEDIA values: WeChat chat, WeChat
 * moments, QQ and Sina Weibo. Each button first checks through ContainAppUtils that the matching
 * app is installed. If it is, ShareListener.Share receives the platform; if not, a toast is shown
 * and the listener is not called. The backdrop and cancel views dismiss. Share taps leave the
 * dialog open unless the listener closes it.
 */
package com.telrenor.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.telrenor.common.R;
import com.telrenor.common.utils.ContainAppUtils;
import com.telrenor.common.utils.ToastUtil;
import com.sylarix.libutils.other.PreferencesUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareDialog extends Dialog implements View.OnClickListener {
    private ShareListener shareListener;

    private Context context;


    public ShareDialog(Context context, ShareListener shareListener) {
        super(context, R.style.dialog_style);
        this.shareListener = shareListener;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);

        if (PreferencesUtils.getString(context,"appGrey","").equals("0")) {
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }

        findViewById(R.id.dialog_share_gray).setOnClickListener(this);
        findViewById(R.id.aty_the_three_share_tv_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_share_tv_wechat).setOnClickListener(this);
        findViewById(R.id.dialog_share_tv_friend).setOnClickListener(this);
        findViewById(R.id.dialog_share_tv_qq).setOnClickListener(this);
        findViewById(R.id.dialog_share_tv_weibo).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // The backdrop view and cancel both only dismiss, without calling the listener.
        if (v.getId() == R.id.dialog_share_gray) {
            dismiss();
        } else if (v.getId() == R.id.aty_the_three_share_tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.dialog_share_tv_wechat) {
            // The chat and moments buttons both use the WeChat check, because both share through
            // the same installed app.
            if (ContainAppUtils.containWechat(context)) {
                shareListener.Share(SHARE_MEDIA.WEIXIN);
            } else {
                ToastUtil.showToast(context,context.getResources().getString(R.string.no_installed_we_chat));
            }
        } else if (v.getId() == R.id.dialog_share_tv_friend) {
            if (ContainAppUtils.containWechat(context)) {
                shareListener.Share(SHARE_MEDIA.WEIXIN_CIRCLE);
            } else {
                ToastUtil.showToast(getContext(), context.getResources().getString(R.string.no_installed_we_chat));
            }
        } else if (v.getId() == R.id.dialog_share_tv_qq) {
            // QQ and Weibo each have their own install check and their own missing-app message
            // string.
            if (ContainAppUtils.containQQ(context)) {
                shareListener.Share(SHARE_MEDIA.QQ);
            } else {
                ToastUtil.showToast(getContext(), context.getResources().getString(R.string.no_installed_qq));
            }
        } else if (v.getId() == R.id.dialog_share_tv_weibo) {
            if (ContainAppUtils.containSina(context)) {
                shareListener.Share(SHARE_MEDIA.SINA);
            } else {
                ToastUtil.showToast(getContext(), context.getResources().getString(R.string.no_installed_sina));
            }
        }else {
            // Every view given this listener is matched above, so only a view outside those
            // branches would reach this log.
            Log.e("LOG","ELSE");
        }
    }


    @FunctionalInterface
    public interface ShareListener {
        void Share(SHARE_MEDIA share_media);
    }
}
