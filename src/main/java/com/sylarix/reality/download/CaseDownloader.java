/*
 * Runs a two-step case fetch on the given ContentCloud: first a query for the key, then the
 * download, if the case is allowed and the hardware fits. Both steps end through finish, which
 * reaches the listener only while not canceled. cancel also stops the cloud and drops the
 * listener, so a listener must be set again before the next download.
 */
package com.sylarix.reality.download;

import com.baidu.ar.content.ContentCloud;
import com.baidu.ar.content.IARCaseInfo;

/**
 * Looks a case up in the AR content cloud by its key and downloads it. The listener hears the
 * progress and, once, the end: the case info with true when the case is on the device, else false
 * (info null when the lookup itself failed).
 */
public class CaseDownloader {

    public interface ICaseDownloadListener {
        void onProgress(String arKey, int progress);

        void onFinish(IARCaseInfo arCaseInfo, boolean isOK);
    }

    private ICaseDownloadListener mListener;
    private ContentCloud mContentCloud;
    private boolean mCanceled;

    public void setCaseDownloadListener(ICaseDownloadListener listener) {
        mListener = listener;
    }

    public void downloadCase(final ContentCloud contentCloud, final String arKey) {
        // Each download starts uncanceled, so an earlier cancel does not suppress it.
        mCanceled = false;
        mContentCloud = contentCloud;
        contentCloud.queryArResource(arKey, new ContentCloud.IContentQueryListener() {
            @Override
            public void onQueryResult(final IARCaseInfo caseInfo) {
                // A query result arriving after cancel is dropped before any download starts.
                if (mCanceled) {
                    return;
                }
                // A missing, refused or hardware-unsatisfied case ends here with false, and
                // nothing is downloaded.
                if (caseInfo == null || caseInfo.isRefused() || !caseInfo.isHardwareSatisfied()) {
                    finish(caseInfo, false);
                    return;
                }
                contentCloud.downloadCase(caseInfo, new ContentCloud.IContentDownloadListener() {
                    @Override
                    public void onProgress(String key, int progress) {
                        if (!mCanceled && mListener != null) {
                            mListener.onProgress(key, progress);
                        }
                    }

                    @Override
                    public void onFinish(String key, String casePath, boolean success) {
                        // Success needs both the success flag and a case path. finish checks
                        // mCanceled, so a canceled download reports nothing.
                        finish(caseInfo, success && casePath != null);
                    }
                });
            }

            @Override
            public void onQueryFailed(String key, String message) {
                finish(null, false);
            }
        });
    }

    private void finish(IARCaseInfo caseInfo, boolean isOK) {
        if (!mCanceled && mListener != null) {
            mListener.onFinish(caseInfo, isOK);
        }
    }

    public void cancel() {
        mCanceled = true;
        if (mContentCloud != null) {
            mContentCloud.cancel();
            mContentCloud = null;
        }
        mListener = null;
    }
}
