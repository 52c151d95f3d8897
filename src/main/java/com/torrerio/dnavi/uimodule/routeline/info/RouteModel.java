/*
 * Sends a route request and passes the response's route list to the stored callback.
 */
package com.torrerio.dnavi.uimodule.routeline.info;

import android.content.Context;

import com.torrerio.dnavi.entity.RouteInfo;
import com.torrerio.dnavi.net.NetRoute;
import com.torrerio.dnavi.net.OnNetCallback;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RouteModel implements RouteContract.IModel, OnNetCallback<NetRoute.Response> {

    NetRoute.Net mNetRoute;
    RouteContract.ICallback mCallback;

    public RouteModel(Context context) {
        mNetRoute = new NetRoute.Net(context, this);
    }

    @Override
    public void query(NetRoute.Request request, RouteContract.ICallback callback) {
        // Only the latest callback is kept, and a later query replaces it.
        mCallback = callback;
        mNetRoute.request(request);
    }


    @Override
    public void onNetResponse(@NotNull NetRoute.Response response) {
        List<RouteInfo> routeInfoList = response.routeList;
        mCallback.onResult(routeInfoList);
    }

    @Override
    public void onNetResponseError(int code, String errorMsg) {

    }

}
