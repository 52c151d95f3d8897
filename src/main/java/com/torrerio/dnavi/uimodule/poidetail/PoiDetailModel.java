/*
 * Runs element-info queries over a NetElement.Net for which it is registered as listener. Each
 * query stores the callback and sends the request. A successful response hands only its
 * elementInfo to the stored callback.
 */
package com.torrerio.dnavi.uimodule.poidetail;

import android.content.Context;

import com.torrerio.dnavi.net.NetElement;
import com.torrerio.dnavi.net.OnNetCallback;

import org.jetbrains.annotations.NotNull;

public class PoiDetailModel implements PoiDetailContract.IModel, OnNetCallback<NetElement.Response> {

    NetElement.Net mNetPoiInfo;
    PoiDetailContract.ICallback mCallback;

    public PoiDetailModel(Context context) {
        mNetPoiInfo = new NetElement.Net(context, this);
    }

    @Override
    public void query(NetElement.Request request, PoiDetailContract.ICallback callback) {
        mCallback = callback;
        mNetPoiInfo.request(request);
    }

    @Override
    public void onNetResponse(@NotNull NetElement.Response response) {
        mCallback.setResult(response.elementInfo);
    }

    /**
     * A failed query produces no callback, so setElementInfo is never reached for it.
     */
    @Override
    public void onNetResponseError(int serviceResultCode, String resultCode) {
    }

}
