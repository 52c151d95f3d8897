/*
 * Sends route-line requests through NetRouteLine and hands the parsed RouteLine to the callback
 * given with the latest query.
 */
package com.torrerio.dnavi.uimodule.routeline.line;

import android.content.Context;

import com.torrerio.dnavi.net.NetRouteLine;
import com.torrerio.dnavi.net.OnNetCallback;

import org.jetbrains.annotations.NotNull;

public class RouteLineModel implements RouteLineContract.IModel , OnNetCallback<NetRouteLine.Response > {

    NetRouteLine.Net  mNetRoute;
    RouteLineContract.ICallback mCallback;


    public RouteLineModel(Context context) {

        // Registers this model as the network listener, so network replies arrive in onNetResponse
        // below.
        mNetRoute = new  NetRouteLine.Net(context, this);
    }

    @Override
    public void query(NetRouteLine.Request request, RouteLineContract.ICallback callback) {
        // Only the most recent callback is kept, so a reply that comes back after a second query
        // goes to the newer callback.
        this.mCallback = callback;

        mNetRoute.request(request);

    }

    @Override
    public void onNetResponse(@NotNull NetRouteLine.Response response) {
        // A reply without RouteInfo produces no callback. Otherwise parse() runs before delivery,
        // so the receiver gets a RouteLine that has already been parsed.
        if(response.RouteInfo != null ){
            response.RouteInfo.parse();
            mCallback.onResult(response.RouteInfo );
        }

    }

    @Override
    public void onNetResponseError(int errorCode, String message) {

    }
}
