/*
 * Runs the same asynchronous OkHttp flow as ApiUtils, but reports through ApiListener2 so every
 * result carries the caller's requestCode. Each public method checks connectivity, builds a
 * request and passes it to doRequest. doRequest resolves the URL through BackendUrl and enqueues a
 * DefaultCallBack that holds the url, requestCode and listener. No call is kept in a field, and
 * the listener must be non-null on every path, including offline.
 */
package com.sylarix.libutils.https;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ApiUtils2 {

    /**
     * One client per instance, with a 10 s connect timeout and a 20 s read timeout.
     */
    private OkHttpClient okHttpClient;

    public ApiUtils2() {
        if (null == okHttpClient) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
    }

    /**
     * The url argument is only passed back to the listener. What is fetched is the request's own
     * URL after resolving.
     */
    public void doGet(Context c, String url, Request request, String requestCode, ApiListener2 apiListener) {
        if (NetWorkUtil.isNetworkConnected(c)) {
            doRequest(url, request, requestCode, apiListener);
        } else {
            apiListener.onError(url, requestCode, "no network");
        }
    }

    /**
     * 在请求头上设置参数做法
     * @param c
     * @param url
     * @param clientId
     * @param deviceId
     * @param requestBody
     * @param requestCode
     * @param apiListener
     */
    public void doGet(Context c, String url, String clientId, String deviceId, RequestBody requestBody, String requestCode, ApiListener2 apiListener) {
        // Despite the name, this sends a POST carrying requestBody along with the clientId and
        // deviceId headers.
        if (NetWorkUtil.isNetworkConnected(c)) {
            Request request = new Request.Builder()
                    .url(url)
                    .addHeader("clientId", clientId)
                    .addHeader("deviceId", deviceId)
                    .post(requestBody)
                    .build();
            doRequest(url, request, requestCode, apiListener);
        } else {
            apiListener.onError(url, requestCode, "no network");
        }
    }

    public void doPost(Context c, String url, RequestBody requestBody, String requestCode, ApiListener2 apiListener) {
        if (NetWorkUtil.isNetworkConnected(c)) {
            Request request = new Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .build();
            doRequest(url, request, requestCode, apiListener);
        } else {
            apiListener.onError(url, requestCode, "no network");
        }
    }

    public void doPost(Context c, String url, String accessToken, RequestBody requestBody, String requestCode, ApiListener2 apiListener) {
        if (NetWorkUtil.isNetworkConnected(c)) {
            Request request = new Request.Builder()
                    .url(url)
                    .addHeader("accessToken", accessToken)
                    .post(requestBody)
                    .build();
            doRequest(url, request, requestCode, apiListener);
        } else {
            apiListener.onError(url, requestCode, "no network");
        }
    }

    /**
     * Passes the caller's url, not the resolved one, to the callback together with requestCode.
     */
    private void doRequest(String url, Request request, String requestCode, ApiListener2 apiListener) {
        okHttpClient.newCall(request.newBuilder().url(BackendUrl.resolve(request.url().toString())).build())
                .enqueue(new DefaultCallBack(url, requestCode, apiListener));
    }

    private class DefaultCallBack implements Callback {

        private String url;

        private ApiListener2 apiListener;

        private String requestCode;

        DefaultCallBack(String url, String requestCode, ApiListener2 apiListener) {
            this.url = url;
            this.apiListener = apiListener;
            this.requestCode = requestCode;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // Network failures and cancellations report the exception message as text. requestCode
            // lets the listener match the failure to its request.
            apiListener.onError(url, requestCode, e.getMessage());
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            int statusCode = response.code();
            // The body is read before the status is checked, so error bodies are consumed as well,
            // and string() reads the body to its end. For a 404 the listener gets onError(url,
            // requestCode, 404) and the body text is dropped.
            String responseStr = response.body().string();
            if (statusCode == 200) {
                apiListener.onComplete(url, requestCode, responseStr);
            } else {
                apiListener.onError(url, requestCode, statusCode);
            }
        }
    }

}
