/*
 * Same callbacks as ApiListener, but each one also passes back the caller's requestCode so a
 * single listener can tell requests apart.
 */
package com.sylarix.libutils.https;

public interface ApiListener2 {

    void onComplete(String url, String requestCode, String jsonString);

    void onError(String url, String requestCode, String msg);

    void onError(String url, String requestCode, int errorCode);
}
