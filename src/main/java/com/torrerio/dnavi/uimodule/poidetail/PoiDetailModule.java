/*
 * Shows details for a selected map point as a module holding three detail controls, full,
 * minimized and cinema, that share one listener. On view creation it pushes the PoiNode argument
 * into all three controls and hands it to the presenter. Unless the point is simple, it also asks
 * the presenter to fetch element info, which later arrives at setElementInfo. getContentView picks
 * the control from the point's flags. Stopping the view tears down the route, the route toggles,
 * the info window and the marker focus, and the audio controller is released when the activity is
 * destroyed.
 */
package com.torrerio.dnavi.uimodule.poidetail;

import com.torrerio.dnavi.MainActivity;
import com.torrerio.dnavi.base.BaseMapActivity;
import com.torrerio.dnavi.controls.CtrlSearchDetail;
import com.torrerio.dnavi.controls.CtrlSearchDetailCinema;
import com.torrerio.dnavi.controls.CtrlSearchDetailSimple;
import com.torrerio.dnavi.controls.OnCtrlSearchDetailListener;
import com.torrerio.dnavi.entity.ElementInfo;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.PoiNode;
import com.torrerio.dnavi.mapcontroller.mapview.RouteLineManager;
import com.torrerio.dnavi.mediacontroller.AudioController;
import com.torrerio.dnavi.uimodule.SharedUserData;
import com.torrerio.dnavi.uimodule.base.BaseModule;
import com.torrerio.dnavi.uimodule.base.IBaseModule;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLBaseView;
import com.torrerio.imb.appconfig.MyApplication;
import com.torrerio.imb.appconfig.NaviLib;

import java.util.List;

//点的详情页
public class PoiDetailModule extends BaseModule<PoiDetailPresenter, PoiNode> implements PoiDetailContract.IView {

    private CtrlSearchDetail mCtrlSearchDetail;
    private CtrlSearchDetailSimple mCtrlSearchDetailSimple;
    private CtrlSearchDetailCinema mCtrlSearchDetailCinema;
    /**
     * Last element info applied to the full control; setResult resets it to null for each new
     * point.
     */
    private ElementInfo mElementInfo;
    private AudioController<ElementInfo> mAudioController;  //音频播放控制器
    public PoiDetailModule(BaseMapActivity activity, IMapController mapController) {
        super(activity, mapController, "detail");
        setPresenter(new PoiDetailPresenter(activity, this));
    }

    @Override
    public void onViewInit() {
        mAudioController = new AudioController<>(getContext());
        // If a global element-info listener is registered, it is also attached to the audio
        // controller as a media status listener.
        NaviLib.ElementInfoMethod.OnElementInfoListener onElementInfoListener = NaviLib.ElementInfoMethod.getOnElementInfoListener();
        if (onElementInfoListener != null) {
            mAudioController.addMediaStatusListener(onElementInfoListener);

        }
        // One callback instance serves all three controls, so route, navigation and close actions
        // behave the same whichever control is showing.
        CtrlSearchDetailCallback callback = new CtrlSearchDetailCallback();

        //地点搜索 - 详情内容
        mCtrlSearchDetail = new CtrlSearchDetail(getContext());
        mCtrlSearchDetail.setController(mMapController);
        mCtrlSearchDetail.setOnCtrlSearchDetailListener(callback);
        // 设置语音播放控制器
        mCtrlSearchDetail.setMediaPlay(mAudioController);
        //地点搜索 - 详情内容 - 最小化
        mCtrlSearchDetailSimple = new CtrlSearchDetailSimple(getContext());
        mCtrlSearchDetailSimple.setController(mMapController);
        mCtrlSearchDetailSimple.setOnCtrlSearchDetailListener(callback);

        //二级影院の详情页
        mCtrlSearchDetailCinema = new CtrlSearchDetailCinema(getContext());
        mCtrlSearchDetailCinema.setController(mMapController);
        mCtrlSearchDetailCinema.setOnCtrlSearchDetailListener(callback);

    }

    @Override
    public void onActivityPause() {
        // Only the full control, the one given the audio controller, is stopped here and on
        // activity stop.
        mCtrlSearchDetail.stop();
        System.out.println("----------PoiDetailModule------------onActivityPause-------------->");
    }

    @Override
    public void onActivityStop() {
        mCtrlSearchDetail.stop();

    }

    @Override
    public void onActivityDestroy() {
        // The audio controller is created once in onViewInit and released only when the activity
        // is destroyed.
        mAudioController.release();
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
        System.out.println("----------PoiDetailModule------------onActivityResume----1------>");
    }

    @Override
    public PLBaseView getContentView() {
        // The simple flag is tested before the cinema flag, so a point that is both gets the
        // minimized control; with no argument the minimized control is returned too.
        PoiNode poiNode = getArgument();//获取点
        if (poiNode != null) {
            if (poiNode.isSimple()) {
                return mCtrlSearchDetailSimple;
            } else if (poiNode.isCinema()) {
                return mCtrlSearchDetailCinema;
            } else {
                return mCtrlSearchDetail;
            }
        }
        return mCtrlSearchDetailSimple;
    }

    @Override
    public void onViewCreate() {
        super.onViewCreate();



        // The argument is dereferenced without a null check, so a PoiNode must be set before the
        // view is created.
        PoiNode poiNode = getArgument();
        // Controls get the basic point data first, and setResult also drops element info left over
        // from the previous point.
        setResult(poiNode);
        // The presenter needs its own copy of the point because refresh reads it through
        // getArgument.
        mPresenter.setArgument(poiNode);
        // Simple points skip the network query; the presenter's refresh applies the same check, so
        // the two guards agree.
        if (poiNode.isSimple()) {
            return;
        }
        mPresenter.refresh();
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
    }

    @Override
    public void onViewPause() {
        super.onViewPause();
        mCtrlSearchDetail.stop();
        System.out.println("----------PoiDetailModule------------onViewPause---------->");

    }

    @Override
    public void onViewResume() {
        super.onViewResume();
        System.out.println("----------PoiDetailModule------------onViewResume---------->");
    }

    @Override
    public void onViewStop() {
        super.onViewStop();
        // Undoes everything tied to the shown point: hides and clears the route, unticks the route
        // toggle on all three controls so the next point starts without a route, removes the info
        // window, resets the focus marker and clears the saved element id.
        RouteLineManager.getInstance().hide();
        mCtrlSearchDetail.stop();
        mMapController.getNavi().clearRoute();
        System.out.println("---PoiDetailModule---onViewStop is called");
        mCtrlSearchDetail.setRouteChecked(false);
        mCtrlSearchDetailSimple.setRouteChecked(false);
        mCtrlSearchDetailCinema.setRouteChecked(false);
        MyApplication.getInstance().deleteTagFMNodeInfoWindow();
        mMapController.getMarkerManager().setFocusMarker();
        mMapController.getMarkerManager().saveElementId(null);

    }

    class CtrlSearchDetailCallback implements OnCtrlSearchDetailListener {
        //展示路线
        @Override
        public void onShowRoute(boolean enable) {
            System.out.println("----PoiDetailModule------CtrlSearchDetailCallback----最优路线----onShowRoute----->" + enable);
            // findModule returns null when no route list module is open, in which case nothing is
            // closed and the detail stays visible.
            IBaseModule moduleRouteList = findModule("routelist");
            if (moduleRouteList != null) {
                moduleRouteList.popModule();//关闭模块
            }
        }
        //从我到这儿
        @Override
        public void onStartNavigation() {
            System.out.println("----PoiDetailModule------CtrlSearchDetailCallback--------onStartNavigation----->");
            IBaseModule moduleRouteList = findModule("routelist");
            if (moduleRouteList != null) {
                moduleRouteList.popModule();//关闭模块
            }
        }

        @Override
        public void onClose() {
            System.out.println("----PoiDetailModule------CtrlSearchDetailCallback--------onClose----->");
            // The info window is removed before the module pops itself, matching what onViewStop
            // also does.
            MyApplication.getInstance().deleteTagFMNodeInfoWindow();
            popModule();

        }

        @Override
        public boolean checkBlueLocation() {
            System.out.println("----PoiDetailModule------CtrlSearchDetailCallback--------checkBlueLocation----->");
            // Returns exactly what MainActivity.checkLocation reports for the current activity and
            // map controller.
            if (!MainActivity.checkLocation(mActivity, mMapController)) {

                return false;
            }
            return true;
        }

        @Override
        public void onDetailMore(PoiNode poiNode) {
            // Wraps the point in a new ElementInfo and passes it, together with the venue id from
            // SharedUserData, to the externally registered listener; with no listener the request
            // is ignored.
            NaviLib.ElementInfoMethod.OnElementInfoListener onElementInfoListener = NaviLib.ElementInfoMethod.getOnElementInfoListener();
            ElementInfo item = new ElementInfo(poiNode);
            System.out.println("--------PoiDetailModule------CtrlSearchDetailCallback---------onDetailMore-------->"
                    +(onElementInfoListener==null)+"------->"+(false));
            if (onElementInfoListener!=null) {
                onElementInfoListener.showElementInfo(getContext(), SharedUserData.getVenueId(), item);
            }
        }
    }

    //实现IView接口
    @Override
    public void setResult(PoiNode poiNode) {
        // poiNode must not be null here because toString is called on it.
        System.out.println("--------PoiDetailModule---------setResult-----poi---->"+poiNode.toString());
        //设置详情信息
        mCtrlSearchDetail.setData(poiNode);
        mCtrlSearchDetailSimple.setData(poiNode);
        mCtrlSearchDetailCinema.setData(poiNode);
        mElementInfo = null;
    }

    @Override
    public void setElementInfo(ElementInfo elementInfo) {
        // Element info is applied only while the module is active and the full control is the
        // current content view. For example, a result arriving for a cinema point is discarded
        // because getContentView then returns the cinema control. A null result leaves earlier
        // data untouched.
        if (isActivity() && this.getContentView() == mCtrlSearchDetail) {
            if (elementInfo != null) {
                mElementInfo = elementInfo;
                mCtrlSearchDetail.setElementInfo(elementInfo);
            }
        }
    }

    @Override
    public boolean hasOverlayData() {
        // Reports overlay data if any other module in the list has it; a null list means false.
        List<IBaseModule> moduleList = getModuleList();
        if (moduleList == null) {
            return false;
        }
        for (IBaseModule module : moduleList) {
            // Skipping itself prevents this method from calling itself endlessly.
            if (module == this) {
                continue;
            }
            if (module.hasOverlayData()) {
                return true;
            }
        }
        return false;
    }
}
