/*
 * Writes a Bitmap as a timestamped PNG, has the media scanner index it and shows a toast with the
 * result.
 */
package com.telrenor.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把图片存为PNG到下载目录并通知媒体库，成功与否都提示。
 */
public class SaveBitmapUtil {

    public static boolean saveBitmapToDownload(Context context, Bitmap bitmap) {
        // This is the app's own external Downloads folder, not the shared public one; when
        // external storage is unavailable it falls back to a Downloads folder inside internal
        // storage.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            ToastUtil.showToast(context, "保存失败");
            return false;
        }
        // The name uses the current time in milliseconds, so saves made at least a millisecond
        // apart get different file names.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showToast(context, "保存失败");
            return false;
        }
        // Runs only after the stream is closed without an IOException, so the scanner sees a
        // finished file.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        ToastUtil.showToast(context, "已保存到" + file.getAbsolutePath());
        return true;
    }
}
