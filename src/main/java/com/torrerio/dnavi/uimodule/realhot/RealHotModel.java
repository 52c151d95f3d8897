/*
 * Sends a real-time heat request through a NetRealHot network object and passes the outcome to the
 * caller's callback, turning a failed request into a null list.
 */
package com.torrerio.dnavi.uimodule.realhot;

import android.content.Context;

import com.torrerio.dnavi.net.NetRealHot;
import com.torrerio.dnavi.net.OnNetCallback;

import org.jetbrains.annotations.NotNull;

public class RealHotModel implements RealHotContract.IModel, OnNetCallback<NetRealHot.Response> {

    NetRealHot.Net mNNetRealHot;

    RealHotContract.ICallback mCallback;

    public RealHotModel(Context context) {
        mNNetRealHot = new NetRealHot.Net(context, this);
    }

    @Override
    public void query(NetRealHot.Request request, RealHotContract.ICallback callback) {
        // Only one callback is kept, so a later query replaces it and any response that arrives
        // afterward goes to the newest callback.
        mCallback = callback;
        mNNetRealHot.request(request);
    }

    @Override
    public void onNetResponse(@NotNull NetRealHot.Response response) {
        mCallback.setResult(response.realHotList);
    }

    @Override
    public void onNetResponseError(int i, String s) {
        mCallback.setResult(null);
    }
}
