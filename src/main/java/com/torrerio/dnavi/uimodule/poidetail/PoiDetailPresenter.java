/*
 * Fetches element details for the current point. The argument held by BasePresenter becomes a
 * NetElement request carrying the point's id and its element type id as a string. That request is
 * sent through the model, and the result is forwarded to the view by an inner callback. A missing
 * argument or a simple point produces no request.
 */
package com.torrerio.dnavi.uimodule.poidetail;

import android.content.Context;

import com.torrerio.dnavi.entity.ElementInfo;
import com.torrerio.dnavi.mapcontroller.PoiNode;
import com.torrerio.dnavi.net.NetElement;
import com.torrerio.dnavi.uimodule.base.BasePresenter;

public class PoiDetailPresenter
        extends BasePresenter<PoiNode, PoiDetailContract.IView, PoiDetailContract.IModel>
        implements IPoiDetailPresenter {

    /**
     * One callback instance is reused for every query and simply relays the result to the view.
     */
    PoiDetailContract.ICallback mCallback = new PoiDetailCallback();

    public PoiDetailPresenter(Context context, PoiDetailContract.IView view) {
        super(view, new PoiDetailModel(context));
    }

    //刷新数据
    @Override
    public void refresh() {
        PoiNode poiNode = getArgument();
        if (poiNode != null && !poiNode.isSimple()) {
            mModel.query(getRequest(poiNode), mCallback);
        }
    }

    protected NetElement.Request getRequest(PoiNode poiNode) {
        NetElement.Request request = new NetElement.Request();
        request.elementId = poiNode.getId();//点的ID
        // The element type is sent as its id converted with String.valueOf rather than as the type
        // object.
        request.elementType = String.valueOf(poiNode.getElementType().getId());
        return request;
    }

    class PoiDetailCallback implements PoiDetailContract.ICallback {
        @Override
        public void setResult(ElementInfo elementInfo) {
            mView.setElementInfo(elementInfo);
        }
    }
}
