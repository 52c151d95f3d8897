// Stand-in for xUtils' HttpUtils (not served): sends a request through the served OkHttp and
// reports the answer (the body as a String) or the failure to the RequestCallBack on the main
// thread. Answers to GET are kept for the configured cache time (60 s unless set).
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {

    public static final long DEFAULT_CACHE_EXPIRY = 60 * 1000L;

    private static final Map<String, CachedAnswer> GET_CACHE = new ConcurrentHashMap<>();
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long currentCacheExpiry = DEFAULT_CACHE_EXPIRY;

    public HttpUtils() {
    }

    /** How long (ms) an answer to GET from this HttpUtils is reused. */
    public HttpUtils configCurrentHttpCacheExpiry(long currRequestExpiry) {
        this.currentCacheExpiry = currRequestExpiry;
        return this;
    }

    /**
     * Returns nothing and never calls onLoading or onCancelled, unlike xUtils, whose send returns
     * an HttpHandler that can cancel the request and reports progress through onLoading.
     */
    public <T> void send(HttpRequest.HttpMethod method, String url, RequestParams params, final RequestCallBack<T> callBack) {
        if (url == null) {
            throw new IllegalArgumentException("url may not be null");
        }
        if (params == null) {
            params = new RequestParams();
        }
        final Request request;
        try {
            request = buildRequest(method, url, params);
        } catch (IllegalArgumentException e) {
            if (callBack != null) {
                callBack.setRequestUrl(url);
                deliverFailure(callBack, new HttpException(e), e.getMessage());
            }
            return;
        }
        final String requestUrl = request.url().toString();
        if (callBack != null) {
            callBack.setRequestUrl(requestUrl);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onStart();
                }
            });
        }
        final boolean cacheable = method == HttpRequest.HttpMethod.GET && currentCacheExpiry > 0;
        if (cacheable) {
            CachedAnswer cached = GET_CACHE.get(requestUrl);
            if (cached != null && cached.expiresAt > System.currentTimeMillis()) {
                deliverSuccess(callBack, new ResponseInfo<T>(this.<T>cast(cached.body), 200, "OK", true));
                return;
            }
        }
        final long expiry = currentCacheExpiry;
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(callBack, new HttpException(e), e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body() != null ? response.body().string() : "";
                    int code = response.code();
                    if (code < 300) {
                        if (cacheable) {
                            GET_CACHE.put(requestUrl, new CachedAnswer(body, System.currentTimeMillis() + expiry));
                        }
                        deliverSuccess(callBack, new ResponseInfo<T>(HttpUtils.this.<T>cast(body), code, response.message(), false));
                    } else {
                        deliverFailure(callBack, new HttpException(code, response.message()), body);
                    }
                } catch (IOException e) {
                    deliverFailure(callBack, new HttpException(e), e.getMessage());
                } finally {
                    response.close();
                }
            }
        });
    }

    private Request buildRequest(HttpRequest.HttpMethod method, String url, RequestParams params) {
        HttpUrl httpUrl = params.buildUrl(url);
        Request.Builder builder = new Request.Builder().url(httpUrl).headers(params.buildHeaders());
        RequestBody body = params.hasBody() ? params.buildBody() : null;
        switch (method) {
            case GET:
                builder.get();
                break;
            case HEAD:
                builder.head();
                break;
            case DELETE:
                builder.delete(body);
                break;
            default:
                builder.method(method.name(), body != null ? body : RequestBody.create(new byte[0], null));
                break;
        }
        return builder.build();
    }

    @SuppressWarnings("unchecked")
    private <T> T cast(String body) {
        return (T) body;
    }

    private <T> void deliverSuccess(final RequestCallBack<T> callBack, final ResponseInfo<T> info) {
        if (callBack == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(info);
            }
        });
    }

    private <T> void deliverFailure(final RequestCallBack<T> callBack, final HttpException error, final String msg) {
        if (callBack == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(error, msg);
            }
        });
    }

    private static final class CachedAnswer {
        final String body;
        final long expiresAt;

        CachedAnswer(String body, long expiresAt) {
            this.body = body;
            this.expiresAt = expiresAt;
        }
    }
}
