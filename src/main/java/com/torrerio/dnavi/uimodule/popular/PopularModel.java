/*
 * Fetches popular items over the network and merges them into one group for the caller. query
 * stores the callback and starts the request. When NetPopular answers, onNetResponse joins the
 * three top lists into a single popularTop list and passes the group to the stored callback.
 */
package com.torrerio.dnavi.uimodule.popular;

import android.content.Context;

import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.entity.ElementCoorGroup;
import com.torrerio.dnavi.entity.ElementType;
import com.torrerio.dnavi.net.NetPopular;
import com.torrerio.dnavi.net.OnNetCallback;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PopularModel implements PopularContract.IModel, OnNetCallback<NetPopular.Response> {
    NetPopular.Net mNet;

    PopularContract.ICallback mCallback;

    public PopularModel(Context context) {
        mNet = new NetPopular.Net(context, this);
    }

    @Override
    public void query(NetPopular.Request request, PopularContract.ICallback callback) {
        // Only one callback is held, so a second query issued before the first response arrives
        // replaces it, and both responses then go to the newer callback.
        mCallback = callback;
        mNet.request(request);
    }

    @Override
    public void onNetResponse(@NotNull NetPopular.Response result) {
        ElementCoorGroup elementCoorGroup = new ElementCoorGroup();
        List<ElementCoor> list = new ArrayList<>();
        // The combined list keeps activityTop, then exhibitsTop, then filmNewTop; for example, 2,
        // 3 and 1 items give one 6-item list.
        list.addAll(result.activityTop);
        list.addAll(result.exhibitsTop);
        list.addAll(result.filmNewTop);
        elementCoorGroup.setList(ElementType.popularTop, list);
        mCallback.onResult(elementCoorGroup);
    }

    @Override
    public void onNetResponseError(int code, String message) {

    }

}
