/*
 * Fetches push messages over the network and passes the scene list to the callback given in the
 * most recent query.
 */
package com.torrerio.dnavi.uimodule.pushmsg;

import android.content.Context;

import com.torrerio.dnavi.net.NetPushMsg;
import com.torrerio.dnavi.net.OnNetCallback;

import org.jetbrains.annotations.NotNull;

/**
 * 推送消息 模型
 */
public class PushMsgModel implements PushMsgContract.IModel, OnNetCallback<NetPushMsg.Response> {

    NetPushMsg.Net mNetPushMsg;

    PushMsgContract.ICallback mCallback;

    public PushMsgModel(Context context) {
        mNetPushMsg = new NetPushMsg.Net(context, this);
    }


    @Override
    public void query(NetPushMsg.Request request, PushMsgContract.ICallback callback) {
        // Only the latest callback is kept, so a response always goes to whoever queried last.
        mCallback = callback;
        mNetPushMsg.request(request);
    }

    @Override
    public void onNetResponse(@NotNull NetPushMsg.Response result) {
        mCallback.setResult(result.sceneList);
    }

    @Override
    public void onNetResponseError(int code, String message) {
        // An error is reported as a null list, which the module treats like an empty one and hides
        // both message controls.
        mCallback.setResult(null);
    }

}
