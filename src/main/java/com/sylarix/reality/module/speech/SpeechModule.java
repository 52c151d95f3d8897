/*
 * Holds the context and controller for speech input and the listener for tips. pause clears the
 * running flag, and release also drops the listener and controller.
 */
package com.sylarix.reality.module.speech;

import android.content.Context;

import com.baidu.ar.DuMixController;
import com.sylarix.reality.module.IModule;

/**
 * Speech input for a case, run through the controller's speech ability.
 */
public class SpeechModule implements IModule {
    private Context mContext;
    private DuMixController mController;
    private ModuleListener mListener;
    private boolean mRunning;

    public SpeechModule(Context context, DuMixController controller) {
        mContext = context;
        mController = controller;
    }

    @Override
    public void setModuleListener(ModuleListener listener) {
        mListener = listener;
    }

    public void pause() {
        mRunning = false;
    }

    public void release() {
        mRunning = false;
        mListener = null;
        mController = null;
    }
}
