/*
 * Sends POST requests through one shared OkHttp client and reports each outcome through its own
 * INetCallback methods, which subclasses implement. doPost checks connectivity, builds the request
 * with the given headers and enqueues it. DefaultCallBack then passes a 200 response and its body
 * text to onNetComplete, and every other result to onNetError. Those callbacks run on OkHttp's
 * background threads. The no-network error is the exception: it is reported synchronously on the
 * caller's thread.
 */
package com.torrerio.dnavi.net.base;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.torrerio.dnavi.net.util.NetUtil;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * 网络请求基类， 原生 + 模板方法
 */
abstract class NetBase implements INetCallback {
    private final String TAG = NetBase.class.getName();
    /**
     * Shared by every instance and created lazily by init; it stays null until the first init or
     * request.
     */
    static OkHttpClient sOkHttpClient;
    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that
     * constructs the object; subclasses post results back there.
     */
    final Handler mHandler = new Handler();
    final Context mContext;

    NetBase(Context context) {
        mContext = context;
    }

    /**
     * 发送POST请求，结果通过 INetCallback 回调
     */
    public void doPost(String url, String mediaType, String json, Map<String, String> header) {
        if (NetUtil.isNetworkConnected(mContext)) {
            MediaType _mediaType = MediaType.parse(mediaType);
            RequestBody requestBody = RequestBody.create(json, _mediaType);
            //创建Request
            Request.Builder builder = new Request.Builder();
            builder.url(com.sylarix.libutils.https.BackendUrl.resolve(url));
            builder.post(requestBody);
            if (header != null) {
                for (Map.Entry<String, String> entry : header.entrySet()) {
                    // Entries with null values are skipped, so a null value leaves that header out
                    // instead of sending it.
                    if (entry.getValue() != null) {
                        builder.addHeader(entry.getKey(), entry.getValue());
                    }
                }
            }
            Request request = builder.build();

            Log.d(TAG, "doPost url : " + url + " request " + request);
            doRequest(url, request, new DefaultCallBack(url, mediaType, json));
        } else {
            // Code 0 marks a local failure, as distinct from an HTTP status. Here it is reported
            // before any request is built.
            onNetError(url, mediaType, json, 0, "no network");
        }
    }

    /**
     * Idempotent: the first call builds the client with a 10 s connect timeout and a 20 s read
     * timeout, and later calls return at once.
     */
    public static void init() {
        if (sOkHttpClient != null) {
            return;
        }
        sOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    private void doRequest(final String url, Request request, Callback callback) {
        // Makes sure the client exists even if init was never called explicitly.
        init();
        sOkHttpClient.newCall(request).enqueue(callback);
    }

    private class DefaultCallBack implements Callback {
        private String url;
        private String contentType;
        private String requestJson;

        DefaultCallBack(String url, String contentType, String requestJson) {
            this.url = url;
            this.contentType = contentType;
            this.requestJson = requestJson;
        }

        @Override
        public void onFailure(@NotNull Call call, IOException e) {
            Log.d(TAG, "onFailure: " + e.getMessage());
            onNetError(url, contentType, requestJson, 0, e.getMessage());
        }

        @Override
        public void onResponse(@NotNull Call call, Response response) throws IOException {
            int code = response.code();
            String responseJson;
            try {
                responseJson = response.body().string();
            } catch (IOException e) {
                Log.d(TAG, "onResponse: " + e.getMessage());
                onNetError(url, contentType, requestJson, 0, e.getMessage());
                return;
            }
            Log.d(TAG, "onResponse: " + responseJson);

            // Only exactly 200 counts as complete. A 201 or 204, for example, goes to onNetError
            // with its status and an empty message, and the body text that was read is dropped.
            if (code == 200) {
                onNetComplete(url, contentType, requestJson, responseJson);
            } else {
                onNetError(url, contentType, requestJson, code, "");
            }
        }
    }
}
