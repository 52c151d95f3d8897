/*
 * Turns a check-in request from the view into a NetPunchCard.Request, hands it to CheckInModel,
 * and routes the model's answer back to the view.
 */
package com.torrerio.dnavi.uimodule.checkin;

import android.content.Context;

import com.torrerio.dnavi.entity.ElementInfo;
import com.torrerio.dnavi.net.NetPunchCard;
import com.torrerio.dnavi.uimodule.base.BasePresenter;

public class CheckInPresenter extends BasePresenter<Integer, CheckInContract.IView, CheckInContract.IModel> implements ICheckInPresenter {

    public CheckInPresenter(Context context,CheckInContract.IView iView) {
        super(iView, new CheckInModel(context));
    }

    @Override
    public void punchCard(final String routeId, final ElementInfo element) {
        NetPunchCard.Request request = new NetPunchCard.Request();
        request.routeId = routeId;
        request.elementId = element.elementId;
        request.type = element.elementType;
        request.radius = element.radius;
        mModel.checkIn(request, new CheckInContract.ICallback() {
            @Override
            public void onResult(boolean result, boolean isLast) {
                mView.setCheckInResult(routeId,element, result,isLast);
            }
        });
    }
}
