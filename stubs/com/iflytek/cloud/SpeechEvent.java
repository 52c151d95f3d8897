// Stand-in for the iFlytek speech SDK (not served): the key under which a recognizer's event bundle
// carries the session id.
package com.iflytek.cloud;

public class SpeechEvent {
    public static final String KEY_EVENT_SESSION_ID = "session_id";
}
