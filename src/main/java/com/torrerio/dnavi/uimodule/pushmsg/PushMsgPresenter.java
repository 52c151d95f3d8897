/*
 * Decides whether push messages are fetched and builds the request from the map state. Fetching
 * runs only while the global LayerData dynamic-message flag is on. The request lists the ids of
 * activity elements on the floor at the map's center. Results and clears are stored in the
 * presenter, mirrored to the view, and followed by a redraw.
 */
package com.torrerio.dnavi.uimodule.pushmsg;

import android.content.Context;

import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.entity.ElementCoorGroup;
import com.torrerio.dnavi.entity.ElementType;
import com.torrerio.dnavi.entity.PushMessage;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.net.NetPushMsg;
import com.torrerio.dnavi.uimodule.base.BasePresenter;
import com.torrerio.searrch.LayerData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PushMsgPresenter extends BasePresenter<List<PushMessage>, PushMsgContract.IView, PushMsgContract.IModel> implements IPushPresenter {

    public PushMsgPresenter(Context context, PushMsgContract.IView view) {
        super(view, new PushMsgModel(context));
    }

    /**
     * One callback instance is shared by every query.
     */
    PushMsgCallback mCallback = new PushMsgCallback();

    class PushMsgCallback implements PushMsgContract.ICallback {
        @Override
        public void setResult(List<PushMessage> result) {
            // The list is kept both here and in the view, and update runs after setArgument so the
            // visible control matches the new first message.
            setArgument((List<PushMessage>) result);
            mView.setArgument(result);
            mView.update();
        }
    }


    @Override
    public void clearPushMsg() {
        // Clearing goes through the same steps as an empty result, so both controls end up hidden.
        setArgument(null);
        mView.setArgument(null);
        mView.update();
    }

    @Override
    public void refresh() {
        // When disabled, nothing is sent and the view keeps its current list.
        if(isEnable()){
            mModel.query(getRequest(), mCallback);
        }
    }

    @Override
    public boolean isEnable() {
        return LayerData.getInstance().mDynamicMessage;
    }

    protected NetPushMsg.Request getRequest() {
        IMapController mapController = mView.getMapController();
        // 场景推送消息
        int floorId = mapController.getOperate().getCenterNode().getFloorId();
        ElementCoorGroup elementCoorGroup = mapController.getOverlay().getElementCoorGroup();
        NetPushMsg.Request request = new NetPushMsg.Request();
        if (elementCoorGroup == null) {
            // Without element data the request still goes out, with no activity ids.
            request.activityIdList = Collections.emptyList();
        } else {
            List<String> idList = new ArrayList<>();
            // For example, activities on floors 1, 1 and 2 with the center on floor 1 give the
            // first two ids, in group order.
            for (ElementCoor activity : elementCoorGroup.getList(ElementType.activity)) {
                if (activity.getFloorId() == floorId) {
                    idList.add(activity.elementId);
                }
            }

            request.activityIdList = idList;
        }

        return request;
    }
}
