/*
 * Groups the check-in interfaces: the model sends a punch-card request and reports a success flag
 * and a last flag through ICallback, and the view shows that result for a station.
 */
package com.torrerio.dnavi.uimodule.checkin;

import com.torrerio.dnavi.entity.ElementInfo;
import com.torrerio.dnavi.net.NetPunchCard;
import com.torrerio.dnavi.uimodule.base.IBaseModel;
import com.torrerio.dnavi.uimodule.base.IBaseView;

public class CheckInContract {

    public interface IView extends IBaseView {
        void setCheckInResult(String rainType, ElementInfo station, boolean success, boolean last);
    }

    public interface IModel extends IBaseModel {
        void checkIn(NetPunchCard.Request request, CheckInContract.ICallback callback);
    }

    public interface ICallback {
        void onResult(boolean success, boolean last);
    }
}
