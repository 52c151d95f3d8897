// Stand-in for the Baidu AR SDK (com.baidu.ar, DuMix): no AR engine on this machine: the controller's access to its optional abilities (recognition, speech, TTS). None is
// present, so no recognition result ever comes and speech/TTS requests are refused.
package com.baidu.ar;

public class ARProxyManager {

    public interface RecognitionListener {
        void onRecognized(ARType arType, String arKey);
    }

    private RecognitionListener recognitionListener;

    public void setRecognitionListener(RecognitionListener listener) {
        recognitionListener = listener;
    }

    public boolean isSpeechAvailable() {
        return false;
    }

    public boolean isTtsAvailable() {
        return false;
    }
}
