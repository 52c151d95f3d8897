// Stand-in for the zlw audio recorder library (not served): the recorder's states.
package com.zlw.main.recorderlib.recorder;

public class RecordHelper {

    public enum RecordState {
        IDLE, RECORDING, STOP, FINISH, PAUSE
    }
}
