/*
 * Turns a route id and route type into a NetRouteLine request, tagged with the stored user and
 * venue ids. It sends the request through a RouteLineModel it creates itself. The returned
 * RouteLine goes to the view through one RouteCallback instance, which every refresh reuses.
 */
package com.torrerio.dnavi.uimodule.routeline.line;

import android.content.Context;
import android.util.Log;

import com.torrerio.dnavi.entity.RouteLine;
import com.torrerio.dnavi.entity.RouteType;
import com.torrerio.dnavi.net.NetRouteLine;
import com.torrerio.dnavi.net.NetTrack;
import com.torrerio.dnavi.uimodule.SharedUserData;
import com.torrerio.dnavi.uimodule.base.BasePresenter;

public class RouteLinePresenter extends BasePresenter<Integer, RouteLineContract.IView, RouteLineContract.IModel>
        implements IRouteLinePresenter {

    /**
     * Shared by all refresh calls, and it forwards each result to the view held by the base
     * presenter.
     */
    RouteCallback mCallback = new RouteCallback();

    public RouteLinePresenter(  Context context, RouteLineContract.IView view) {
        // The model is created here, so each presenter has its own network client.
        super(view, new RouteLineModel(context));
    }

    @Override
    public void refresh(String routeId, RouteType type) {

        NetRouteLine.Request request = new NetRouteLine.Request( );
        // The track request bean carries the user and venue ids, which are read from
        // SharedUserData each time refresh runs.
        NetTrack.ReqInfoBean reqInfo = new NetTrack.ReqInfoBean();
        reqInfo.userId   = SharedUserData.getUserId();
        reqInfo.venueId  = SharedUserData.getVenueId();
        request.reqInfo = reqInfo;
        request.routeId = routeId;
        // The type is sent as the decimal text of its id; for example, an id of 2 becomes "2".
        request.type = String.valueOf( type.getId() );

        mModel.query(request, mCallback);

    }

    class RouteCallback implements RouteLineContract.ICallback{

        @Override
        public void onResult(RouteLine routeLine) {
            Log.d("CtrlRouteList", "onResult routeLine: "+routeLine);

            mView.setResultLine(routeLine);

        }
    }
}
