/*
 * Defines the contract for keyword search. The view receives either a list of POI results or an
 * error code and message, always together with the keyword and element type that produced them.
 * The view also exposes its speech controls. The model runs the query and reports back through
 * ICallback.
 */
package com.torrerio.dnavi.uimodule.search;

import android.view.View;

import com.torrerio.dnavi.entity.ElementType;
import com.torrerio.dnavi.mapcontroller.PoiNode;
import com.torrerio.dnavi.uimodule.base.IBaseModel;
import com.torrerio.dnavi.uimodule.base.IBaseView;

import java.util.List;

public class SearchContract {

    public interface IView extends IBaseView {


        void  setResult(String keyword, ElementType type , List<PoiNode> list);

        void setError(String keyword , ElementType type,  int resultCode, String message);

        View findSpeechControl();
        View findSpeechLottieControl();
    }

    public interface IModel extends IBaseModel {

        void queryKeyword(String keyword , ElementType type,  ICallback callback   , String mapFloor);

    }

    public interface ICallback {
        void  onResult(String keyword, ElementType type , List<PoiNode> list);

        //网络连接异常
        void         onError(String keyword , ElementType type, int code , String message);
    }

}
