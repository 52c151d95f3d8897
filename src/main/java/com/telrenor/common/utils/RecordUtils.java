/*
 * Singleton holding shared dictation setup: an init listener that only logs, a setParam that loads
 * a SpeechRecognizer with cloud and JSON settings plus values from SharedPreferences, and a
 * showTip that forwards to ToastUtil. setParam clears all earlier parameters first, so it must run
 * before each listening session for its values to apply. The instance has no state of its own
 * beyond mInitListener.
 */
package com.telrenor.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechRecognizer;

/**
 * 语音听写的公共部分：初始化回调、听写参数和提示。
 */
public class RecordUtils {

    private static final String TAG = "RecordUtils";
    private static volatile RecordUtils instance;

    /**
     * Double-checked locking on a volatile field, so at most one instance is created even when
     * threads race.
     */
    public static RecordUtils getInstance() {
        if (instance == null) {
            synchronized (RecordUtils.class) {
                if (instance == null) {
                    instance = new RecordUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化监听器：初始化失败只记日志，开始听写时startListening会返回错误码。
     */
    public InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d(TAG, "SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                Log.e(TAG, "初始化失败，错误码：" + code);
            }
        }
    };

    /**
     * 听写参数，取自设置文件（com.iflytek.setting），没有设置时用普通话、前后端点4秒/1秒、带标点。
     */
    public void setParam(Context context, SpeechRecognizer mIat, SharedPreferences mSharedPreferences) {
        // A null recognizer is skipped without error.
        if (mIat == null) {
            return;
        }
        // 清空参数
        mIat.setParameter("params", null);
        // These are set right after the clear, so they apply even if a caller's earlier parameters
        // said otherwise.
        mIat.setParameter("engine_type", "cloud");
        mIat.setParameter("result_type", "json");
        String language = mSharedPreferences == null ? "mandarin" : mSharedPreferences.getString("iat_language_preference", "mandarin");
        // Only the exact value "en_us" switches to English with no accent. Any other stored value,
        // for example "mandarin", is sent as the accent under zh_cn.
        if ("en_us".equals(language)) {
            mIat.setParameter("language", "en_us");
            mIat.setParameter("accent", null);
        } else {
            mIat.setParameter("language", "zh_cn");
            mIat.setParameter("accent", language);
        }
        // Each preference falls back to its default on its own, so a SharedPreferences that lacks
        // one key still gets that key's default.
        mIat.setParameter("vad_bos", mSharedPreferences == null ? "4000" : mSharedPreferences.getString("iat_vadbos_preference", "4000"));
        mIat.setParameter("vad_eos", mSharedPreferences == null ? "1000" : mSharedPreferences.getString("iat_vadeos_preference", "1000"));
        mIat.setParameter("asr_ptt", mSharedPreferences == null ? "1" : mSharedPreferences.getString("iat_punc_preference", "1"));
    }

    public void showTip(Context context, String str) {
        ToastUtil.showToast(context, str);
    }
}
