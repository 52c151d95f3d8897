/*
 * Defines the roles for loading route information: the model queries routes and hands the list to
 * a callback, and the presenter passes it to the view.
 */
package com.torrerio.dnavi.uimodule.routeline.info;

import com.torrerio.dnavi.entity.RouteInfo;
import com.torrerio.dnavi.net.NetRoute;
import com.torrerio.dnavi.uimodule.base.IBaseModel;
import com.torrerio.dnavi.uimodule.base.IBaseView;

import java.util.List;

public class RouteContract {

    public interface IView extends IBaseView {
        void setResult(List<RouteInfo> argument);
    }

    public interface IModel extends IBaseModel {
        void query(NetRoute.Request request, RouteContract.ICallback callback);
    }

    public interface ICallback {
        void onResult(List<RouteInfo> routeInfoList);
    }
}
