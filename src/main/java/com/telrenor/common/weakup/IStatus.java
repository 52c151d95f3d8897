/*
 * Declares shared int constants: a message what-code and status values that do not form one
 * ordered range, so compare them by name and not by size.
 */
package com.telrenor.common.weakup;

/**
 * 此接口用于常量定义。业务无关。
 */
public interface IStatus {

    int WHAT_MESSAGE_STATUS = 9001;

    int STATUS_NONE = 2;
    int STATUS_READY = 3;
    int STATUS_SPEAKING = 4;
    int STATUS_RECOGNITION = 5;
    int STATUS_FINISHED = 6;

    int STATUS_LONG_SPEECH_FINISHED = 7;

    int STATUS_WAITING_READY = 8001;
    int STATUS_WAKEUP_SUCCESS = 7001;
    int STATUS_WAKEUP_EXIT = 7003;
    int STATUS_STOPPED = 10;
}
