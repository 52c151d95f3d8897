/*
 * Builds a punch-card request from a route id and an element, then reports the model's outcome to
 * the view along with that same route and element.
 */
package com.torrerio.dnavi.uimodule.routeline.checkin;

import android.content.Context;

import com.torrerio.dnavi.entity.ElementInfo;
import com.torrerio.dnavi.net.NetPunchCard;
import com.torrerio.dnavi.uimodule.base.BasePresenter;

public class CheckInPresenter extends BasePresenter<Integer, CheckInContract.IView,
        CheckInContract.IModel> implements ICheckInPresenter {

    public CheckInPresenter(Context context, CheckInContract.IView view) {
        super(view, new CheckInModel(context));
    }

    @Override
    public void punchCard(final String routeId, final ElementInfo element) {
        NetPunchCard.Request request = new NetPunchCard.Request();
        request.routeId = routeId;
        // element must not be null, and its id, type and radius are copied into the request.
        request.elementId = element.elementId;
        request.type = element.elementType;
        request.radius = element.radius;
        mModel.checkIn(request, new CheckInContract.ICallback() {
            @Override
            public void onResult(boolean success, boolean isStartEnter) {
                mView.setCheckInResult(routeId, element, success, isStartEnter);
            }
        });
    }
}
