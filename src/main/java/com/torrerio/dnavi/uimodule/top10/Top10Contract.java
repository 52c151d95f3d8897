/*
 * Groups the interfaces for the top-ten screen: a model that runs a query, a view that receives
 * the resulting element group or an exhibition id, and the callback that carries the result
 * between them.
 */
package com.torrerio.dnavi.uimodule.top10;

import com.torrerio.dnavi.entity.ElementCoorGroup;
import com.torrerio.dnavi.net.NetTop10;
import com.torrerio.dnavi.uimodule.base.IBaseModel;
import com.torrerio.dnavi.uimodule.base.IBaseView;

public class Top10Contract {
    public interface IModel extends IBaseModel {
        /**
         * The result arrives through the callback, not as a return value.
         */
        void query(NetTop10.Request params, ICallback callback);
    }

    public interface IView extends IBaseView {
        void setResult(ElementCoorGroup group);

        /**
         * Takes the exhibition id whose top ten should be shown.
         */
        void setShowRoomId(String id);
    }

    public interface ICallback {
        void onResult(ElementCoorGroup group);
    }
}
