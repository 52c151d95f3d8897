/*
 * Callback for wakeup success, stop and error, plus audio chunks passed as an array slice given by
 * offset and length.
 */
package com.telrenor.common.weakup;

public interface IWakeupListener {
    public void onSuccess(String word, WakeUpResult result);

    public void onStop();

    public void onError(int errorCode, String errorMessge, WakeUpResult result);

    public void onASrAudio(byte[] data, int offset, int length);


}
