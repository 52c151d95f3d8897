/*
 * Process-wide singleton that chains two engines. The MyWakeup listener sets wakeUpRunning; when
 * the wake word is heard it stops the wake-up engine and starts the "asr" EventManager. The "asr"
 * listener turns recognition events into EventBus posts. initWakeUp and initSpeech each create
 * their engine only once, and speechStart and wakeUpStart do nothing until the matching init has
 * run. Within this class nothing calls wakeUpStart again after a recognition, so listening for the
 * wake word resumes only when a caller starts it.
 */
package com.telrenor.common.utils;

import android.content.Context;
import android.util.Log;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.telrenor.common.beans.SpeechResultEventBean;
import com.telrenor.common.weakup.IWakeupListener;
import com.telrenor.common.weakup.MyWakeup;
import com.telrenor.common.weakup.WakeUpResult;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 全局语音：唤醒词唤醒后开始一次识别，识别出的句子以SpeechResultEventBean发到EventBus
 * （订阅者的onNuiComplete）。没有录音权限时（setHasPermission未置true）唤醒不启动。
 */
public class NuiUtils {

    private static final String TAG = "NuiUtils";
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile NuiUtils instance;

    private MyWakeup myWakeup;
    private EventManager asr;
    private boolean hasPermission = false;
    /**
     * Guards against a second wp.start while one is running. It is set before start and cleared by
     * wakeUpStop, onStop and onError.
     */
    private boolean wakeUpRunning = false;

    public static NuiUtils getInstance() {
        if (instance == null) {
            synchronized (NuiUtils.class) {
                if (instance == null) {
                    instance = new NuiUtils();
                }
            }
        }
        return instance;
    }

    public void setHasPermission(boolean hasPermission) {
        this.hasPermission = hasPermission;
    }

    public boolean isHasPermission() {
        return hasPermission;
    }

    /**
     * 初始化唤醒。唤醒成功后停止唤醒、开始识别。
     */
    public void initWakeUp(Context context) {
        // A second call returns early and keeps the first Context and listener.
        if (myWakeup != null) {
            return;
        }
        myWakeup = new MyWakeup(context, new IWakeupListener() {
            @Override
            public void onSuccess(String word, WakeUpResult result) {
                Log.i(TAG, "wake up: " + word);
                // Wake-up is stopped before recognition starts, so both engines are never active
                // together through this class.
                wakeUpStop();
                speechStart();
            }

            @Override
            public void onStop() {
                wakeUpRunning = false;
            }

            @Override
            public void onError(int errorCode, String errorMessge, WakeUpResult result) {
                Log.e(TAG, "wake up error " + errorCode + ": " + errorMessge);
                wakeUpRunning = false;
            }

            @Override
            public void onASrAudio(byte[] data, int offset, int length) {
            }
        });
    }

    /**
     * 初始化识别。最终结果（asr.partial中的final_result）的best_result发到EventBus；
     * 识别出错（asr.finish带error）发一个message为null的事件，订阅者忽略它。
     */
    public void initSpeech(Context context) {
        // Created from the application context, so the engine does not keep a reference to an
        // Activity.
        if (asr != null) {
            return;
        }
        asr = EventManagerFactory.create(context.getApplicationContext(), "asr");
        asr.registerListener(new EventListener() {
            @Override
            public void onEvent(String name, String params, byte[] data, int offset, int length) {
                try {
                    // A partial result is used only when its params text contains "final_result".
                    // If best_result is missing, the JSONException is caught and nothing is
                    // posted.
                    if ("asr.partial".equals(name) && params != null && params.contains("\"final_result\"")) {
                        String result = new JSONObject(params).getString("best_result");
                        EventBus.getDefault().post(new SpeechResultEventBean(result));
                    } else if ("asr.finish".equals(name) && params != null) {
                        JSONObject json = new JSONObject(params);
                        // Only an asr.finish with a nonzero error posts an event; a finish without
                        // an error posts nothing here, because the text already came from the
                        // final partial result.
                        if (json.optInt("error", 0) != 0) {
                            Log.e(TAG, "asr error " + json.optInt("error") + ": " + json.optString("desc"));
                            EventBus.getDefault().post(new SpeechResultEventBean(null));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void wakeUpStart() {
        // Does nothing if setHasPermission(true) has not been called, if initWakeUp has not run,
        // or if wake-up is already running.
        if (!hasPermission || myWakeup == null || wakeUpRunning) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("kws-file", "assets:///WakeUp.bin"); // 唤醒资源
        // Set before start so that a callback arriving during start, such as onError, can clear
        // it.
        wakeUpRunning = true;
        myWakeup.start(params);
    }

    public void wakeUpStop() {
        if (myWakeup != null) {
            myWakeup.stop();
        }
        // Cleared even when myWakeup is null, so a later wakeUpStart is not blocked.
        wakeUpRunning = false;
    }

    public void speechStart() {
        if (asr == null) {
            return;
        }
        // Starts one recognition; the result arrives later through the listener registered in
        // initSpeech, not as a return value.
        asr.send("asr.start", "{\"accept-audio-volume\":false}", null, 0, 0);
    }

    public void speechStop() {
        if (asr != null) {
            asr.send("asr.cancel", "{}", null, 0, 0);
        }
    }
}
