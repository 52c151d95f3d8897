/*
 * Wraps the head count network call, registering itself as the listener of its own
 * NetPersonCnt.Net. Each request stores the caller's callback and sends an empty Request. The
 * response or error is then forwarded unchanged to that stored callback.
 */
package com.torrerio.dnavi.uimodule.personcnt;

import android.content.Context;

import com.torrerio.dnavi.net.NetPersonCnt;
import com.torrerio.dnavi.net.OnNetCallback;

import org.jetbrains.annotations.NotNull;

public class PersonCntModel implements PersonCntConstant.IModel, OnNetCallback<NetPersonCnt.Response> {

    NetPersonCnt.Net mNetPersonCnt;
    OnNetCallback<NetPersonCnt.Response> mCallback;

    public PersonCntModel(Context context) {
        mNetPersonCnt = new NetPersonCnt.Net(context, this);
    }

    @Override
    public void request(OnNetCallback<NetPersonCnt.Response> callback) {
        // Only the latest callback is kept, so any response is delivered to whichever callback was
        // stored last, not necessarily the one passed with the request that produced it.
        mCallback = callback;
        mNetPersonCnt.request(new NetPersonCnt.Request());
    }

    @Override
    public void onNetResponse(@NotNull NetPersonCnt.Response response) {
        mCallback.onNetResponse(response);
    }

    @Override
    public void onNetResponseError(int serviceResultCode, String resultCode) {
        mCallback.onNetResponseError(serviceResultCode, resultCode);
    }

}
