/*
 * Groups the view, model and callback roles for real-time heat data: the model queries the network
 * and reports a list through the callback, and the presenter forwards that list to the view.
 */
package com.torrerio.dnavi.uimodule.realhot;

import com.torrerio.dnavi.entity.RealHot;
import com.torrerio.dnavi.net.NetRealHot;
import com.torrerio.dnavi.uimodule.base.IBaseModel;
import com.torrerio.dnavi.uimodule.base.IBaseView;

import java.util.List;

public class RealHotContract {

    public interface IView extends IBaseView {
        void setArgument(List<RealHot> argument);
        void refresh(String floor);
        void clear();
    }

    public interface IModel extends IBaseModel {
        void query(NetRealHot.Request request, RealHotContract.ICallback callback);
    }

    public interface ICallback {
        /**
         * Receives the queried list, or null when the request failed.
         */
        void setResult(List<RealHot> realHotList);
    }
}
