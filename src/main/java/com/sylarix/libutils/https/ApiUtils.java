/*
 * Sends HTTP requests asynchronously and reports the results through an ApiListener. Each public
 * method first checks connectivity with NetWorkUtil, then builds an OkHttp request with its own
 * headers and passes it to doRequest. doRequest resolves the URL through BackendUrl and enqueues a
 * DefaultCallBack, which sends a 200 body to onComplete and any other status to onError. The
 * picture upload goes through xUtils HttpUtils instead, and its DefaultRequestCallBack checks the
 * body with parseError. When offline, each method reports "no network" right away, which is one of
 * the phrases ApiError recognises.
 */
package com.sylarix.libutils.https;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.sylarix.libutils.utils.JSONUtils;
import com.sylarix.libutils.utils.MapUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiUtils {

    /**
     * Built once in the constructor with a 10 s connect timeout and a 20 s read timeout, and
     * shared by every request from this instance.
     */
    private OkHttpClient okHttpClient;

    /**
     * Holds only the most recently enqueued call, because each doRequest overwrites it.
     */
    private Call call;

    public ApiUtils() {
        if (null == okHttpClient) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
    }

    /**
     * Sends the caller's prebuilt request with only its URL rewritten by doRequest. The url
     * argument is just the value handed back to the listener, not the address that is fetched.
     */
    public void doGet(Context c, String url, Request request, ApiListener apiListener) {
        if (NetWorkUtil.isNetworkConnected(c)) {
            doRequest(url, request, apiListener);
        } else {
            // This runs on the caller's thread, while network results arrive on an OkHttp
            // background thread, so listeners must handle both.
            apiListener.onError(url, "no network");
        }
    }

    /**
     * 在请求头上设置参数做法
     * @param c
     * @param url
     * @param clientId
     * @param deviceId
     * @param requestBody
     * @param apiListener
     */
    public void doGet(Context c, String url, String clientId, String deviceId, RequestBody requestBody, ApiListener apiListener) {
        // Sends clientId and deviceId as headers on a plain GET with no body.
        if (NetWorkUtil.isNetworkConnected(c)) {
            Request request = new Request.Builder()
                    .url(url)
                    .addHeader("clientId", clientId)
                    .addHeader("deviceId", deviceId)
                    .get()
                    .build();
            doRequest(url, request, apiListener);
        } else {
            apiListener.onError(url, "no network");
        }
    }

    /**
     * This is the only variant here that tolerates a null listener when offline. DefaultCallBack
     * also skips a null listener, so this post can be sent without a listener.
     */
    public void doPost(Context c, String url, RequestBody requestBody, ApiListener apiListener) {
        if (NetWorkUtil.isNetworkConnected(c)) {
            Request request = new Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .build();
            doRequest(url, request, apiListener);
        } else if(apiListener != null){
            apiListener.onError(url, "no network");
        }
    }

    public void doPost(Context c, String url, String accessToken, RequestBody requestBody, ApiListener apiListener) {
        if (NetWorkUtil.isNetworkConnected(c)) {
            Request request = new Request.Builder()
                    .url(url)
                    .addHeader("accessToken", accessToken)
                    .post(requestBody)
                    .build();
            doRequest(url, request, apiListener);
        } else {
            apiListener.onError(url, "no network");
        }
    }

    public void doPostHeader(Context c, String url, String clientId, String deviceId, RequestBody requestBody, ApiListener apiListener) {
        if (NetWorkUtil.isNetworkConnected(c)) {
            Request request = new Request.Builder()
                    .url(url)
                    .addHeader("clientId", clientId)
                    .addHeader("deviceId", deviceId)
                    .post(requestBody)
                    .build();
            doRequest(url, request, apiListener);
        } else {
            apiListener.onError(url, "no network");
        }
    }

    /**
     * Authenticates with an X-Auth-Token header instead of the accessToken header used by the
     * other posts.
     */
    public void doPostHeaderVoice(Context c, String url, String Token, RequestBody requestBody, ApiListener apiListener) {
        if (NetWorkUtil.isNetworkConnected(c)) {
            Request request = new Request.Builder()
                    .url(url)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("X-Auth-Token", Token)
                    .post(requestBody)
                    .build();
            doRequest(url, request, apiListener);
        } else {
            apiListener.onError(url, "no network");
        }
    }

    /*
     * 上传图片接口
     */
    public void doPostHeaderPic(Context c, String url, String clientId, String deviceId, String token, RequestParams params, ApiListener apiListener) {
        if (NetWorkUtil.isNetworkConnected(c)) {
            // Creates a new xUtils client for each upload, so the 1000 ms cache expiry below
            // applies only to this request.
            HttpUtils httpUtils = new HttpUtils();
            httpUtils.configCurrentHttpCacheExpiry(1000);//缓存时间为1000ms
            // The headers are set on the caller's params object, so that object is changed and
            // keeps these headers if it is reused.
            params.setHeader("clientId", clientId);
            params.setHeader("deviceId", deviceId);
            params.setHeader("token", token);
            // Resolves the URL here directly because this path does not go through doRequest. The
            // outcome arrives in DefaultRequestCallBack.onSuccess.
            httpUtils.send(HttpRequest.HttpMethod.POST, BackendUrl.resolve(url), params, new DefaultRequestCallBack(apiListener));
        } else {
            apiListener.onError(url, "no network");
        }
    }

    /**
     * Adds accessToken and a fixed source=app header on top of the clientId/deviceId pair.
     */
    public void doPostHeader(Context c, String url, String clientId, String deviceId, String accessToken, RequestBody requestBody, ApiListener apiListener) {
        if (NetWorkUtil.isNetworkConnected(c)) {
            Request request = new Request.Builder()
                    .url(url)
                    .addHeader("clientId", clientId)
                    .addHeader("deviceId", deviceId)
                    .addHeader("accessToken", accessToken)
                    .addHeader("source", "app")
                    .post(requestBody)
                    .build();
            doRequest(url, request, apiListener);
        } else {
            apiListener.onError(url, "no network");
        }
    }

    private void doRequest(String url, Request request, ApiListener apiListener) {
        // Rebuilds the request so that only its URL changes, passed through BackendUrl.resolve,
        // while headers, method and body are kept. The callback gets the caller's url rather than
        // the resolved one, so listeners see the value they passed in.
        call = okHttpClient.newCall(request.newBuilder().url(BackendUrl.resolve(request.url().toString())).build());
        call.enqueue(new DefaultCallBack(url, apiListener));
    }

    /**
     * Adapts xUtils upload callbacks to ApiListener. Only onSuccess forwards anything to the
     * listener.
     */
    private class DefaultRequestCallBack extends RequestCallBack<String> {

        private ApiListener apiListener;

        private DefaultRequestCallBack(ApiListener apiListener) {
            this.apiListener = apiListener;
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onLoading(long total, long current, boolean isUploading) {

        }

        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
            try {
                // If MapUtils.isEmpty says the parsed map is not empty, the raw body goes to
                // onComplete. Otherwise the raw body itself becomes the error text.
                Map<String, String> responseMap = parseError(responseInfo.result);
                if (!MapUtils.isEmpty(responseMap)) {
                    apiListener.onComplete(getRequestUrl(), responseInfo.result);
                } else {
                    apiListener.onError(getRequestUrl(), responseInfo.result);
                }
            } catch (Exception e) {
                // Any exception lands here and becomes onError with its message. That includes a
                // null result making parseError throw, or the listener itself throwing.
                apiListener.onError(getRequestUrl(), e.getMessage());
            }
        }

        @Override
        public void onFailure(HttpException error, String msg) {

        }

        @Override
        public void onCancelled() {

        }

    }

    /**
     * 解析错误
     *
     * @param responseInfo
     * @return
     */
    private Map<String, String> parseError(String responseInfo) {
        // Returns null for a bracketed array, for an object whose code is "1", and for text that
        // is not a JSON object. Otherwise it returns the object's key/value pairs as a map. For
        // example, {"code":"0","msg":"x"} gives a map, and {"code":1} gives null because optString
        // turns the number into "1".
        if (responseInfo.startsWith("[") && responseInfo.endsWith("]")) {
            // json是一个序列化的json数组
            return null;
        }
        try {
            JSONObject result = new JSONObject(responseInfo);
            String code = result.optString("code");
            if (code != null && code.equals("1")) {
                // 如果code为1直接返回
                return null;
            }
            return JSONUtils.parseKeyAndValueToMap(responseInfo);
        } catch (JSONException e) {
            // 数据不是json格式
            return null;
        }
    }

    /**
     * Receives OkHttp results on a background thread. Both callbacks do nothing when the listener
     * is null.
     */
    private class DefaultCallBack implements Callback {

        private String url;

        private ApiListener apiListener;

        DefaultCallBack(String url, ApiListener apiListener) {
            this.url = url;
            this.apiListener = apiListener;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            if (apiListener != null) {
                apiListener.onError(url, e.getMessage());
            }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // The finally block closes the response and its body on every path, including a null
            // listener or a listener that throws.
            try {
            if (apiListener != null) {
                int statusCode = response.code();
                // Only an exact 200 reads the body. Any other status, such as 201 or 404, is
                // reported as the number through onError(url, int).
                if (statusCode == 200) {
                    String responseStr = response.body().string();
                    apiListener.onComplete(url, responseStr);
                } else {
                    apiListener.onError(url, statusCode);
                }
            }
            } finally {
                // 关闭response
                response.close();
                // 关闭body
                response.body().close();
            }
        }
    }

}
