/*
 * Model that sends top-ten requests through one long-lived NetTop10.Net, created in the
 * constructor with this object as its callback, and turns each response into an ElementCoorGroup
 * for the caller.
 */
package com.torrerio.dnavi.uimodule.top10;

import android.content.Context;

import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.entity.ElementCoorGroup;
import com.torrerio.dnavi.entity.ElementType;
import com.torrerio.dnavi.net.NetTop10;
import com.torrerio.dnavi.net.OnNetCallback;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class Top10Model implements Top10Contract.IModel, OnNetCallback<NetTop10.Response> {
    /**
     * Replaced by each query call; the response is delivered to whichever callback was set last.
     */
    Top10Contract.ICallback mCallback;
    NetTop10.Net mNet;

    public Top10Model(Context context) {
        mNet = new NetTop10.Net(context, this);
    }

    @Override
    public void query(NetTop10.Request params, Top10Contract.ICallback callback) {
        mCallback = callback;
        mNet.request(params);
        System.out.println("------Top10Model-------onNetResponse----************-->"+params.exhibitionId);
    }

    @Override
    public void onNetResponse(@NotNull NetTop10.Response data) {
        ElementCoorGroup group = new ElementCoorGroup();
        System.out.println("------Top10Model-------onNetResponse----************-->");
        List<ElementCoor> exhibits = data.exhibitsTop;
        for (int j = 0; exhibits != null && j <exhibits.size(); j++) {
            exhibits.get(j).setmDisplayNo(j);
            System.out.println("------Top10Model-------onNetResponse------>"+exhibits.get(j).mapFloor+"----->"+exhibits.get(j).elementId+"---->"+exhibits.get(j).elementName);
        }
        group.setList(ElementType.exhibitsTop, exhibits);
        mCallback.onResult(group);
    }

    @Override
    public void onNetResponseError(int errCode, String errMsg) {
        ElementCoorGroup group = new ElementCoorGroup();
        group.setList(ElementType.exhibitsTop, new ArrayList<ElementCoor>());
        mCallback.onResult(group);
    }

}
