/*
 * Sends a track report over the network and reduces every outcome to one boolean for the caller's
 * callback.
 */
package com.torrerio.dnavi.uimodule.track;

import android.content.Context;

import com.torrerio.dnavi.net.NetTrack;
import com.torrerio.dnavi.net.OnNetCallback;

import org.jetbrains.annotations.NotNull;

/**
 * Each report gets its own request, so every response goes to the caller that made that report.
 */
public class TrackModel implements TrackContract.IModel {
    private final Context mContext;

    public TrackModel(Context context) {
        mContext = context;
    }

    @Override
    public void report(NetTrack.Request request, final TrackContract.ICallback callback) {
        new NetTrack.Net(mContext, new OnNetCallback<NetTrack.Response>() {
            @Override
            public void onNetResponse(@NotNull NetTrack.Response response) {
                // Success comes from the response's own flag, so a reply that arrives can still be
                // reported as a failure.
                callback.onResult(response.isSuccess());
            }

            @Override
            public void onNetResponseError(int error, String errorMsg) {
                // Network errors become false and the error code and message are dropped, so the
                // caller cannot tell a transport error from a rejected report.
                callback.onResult(false);
            }
        }).request(request);
    }
}
