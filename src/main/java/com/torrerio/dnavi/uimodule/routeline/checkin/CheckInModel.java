/*
 * Sends a punch-card request and reports the response's success and isLast flags to the callback,
 * and a network error is reported as two false flags.
 */
package com.torrerio.dnavi.uimodule.routeline.checkin;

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
        // A single callback field: a newer checkIn call replaces it, and later responses go to the
        // newer callback.
        mCallback = callback;
        mNet.request(request);
    }

    @Override
    public void onNetResponse(@NotNull NetPunchCard.Response response) {
        mCallback.onResult(response.isSuccess(), response.isLast());
    }

    @Override
    public void onNetResponseError(int code, String errorMsg) {
        mCallback.onResult(false, false);
    }
}
