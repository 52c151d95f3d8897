/*
 * Android Handler that turns request-result messages into UIRefreshListener callbacks on the
 * handler's looper thread. Each message carries a Bundle with "url" plus either "code" or "json".
 * Status codes and error text go through ApiError to become readable messages before onFailed is
 * called. setRefreshListener must be called before any matching message arrives.
 */
package com.sylarix.libutils.https;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.sylarix.libutils.config.Config;
import com.sylarix.libutils.listener.UIRefreshListener;

public class HandlerMessage extends Handler {

    private Context context;

    private UIRefreshListener refreshListener;

    public HandlerMessage(Context context) {
        this.context = context;
    }

    public void setRefreshListener(UIRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // 请求返回非200状态码
            case Config.MESSAGE_CODE:
                Bundle bundle1 = msg.getData();
                String urlNoSuccess = bundle1.getString("url");
                // A missing "code" key reads as 0, which ApiError maps to its fallback message.
                int errorCode = bundle1.getInt("code");
                ApiError apiError = new ApiError();
                String message = apiError.catchErrorFromCode(errorCode);
                refreshListener.onFailed(urlNoSuccess, errorCode, message);
                break;
            // 请求失败
            case Config.MESSAGE_ERROR:
                Bundle bundle2 = msg.getData();
                String urlFailed = bundle2.getString("url");
                String jsonString = bundle2.getString("json");
                ApiError apiError2 = new ApiError();
                String message2 = apiError2.catchError(jsonString);
                // Text failures report code 0, so a listener cannot tell them apart by number from
                // a status message that had no code.
                refreshListener.onFailed(urlFailed, 0, message2);
                break;
            // 请求成功
            case Config.MESSAGE_OK:
                Bundle bundle3 = msg.getData();
                String url = bundle3.getString("url");
                String json = bundle3.getString("json");
                refreshListener.onCompleted(url, json);
                break;
            // Messages with any other what value are ignored.
            default:
                break;
        }
    }

}
