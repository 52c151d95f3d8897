/*
 * Turns a typed request bean into a JSON POST and the JSON reply into a typed response bean, which
 * is delivered to an OnNetCallback on the Handler's thread. Subclasses supply the URL and headers.
 * request serializes the bean with fastjson, logs it and hands it to NetBase.doPost. When NetBase
 * reports back, onNetComplete parses the body with Gson into the class given at construction and
 * decides success from the bean, while onNetError passes the code and message straight through.
 * Both log the exchange before posting to the callback. The parsed bean lives in a field that
 * overlapping requests on one instance share, so parsing it and reading it happen under one lock.
 */
package com.torrerio.dnavi.net.base;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.torrerio.dnavi.net.OnNetCallback;
import com.torrerio.imb.appconfig.Logger;

import java.util.Map;

/**
 * 实现模板
 */
public abstract class NetTemplate<Request extends BaseRequestBean, Response extends BaseResponseBean>
        extends
        NetBase {
    /**
     * May be null; results are then only logged.
     */
    private final OnNetCallback<Response> mCallback;
    /**
     * Target class for Gson; it must match the Response type parameter.
     */
    private final Class<Response> mResponseCls;
    private static final String MEDIATYPE = "application/json;charset=utf-8";
    /**
     * Written by parse and read back inside the synchronized block of onNetComplete; it holds the
     * latest parse result, which may be null.
     */
    private Response mResponse;

    protected NetTemplate(Context context, OnNetCallback<Response> callback, Class<Response> cls) {
        super(context);
        mCallback = callback;
        mResponseCls = cls;
    }

    public void request(Request bean) {
        post(getUrl(), bean);
    }

    protected void post(String url, Request bean) {
        String json = JSON.toJSON(bean).toString();
        // getHeader is called once for the log and again for the request, so an implementation
        // that builds a new map on each call is invoked twice.
        printRequestLog(url, MEDIATYPE, getHeader(), json);
        doPost(url, MEDIATYPE, json, getHeader());
    }

    @Override
    public void onNetError(final String url, final String contentType, final String requestJson,
                           final int code,
                           final String message) {
        // Logs no response text or parsed bean. The code is 0 for local and transport failures and
        // the HTTP status otherwise.
        printResponseLog(url, contentType, getHeader(), requestJson, code, message, null, null);
        //回到主线程
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onNetResponseError(code, message);
                }
            }
        });
    }

    @Override
    public void onNetComplete(final String url, final String contentType, final String requestJson,
                              final String responseJson) {
        final boolean ret;
        final Response response;
        // The parse result and the bean are captured together, so a concurrent response on the
        // same instance cannot replace mResponse between the two reads.
        synchronized (this) {
            ret = parse(responseJson);
            response = mResponse;
        }
        printResponseLog(url, contentType, getHeader(), requestJson, 0, null, responseJson, response);
        //回到主线程
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    // When parsing fails, the message comes from the bean's RespInfo, or is null
                    // when no bean was produced; the code passed is 0 in either case.
                    String errorMsg = response != null ? response.getErrorMessage() : null;
                    if (ret) {
                        mCallback.onNetResponse(response);
                    } else {
                        mCallback.onNetResponseError(0, errorMsg);
                    }
                }
            }
        });
    }

    /**
     * Returns true only when a bean was produced and either hasRespInfo is false or the RespInfo
     * error code parses to 0. With the default hasRespInfo, an errorCode of "0" succeeds, while
     * "1001" or a missing RespInfo fails. Text that Gson cannot parse also fails, leaving
     * mResponse null.
     */
    protected boolean parse(String responseJson) {
        try {
            mResponse = new Gson().fromJson(responseJson, mResponseCls);
        } catch (Exception e) {
            e.printStackTrace();
            mResponse = null;
        }
        if (mResponse == null || !mResponse.hasRespInfo()) {
            return mResponse != null;
        }

        return mResponse.isSuccess();
    }

    protected abstract Map<String, String> getHeader();

    protected abstract String getUrl();

    /**
     * Builds one framed, multi-line block: the method and URL, the content type, each header, a
     * blank line, then the request body. The block is logged under the net tag.
     */
    protected void printRequestLog(String url, String contentType, Map<String, String> headers, String requestJson) {
        StringBuilder requestStr = new StringBuilder();
        requestStr.append("net");
        requestStr.append("\n");
        requestStr.append("\u250c\u2500\u2500\u2500\u2500\u2500net request\u2500\u2500\u2500\u2500\u2500\u2500\u2500");
        requestStr.append("\n");
        //url
        requestStr.append("│");
        requestStr.append("POST ");
        requestStr.append(url);
        requestStr.append("\n");
        //contenttype
        requestStr.append("│");
        requestStr.append("Content-Type: ");
        requestStr.append(contentType);
        requestStr.append("\n");
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                requestStr.append("│");
                requestStr.append(entry.getKey());
                requestStr.append(": ");
                requestStr.append(entry.getValue());
                requestStr.append("\n");
            }
        }
        //空行
        requestStr.append("│");
        requestStr.append("");
        requestStr.append("\n");
        //request
        requestStr.append("│");
        requestStr.append(requestJson);
        requestStr.append("\n");
        //结束
        requestStr.append("\u2514\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500");
        requestStr.append("\n");
        Logger.log("net", requestStr.toString());
    }

    /**
     * Uses the same frame as the request log, adding the status code, the error text, the raw
     * response text and the parsed bean re-serialized with fastjson; null parts print as null.
     */
    protected void printResponseLog(String url, String contentType, Map<String, String> headers, String requestJson,
                                    int code, String err, String data, Response response) {
        String parseData = null;
        if (response != null) {
            try {
                // A serialization failure only leaves the parse section as null.
                parseData = JSON.toJSON(response).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        StringBuilder responseStr = new StringBuilder();
        responseStr.append("net");
        responseStr.append("\n");
        responseStr.append("\u250c\u2500\u2500\u2500\u2500\u2500net response\u2500\u2500\u2500\u2500\u2500\u2500");
        responseStr.append("\n");
        //url
        responseStr.append("│");
        responseStr.append("POST ");
        responseStr.append(url);
        responseStr.append("\n");
        //contenttype
        responseStr.append("│");
        responseStr.append("Content-Type: ");
        responseStr.append(contentType);
        responseStr.append("\n");
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                responseStr.append("│");
                responseStr.append(entry.getKey());
                responseStr.append(": ");
                responseStr.append(entry.getValue());
                responseStr.append("\n");
            }
        }
        //空行
        responseStr.append("│");
        responseStr.append("");
        responseStr.append("\n");
        //request
        responseStr.append("│");
        responseStr.append(requestJson);
        responseStr.append("\n");
        //状态
        responseStr.append("│");
        responseStr.append("[status]");
        responseStr.append("\n");
        responseStr.append("│");
        responseStr.append("code: ");
        responseStr.append(code);
        responseStr.append("\n");
        responseStr.append("│");
        responseStr.append("error: ");
        responseStr.append(err);
        responseStr.append("\n");
        //空行
        responseStr.append("│");
        responseStr.append("");
        responseStr.append("\n");
        //response
        responseStr.append("│");
        responseStr.append("[response]");
        responseStr.append("\n");
        responseStr.append("│");
        responseStr.append(data);
        responseStr.append("\n");
        //parse
        responseStr.append("│");
        responseStr.append("[parse]");
        responseStr.append("\n");
        responseStr.append("│");
        responseStr.append(parseData);
        responseStr.append("\n");
        //结束
        responseStr.append("\u2514\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500");
        responseStr.append("\n");
        Logger.log("net", responseStr.toString());
    }
}
