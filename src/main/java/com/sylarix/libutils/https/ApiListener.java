/*
 * Result callback with one success path, and failures reported either as text or as an HTTP status
 * code.
 */
package com.sylarix.libutils.https;

public interface ApiListener {

    void onComplete(String url, String jsonString);

    void onError(String url, String msg);

    void onError(String url, int errorCode);
}
