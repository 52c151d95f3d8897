/*
 * Defines the roles for checking in at a route element: the model sends the punch-card request and
 * reports two flags to a callback, and the view receives the result together with the route and
 * element.
 */
package com.torrerio.dnavi.uimodule.routeline.checkin;

import com.torrerio.dnavi.entity.ElementInfo;
import com.torrerio.dnavi.net.NetPunchCard;
import com.torrerio.dnavi.uimodule.base.IBaseModel;
import com.torrerio.dnavi.uimodule.base.IBaseView;

public class CheckInContract {

    public interface IView extends IBaseView {
        void setCheckInResult(String routeId, ElementInfo elementInfo, boolean success, boolean isStarEnter);
    }

    public interface IModel extends IBaseModel {
        void checkIn(NetPunchCard.Request request, CheckInContract.ICallback callback);
    }

    public interface ICallback {
        void onResult(boolean success, boolean isLast);
    }
}
