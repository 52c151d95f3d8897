/*
 * Turns entering and leaving events into track reports. It builds a NetTrack request from the
 * element and the stored user and venue ids, passes it to TrackModel, and sends the outcome back
 * to the view with the same type and element.
 */
package com.torrerio.dnavi.uimodule.track;

import android.content.Context;

import com.torrerio.dnavi.entity.ElementInfo;
import com.torrerio.dnavi.entity.TrackType;
import com.torrerio.dnavi.net.NetTrack;
import com.torrerio.dnavi.uimodule.SharedUserData;
import com.torrerio.dnavi.uimodule.base.BasePresenter;

public class TrackPresenter extends BasePresenter<Integer, TrackContract.IView, TrackContract.IModel>
        implements ITrackPresenter {
    public TrackPresenter(Context context, TrackContract.IView view) {
        super(view, new TrackModel(context));
    }

    @Override
    public void entering(ElementInfo element) {
        report(TrackType.entering, element);
    }

    @Override
    public void leaving(ElementInfo element) {
        report(TrackType.leaving, element);
    }

    /**
     * 上报轨迹
     *
     * @param type    类型
     * @param element 元素信息
     */
    private void report(final TrackType type, final ElementInfo element) {

        NetTrack.ReqInfoBean reqInfoBean = new NetTrack.ReqInfoBean();
        // User and venue ids are read at report time, so a change in SharedUserData applies to the
        // next report.
        reqInfoBean.userId = SharedUserData.getUserId();
        reqInfoBean.venueId = SharedUserData.getVenueId();

        NetTrack.Request request = new NetTrack.Request();
        request.id = element.elementId;
        // The state is sent as the type's id in decimal text; for example, an id of 1 becomes "1".
        request.onState = String.valueOf(type.getId());
        request.reqInfo = reqInfoBean;
        request.type = element.elementType;

        // type and element are final so the callback can hand them back with the result, letting
        // the view name the element that was reported.
        mModel.report(request, new TrackContract.ICallback() {
            @Override
            public void onResult(boolean state) {
                mView.setResult(type, element, state);
            }
        });
    }
}
