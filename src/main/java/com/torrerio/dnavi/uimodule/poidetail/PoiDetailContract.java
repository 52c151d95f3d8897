/*
 * Defines the POI detail contract: the model runs a NetElement query and returns element info
 * through ICallback, while the view receives the point itself first and the fetched element info
 * later.
 */
package com.torrerio.dnavi.uimodule.poidetail;

import com.torrerio.dnavi.entity.ElementInfo;
import com.torrerio.dnavi.mapcontroller.PoiNode;
import com.torrerio.dnavi.net.NetElement;
import com.torrerio.dnavi.uimodule.base.IBaseModel;
import com.torrerio.dnavi.uimodule.base.IBaseView;

//点的详情页 - 常量
public class PoiDetailContract {

    public interface IView extends IBaseView {
        void setResult(PoiNode poiNode);

        void setElementInfo(ElementInfo elementInfo);
    }

    public interface ICallback {
        void setResult(ElementInfo elementInfo);
    }

    public interface IModel extends IBaseModel {
        void query(NetElement.Request request, ICallback callback);
    }

}
