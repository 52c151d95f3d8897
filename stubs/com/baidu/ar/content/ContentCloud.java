// Stand-in for the Baidu AR SDK (com.baidu.ar, DuMix): the AR content cloud. No AR cloud is
// reachable from this machine, so every query fails through its listener (on the main thread).
package com.baidu.ar.content;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ContentCloud {

    public interface IContentQueryListener {
        void onQueryResult(IARCaseInfo caseInfo);

        void onQueryFailed(String arKey, String message);
    }

    public interface IContentDownloadListener {
        void onProgress(String arKey, int progress);

        void onFinish(String arKey, String casePath, boolean success);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean released;

    public ContentCloud(Context context) {
        this.context = context;
    }

    public void queryArResource(final String arKey, final IContentQueryListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!released && listener != null) {
                    listener.onQueryFailed(arKey, "AR content cloud not reachable");
                }
            }
        });
    }

    /**
     * No download runs: onProgress is never called, and onFinish reports a null case path with
     * success false, unlike the SDK, which reports progress as it fetches.
     */
    public void downloadCase(final IARCaseInfo caseInfo, final IContentDownloadListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!released && listener != null) {
                    listener.onFinish(caseInfo.getArKey(), null, false);
                }
            }
        });
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    public void release() {
        released = true;
        cancel();
    }
}
