/*
 * Hosts a map inside an activity. openMap builds a MapController and stores it in a static field
 * shared by every instance, and each IMapController getter here delegates to that field. initView
 * creates the listener list and schedules an update check one minute later. Each lifecycle
 * callback notifies the registered IActivityLifeCycle listeners in registration order, then the
 * NaviLib listener if one is set, and only then the superclass. Key-down goes to the map
 * controller before the back-key logic, and onDestroy closes only the controller this instance
 * opened.
 */
package com.torrerio.dnavi.base;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.DialogFragment;

import com.torrerio.dnavi.controls.CtrlDialogBox;
import com.torrerio.dnavi.controls.OnCtrlDialogClickListener;
import com.torrerio.dnavi.map.FloorId;
import com.torrerio.dnavi.mapcontroller.IInitMapView;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.MapController;
import com.torrerio.dnavi.mapcontroller.controller.IGestureController;
import com.torrerio.dnavi.mapcontroller.controller.IInitCallback;
import com.torrerio.dnavi.mapcontroller.controller.IInitController;
import com.torrerio.dnavi.mapcontroller.controller.ILayerController;
import com.torrerio.dnavi.mapcontroller.controller.ILocationController;
import com.torrerio.dnavi.mapcontroller.controller.IMapTypeController;
import com.torrerio.dnavi.mapcontroller.controller.INaviController;
import com.torrerio.dnavi.mapcontroller.controller.IOperateController;
import com.torrerio.dnavi.mapcontroller.controller.IOverlayCheck;
import com.torrerio.dnavi.mapcontroller.controller.IOverlayController;
import com.torrerio.dnavi.mapcontroller.controller.IPunchCardController;
import com.torrerio.dnavi.mapcontroller.controller.IRouteController;
import com.torrerio.dnavi.mapcontroller.controller.ISearchController;
import com.torrerio.dnavi.mapcontroller.controller.ITrackController;
import com.torrerio.dnavi.mapcontroller.controller.IUnInitController;
import com.torrerio.dnavi.uimodule.base.IBaseModule;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLContainer;
import com.torrerio.dnavi.uimodule.base.lifecycle.IActivityLifeCycle;
import com.torrerio.eventbus.bean.CloseRouteListBean;
import com.torrerio.imb.appconfig.Logger;
import com.torrerio.imb.appconfig.MyApplication;
import com.torrerio.imb.appconfig.NaviLib;
import com.torrerio.imb.appconfig.linkMethod.LinkManager;
import com.torrerio.imb.appconfig.setup.SetupManager;
import com.torrerio.testserver.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseMapActivity extends BaseActivity implements IMapController {

    /**
     * TimerUtils.minutes2Millis(1) gives 1 × 60 × 1000 = 60000 ms, the wait before the first
     * update check.
     */
    private static final long CHECK_VERSION_DELAY = TimerUtils.minutes2Millis(1);

    /**
     * Created in initView rather than at construction, so registerLifeCycle and every lifecycle
     * override need initView to have run first. Each listener is held at most once, in
     * registration order, which is also the order in which listeners are notified.
     */
    private List<IActivityLifeCycle> mLifeCycleList;

    /**
     * Bound to the looper of the thread that constructs the activity, so the delayed update check
     * runs on that thread; onStop clears everything queued on it.
     */
    private final Handler mHandler = new Handler();

    /**
     * Static, so it is shared by all instances of every subclass. The latest openMap anywhere
     * replaces it, and the getters and onKeyDown of an older instance then reach the newer
     * controller.
     */
    protected static MapController mMapController;

    /**
     * The controller this instance created in openMap, or null if openMap never ran here.
     */
    private MapController mOpenedMapController;

    @Override
    public void initView() {
        super.initView();

        mLifeCycleList = new ArrayList<>();

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }

        // Posted once, from initView only. If onStop runs within the 60000 ms delay,
        // removeCallbacksAndMessages drops the check before it runs.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkUpdate();
            }
        }, CHECK_VERSION_DELAY);
    }

    @Override
    protected final boolean hasKeyBroad() {
        return true;
    }

    /**
     * Builds a fresh StatusBarTools for each call. It applies the layout change for immerseView
     * first, then the text-colour setting chosen by isColorLight.
     */
    protected void setImmerseStatusBar(View immerseView, boolean isColorLight) {
        StatusBarTools statusBarTools = new StatusBarTools();
        statusBarTools.setImmerseLayout(this, immerseView);
        statusBarTools.setTransparentBarTextColor(this, isColorLight);
    }

    protected boolean setLicensePath(String licensePath) {
        return MapController.setLicensePath(this, licensePath);
    }

    /**
     * The order of steps matters: initMapView receives the callback before openMap loads tempPath,
     * and initCallback and the overlay check run only when openMap returns true. Both fields are
     * set before the attempt, so after a false return the getters already point at the new
     * controller and onDestroy still calls closeMap on it.
     */
    protected boolean openMap(IInitMapView iInitMapView, String tempPath, IInitCallback iInitCallback) {
        mMapController = new MapController(iInitMapView, this);
        mOpenedMapController = mMapController;
        IInitController init = mMapController.getInit();

        init.initMapView(iInitCallback);
        if (!init.openMap(tempPath)) {
            return false;
        }
        init.initCallback();

        initOverlayCheck();
        return true;
    }

    /**
     * The overlay check answers true at the first of these that holds: a route exists, navigation
     * is running, or the selected menu is 2. Otherwise it returns the answer of the module on top
     * of the stack, or false when there is none. For example, with no route, no navigation and
     * menu 1, the result is whatever the top module reports. The static field is read on every
     * call, so after a later openMap the check consults the newer controller.
     */
    protected void initOverlayCheck() {
        mMapController.getOverlay().setOverlayCheck(new IOverlayCheck() {
            @Override
            public boolean hasOverlayData() {
                // 是否有路径
                if(mMapController.getNavi().hasRoute()) {
                    return true;
                }
                // 是否正在导航中
                if (mMapController.getNavi().isNavigating()){
                    return true;
                }
                // 当前选中的菜单为 2 时视为有覆盖数据
                if(MyApplication.getInstance().getSelectedMenu() == 2){
                    return true;
                }
                // 是否有模块
                IBaseModule baseModule = PLContainer.getStack().getLast();
                if(baseModule != null){
                    return baseModule.hasOverlayData();
                }
                return false;
            }
        });
    }

    // ------------------------------------------------------------
    // Activity 生命周期监听

    public void registerLifeCycle(IActivityLifeCycle iActivityLifeCycle) {
        if (iActivityLifeCycle == null) {
            return;
        }
        if (!mLifeCycleList.contains(iActivityLifeCycle)) {
            mLifeCycleList.add(iActivityLifeCycle);
        }
    }

    /**
     * Removes the first equal entry. Null, or a listener that was never registered, leaves the
     * list unchanged.
     */
    public void unregisterLifeCycle(IActivityLifeCycle iActivityLifeCycle) {
        if (iActivityLifeCycle == null) {
            return;
        }
        mLifeCycleList.remove(iActivityLifeCycle);
    }

    /**
     * Fetched again at every lifecycle event, so a listener set or cleared in NaviLib takes effect
     * at the next event; a null result means there is none.
     */
    private NaviLib.IMapActivityLifeCycle getNaviLibLifeCycle() {
        return NaviLib.MapLifeCycleMethod.getActivityLifeCycleListener();
    }

    @Override
    protected void onStart() {
        for (IActivityLifeCycle iLifeCycle : mLifeCycleList) {
            iLifeCycle.onActivityStart();
        }
        NaviLib.IMapActivityLifeCycle naviLibLifeCycle = this.getNaviLibLifeCycle();
        if(naviLibLifeCycle != null) {
            naviLibLifeCycle.onMapActivityStart(this);
        }
        super.onStart();
    }

    @Override
    protected void onRestart() {
        for (IActivityLifeCycle iLifeCycle : mLifeCycleList) {
            iLifeCycle.onActivityRestart();
        }
        NaviLib.IMapActivityLifeCycle naviLibLifeCycle = this.getNaviLibLifeCycle();
        if (naviLibLifeCycle != null) {
            naviLibLifeCycle.onMapActivityRestart(this);
        }
        super.onRestart();
    }

    @Override
    protected void onResume() {
        for (IActivityLifeCycle iLifeCycle : mLifeCycleList) {
            iLifeCycle.onActivityResume();
        }
        NaviLib.IMapActivityLifeCycle naviLibLifeCycle = this.getNaviLibLifeCycle();
        if(naviLibLifeCycle != null) {
            naviLibLifeCycle.onMapActivityResume(this);
        }
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        for (IActivityLifeCycle iLifeCycle : mLifeCycleList) {
            iLifeCycle.onActivityWindowFocusChanged(hasFocus);
        }
        NaviLib.IMapActivityLifeCycle naviLibLifeCycle = this.getNaviLibLifeCycle();
        if(naviLibLifeCycle != null) {
            naviLibLifeCycle.onMapActivityWindowFocusChanged(this, hasFocus);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onPause() {
        for (IActivityLifeCycle iLifeCycle : mLifeCycleList) {
            iLifeCycle.onActivityPause();
        }
        NaviLib.IMapActivityLifeCycle naviLibLifeCycle = this.getNaviLibLifeCycle();
        if(naviLibLifeCycle != null) {
            naviLibLifeCycle.onMapActivityPause(this);
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Dropping the queued work first keeps a pending update check from firing while the
        // activity is stopped.
        mHandler.removeCallbacksAndMessages(null);

        for (IActivityLifeCycle iLifeCycle : mLifeCycleList) {
            iLifeCycle.onActivityStop();
        }
        NaviLib.IMapActivityLifeCycle naviLibLifeCycle = this.getNaviLibLifeCycle();
        if(naviLibLifeCycle != null) {
            naviLibLifeCycle.onMapActivityStop(this);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        for (IActivityLifeCycle iLifeCycle : mLifeCycleList) {
            iLifeCycle.onActivityDestroy();
        }
        NaviLib.IMapActivityLifeCycle naviLibLifeCycle = this.getNaviLibLifeCycle();
        if(naviLibLifeCycle != null) {
            naviLibLifeCycle.onMapActivityDestroy(this);
        }
        // The map closes only after every listener has seen the destroy event, so listeners can
        // still use the map while handling it. It closes only the controller this instance
        // opened, not one that another instance has put in the shared field since.
        if (mOpenedMapController != null) {
            mOpenedMapController.getUnInit().closeMap();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * The map controller sees every key first, and a true result from it ends handling. Back then
     * goes to onProcessBackEvent, which returns true on both of its paths, so back reaches
     * super.onKeyDown only if a subclass overrides that method to return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 先交给地图控制器处理按键事件
        if (mMapController != null && mMapController.getOperate().onKeyDown(keyCode, event)) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK && onProcessBackEvent()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Because every key-up is consumed, no superclass key-up handling runs, including for back;
     * back is handled on key-down instead.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // 拦截所有按键抬起事件
        return true;
    }

    /**
     * With a module on top of the PLContainer stack, the subclass handles that module and its
     * boolean result is ignored. Then, when FloorId.mFlags maps "1" to false, a
     * CloseRouteListBean("hideRouteList") is posted on the default EventBus. With nothing on top,
     * a confirm dialog opens, and only its confirm button finishes the activity.
     */
    protected boolean onProcessBackEvent(){
        //处理堆栈返回事件
        IBaseModule baseModule = PLContainer.getStack().getLast();
        if (baseModule != null) {
            onProcessBackModule(baseModule);
            if (!FloorId.mFlags.get("1")) {
                EventBus.getDefault().post(new CloseRouteListBean("hideRouteList"));
            }
            return true;
        }else {
            //关闭APP
            CtrlDialogBox.newInstance("退出地图？", "取消", new OnCtrlDialogClickListener(){
                @Override
                public void onClick(DialogFragment dialogFragment, View v) {
                    dialogFragment.dismiss();
                }
            },"确认", new OnCtrlDialogClickListener(){
                @Override
                public void onClick(DialogFragment dialogFragment, View v) {
                    dialogFragment.dismiss();
                    BaseMapActivity.this.finish();
                }
            }).show(BaseMapActivity.this);
        }
        return true;
    }

    /**
     * Receives the module on top of the stack for each back press; onProcessBackEvent does not use
     * the return value.
     */
    protected abstract boolean onProcessBackModule(IBaseModule baseModule);

    // ------------------------------------------------------------
    // Controller 拆解
    @Override
    public IInitController getInit() {
        // This getter and each one below read the static controller, which stays null until
        // openMap has run in some instance. After several openMap calls they return parts of the
        // most recent controller.
        return mMapController.getInit();
    }

    @Override
    public IUnInitController getUnInit() {
        return mMapController.getUnInit();
    }

    @Override
    public IOperateController getOperate() {
        return mMapController.getOperate();
    }

    @Override
    public IGestureController getGesture() {
        return mMapController.getGesture();
    }

    @Override
    public ILocationController getLocation() {
        return mMapController.getLocation();
    }

    @Override
    public ITrackController getTrack() {
        return mMapController.getTrack();
    }

    @Override
    public IPunchCardController getPunchCard() {
        return mMapController.getPunchCard();
    }

    @Override
    public ISearchController getSearch() {
        return mMapController.getSearch();
    }

    @Override
    public INaviController getNavi() {
        return mMapController.getNavi();
    }
    @Override
    public IRouteController getRoute() {
        return mMapController.getRoute();
    }
    @Override
    public IMapTypeController getMapType() {
        return mMapController.getMapType();
    }
    @Override
    public ILayerController getLayer() {
        return mMapController.getLayer();
    }
    @Override
    public IOverlayController getOverlay() {
        return mMapController.getOverlay();
    }

    @Override
    public void refresh(){
        mMapController.refresh();
    }

    // ------------------------------------------------------------
    // 更新检查

    public void checkUpdate() {
        if (isDestroyed()) {
            return;
        }
        Logger.start("checkUpdate");
        SetupManager manager = new SetupManager(this, new LinkManager.OnListener() {

            @Override
            public void onSuccess() {
                Logger.log("checkUpdate", "onSuccess");
                Logger.end("checkUpdate");
            }

            @Override
            public void onError() {
                Logger.log("checkUpdate", "onError");
                Logger.end("checkUpdate");
            }
        });
        manager.setCheckVersionMode();
        manager.start();
    }

}
