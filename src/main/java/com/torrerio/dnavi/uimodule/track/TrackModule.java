/*
 * Connects the map controller's track events to the presenter and shows a prompt with each
 * report's outcome. The track callback set in onViewInit passes leaving events to the presenter's
 * leaving method and every other type to entering. The presenter reports the event and calls
 * setResult back on this module, which prompts with the element name. Tracking is started on each
 * activity resume and stopped on each activity stop.
 */
package com.torrerio.dnavi.uimodule.track;

import com.torrerio.dnavi.base.BaseMapActivity;
import com.torrerio.dnavi.entity.ElementInfo;
import com.torrerio.dnavi.entity.TrackType;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.controller.ITrackCallback;
import com.torrerio.dnavi.uimodule.base.BaseModule;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLBaseView;
import com.torrerio.imb.appconfig.Logger;

public class TrackModule extends BaseModule<TrackPresenter, Integer> implements TrackContract.IView {

    public TrackModule(BaseMapActivity activity, IMapController mapController) {
        super(activity, mapController, "track");
        // The presenter gets this module as its view, so report results come back to setResult.
        this.setPresenter(new TrackPresenter(activity, this));
    }

    @Override
    public void onViewInit() {
        Logger.isNetDebugEnable();
        mMapController.getTrack().setTrackCallBack(new ITrackCallback() {
            @Override
            public void onTrackChange(TrackType trackType, ElementInfo elementInfo) {
                // Any type other than leaving is reported as entering, not only entering itself.
                if (trackType == TrackType.leaving) {
                    mPresenter.leaving(elementInfo);
                } else {
                    mPresenter.entering(elementInfo);
                }
            }
        });
    }

    @Override
    public void onActivityResume() {
        // Tracking is started before the base resume and stopped before the base stop, so each
        // resume starts it again after a stop.
        mMapController.getTrack().startTrack();
        super.onActivityResume();
    }

    @Override
    public void onActivityStop() {
        mMapController.getTrack().stopTrack();
        super.onActivityStop();
    }

    @Override
    public PLBaseView getContentView() {
        // Returns null, so this module supplies no content view; its visible output here is the
        // prompts shown by setResult.
        return null;
    }

    @Override
    public IMapController getMapController() {
        return mMapController;
    }

    @Override
    public void onViewCreate() {
        super.onViewCreate();
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
    }

    @Override
    public void onViewPause() {
        super.onViewPause();
    }

    @Override
    public void onViewResume() {
        super.onViewResume();
    }

    @Override
    public void onViewStop() {
        super.onViewStop();
    }

    @Override
    public void setResult(TrackType trackType, ElementInfo element, boolean state) {
        // A failed report gives the same prompt for either track type, so the switch below is
        // reached only on success.
        if (!state) {
            showPrompt("轨迹上报失败, \n元素信息：" + element.elementName);
            return;
        }

        switch (trackType) {
            case entering:
                showPrompt("进场轨迹打卡成功, \n元素信息：" + element.elementName);
                break;
            case leaving:
                showPrompt("离场轨迹打卡成功, \n元素信息：" + element.elementName);
                break;
            // A successful report of any other track type shows no prompt.
            default:
                break;
        }
    }
}
