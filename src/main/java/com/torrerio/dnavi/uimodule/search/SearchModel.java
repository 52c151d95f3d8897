/*
 * Sends a text search through NetSearch and remembers the keyword and type of the latest query. It
 * turns each reply into a PoiNode list with SearchParser, or passes on the error, then calls the
 * stored callback.
 */
package com.torrerio.dnavi.uimodule.search;

import android.content.Context;

import com.torrerio.dnavi.entity.ElementType;
import com.torrerio.dnavi.mapcontroller.PoiNode;
import com.torrerio.dnavi.net.NetSearch;
import com.torrerio.dnavi.net.OnNetCallback;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchModel implements SearchContract.IModel , OnNetCallback<NetSearch.Response> {

    NetSearch.Net                 mNet;
    SearchContract.ICallback  mCallback;
    String          mKeyword;
    ElementType mElementType;

    public SearchModel(Context context) {

        mNet = new NetSearch.Net(context, this);

    }

    @Override
    public void queryKeyword(String keyword, ElementType elementType , SearchContract.ICallback callback, String mapFloor) {


        // The keyword, type and callback are stored on the model instead of travelling with the
        // request. A later query therefore overwrites them, and any reply still pending is
        // reported with the newer values.
        this.mKeyword = keyword;
        this.mElementType = elementType;
        this.mCallback = callback;

        NetSearch.Request request = new NetSearch.Request();
        request.text = keyword;
        // ElementType.none sends an empty content type; any other type sends the string from its
        // getValue().
        request.contentType = elementType == ElementType.none ? ""  :  elementType.getValue();
        request.mapFloor = "";

        mNet.request( request  );

    }

    @Override
    public void onNetResponse(@NotNull NetSearch.Response response) {
        // A new parser is created for each reply. A null reply still calls back, with an empty
        // list.
        SearchParser parser = new SearchParser();
        List<PoiNode> list = parser.parseList(response);
        mCallback.onResult(mKeyword, mElementType, list);
    }

    @Override
    public void onNetResponseError(int code, String message) {
        mCallback.onError(mKeyword, mElementType, code , message);
    }
}
