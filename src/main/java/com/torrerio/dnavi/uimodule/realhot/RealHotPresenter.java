/*
 * Decides whether to query heat data, builds a request for a floor stamped with the current time,
 * and passes the model's result straight to the view. A global layer flag gates each query.
 */
package com.torrerio.dnavi.uimodule.realhot;

import android.content.Context;

import com.torrerio.dnavi.entity.RealHot;
import com.torrerio.dnavi.net.NetRealHot;
import com.torrerio.dnavi.uimodule.base.BasePresenter;
import com.torrerio.searrch.LayerData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RealHotPresenter extends BasePresenter<List<RealHot>, RealHotContract.IView,
        RealHotContract.IModel> implements IRealHotPresenter {

    RealHotCallback mCallback;

    public RealHotPresenter(Context context, RealHotContract.IView view) {
        super(view, new RealHotModel(context));
        mCallback = new RealHotCallback();
    }

    @Override
    public void clearRealHot() {
        // Resets the presenter's own stored argument as well as the view's overlay data.
        setArgument(null);
        mView.setArgument(null);
    }


    @Override
    public void refresh(String floor) {
        if (isEnable()) {
            mModel.query(getRequest(floor), mCallback);
        }
    }

    @Override
    public boolean isEnable() {
        return LayerData.getInstance().mPassengerHeat;
    }

    protected NetRealHot.Request getRequest(String floorIds) {
        NetRealHot.Request request = new NetRealHot.Request();
        request.floor = floorIds;
        // Current device time in the default time zone as a 19-character stamp, and Locale.US
        // keeps the digits Western whatever the device language.
        request.real_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        return request;
    }

    class RealHotCallback implements RealHotContract.ICallback {
        @Override
        public void setResult(List<RealHot> realHotList) {
            // Forwards the list unchanged, including null.
            mView.setArgument(realHotList);
        }
    }

}
