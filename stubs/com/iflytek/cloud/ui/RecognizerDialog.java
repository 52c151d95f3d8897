// Stand-in for the iFlytek speech SDK's dictation dialog (not served). No engine here: creating it
// reports ERROR_ENGINE_NOT_AVAILABLE to the InitListener (on the main thread).
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;

public class RecognizerDialog extends Dialog {

    public RecognizerDialog(Context context, final InitListener listener) {
        super(context);
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.ERROR_ENGINE_NOT_AVAILABLE);
                }
            });
        }
    }

    public void setParameter(String key, String value) {
    }
}
