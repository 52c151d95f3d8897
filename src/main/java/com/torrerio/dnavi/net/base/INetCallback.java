/*
 * Raw-text outcome of one POST, reported with its URL, content type and request body.
 */
package com.torrerio.dnavi.net.base;

/**
 * 原生网络请求回调接口
 */
public interface INetCallback {
    void onNetComplete(String url, String contentType, String requestJson, String responseText);

    void onNetError(String url, String contentType, String requestJson, int code, String message);
}
