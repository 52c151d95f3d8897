package com.sylarix.libutils.listener;

/**
 * Screens built on BaseActivity/BaseFragment implement this to get request results on the UI
 * thread: onCompleted with the body, onFailed with the HTTP code (0 for transport errors) and a
 * readable message from ApiError.
 */
public interface UIRefreshListener {

    void onCompleted(String url, String json);

    void onFailed(String url, int code, String message);
}
