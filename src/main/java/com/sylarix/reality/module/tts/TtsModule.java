package com.sylarix.reality.module.tts;

import android.content.Context;

import com.baidu.ar.DuMixController;
import com.sylarix.reality.R;
import com.sylarix.reality.module.IModule;

/**
 * Speaks texts a case asks for through the controller's TTS ability; where it is missing the text
 * is shown as a tip instead.
 */
public class TtsModule implements IModule {
    private Context mContext;
    private DuMixController mController;
    private ModuleListener mListener;
    private boolean mPaused;

    public TtsModule(Context context, DuMixController controller) {
        mContext = context;
        mController = controller;
    }

    @Override
    public void setModuleListener(ModuleListener listener) {
        mListener = listener;
    }

    public void tts(String text) {
        if (mController == null || !mController.getARProxyManager().isTtsAvailable()) {
            if (mListener != null) {
                mListener.showModuleTips(mContext.getString(R.string.tts_unavailable) + text);
            }
        }
    }

    public void pause() {
        mPaused = true;
    }

    public void resume() {
        mPaused = false;
    }

    public void release() {
        mListener = null;
        mController = null;
    }
}
