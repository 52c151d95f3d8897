/*
 * Groups the view, model and callback interfaces for loading a route line. The presenter builds a
 * request and hands it to the model with an ICallback. The model queries the network and returns
 * the RouteLine through that callback, which passes it to the view.
 */
package com.torrerio.dnavi.uimodule.routeline.line;

import com.torrerio.dnavi.entity.RouteLine;
import com.torrerio.dnavi.net.NetRouteLine;
import com.torrerio.dnavi.uimodule.base.IBaseModel;
import com.torrerio.dnavi.uimodule.base.IBaseView;

public class RouteLineContract {

    public interface IView extends IBaseView {
        void setResultLine(RouteLine routeLine);
    }

    public interface IModel extends IBaseModel  {

        void query(NetRouteLine.Request request, ICallback callback);
    }

    public interface ICallback {
        void onResult(RouteLine routeLine);
    }
}
