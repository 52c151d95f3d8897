// Stand-in for the iFlytek speech SDK (not served): result codes. SUCCESS is 0; the others are the
// stand-in's own codes for a machine without the engine.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    /** The speech engine is not on this machine. */
    public static final int ERROR_ENGINE_NOT_AVAILABLE = 21001;
    /** No recording device. */
    public static final int ERROR_AUDIO_RECORD = 20006;
}
