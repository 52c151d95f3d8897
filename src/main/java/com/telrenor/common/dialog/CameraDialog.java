/*
 * Offers a choice of camera, photo picker and, only when page is "other", video and file pickers,
 * and hands the pick to a shared SelectPictureManager. Every click first dismisses the dialog and
 * then calls the matching manager method. Cancel instead posts the string "setNull" on the default
 * EventBus. A grey-mode preference can desaturate the whole window.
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
import android.widget.TextView;

import com.telrenor.common.R;
import com.telrenor.common.SelectPictureManager;
import com.sylarix.libutils.other.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择拍照、相册、上传视频和上传文件的Dialog
 * 如果page属于other会显示上传视频和上传文件，否则都会隐藏掉
 */
public class CameraDialog extends Dialog implements View.OnClickListener {

    private SelectPictureManager selectPictureManager;
    private String page;
    private Context context;

    /**
     * The manager is only stored here and is called later from onClick. page may be null, because
     * onCreate compares with the literal first, and null simply hides the video and file rows.
     */
    public CameraDialog(Context context, String page, SelectPictureManager selectPictureManager) {
        super(context, R.style.dialog_style);
        this.page = page;
        this.selectPictureManager = selectPictureManager;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_camera);
        // 灰度模式：使用饱和度为0的画笔
        if (PreferencesUtils.getString(context, "appGrey", "").equals("0")) {
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            View decorView = getWindow().getDecorView();
            decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
        findViewById(R.id.dialog_camera_phone).setOnClickListener(this);
        findViewById(R.id.dialog_camera_choice).setOnClickListener(this);
        // The file row gets its listener even when it is later hidden. A GONE view receives no
        // clicks, so the listener only matters for page "other".
        findViewById(R.id.dialog_camera_file).setOnClickListener(this);
        TextView dialog_camera_video = findViewById(R.id.dialog_camera_video);
        View dialog_camera_video_line = findViewById(R.id.dialog_camera_video_line);
        TextView dialog_camera_file = findViewById(R.id.dialog_camera_file);
        View dialog_camera_file_line = findViewById(R.id.dialog_camera_file_line);
        findViewById(R.id.dialog_camera_cancel).setOnClickListener(this);
        dialog_camera_video.setOnClickListener(this);
        // Each row and its divider line are shown or hidden together, so no stray divider is left
        // behind a hidden row.
        if ("other".equals(page)) {
            dialog_camera_video.setVisibility(View.VISIBLE);
            dialog_camera_video_line.setVisibility(View.VISIBLE);
            dialog_camera_file.setVisibility(View.VISIBLE);
            dialog_camera_file_line.setVisibility(View.VISIBLE);
        } else {
            dialog_camera_video.setVisibility(View.GONE);
            dialog_camera_video_line.setVisibility(View.GONE);
            dialog_camera_file.setVisibility(View.GONE);
            dialog_camera_file_line.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before any manager call, so it is already closing when the
        // camera or a picker is started.
        dismiss();
        if (v.getId() == R.id.dialog_camera_phone) {//点击打开相机
            selectPictureManager.takePhoto();
        } else if (v.getId() == R.id.dialog_camera_choice) {//点击弹出图片选择框
            selectPictureManager.choosePhoto();
        } else if (v.getId() == R.id.dialog_camera_video) {//点击弹出视频选择框
            selectPictureManager.chooseVideo();
        } else if (v.getId() == R.id.dialog_camera_file) {//点击弹出文件选择框
            selectPictureManager.chooseFile();
        } else if (v.getId() == R.id.dialog_camera_cancel) {
            // Only cancel posts this String event, and subscribers to String on the default bus
            // receive it.
            EventBus.getDefault().post("setNull");
            dismiss();
        } else {
            Log.e("LOG", "ELSE");
        }
    }
}
