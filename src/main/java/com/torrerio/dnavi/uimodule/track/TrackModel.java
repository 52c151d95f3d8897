package com.torrerio.dnavi.uimodule.track;

import android.content.Context;

import com.torrerio.dnavi.net.NetTrack;
import com.torrerio.dnavi.net.OnNetCallback;

import org.jetbrains.annotations.NotNull;

/**
 * Holds one callback at a time. Each report replaces it, so every response goes to the latest
 * caller.
 */
public class TrackModel implements TrackContract.IModel, OnNetCallback<NetTrack.Response> {
    TrackContract.ICallback mCallback;
    NetTrack.Net mNet;

    public TrackModel(Context context) {
        mNet = new NetTrack.Net(context, this);
    }

    @Override
    public void report(NetTrack.Request request, TrackContract.ICallback callback) {
        mCallback = callback;
        mNet.request(request);
    }

    @Override
    public void onNetResponse(@NotNull NetTrack.Response response) {
        // report must have run before any response arrives, since mCallback is used without a
        // check.
        mCallback.onResult(response.isSuccess());
    }


    @Override
    public void onNetResponseError(int error, String errorMsg) {
        // Every error code and message is reduced to a plain false.
        mCallback.onResult(false);
    }
}
