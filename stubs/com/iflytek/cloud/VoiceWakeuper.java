// Stand-in for the iFlytek speech SDK (not served). No wake-up engine on this machine:
// createWakeuper gives no wake-up object (null), as the SDK does when its engine is missing, and
// reports ERROR_ENGINE_NOT_AVAILABLE to a given InitListener.
package com.iflytek.cloud;

import android.content.Context;

public class VoiceWakeuper {

    private VoiceWakeuper() {
    }

    public static VoiceWakeuper createWakeuper(Context context, InitListener listener) {
        if (listener != null) {
            listener.onInit(ErrorCode.ERROR_ENGINE_NOT_AVAILABLE);
        }
        return null;
    }

    public static VoiceWakeuper getWakeuper() {
        return null;
    }
}
