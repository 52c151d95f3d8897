/*
 * Declares the roles of the popular feature. The model takes a NetPopular request and reports back
 * through ICallback with an ElementCoorGroup. The view receives that group via setResult, and
 * refresh and clear let other code re-fetch the data or reset the view.
 */
package com.torrerio.dnavi.uimodule.popular;

import com.torrerio.dnavi.entity.ElementCoorGroup;
import com.torrerio.dnavi.net.NetPopular;
import com.torrerio.dnavi.uimodule.base.IBaseModel;
import com.torrerio.dnavi.uimodule.base.IBaseView;

public class PopularContract {

    public interface IModel extends IBaseModel {
        void query(NetPopular.Request request, ICallback callback);
    }

    public interface IView extends IBaseView {
        void refresh();
        void setResult(ElementCoorGroup result);

        void clear();
    }

    public interface ICallback {
        void onResult(ElementCoorGroup result);
    }

}
