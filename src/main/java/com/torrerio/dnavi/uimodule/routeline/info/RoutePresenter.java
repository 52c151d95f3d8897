/*
 * Requests the route list for a fixed venue id and forwards it to the view, then initializes map
 * data once a non-null list has arrived.
 */
package com.torrerio.dnavi.uimodule.routeline.info;

import android.content.Context;

import com.torrerio.dnavi.entity.RouteInfo;
import com.torrerio.dnavi.net.NetRoute;
import com.torrerio.dnavi.uimodule.base.BasePresenter;
import com.torrerio.dnavi.uimodule.mapdata.MapDataModule;

import java.util.List;

public class RoutePresenter extends BasePresenter<Integer, RouteContract.IView,
        RouteContract.IModel> implements IRoutePresenter {
    RouteCallback mCallback;
    Context mContext;

    public RoutePresenter(Context context, RouteContract.IView view) {
        super(view, new RouteModel(context));
        mContext = context;
        mCallback = new RouteCallback();
    }

    @Override
    public void refresh() {
        NetRoute.Request request = new NetRoute.Request();
        // The venue id is fixed, so every refresh asks for the same venue.
        request.venueId = "cstm";
        mModel.query(request, mCallback);
    }

    class RouteCallback implements RouteContract.ICallback {

        @Override
        public void onResult(List<RouteInfo> routeInfoList) {
            mView.setResult(routeInfoList);
            // The view gets the list first, even when it is null, and MapDataModule.init runs only
            // for a non-null list.
            if (null != routeInfoList) {
                MapDataModule.init();
            }
        }
    }
}
