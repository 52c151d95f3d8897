/*
 * Groups the track feature's three interfaces. The model sends a NetTrack request and answers
 * through ICallback with one success flag. The view then shows that flag together with the track
 * type and element that caused the report.
 */
package com.torrerio.dnavi.uimodule.track;

import com.torrerio.dnavi.entity.ElementInfo;
import com.torrerio.dnavi.entity.TrackType;
import com.torrerio.dnavi.net.NetTrack;
import com.torrerio.dnavi.uimodule.base.IBaseModel;
import com.torrerio.dnavi.uimodule.base.IBaseView;

public class TrackContract {

    public interface IModel extends IBaseModel {
        void report(NetTrack.Request request, ICallback callback);
    }

    public interface IView extends IBaseView {
        void setResult(TrackType trackType, ElementInfo element, boolean state);
    }

    public interface ICallback {
        void onResult(boolean state);
    }

}
