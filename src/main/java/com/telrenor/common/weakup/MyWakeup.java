/*
 * Wraps the "wp" EventManager and passes its events to one IWakeupListener. The static fields make
 * sure only one instance is active: creating a new MyWakeup releases the previous one. start turns
 * a parameter map into JSON and sends "wp.start"; stop sends "wp.stop"; release stops the engine,
 * removes the listener and drops the engine.
 */
package com.telrenor.common.weakup;

import android.content.Context;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;

import org.json.JSONObject;

import java.util.Map;

/**
 * 语音唤醒：包装唤醒引擎（"wp"），把引擎事件转给IWakeupListener。
 * wp.data 唤醒成功 -> onSuccess；wp.error 出错 -> onError；wp.exit 停止 -> onStop；wp.audio -> onASrAudio。
 */
public class MyWakeup implements IStatus {

    /**
     * Shared by every instance, together with current, so the constructor can find and release the
     * instance that is still active.
     */
    private static boolean isInited = false;

    private static MyWakeup current;

    private EventManager wakeupEngine;
    private EventListener eventListener;

    public MyWakeup(Context context, final IWakeupListener listener) {
        // 同一时间只有一个唤醒实例：新建前先释放上一个
        if (isInited && current != null) {
            // Releasing the older instance stops it and removes its listener, so only the new
            // instance's listener gets events.
            current.release();
        }
        isInited = true;
        current = this;
        wakeupEngine = EventManagerFactory.create(context.getApplicationContext(), "wp");
        eventListener = new EventListener() {
            @Override
            public void onEvent(String name, String params, byte[] data, int offset, int length) {
                if ("wp.data".equals(name)) {
                    WakeUpResult result = WakeUpResult.parseJson(name, params);
                    // A wp.data event can still carry an error, so it is checked before being
                    // treated as a wake word.
                    if (result.hasError()) {
                        listener.onError(result.getErrorCode(), result.getDesc(), result);
                    } else {
                        listener.onSuccess(result.getWord(), result);
                    }
                } else if ("wp.error".equals(name)) {
                    WakeUpResult result = WakeUpResult.parseJson(name, params);
                    listener.onError(result.getErrorCode(), result.getDesc(), result);
                } else if ("wp.exit".equals(name)) {
                    listener.onStop();
                } else if ("wp.audio".equals(name)) {
                    listener.onASrAudio(data, offset, length);
                }
            }
        };
        wakeupEngine.registerListener(eventListener);
    }

    /**
     * 开始唤醒，params为引擎参数（如唤醒资源"kws-file"）。
     */
    public void start(Map<String, Object> params) {
        if (wakeupEngine == null) {
            return;
        }
        String json = new JSONObject(params).toString();
        wakeupEngine.send("wp.start", json, null, 0, 0);
    }

    public void stop() {
        if (wakeupEngine == null) {
            return;
        }
        wakeupEngine.send("wp.stop", null, null, 0, 0);
    }

    public void release() {
        if (wakeupEngine == null) {
            return;
        }
        // Stops the engine before removing the listener, so a stop still reaches the listener as
        // long as it arrives before the listener is removed.
        stop();
        wakeupEngine.unregisterListener(eventListener);
        // With the engine set to null, later start, stop and release calls on this instance return
        // early, so calling release twice is harmless.
        wakeupEngine = null;
        // Clears current only if it still points here, so releasing an older instance does not
        // clear a newer one.
        if (current == this) {
            current = null;
        }
        isInited = false;
    }
}
