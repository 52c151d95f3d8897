/*
 * Shows a local document inside this frame using TbsReaderView. The reader is created lazily and
 * fills the frame. displayFile checks that the file exists, prepares a temp folder in the cache,
 * asks the reader whether it handles the file's extension, and opens the file only if it does.
 * onStopDisplay passes a stop to the reader.
 */
package com.telrenor.common.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/**
 * 文档预览：用X5内核的TbsReaderView打开本地文件（doc、pdf、ppt、txt等）。
 * 内核不支持该格式时不显示，只记日志。
 */
public class SuperFileView2 extends FrameLayout implements TbsReaderView.ReaderCallback {

    private static final String TAG = "SuperFileView2";
    /**
     * Null until the first displayFile call; after that it is created once and reused.
     */
    private TbsReaderView mTbsReaderView;
    private final Context context;

    public SuperFileView2(Context context) {
        this(context, null, 0);
    }

    public SuperFileView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperFileView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private TbsReaderView getTbsReaderView() {
        if (mTbsReaderView == null) {
            mTbsReaderView = new TbsReaderView(context, this);
            addView(mTbsReaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return mTbsReaderView;
    }

    public void displayFile(File file) {
        // A null or missing file is logged and nothing else happens.
        if (file == null || !file.exists()) {
            Log.e(TAG, "file not found: " + file);
            return;
        }
        // 加载文件需要一个临时目录
        File tempDir = new File(context.getCacheDir(), "TbsReaderTemp");
        // A failure to create the folder is only logged, and opening still goes ahead.
        if (!tempDir.exists() && !tempDir.mkdirs()) {
            Log.e(TAG, "cannot create " + tempDir);
        }
        Bundle bundle = new Bundle();
        // The reader reads both paths from this bundle under these keys.
        bundle.putString("filePath", file.getPath());
        bundle.putString("tempPath", tempDir.getPath());
        TbsReaderView readerView = getTbsReaderView();
        // Support is decided by the file's extension alone.
        boolean result = readerView.preOpen(getFileType(file.getName()), false);
        if (result) {
            readerView.openFile(bundle);
        } else {
            Log.e(TAG, "file type not supported: " + file.getName());
        }
    }

    private String getFileType(String path) {
        int i = path.lastIndexOf('.');
        // Example: "report.pdf" gives "pdf", a name with no dot gives "", and "archive.tar.gz"
        // gives "gz"; letter case is kept.
        return i <= -1 ? "" : path.substring(i + 1);
    }

    public void onStopDisplay() {
        // Does nothing if no file was ever displayed.
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {
    }
}
