/*
 * Drives the map screen's menu bar: onViewInit binds the CtrlMenu from the activity layout and
 * registers CtrlMenuCallback, whose handlers switch screens by clearing, pushing or popping
 * modules named "search", "routelist", "Top10" and "setting". The radar flow refuses to start
 * without a fresh fix. Otherwise it passes the current position to PolygonMarkerManager, whose
 * fence callback either shows the nearby exhibitions in the Top10 module's bottom dialog or calls
 * setRadarChecked(false). showRadar2 repeats that flow from static context through the static
 * mContext, which onViewInit must set first. Each radar or search action also starts a one-shot
 * Baidu location request whose listener stores the distance to a fixed coordinate.
 */
package com.torrerio.dnavi.uimodule.menu;

import android.content.Context;
import android.location.LocationManager;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.TimeUtils;
import com.telrenor.common.utils.MapHelper;
import com.example.a3dnavi.R;
import com.torrerio.broadcast.BroadcastManager;
import com.torrerio.dnavi.MainActivity;
import com.torrerio.dnavi.base.BaseMapActivity;
import com.torrerio.dnavi.controls.CtrlMenu;
import com.torrerio.dnavi.entity.ExhibitionId;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.overlay.PolygonMarkerManager;
import com.torrerio.dnavi.uimodule.ModuleConstant;
import com.torrerio.dnavi.uimodule.base.BaseModule;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLBaseView;
import com.torrerio.dnavi.uimodule.search.SearchModule;
import com.torrerio.dnavi.uimodule.top10.Top10Module;

import java.util.List;

public class MenuModule extends BaseModule<MenuPresenter, Integer> implements MenuContract.IView {

    /**
     * Null until onViewInit runs; only hasNewExhibitSearchData and showExhibitionSearch check for
     * null, so the other CtrlMenu-backed methods need onViewInit to have run.
     */
    private CtrlMenu mCtrlMenu;

    public MenuModule(BaseMapActivity activity, IMapController mapController) {
        // "menu" is the key under which the fence callbacks later retrieve this module through
        // findModule("menu") and findModule2("menu").
        super(activity, mapController, "menu");

        // The presenter receives this module as its view and builds its own MenuModel.
        MenuPresenter presenter = new MenuPresenter(this);
        setPresenter(presenter);
    }

    @Override
    public void onViewInit() {
        // The cast relies on the activity layout holding a CtrlMenu under this id; taps on its
        // items reach the module only through the callback registered next.
        mCtrlMenu = (CtrlMenu) mActivity.findViewById(R.id.ctrlMenu);
        mCtrlMenu.setOnCtrlMenuCallback(new CtrlMenuCallback());
        mCtrlMenu.setMapController(mMapController);
        // mContext is static, so each instance that runs onViewInit overwrites it; showRadar2 and
        // initMapLocation2 read it and fail if no instance has been initialised.
        mContext = getContext();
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
    public PLBaseView getContentView() {
        return null;
    }

    @Override
    public void setCategoryChecked(boolean checked) {

    }

    @Override
    public void setRouteChecked(boolean checked) {
        // Forwards straight to CtrlMenu without a null check, so calling this before onViewInit
        // throws.
        mCtrlMenu.setRouteChecked(checked);
    }

    public boolean isRouteChecked() {
        return mCtrlMenu.isRouteSelected();
    }

    @Override
    public void setExhibitSearchChecked(boolean checked) {

    }

    @Override
    public void setRadarChecked(boolean checked) {

    }

    public CtrlMenu getCtrlMenu() {
        return mCtrlMenu;
    }

    /**
     * Before onViewInit this silently does nothing instead of throwing.
     */
    public void hasNewExhibitSearchData(boolean hasNew) {
        if (mCtrlMenu != null) {
            mCtrlMenu.hasNewExhibitSearchData(hasNew);
        }
    }

    /**
     * With a map controller present, selecting search requires a last fix that has coordinates,
     * but unlike radar its age is not checked. Without a controller the check is skipped and
     * selection goes ahead.
     */
    public void showExhibitionSearch(boolean show) {
        if (mMapController != null) {
            PathNode lastLocation = mMapController.getLocation().getLastLocation();
            if (lastLocation == null || !lastLocation.hasCoor()) {
                // The toast uses a custom layout and is centred, and returning here leaves the
                // menu item's selection unchanged.
                View toastView = View.inflate(getContext(),R.layout.toast_view1, null);
                TextView mToast_Text = (TextView) toastView.findViewById(R.id.mToast_Text);
                mToast_Text.setText("手机蓝牙信号弱，位置更新可能延迟");
                Toast toast = new Toast(getContext());
                toast.setGravity(Gravity.CENTER, 0, 0);//居中显示
                toast.setView(toastView);
                toast.show();
                return;
            }
        }
        if (mCtrlMenu != null) {
            mCtrlMenu.setExhibitSearchSelected(show);
        }
    }

    /**
     * Static so the static radar path (showRadar2, initMapLocation2) can build toasts, location
     * clients and the MainActivity cast without an instance.
     */
    private static Context mContext;
    /**
     * Distance from the latest one-shot fix to the fixed coordinate, written by
     * MyLocationListener.
     */
    private double distance;
    /**
     * Replaced on every initMapLocation call after the old client is stopped.
     */
    private LocationClient mLocationClient;
    private MyLocationListener myListener = new MyLocationListener();
    /**
     * Static twin of mLocationClient, shared by all instances and used only by the static radar
     * path.
     */
    private static LocationClient mLocationClient2;
    private static MyLocationListener2 myListener2 = new MyLocationListener2();
    /**
     * Static twin of distance, written by MyLocationListener2.
     */
    private static double distance2;

    /***
     * 雷达：定位成功并且定位时间不超过60s，才进入雷达模式；
     * 否则提示：手机蓝牙信号弱，位置更新可能延迟
     */
    public static void showRadar2(boolean show) {
        // Starts a fresh one-shot location request before the check, but that request only feeds
        // distance2; the decision below uses the fix already stored in mMapController2's location.
        initMapLocation2();
        if (mMapController2 != null) {
            PathNode lastLocation = mMapController2.getLocation().getLastLocation();
            // Age of the last fix in seconds, since the unit is 1000 ms. For example, a fix taken
            // 70,000 ms ago gives 70, which is over 60 and so gets the toast. When lastLocation is null the 0
            // is never compared, because the null test short-circuits first.
            long timeSpan = lastLocation != null ? TimeUtils.getTimeSpan(System.currentTimeMillis(), lastLocation.getCurrentTimeMillis(), 1000) : 0;
            // The check runs only for show, so hiding works even with a stale fix.
            if (show && (lastLocation == null || !lastLocation.hasCoor() || timeSpan > 60)) {
                // Built on the static mContext, so this branch also depends on onViewInit having
                // run.
                View toastView = View.inflate(mContext, R.layout.toast_view1, null);
                TextView mToast_Text = (TextView) toastView.findViewById(R.id.mToast_Text);
                mToast_Text.setText("手机蓝牙信号弱，位置更新可能延迟");
                Toast toast = new Toast(mContext);
                toast.setGravity(Gravity.CENTER, 0, 0);//居中显示
                toast.setView(toastView);
                toast.show();
                return;
            }
            System.out.println("--------MenuModule-------showRadar----------1--------->" + show);
            if (show) {
                if (mMapController2 != null) {
                    // The cast assumes mContext is the MainActivity; btn_explain stays hidden
                    // while radar is shown and is made visible again in the hide branch.
                    final RelativeLayout button2 = (RelativeLayout) ((MainActivity) mContext).findViewById(R.id.btn_explain);
                    button2.setVisibility(View.GONE);
                    // Closes every open module first so the radar dialog is the only module on
                    // screen.
                    clearAllModule2();
                    PathNode currentLocation = mMapController2.getLocation().getLastLocation();
                    System.out.println("--------MenuModule-------showRadar----------2--------->" + currentLocation.toString());
                    PolygonMarkerManager polygonMarkerManager = mMapController2.getPolygonMarkerManager();
                    System.out.println("--------MenuModule-------showRadar----------3--------->" + (polygonMarkerManager != null ? true : false));
                    if (polygonMarkerManager != null) {
                        // Results arrive asynchronously through the fence callback: a non-empty
                        // exhibition list opens the Top10 radar dialog, and a null or empty list
                        // calls setRadarChecked(false) on the module stored under "menu".
                        polygonMarkerManager.moveImageMarker(currentLocation, new PolygonMarkerManager.FenceCallback() {
                            @Override
                            public void fenceCallback(List<ExhibitionId> exhibitionIdList) {
                                System.out.println("--------MenuModule-------showRadar----------44--------->" + (exhibitionIdList != null ? exhibitionIdList.toString() : null));
                                if (exhibitionIdList != null && exhibitionIdList.size() > 0) {
                                    System.out.println("---------PolygonMarkerManager---------addPolygonMarker-----12-----回调成功有数据-------->" + (exhibitionIdList != null && exhibitionIdList.size() > 0 ? true : false));
                                    // Looked up by the key "Top10" through the static finder,
                                    // since this anonymous class sits in a static method.
                                    Top10Module top10Module = (Top10Module) BaseModule.findModule2("Top10");
                                    top10Module.showRadarBottomDialog(exhibitionIdList, true);
                                } else {
                                    System.out.println("---------PolygonMarkerManager---------addPolygonMarker-----13-----回调成功没有数据-------->" + (exhibitionIdList != null && exhibitionIdList.size() > 0 ? true : false));
                                    MenuModule menuModule = (MenuModule) BaseModule.findModule2("menu");
                                    menuModule.setRadarChecked(false);
                                }
                            }
                        });
                    } else {
                        System.out.println("--------MenuModule-------showRadar----------10--------->");
                    }
                }
            } else {
                System.out.println("--------MenuModule-------showRadar-------else---11--------->");
                // Hiding pops the Top10 module holding the radar dialog, even when the menu was
                // never shown.
                popModule2("Top10");
                final RelativeLayout button2 = (RelativeLayout) ((MainActivity) mContext).findViewById(R.id.btn_explain);
                button2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Order matters: the search module gets its ExhibitionSearch argument before it is pushed, so
     * it opens in that mode, and the data refresh runs only after the push.
     */
    public void init() {
        clearAllModule();
        SearchModule searchModule = (SearchModule) findModule("search");
        searchModule.setArgument(ModuleConstant.SearchType.ExhibitionSearch);
        pushModule("search");
        System.out.println("---MenuModule---showExhibitionSearch-true---refreshExhibitsSearchData------");
        searchModule.refreshExhibitsSearchData();
    }

    /**
     * Each call stops the previous client and builds a new one, so an instance runs at most one
     * request. A constructor failure is rethrown unchecked to the calling menu handler.
     */
    private void initMapLocation() {
        // 必须先同意隐私政策，才能创建 LocationClient
        LocationClient.setAgreePrivacy(true);
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        try {
            mLocationClient = new LocationClient(getContext());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        LocationClientOption option = new LocationClientOption();
        // 设置定位模式为高精度模式Hight_Accuracy
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll asks the SDK for latitude and longitude in Baidu's own coordinate system.
        option.setCoorType("bd09ll");
        // 单次定位
        option.setScanSpan(0);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        // 5 × 60 × 1000 = 300,000 ms, so cached Wi-Fi scan data is accepted for up to five
        // minutes.
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        option.setEnableSimulateGps(false);
        option.setNeedNewVersionRgc(true);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        // The same listener object is registered on each new client, so every result updates this
        // instance's distance.
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
    }

    /**
     * Same setup as initMapLocation, but on the static client and listener, with the static
     * mContext as its Context.
     */
    private static void initMapLocation2() {
        LocationClient.setAgreePrivacy(true);
        if (mLocationClient2 != null) {
            mLocationClient2.stop();
        }
        try {
            mLocationClient2 = new LocationClient(mContext);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        LocationClientOption option = new LocationClientOption();
        // 设置定位模式为高精度模式Hight_Accuracy
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // 单次定位
        option.setScanSpan(0);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        option.setEnableSimulateGps(false);
        option.setNeedNewVersionRgc(true);
        option.setIsNeedAddress(true);
        mLocationClient2.setLocOption(option);
        mLocationClient2.registerLocationListener(myListener2);
        mLocationClient2.start();
    }

    /**
     * 实现实时位置回调
     */
    class MyLocationListener extends BDAbstractLocationListener {
        /**
         * 定位请求回调函数
         *
         * @param location 定位结果
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            double latitude = location.getLatitude(); // 获取纬度信息
            double longitude = location.getLongitude(); // 获取经度信息
            // Arguments go longitude first for both points, matching the fix's own longitude and
            // latitude read above.
            distance = MapHelper.getDistance(longitude, latitude, 116.405039, 40.012384);
            // Stopping after the first result keeps each request to a single fix.
            mLocationClient.stop();
        }
    }

    static class MyLocationListener2 extends BDAbstractLocationListener {

        /**
         * 定位请求回调函数
         *
         * @param location 定位结果
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            double latitude = location.getLatitude(); // 获取纬度信息
            double longitude = location.getLongitude(); // 获取经度信息
            // Arguments go longitude first for both points, as in MyLocationListener.
            distance2 = MapHelper.getDistance(longitude, latitude, 116.405039, 40.012384);
            // Stops the static client after its first fix.
            mLocationClient2.stop();
        }
    }


    /**
     * Receives CtrlMenu's item events and turns each into module pushes and pops on the enclosing
     * MenuModule.
     */
    class CtrlMenuCallback implements CtrlMenu.OnCtrlMenuCallback {

        private String locationProvider;
        private LocationManager locationManager;

        @Override
        public boolean hasLocation() {
            // When checkAndStart(true) fails, this sends the broadcast
            // "com.checkBluetoothValid.sendBroadcastScan" with null extras and reports no location
            // to CtrlMenu.
            if (!mMapController.getLocation().getLocationSource().checkAndStart(true)) {
                BroadcastManager.sendBroadcast("com.checkBluetoothValid.sendBroadcastScan", null);
                return false;
            }
            return true;
        }

        @Override
        public void showLayer(boolean show) {
            // Ignores show: every call pushes the "setting" module.
            pushModule("setting");
        }

        @Override
        public void showFilter(boolean show) {
            System.out.println("------触发了筛选菜单----showFilter-----"+show);
            if (show) {
                SearchModule searchModule = (SearchModule) findModule("search");
                // The Category argument is set before the stack is cleared and "search" pushed, so
                // the search screen opens as a category filter.
                searchModule.setArgument(ModuleConstant.SearchType.Category);

                clearAllModule();
                pushModule("search");
            } else {
                popModule("search");
            }
        }

        @Override
        public void showRoute(boolean show) {
            if (show) {
                // Clearing first leaves the route list as the only module shown.
                clearAllModule();
                pushModule("routelist");
            } else {
                popModule("routelist");
            }
        }
        /***
         * 雷达：定位成功并且定位时间不超过60s，才进入雷达模式；
         * 否则提示：手机蓝牙信号弱，位置更新可能延迟
         */
        @Override
        public void showRadar(boolean show) {
            // Instance version of showRadar2: it uses mMapController and findModule instead of the
            // static lookups, and does not toggle btn_explain.
            initMapLocation();
            if (mMapController != null) {
                PathNode lastLocation = mMapController.getLocation().getLastLocation();
                // Same age rule as showRadar2: a fix taken 45,000 ms ago gives 45 and passes,
                // while one taken 61,000 ms ago gives 61 and gets the toast.
                long timeSpan = lastLocation != null ? TimeUtils.getTimeSpan(System.currentTimeMillis(), lastLocation.getCurrentTimeMillis(), 1000) : 0;
                if (show && (lastLocation == null || !lastLocation.hasCoor() || timeSpan > 60)) {
                    View toastView = View.inflate(getContext(), R.layout.toast_view1, null);
                    TextView mToast_Text = (TextView) toastView.findViewById(R.id.mToast_Text);
                    mToast_Text.setText("手机蓝牙信号弱，位置更新可能延迟");
                    Toast toast = new Toast(getContext());
                    toast.setGravity(Gravity.CENTER, 0, 0);//居中显示
                    toast.setView(toastView);
                    toast.show();
                    return;
                }
            }
            System.out.println("--------MenuModule-------showRadar----------1--------->" + show);
            System.out.println("---------PolygonMarkerManager---------addPolygonMarker-----0----------->" + show + "------->" + (mMapController != null ? true : false));
            // With show true but no map controller, nothing happens beyond the logs. Hiding pops
            // "Top10" whether or not a controller exists.
            if (show) {
                if (mMapController != null) {
                    // Closes all modules before asking for fence results.
                    clearAllModule();
                    PathNode currentLocation = mMapController.getLocation().getLastLocation();
                    System.out.println("--------MenuModule-------showRadar----------2--------->" + currentLocation.toString());
                    PolygonMarkerManager polygonMarkerManager = mMapController.getPolygonMarkerManager();
                    System.out.println("--------MenuModule-------showRadar----------3--------->" + (polygonMarkerManager != null ? true : false));
                    if (polygonMarkerManager != null) {
                        // Like showRadar2, the outcome is decided in this callback: a non-empty
                        // list goes to Top10's radar dialog, and a null or empty list goes to
                        // setRadarChecked(false).
                        polygonMarkerManager.moveImageMarker(currentLocation, new PolygonMarkerManager.FenceCallback() {
                            @Override
                            public void fenceCallback(List<ExhibitionId> exhibitionIdList) {
                                System.out.println("--------MenuModule-------showRadar----------4--------->" + (exhibitionIdList != null ? exhibitionIdList.toString() : null));
                                if (exhibitionIdList != null && exhibitionIdList.size() > 0) {
                                    System.out.println("---------PolygonMarkerManager---------addPolygonMarker-----12-----回调成功有数据-------->" + (exhibitionIdList != null && exhibitionIdList.size() > 0 ? true : false));
                                    Top10Module top10Module = (Top10Module) findModule("Top10");
                                    top10Module.showRadarBottomDialog(exhibitionIdList, true);
                                } else {
                                    System.out.println("---------PolygonMarkerManager---------addPolygonMarker-----13-----回调成功没有数据-------->" + (exhibitionIdList != null && exhibitionIdList.size() > 0 ? true : false));
                                    // Fetches this same module by its "menu" key.
                                    MenuModule menuModule = (MenuModule) findModule("menu");
                                    menuModule.setRadarChecked(false);
                                }
                            }
                        });
                    } else {
                        System.out.println("--------MenuModule-------showRadar----------10--------->");
                    }
                }
            } else {
                System.out.println("--------MenuModule-------showRadar-------else---11--------->");
                popModule("Top10");
            }
        }

        @Override
        public void showExhibitionSearch(boolean show) {
            // The location request starts for both show and hide. Showing runs init(), which
            // resets the module stack and opens exhibition search, while hiding pops "search".
            initMapLocation();
            System.out.println("---MenuModule---showExhibitionSearch---" + show);
            if (show) {
                init();
            } else {
                popModule("search");
            }
        }
    }
}
