/*
 * Wraps four system pickers behind one callback: a camera capture and three ACTION_GET_CONTENT
 * choosers that differ only in MIME type. Each public method builds an intent and passes it to
 * start with its request code. The host activity must forward its own onActivityResult here, and
 * that method turns the result into a Uri array or null. Only the camera path keeps state:
 * takePhoto stores the target Uri in photoUri and the result step reads it back, because the
 * camera is told where to write instead of returning data.
 */
package com.telrenor.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 网页上传时选择图片、视频或文件：打开相机、相册、视频或文件选择器，
 * 选好后在onActivityResult里把结果交给PictureSelectListner；取消或失败交回null。
 */
public class SelectPictureManager {

    public interface PictureSelectListner {
        /**
         * @param uris 选中的文件，取消或失败时为null
         */
        void onPictureSelect(Uri[] uris);
    }

    /**
     * Distinct codes let onActivityResult tell which picker answered; a RESULT_OK result with any
     * other code is ignored.
     */
    public static final int REQUEST_TAKE_PHOTO = 0x1001;
    public static final int REQUEST_CHOOSE_PHOTO = 0x1002;
    public static final int REQUEST_CHOOSE_VIDEO = 0x1003;
    public static final int REQUEST_CHOOSE_FILE = 0x1004;

    private static final String TAG = "SelectPictureManager";

    private final Activity activity;
    private final PictureSelectListner listener;
    /**
     * Set by each takePhoto call and never cleared, so a photo result always reports the most
     * recent target.
     */
    private Uri photoUri;

    public SelectPictureManager(Activity activity, PictureSelectListner listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The external app directory can be null when shared storage is unavailable, hence the
        // fallback to internal files.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        File photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            // The authority is the package name plus .fileprovider; getUriForFile throws
            // IllegalArgumentException when no provider matches it or the directory is not among
            // its paths.
            photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photo);
        } catch (IllegalArgumentException e) {
            // 没有配置FileProvider时用文件地址
            photoUri = Uri.fromFile(photo);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Lets the camera app write into the content Uri that this app owns.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, REQUEST_TAKE_PHOTO);
    }

    public void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        start(intent, REQUEST_CHOOSE_PHOTO);
    }

    public void chooseVideo() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("video/*");
        start(intent, REQUEST_CHOOSE_VIDEO);
    }

    public void chooseFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        start(intent, REQUEST_CHOOSE_FILE);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no app for " + intent.getAction(), e);
            // Answering null at once keeps the caller from waiting on a result that will never
            // arrive.
            listener.onPictureSelect(null);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This check runs before the request code is looked at, so a cancelled or failed result
        // from any request, even one not started here, reaches the listener as null.
        if (resultCode != Activity.RESULT_OK) {
            listener.onPictureSelect(null);
            return;
        }
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:
                listener.onPictureSelect(photoUri == null ? null : new Uri[]{photoUri});
                break;
            case REQUEST_CHOOSE_PHOTO:
            case REQUEST_CHOOSE_VIDEO:
            case REQUEST_CHOOSE_FILE:
                // Multi-selection arrives as ClipData and is checked first; a single pick that
                // also carries ClipData takes this branch too.
                if (data != null && data.getClipData() != null) {
                    Uri[] uris = new Uri[data.getClipData().getItemCount()];
                    for (int i = 0; i < uris.length; i++) {
                        uris[i] = data.getClipData().getItemAt(i).getUri();
                    }
                    listener.onPictureSelect(uris);
                } else if (data != null && data.getData() != null) {
                    listener.onPictureSelect(new Uri[]{data.getData()});
                } else {
                    listener.onPictureSelect(null);
                }
                break;
            default:
                break;
        }
    }
}
