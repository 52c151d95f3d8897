/*
 * Sends check-in requests through NetPunchCard.Net with itself as the network callback, then
 * passes a response's success and last flags to the stored callback; any network error reports
 * false for both.
 */
package com.torrerio.dnavi.uimodule.checkin;

import android.content.Context;

import com.torrerio.dnavi.net.NetPunchCard;
import com.torrerio.dnavi.net.OnNetCallback;

import org.jetbrains.annotations.NotNull;

public class CheckInModel implements CheckInContract.IModel, OnNetCallback<NetPunchCard.Response> {
    NetPunchCard.Net mNet;
    CheckInContract.ICallback mCallback;


    public CheckInModel(Context context) {
        mNet = new NetPunchCard.Net(context, this);
    }

    @Override
    public void checkIn(NetPunchCard.Request request, CheckInContract.ICallback callback) {
        // Only one callback is held, so a second checkIn before the first answer arrives makes
        // both answers go to the newer callback.
        mCallback = callback;
        mNet.request(request);
    }

    @Override
    public void onNetResponse(@NotNull NetPunchCard.Response response) {
        mCallback.onResult(response.isSuccess(), response.isLast());
    }

    @Override
    public void onNetResponseError(int code, String msg) {
        mCallback.onResult(false, false);
    }
}
