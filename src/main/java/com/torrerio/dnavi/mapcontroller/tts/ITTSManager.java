package com.torrerio.dnavi.mapcontroller.tts;

import android.content.Context;

/**
 * Speaks navigation prompts.
 */
public interface ITTSManager {
    void init(Context context);

    void speak(String text);

    /** 0 to 100; 0 mutes the prompts. */
    void setVolume(int volume);

    void release();
}
