// Stand-in for the Baidu AR SDK (com.baidu.ar, DuMix): the AR controller. No AR engine is on this
// machine: setup reports failure, a case never loads (onCaseCreate false), touches are not taken.
package com.baidu.ar;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.ar.lua.LuaMsgListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DuMixController {
    private static DuMixController sInstance;

    private final Context context;
    private DefaultParams params;
    private DuMixStateListener stateListener;
    private DuMixCallback callback;
    private DefinedLuaListener definedLuaListener;
    private final List<LuaMsgListener> luaMsgListeners = new ArrayList<LuaMsgListener>();
    private final ARProxyManager proxyManager = new ARProxyManager();
    private DuMixOutput output;
    private boolean paused;

    private DuMixController(Context context, DefaultParams params) {
        this.context = context;
        this.params = params;
    }

    public static synchronized DuMixController getInstance(Context context, DefaultParams params) {
        if (sInstance == null) {
            sInstance = new DuMixController(context, params);
        }
        sInstance.params = params;
        return sInstance;
    }

    public void setStateListener(DuMixStateListener listener) {
        stateListener = listener;
    }

    public void setup(DuMixInput input, DuMixOutput output, DuMixCallback callback) {
        this.callback = callback;
        this.output = output;
        if (callback != null) {
            callback.onSetup(false, input, output);
        }
    }

    public void loadCase(ARType arType, String casePath, String caseId) {
        if (callback != null) {
            callback.onError(DuMixErrorType.EngineNotAvailable, "no AR engine", caseId);
            callback.onCaseCreate(false, casePath, caseId);
        }
    }

    public void changeOutputSize(int width, int height) {
        if (output != null) {
            output.setOutputWidth(width);
            output.setOutputHeight(height);
        }
    }

    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }

    public void setDefinedLuaListener(DefinedLuaListener listener) {
        definedLuaListener = listener;
    }

    public void addLuaMsgListener(LuaMsgListener listener) {
        luaMsgListeners.add(listener);
    }

    public void sendMsg2Lua(HashMap<String, Object> message) {
        // No case script runs, so nothing receives it.
    }

    public ARProxyManager getARProxyManager() {
        return proxyManager;
    }

    public void stopRecord() {
    }

    /**
     * pause and resume only set a flag that nothing reads, and pauseScene, resumeScene and
     * stopRecord are empty, whereas the SDK acts on its running engine in each of them.
     */
    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void pauseScene() {
    }

    public void resumeScene() {
    }

    public void release() {
        if (callback != null) {
            callback.onRelease();
        }
        callback = null;
        stateListener = null;
        luaMsgListeners.clear();
        synchronized (DuMixController.class) {
            if (sInstance == this) {
                sInstance = null;
            }
        }
    }
}
