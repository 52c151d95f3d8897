/*
 * Runs speech recognition for the map's voice search with the Baidu speech EventManager. A Lottie
 * animation plays while listening, and the final recognized text goes back to the NaviLib
 * callback. On first use, startSpeechRecognize creates the recognizer and binds the views; on
 * every call it then runs start. start shows the animation, stops NuiUtils speech, sends asr.start
 * and starts a 30-second timer that hides the views and stops NuiUtils when it runs out. The map
 * lifecycle cancels recognition on pause. On destroy it tears down the recognizer, timer, views
 * and callback, then calls NuiUtils wakeUpStart.
 */
package com.telrenor.index.model;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.telrenor.common.BaseAty;
import com.telrenor.common.utils.NuiUtils;
import com.telrenor.index.R;
import com.sylarix.libutils.activity.AppManager;
import com.torrerio.imb.appconfig.NaviLib;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音识别
 */
public class SpeechModule {
    /**
     * Null before the first request and after map destroy; it doubles as the flag that decides
     * whether to rebuild the recognizer and rebind the views.
     */
    EventManager asr;
    Context context;
    private EventListener eventListener;
    /**
     * Replaced on every request, so a recognized result goes only to the most recent requester.
     */
    private NaviLib.SpeechMethod.OnSpeechCallback currentCallback;
    private TimeCount countTimer;
    /**
     * Static views are taken from the activity that made the request. They are rebound only while
     * asr is null, so they keep pointing at that activity's layout until destroy clears them.
     */
    private static LinearLayout searchVoiceLottieLinear;
    private static LottieAnimationView searchLottieAnimationView;

    public void init() {
        NaviLib.SpeechMethod.setOnSpeechListener(new NaviLib.SpeechMethod.OnSpeechListener() {
            @Override
            // 【必须】- 开始语音识别
            public void startSpeechRecognize(Context context, NaviLib.SpeechMethod.OnSpeechCallback speechCallback) {
                // Set before the creation check, so even when the recognizer already exists the
                // newest callback gets the result.
                SpeechModule.this.currentCallback = speechCallback;
                // 初始化
                if (asr == null) {
                    asr = EventManagerFactory.create(context, "asr");
                    eventListener = new EventListener() {
                        @Override
                        public void onEvent(String s, String s1, byte[] bytes, int i, int i1) {
                            String result = null;
                            // Only asr.partial events are examined; every other event name leaves
                            // result null and is ignored.
                            if (s.equals("asr.partial")) {
                                // 识别结果为最终结果，不带继续说后续 result_type = final_result
                                if (s1.contains("\"final_result\"")) {
                                    try {
                                        JSONObject partialJson = new JSONObject(s1);
                                        // If parsing fails the stack trace is printed, result
                                        // stays null, and the panel stays visible.
                                        result = partialJson.getString("best_result");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            if (result != null) {
                                // A final result hides the panel and stops the animation before
                                // the callback is told.
                                searchVoiceLottieLinear.setVisibility(View.GONE);
                                searchLottieAnimationView.cancelAnimation();

                                if (SpeechModule.this.currentCallback != null) {
                                    SpeechModule.this.currentCallback.onSpeechResult(result);
                                }
                            }
                        }
                    };
                    // 注册自己的输出事件类
                    asr.registerListener(eventListener);

                    SpeechModule.this.context = context;
                    // The context must be an Activity whose layout contains plAppVoice with both
                    // child views, or the cast or the lookups below fail.
                    View speechView = (View) ((Activity) context).findViewById(R.id.plAppVoice);
                    searchVoiceLottieLinear = speechView.findViewById(R.id.aty_search_voice_lottie_linear);
                    searchLottieAnimationView = speechView.findViewById(R.id.aty_search_lottieAnimationView);
                }
                // Runs on every request, whether or not the recognizer was just created.
                start();
            }
        });
        // release clears only the speech listener; this lifecycle listener stays registered.
        NaviLib.MapLifeCycleMethod.setActivityLifeCycleListener(new MapLifeCycle());
    }

    // 移除语音识别监听
    public void release() {
        NaviLib.SpeechMethod.setOnSpeechListener(null);
    }

    class MapLifeCycle implements NaviLib.IMapActivityLifeCycle {

        @Override
        public void onMapActivityStart(Context activity) {
            Log.i("Demo", "================ onMapActivityStart");
        }

        @Override
        public void onMapActivityRestart(Context activity) {
            Log.i("Demo", "================ onMapActivityRestart");
        }

        @Override
        public void onMapActivityResume(Context activity) {
            Log.i("Demo", "================ onMapActivityResume");
        }

        @Override
        public void onMapActivityWindowFocusChanged(Context activity, boolean hasFocus) {
            Log.i("Demo", "================ onMapActivityWindowFocusChanged " + hasFocus);
        }

        @Override
        public void onMapActivityPause(Context activity) {
            Log.i("Demo", "================ onMapActivityPause");
            // Pausing the map cancels any recognition in progress but keeps the recognizer for the
            // next request.
            if (asr != null) {
                asr.send("asr.cancel", "{}", null, 0, 0);
            }
        }

        @Override
        public void onMapActivityStop(Context activity) {
            Log.i("Demo", "================ onMapActivityStop");
        }

        @Override
        public void onMapActivityDestroy(Context activity) {
            Log.i("Demo", "================ onMapActivityDestroy");
            // Cancels, unregisters and then nulls the recognizer, so the next request builds a new
            // one with a new listener.
            if (asr != null) {
                asr.send("asr.cancel", "{}", null, 0, 0);
                asr.unregisterListener(eventListener);
                asr = null;
                eventListener = null;
            }
            if (countTimer != null) {
                countTimer.cancel();
                countTimer = null;
            }
            SpeechModule.this.context = null;
            // The static views are cleared so the next request binds them again from its own
            // activity.
            searchVoiceLottieLinear = null;
            searchLottieAnimationView = null;
            currentCallback = null;

            //唤醒语音监听
            BaseAty baseAty = (BaseAty) AppManager.getInstance().getTopActivity();
            // Restarts NuiUtils wake-up listening, which start had stopped with speechStop.
            NuiUtils.getInstance().wakeUpStart();

        }
    }

    private static void TestSpeechDialog(Context act, NaviLib.SpeechMethod.OnSpeechCallback speechCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        builder.setTitle("提示");
        builder.setMessage("【模拟语音识别】");
        builder.setCancelable(false);
        builder.create().show();
    }

    private void start() {
        searchVoiceLottieLinear.setVisibility(View.VISIBLE);
        searchLottieAnimationView.setVisibility(View.VISIBLE);
        searchLottieAnimationView.setAnimation("dynamicEffect.zip");
        // With a repeat count of 100 the animation plays up to 101 times unless it is cancelled
        // first.
        searchLottieAnimationView.setRepeatCount(100);
        searchLottieAnimationView.playAnimation();
        NuiUtils.getInstance().speechStop();
        // Options are passed as a JSON string; recognition output comes back through
        // eventListener.
        asr.send("asr.start", "{\"accept-audio-volume\":false}", null, 0, 0);

        timeCount();
    }

    private void timeCount() {
        // The previous timer is cancelled first, so repeated requests keep only one running
        // countdown.
        if (countTimer != null) {
            countTimer.cancel();
        }
        // Runs for 30000 ms in total with a 1000 ms tick interval.
        countTimer = new TimeCount(30000, 1000);
        countTimer.start();
    }

    // 停止语音识别
    private void stop() {
        // Stops only NuiUtils speech; the Baidu recognizer is not sent a stop or cancel here.
        NuiUtils.getInstance().speechStop();
    }

    private void goneVoiceLinear() {
        searchVoiceLottieLinear.setVisibility(View.GONE);
        searchLottieAnimationView.cancelAnimation();
        searchLottieAnimationView.setVisibility(View.GONE);
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the 30 seconds run out, the panel is hidden and NuiUtils speech is stopped,
            // whether or not a result has arrived.
            goneVoiceLinear();
            stop();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }
}
