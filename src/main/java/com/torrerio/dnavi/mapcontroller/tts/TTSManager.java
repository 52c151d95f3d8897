/*
 * Speaks navigation prompts with the platform TextToSpeech engine set to Chinese. init starts the
 * engine asynchronously. mReady becomes true only when setup succeeds and the language has data.
 * speak therefore returns silently before that, at volume 0, or after release. Each prompt
 * replaces whatever is being spoken.
 */
package com.torrerio.dnavi.mapcontroller.tts;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

/**
 * Navigation prompts through the system text-to-speech engine (Chinese). Text given before the
 * engine is ready is dropped; at volume 0 nothing is spoken.
 */
public class TTSManager implements ITTSManager {
    private static final String TAG = "TTSManager";
    private TextToSpeech mTts;
    private boolean mReady;
    private int mVolume = 100;
    private String mLastText;

    @Override
    public void init(Context context) {
        mTts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result = mTts.setLanguage(Locale.CHINESE);
                    // Missing data or an unsupported language leave mReady false, so prompts stay
                    // silent.
                    mReady = result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED;
                }
                Log.i(TAG, "init status " + status + ", ready " + mReady);
            }
        });
    }

    @Override
    public void speak(String text) {
        if (TextUtils.isEmpty(text) || mVolume == 0 || mTts == null || !mReady) {
            return;
        }
        // Stored only for prompts that are actually sent to the engine.
        mLastText = text;
        Bundle params = new Bundle();
        // Maps the 0..100 volume to the engine's 0..1, so 60 becomes 0.6.
        params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, mVolume / 100f);
        // QUEUE_FLUSH drops the prompt being spoken, so only the newest one is heard.
        mTts.speak(text, TextToSpeech.QUEUE_FLUSH, params, "navi");
    }

    @Override
    public void setVolume(int volume) {
        // Clamps the value, so 150 becomes 100 and -5 becomes 0. A volume of 0 also stops the
        // current speech.
        mVolume = Math.max(0, Math.min(100, volume));
        if (mVolume == 0 && mTts != null) {
            mTts.stop();
        }
    }

    public String getLastText() {
        return mLastText;
    }

    @Override
    public void release() {
        if (mTts != null) {
            mTts.shutdown();
            // Cleared so that later speak calls return early; init must run again before prompts
            // resume.
            mTts = null;
        }
        mReady = false;
    }
}
