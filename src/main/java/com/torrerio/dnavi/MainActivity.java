/*
 * Hosts the indoor 3D map screen: it checks a map licence, opens the map through a view provider,
 * then places UI modules on a shared container stack and feeds the map positions from either a
 * simulated or a Bluetooth location source. Position fixes arrive in LocCallback, are converted
 * from Mercator to longitude and latitude, averaged over a short queue and, on devices with a
 * gyroscope, applied only while onSensorChanged reports movement through isMove. Static FloorId
 * maps are shared with the modules; initFloorId resets them first, and click handlers read their
 * numbered flags to choose between a confirmation popup and the normal action. Broadcasts,
 * EventBus events and activity results drive detail pages, floor changes, heat maps, voice search
 * and navigation requests, while onResume, onPause and onDestroy pair sensor, receiver and
 * location-source start and release.
 */
package com.torrerio.dnavi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.telrenor.common.BaseAty;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.LimitQueue;
import com.telrenor.common.beans.SpeechResultEventBean;
import com.telrenor.common.utils.MapHelper;
import com.telrenor.common.utils.ToastUtil;
import com.example.a3dnavi.R;
import com.fengmap.android.map.FMMapView;
import com.fengmap.android.map.geometry.FMGeoCoord;
import com.fengmap.android.map.geometry.FMMapCoord;
import com.evrovel.blelocate.IndoorLocationError;
import com.evrovel.blelocate.LogDebug;
import com.evrovel.blelocate.core.LocPoint;
import com.sylarix.libutils.activity.AppManager;
import com.sylarix.libutils.other.PreferencesUtils;
import com.torrerio.BluetoothMonitorReceiver;
import com.torrerio.data.Point2D;
import com.torrerio.dnavi.base.BaseMapActivity;
import com.torrerio.dnavi.base.KeyBoardUtil;
import com.torrerio.dnavi.controls.CtrlCompass;
import com.torrerio.dnavi.controls.CtrlDialogBox;
import com.torrerio.dnavi.controls.CtrlLocation;
import com.torrerio.dnavi.controls.CtrlMenu;
import com.torrerio.dnavi.controls.CtrlZoom;
import com.torrerio.dnavi.controls.OnCtrlDialogClickListener;
import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.entity.ElementCoorGroup;
import com.torrerio.dnavi.entity.ElementType;
import com.torrerio.dnavi.map.FloorId;
import com.torrerio.dnavi.mapcontroller.CoorParser;
import com.torrerio.dnavi.mapcontroller.IInitMapView;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.PoiNode;
import com.torrerio.dnavi.mapcontroller.SimulateLocation;
import com.torrerio.dnavi.mapcontroller.controller.IGestureCallback;
import com.torrerio.dnavi.mapcontroller.controller.IInitCallback;
import com.torrerio.dnavi.mapcontroller.controller.ILocationSource;
import com.torrerio.dnavi.mapcontroller.controller.INaviCallback;
import com.torrerio.dnavi.mapcontroller.mapview.FloorListView;
import com.torrerio.dnavi.mapcontroller.mapview.NaviMapView3;
import com.torrerio.dnavi.mapcontroller.mapview.RouteLineManager;
import com.torrerio.dnavi.mapcontroller.overlay.IFMMarkerManager;
import com.torrerio.dnavi.mapcontroller.overlay.PolygonMarkerManager;
import com.torrerio.dnavi.mapplugin.NaviPlugin;
import com.torrerio.dnavi.poi.PoiManager;
import com.torrerio.dnavi.uimodule.SharedUserData;
import com.torrerio.dnavi.uimodule.base.IBaseModule;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLContainer;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLStack;
import com.torrerio.dnavi.uimodule.checkin.CheckInModule;
import com.torrerio.dnavi.uimodule.countdown.CountDownModule;
import com.torrerio.dnavi.uimodule.mapdata.MapDataModule;
import com.torrerio.dnavi.uimodule.menu.MenuModule;
import com.torrerio.dnavi.uimodule.personcnt.PersonCntModule;
import com.torrerio.dnavi.uimodule.poidetail.PoiDetailModule;
import com.torrerio.dnavi.uimodule.popular.PopularModule;
import com.torrerio.dnavi.uimodule.pushmsg.PushMsgModule;
import com.torrerio.dnavi.uimodule.realhot.RealHotModule;
import com.torrerio.dnavi.uimodule.routeline.RouteLineModule;
import com.torrerio.dnavi.uimodule.search.SearchModule;
import com.torrerio.dnavi.uimodule.setting.SettingModule;
import com.torrerio.dnavi.uimodule.top10.Top10Module;
import com.torrerio.dnavi.uimodule.track.TrackModule;
import com.torrerio.eventbus.bean.ChangedFloorBean;
import com.torrerio.eventbus.bean.ChangedFloorIdBean;
import com.torrerio.eventbus.bean.CloseRouteListBean;
import com.torrerio.eventbus.bean.HotPowerListBean;
import com.torrerio.imb.appconfig.MyApplication;
import com.torrerio.imb.appconfig.NaviLib;
import com.torrerio.imb.appconfig.net.NetLicense;
import com.torrerio.imb.appconfig.net.NetMapData;
import com.torrerio.imb.file.MySharedPreferences;
import com.torrerio.searrch.LayerData;
import com.torrerio.testserver.BaseActivity;
import com.torrerio.utils.LogHandler;
import com.torrerio.utils.UtilsFolder;
import com.torrerio.utils.WebMecatorTools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 程序的主类,处理按钮点击
 */
public class MainActivity extends BaseMapActivity
        implements
        EasyPermissions.PermissionCallbacks,
        SensorEventListener {

    /**
     * Tag for Log calls made by this instance; LOG_TAG below is the separate constant used for
     * file logging and the licence path message.
     */
    private final String TAG = MainActivity.class.getName();

    /**
     * Container that holds the module stack; found in initControls and also used for the immersive
     * status bar, while the stack itself is reached statically through PLContainer.getStack().
     */
    PLContainer mPLContainer;

    private TextView mBtnBack;

    /**
     * Map controls found by id in initControls and given their controllers in initMapView, which
     * runs only after the map has initialized.
     */
    private CtrlCompass mCtrlCompass;
    private CtrlLocation mCtrlLocation;
    private CtrlZoom mCtrlZoom;

    /**
     * Static, so it is shared by every instance of this activity; its click handler is attached in
     * initControls.
     */
    private static RelativeLayout mBtn_explain; // 图例
    private RelativeLayout hasNewExhibit;

    /**
     * Modules are created and added to the shared stack only in initMapView, after the map loads,
     * so until then they are null; this is why the keyboard and speech hooks check mSearchModule
     * first.
     */
    SearchModule mSearchModule;
    PoiDetailModule mPoiDetailModule;
    CheckInModule mCheckInModule;
    RouteLineModule mRouteLineModule;
    SettingModule mSettingModule;
    MenuModule mMenuModule;
    PushMsgModule mPushMsgModule;
    PersonCntModule mPersonCntModule;
    TrackModule mTrackModule;
    PopularModule mPopularModule;
    Top10Module mTop10Module;
    CountDownModule mCountDownModule;
    RealHotModule mRealHotModule;
    MapDataModule mMapDataModule;
    /**
     * Static zoom flag that onInitMapSuccess sets back to true on every successful map load; other
     * code reads and changes it through isFangDa and setFangDa.
     */
    private static boolean isFangDa=true;

    /**
     * Shared by the static checkLocation, which builds a new client on each check that reaches
     * that point, and by MyLocationListener, which stops the client after its first fix.
     */
    private static LocationClient mLocationClient;
    /**
     * Distance from the latest one-shot fix to a fixed reference point, written by
     * MyLocationListener.
     */
    private static double distance;

    /**
     * Picked in onInitMapSuccess: the simulator when it reports support, otherwise a
     * BLELocateManager; started again in onResume, then destroyed and set to null in onDestroy.
     */
    ILocationSource mLocationSource;
    public static final String LOG_TAG = "MainActivity";
    /**
     * 1>蓝牙定位完成后才可以获取楼层ID
     */
    private boolean BLELocateFinish;
    /**
     * 展品讲解要用
     */
    private ArrayList<PathNode> pointList = new ArrayList<>();

    /**
     * True only when the device reports a gyroscope; when false, onSensorChanged ignores events
     * and LocCallback applies averaged fixes without the motion check.
     */
    private boolean gyroscopeIsEnable = false;

    /**
     * Sensor service and gyroscope sensor; the sensor is null on devices without one, and every
     * registration below is skipped in that case.
     */
    private SensorManager mSensorMgr;
    private Sensor sensor;
    //获取陀螺仪是否在移动
    private boolean isMove=true;
    /**
     * Registered in initView and unregistered in onDestroy, so the pair must stay balanced if
     * either side moves.
     */
    private BluetoothMonitorReceiver bluetoothMonitorReceiver;

    /**
     * Sets up shared flags, the gyroscope, a Bluetooth state receiver and the map licence, then
     * loads the layout and asks the map to open; the steps run in this order because later ones
     * read what earlier ones create.
     */
    @Override
    public void initView() {
        super.initView();

        // Runs first so that every FloorId flag read by listeners and callbacks below already has
        // a known value.
        initFloorId();
        mSensorMgr = (SensorManager) getSystemService(SENSOR_SERVICE);
        // 陀螺仪传感器
        sensor = mSensorMgr.getDefaultSensor(Sensor.TYPE_GYROSCOPE);

        // A missing gyroscope only turns off the motion check; the screen still loads after the
        // toast.
        if (sensor == null) {
            gyroscopeIsEnable = false;
            showToast("检测到您的手机不支持陀螺仪功能，使用此功能效果比较差");
        } else {
            gyroscopeIsEnable = true;
        }
        // The receiver is registered before the licence check, so even the failure branch below
        // leaves it registered for onDestroy to remove.
        bluetoothMonitorReceiver = new BluetoothMonitorReceiver();
        bluetoothMonitorReceiver.setContext(this);
        IntentFilter bluetoothFilter = new IntentFilter();
        bluetoothFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        bluetoothFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        bluetoothFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        // 注册广播接收者
        registerReceiver(bluetoothMonitorReceiver, bluetoothFilter);

        //设置许可文件路径，省去拷贝过程
        NetLicense netLicense = new NetLicense(this);
        // The NetMapData instance is created here and not stored.
        new NetMapData(this);
        String fileDir = netLicense.getPath();
        Log.d(LOG_TAG, "许可文件路径：" + fileDir);
        String mapId = netLicense.getFile();

        // When the licence path cannot be set, a setup layout and a dialog replace the map,
        // confirming the dialog finishes the activity, and the return skips all control and map
        // setup, leaving mPLContainer and the modules null.
        if (!setLicensePath(fileDir)) {
            setContentView(R.layout.activity_main_setup);
            CtrlDialogBox.newInstance("地图初始化失败", "确定", new OnCtrlDialogClickListener() {
                @Override
                public void onClick(DialogFragment dialog, View view) {
                    dialog.dismiss();
                    finish();
                }
            }).show(this);
            return;
        }
        //加载布局
        setContentView(R.layout.activity_main_3dnavi);
        // The layout must already be set, because initControls finds every control by id inside
        // it.
        initControls();
        setImmerseStatusBar(mPLContainer.getContentViewGroup(), true);

        // Routes the map's asynchronous result to onInitMapSuccess or onInitMapFailure; an
        // immediate false from openMap also goes to the failure path.
        IInitCallback initCallback = new IInitCallback() {
            @Override
            public void onInitSuccess() {
                onInitMapSuccess();
                System.out.println("----MainActivity---callback----onInitSuccess-----");
            }

            @Override
            public void onInitFailure() {
                onInitMapFailure();
            }
        };
        if (!openMap(new MapControllerView(), mapId, initCallback)) {
            onInitMapFailure();
        }
        // Clears the app's stored preferences each time this screen sets itself up after asking
        // the map to open.
        MySharedPreferences.getInstance().clear();
        System.out.println("---MainActivity---onCreate---is called .");

    }

    /**
     * Shows the confirmation popup that ends a recommended route tour; it needs contentView and
     * popupWindow, which exist only after initControls has run.
     */
    public void pupwWindow(){
        WindowManager.LayoutParams lp=getWindow().getAttributes();
        // Dims the whole window to 40 percent opacity behind the popup; the dismiss listener below
        // restores 1.0.
        lp.alpha=0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        TextView btn_yes = contentView.findViewById(R.id.btn_yes);
        TextView btn_no = contentView.findViewById(R.id.btn_no);

        // Shown centred on the decor view with an offset of 17 and 48 pixels.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 17, 48);
        // Both button listeners and the dismiss listener are attached again on every call,
        // replacing the previous ones on the same views.
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Confirming leaves the tour: it clears the tour and window flags in MyApplication, sets
        // FloorId flags "1" and "3" to false, deselects the route button, clears the menu modules,
        // hides the route animation and drops the selected route.
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.getInstance().setShowWindow(false);
                MyApplication.getInstance().setInRecommonRouteTour(false);
                FloorId.mFlags.put("1",false);
                CtrlMenu.mBtnRoute.setSelected(false);
                new MenuModule(MainActivity.this, mMapController).clearAllModule();
                CtrlMenu.setFalse();
                //关闭模拟运动
                MyApplication.getInstance().setShowWindow(false);
                MyApplication.getInstance().setSelectedMenu(0);
                RouteLineManager.getInstance().hide(); // 停止模拟导航，关闭路线动画
                FloorId.mFlags.put("3", false);
                MyApplication.getInstance().setSelectedRouteInfo(null);
                // Clears the persisted "tjlx" flag in the "data" preferences, the same value the
                // back button clears in initMapView.
                SharedPreferences sharedPreferences = mContext.getSharedPreferences("data", MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("tjlx", false);
                edit.commit();
                popupWindow.dismiss();
            }
        });

        // Every dismissal, by either button or otherwise, brings the window back to full opacity
        // and removes the dim flag.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp=getWindow().getAttributes();
                lp.alpha=1.0f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
    }
    private View contentView;
    private PopupWindow popupWindow;
    /**
     * Wires navigation callbacks, builds the map controls and modules, handles the launch intent
     * and then chooses and starts a location source; it runs only after the map reports successful
     * initialization.
     */
    private void onInitMapSuccess() {
        // Starting navigation closes the node info window; stopping it reopens that window, hides
        // the route animation and resumes the module on top of the stack.
        getNavi().setNaviCallback(new INaviCallback() {
            @Override
            public void onStarNavigation() {
                System.out.println("----MainActivity-------onStarNavigation----->");
                LogHandler.writeFile(LOG_TAG,  "---onStarNavigation-----is called .");
                MyApplication.getInstance().closeFMNodeInfoWindow();

            }

            @Override
            public void onStopNavigation(boolean isNearExhibit) {

                System.out.println("----MainActivity-------onStopNavigation-----openFMNodeInfoWindow------>");
                LogHandler.writeFile(LOG_TAG, "--onStopNavigation----openFMNodeInfoWindow-----is called .");
                MyApplication.getInstance().openFMNodeInfoWindow();
                RouteLineManager.getInstance().hide(); // 停止模拟导航，关闭路线动画
                // Resuming the last module lets whatever view sits on top refresh after navigation
                // ends; an empty stack yields null and is skipped.
                IBaseModule module = PLContainer.getStack().getLast();
                if (module != null) {
                    module.onModuleResume();
                }

                Log.d(TAG, "MainActivity onStopNavigation status : " + isNearExhibit + " mAutoPunchOut " + LayerData.getInstance().mAutoPunchOut);
                // The manual check-in prompt appears only when navigation ended near an exhibit
                // and automatic check-in is off.
                if (isNearExhibit && !LayerData.getInstance().mAutoPunchOut) {
                    CtrlDialogBox.newInstance("您已在展品附近，是否手动打卡",
                            "取消", new OnCtrlDialogClickListener() {
                                @Override
                                public void onClick(DialogFragment dialog, View view) {
                                    dialog.dismiss();
                                }
                            }, "确认", new OnCtrlDialogClickListener() {
                                @Override
                                public void onClick(DialogFragment dialog, View view) {
                                    dialog.dismiss();
                                    // Looks up the route module by its "routelist" key; if it is
                                    // not on the stack the result is null and nothing is checked
                                    // in.
                                    RouteLineModule routeLineModule = (RouteLineModule) PLContainer.getStack().findModule("routelist");
                                    Log.d(TAG, "onClick routeLineModule : " + routeLineModule);
                                    if (routeLineModule != null) {
                                        routeLineModule.manualPunchTheClock(true);
                                    }
                                }
                            }).show((BaseActivity) mContext);
                }
            }

        });
        // initMapView must run before the switch below, because it creates the modules the switch
        // pops and pushes.
        initMapView();
        initGesture();
        isFangDa=true;

        // PAGE_TYPE selects the start state: 0 or a missing extra (-1) does nothing, 1 starts
        // navigation right away, 2 opens the route list on an otherwise cleared stack.
        int pageType = getIntent().getIntExtra("PAGE_TYPE", -1);
        switch (pageType) {
            case 0:
                break;
            case 1:
                mSearchModule.popModule();
                mPoiDetailModule.popModule();
                mRouteLineModule.popModule();
                mCheckInModule.popModule();
                // Case 1 closes search, detail, route and check-in modules, then navigates from
                // the last known location to the current map centre and stores the start floor in
                // FloorId.mStart.
                PathNode nodeStart = getLocation().getLastLocation();
                PathNode nodeEnd = getOperate().getCenterNode();
                FloorId.mStart.put("1", nodeStart.getFloor());
                System.out.println("----MainActivity-------nodeStart----->" + nodeStart.toString());
                if (!getNavi().startNavigation(nodeStart, nodeEnd, "元素")) {
                    // A failed start shows the error and returns, which also skips the
                    // location-source setup and receiver registration that follow.
                    showPrompt("Main_" + getNavi().getLastError());
                    return;
                }
                break;
            case 2:
                mRouteLineModule.clearAllModule();
                mRouteLineModule.pushModule();
                break;
            default:
                break;
        }

        // Navigation parameters passed in the launch intent are applied 500 ms later on the UI
        // handler; startFrom falls back to a route-list refresh when they carry no supported
        // command.
        NaviLib.Params arg_params = NaviLib.Params.read(getIntent());
        if (arg_params != null) {
            mUIHander.postDelayed(() -> MainActivity.this.startFrom(arg_params), 500L);
        }

        // Turns off the location library's debug logging and its log file.
        LogDebug.setIsDebug(false);
        LogDebug.setIsLogFile(false);

        mMapController.getLocation().getLocationSource();
        // 开启模拟定位
        SimulateLocation simulateLocation = SimulateLocation.getInstance();
        // The simulator is preferred when it reports support, and it also supplies the overlay's
        // map data; otherwise a Bluetooth manager is built with its own LocCallback.
        if (simulateLocation.isSupport()) {
            System.out.println("---MainActivity---onInitMapSuccess---模拟定位");
            //初始化点位
            simulateLocation.setCallback(new LocCallback());
            mLocationSource = simulateLocation;
            mMapController.getOverlay().setMapData(simulateLocation.getMapData());
        } else {
            System.out.println("---MainActivity---onInitMapSuccess---蓝牙定位");
            // 蓝牙定位管理器初始化
            mLocationSource = new BLELocateManager(getActivity(), new LocCallback());
        }
        getLocation().setLocationSource(mLocationSource);
        // Location starts only with permission; otherwise permission is requested, and
        // onRequestPermissionsResult starts location when the matching request code comes back.
        if (mLocationSource.hasPermissions()) {
            mLocationSource.checkAndStart(false);
            mLocationSource.start();
        } else {
            mLocationSource.requestPermissions();
        }
        // Listens for the five custom actions handled by myBarCodeReceiver; onResume registers the
        // same set again.
        openBoradcastReceiver(myBarCodeReceiver, "com.poiDetail.sendBroadcast", "com.installApk.sendBroadcastScan", "com.checkBluetoothValid.sendBroadcastScan",
                "com.colseFMNodeInfoWindow.sendBroadcastScan","com.notInVenue.sendBroadcastScan");
        if (mLocationSource != null) {
            mLocationSource.start();
        }
    }

    /**
     * Static, and it works through mMapController, so it may be called only once a map controller
     * exists.
     */
    public static void updateOverlayIfNeeded() {
        mMapController.getOverlay().updateIfNeed();
    }

    /**
     * Shows an error dialog whose only button dismisses it and finishes the activity.
     */
    private void onInitMapFailure() {
        CtrlDialogBox.newInstance("地图数据源读取错误", "确定", new OnCtrlDialogClickListener() {
            @Override
            public void onClick(DialogFragment dialog, View view) {
                dialog.dismiss();
                finish();
            }
        }).show(this);
    }

    /**
     * Request code shared by the EasyPermissions request, onPermissionsGranted and
     * onRequestPermissionsResult; any of them seeing it starts installApk.
     */
    public static final int RC_INSTALL_PACKAGES = 3;

    /**
     * Installs at once when the install permission is already held; otherwise it asks
     * EasyPermissions, whose annotation reruns this method once the code is granted.
     */
    @AfterPermissionGranted(RC_INSTALL_PACKAGES)
    @SuppressLint("InlinedApi")
    public void requestInstallPackages() {
        String[] perms = {Manifest.permission.REQUEST_INSTALL_PACKAGES};
        if (EasyPermissions.hasPermissions(this, perms)) {
            System.out.println("--------requestInstallPackages-----1------>");
            installApk();
        } else {
            // 没有申请过权限，现在去申请
            EasyPermissions.requestPermissions(this, "", RC_INSTALL_PACKAGES, perms);
        }
    }

    /**
     * Only the install-packages request code leads to installApk; other grants are just logged.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        System.out.println("用户授权成功-->" + requestCode);
        if (requestCode == RC_INSTALL_PACKAGES) {
            installApk();
        }

    }

    /**
     * On API 26 and above the package manager decides whether installs may be requested, and if
     * not the permission flow runs; below API 26 the download starts directly.
     */
    private void checkIsAndroidO() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            System.out.println("---------------1----------->");
            boolean canInstall = getPackageManager().canRequestPackageInstalls();
            if (canInstall) {
                System.out.println("---------------2----------->");
                installApk();
            } else {
                System.out.println("---------------3----------->");
                requestInstallPackages();
            }
        } else {
            System.out.println("---------------4----------->");
            installApk();
        }
    }

    /**
     * Handles the custom actions by string comparison; an action outside the five listed falls
     * through without effect.
     */
    BroadcastReceiver myBarCodeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String msgAction = intent.getAction();
            if (msgAction.equals("com.poiDetail.sendBroadcast")) {
                // Expects a serializable "poiNode" extra; the detail module is popped before being
                // pushed so only one detail view shows, now with this node.
                PoiNode poiNode = (PoiNode) intent.getExtras().getSerializable("poiNode");
                mPoiDetailModule.popModule();
                // 展品详情界面
                mPoiDetailModule.setArgument(poiNode);
                mPoiDetailModule.pushModule();
            } else if (msgAction.equals("com.installApk.sendBroadcastScan")) {
                // The download and install flow starts only when the fixed package name is not
                // installed; otherwise the event is just logged.
                boolean arCoreInstalled = AppUtils.isAppInstalled("com.google.ar.core");
                if (arCoreInstalled == false) {
                    System.out.println("---------------isAppInstalled-------------->没有安装");
                    checkIsAndroidO();
                } else {
                    System.out.println("---------------isAppInstalled-------------->已安装");
                }
            } else if (msgAction.equals("com.checkBluetoothValid.sendBroadcastScan")) {
                //检查蓝牙定位服务
                boolean isLocationSuccess = checkLocation(getActivity(), mMapController);
                System.out.println("--------------检查蓝牙-CHECK_BLUETOOTH--------isLocationSuccess------>" + isLocationSuccess);
            } else if (msgAction.equals("com.colseFMNodeInfoWindow.sendBroadcastScan")) {
                System.out.println("----------清除地图上的覆盖物-----COLSE_FMNODEINFOWINDOW-------------->");
                // 清除地图上的覆盖物
                MyApplication.getInstance().closeFMNodeInfoWindow();
            }else if (msgAction.equals("com.notInVenue.sendBroadcastScan")) {
                System.out.println("---MainActivity---882---不在科技馆提示---");
                showNotInVenueDialog(getActivity());
            }
        }
    };

    public static void showNotInVenueDialog(BaseActivity baseActivity) {
    }

    /**
     * Installing always begins by downloading the package file.
     */
    private void installApk() {
        downLoadapk();
    }

    /**
     * Shows the progress bar, downloads the package asynchronously with OkHttp, writes it to
     * external storage while updating progress, then hides the bar and opens the system installer
     * on the UI thread.
     */
    private void downLoadapk() {
        new MapControllerView().findProgressBar().setVisibility(View.VISIBLE);
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url("https://downloads.example/ar.apk").build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            // Last computed percentage, kept as a field of the callback so each read loop step can
            // update it.
            int progress;

            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request only shows a toast.
                ToastUtil.showToast(mContext, "下载失败，请重试！");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream inputStream = response.body().byteStream();
                long length = response.body().contentLength();
                // The file is saved as ar.apk in the external storage folder from UtilsFolder,
                // created if missing and then written from the start.
                String apkPath = UtilsFolder.getExernalSDCardPath() + File.separator + "ar.apk";
                File file = new File(apkPath);
                if (!file.exists()) {
                    file.createNewFile();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                byte[] buf = new byte[1024];
                int len = 0;
                long sum = 0;
                while ((len = (inputStream.read(buf))) != -1) {
                    fileOutputStream.write(buf, 0, len);
                    sum += len;
                    // Percentage of bytes received out of the reported content length; for example
                    // 512000 of 1024000 bytes gives 512000 * 100 / 1024000 = 50.
                    progress = (int) (sum * 100 / length);
                    new MapControllerView().findProgressBar().setProgress(progress);
                }
                inputStream.close();
                fileOutputStream.close();

                // The installer is launched from the UI thread after both streams are closed; the
                // file path is rebuilt there from the same folder and name.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new MapControllerView().findProgressBar().setVisibility(View.GONE);
                        File file = new File(UtilsFolder.getExernalSDCardPath() + "/ar.apk");
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // 由于没有在Activity环境下启动Activity,设置下面的标签
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        //新的安装方法写入到7.0开始
                        if (Build.VERSION.SDK_INT >= 24) {
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            System.out.println("---------getPackageName()------------->" + getPackageName());
                            Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", file);
                            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                        } else {
                            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * When initNavi reports the parameters as unsupported, the route module does its first refresh
     * instead.
     */
    private void startFrom(NaviLib.Params params) {
        if (!initNavi(params)) {
            mRouteLineModule.firstRefresh();
        }
    }

    /**
     * 本函数用于提供遥控器语音控制的录音按钮
     */
    @Override
    protected View findSpeechControl() {
        // Returns null until initMapView has created the search module.
        if (mSearchModule != null) {
            return mSearchModule.findSpeechControl();
        }
        return null;
    }
    /**
     * On a "changeFloor" message the search list reloads for the new floor and, unless the
     * "realChecked" preference is true, the real-time heat map is cleared; both happen only when
     * the search list exists.
     */
    @Subscribe
    public void onEvent(ChangedFloorBean changedFloorBean) {
        if (changedFloorBean.getMessage().equals("changeFloor")) {
            if (mSearchModule != null && mSearchModule.getCtrlPoiSearchList() != null) {
                mSearchModule.getCtrlPoiSearchList().onChangedFloorUpdateData(changedFloorBean.getFloorId());
                // 切换楼层清除掉实时热度图
                if (!PreferencesUtils.getBoolean(this, "realChecked")) {
                    mRealHotModule.clear();
                }
            }
        }
    }

    // 切换同时需要 删除掉实时热度图
    @Subscribe
    public void onEvent(ChangedFloorIdBean changedFloorIdBean) {
        if (changedFloorIdBean.getMessage().equals("changeFloor")) {
            if (!PreferencesUtils.getBoolean(this, "realChecked")) {
                mRealHotModule.clear();
            }
        }
    }

    /**
     * Hides the route list inside the menu control when asked with "hideRouteList".
     */
    @Subscribe
    public void onEvent(CloseRouteListBean closeRouteListBean) {
        if (closeRouteListBean.getMessage().equals("hideRouteList")) {
            System.out.println("------MainActivity------onEvent------hideRouteList------");
            mMenuModule.getCtrlMenu().hideRouteList();
        }

    }

    /**
     * 本函数用于提供遥控器语音控制的语音识别动效控件
     */
    @Override
    protected View findSpeechLottieControl() {
        // Returns null until initMapView has created the search module.
        if (mSearchModule != null) {
            return mSearchModule.findSpeechLottieControl();
        }
        return null;
    }

    /**
     * 隐藏软键盘
     *
     * @param text
     */
    @Override
    protected void onTouchCloseKeyboard(EditText text) {
        // Acts only while FloorId.isSearchModule "1" is true; it hides the search bar and writes
        // true back, so the flag stays unchanged.
        if (mSearchModule != null && FloorId.isSearchModule.get("1")) {
            mSearchModule.showSearchBar(false);
            FloorId.isSearchModule.put("1", true);
        }
    }

    /**
     * 软键盘打开回调
     */
    @Override
    protected void onKeyboardOpened() {
        // Keyboard open and close both forward to the search module so it can adjust its layout;
        // before the module exists they do nothing.
        if (mSearchModule != null) {
            mSearchModule.onShowKeyBoard(true);
        }
    }

    /**
     * 软键盘关闭回调
     */
    @Override
    protected void onKeyboardClosed() {
        if (mSearchModule != null) {
            mSearchModule.onShowKeyBoard(false);
        }
    }

    /**
     * A result matching the current location source's request code starts location; the install
     * code starts the download instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ILocationSource locationSource = mLocationSource;
        if (locationSource != null && requestCode == locationSource.getRequestCode()) {
            getLocation().startLocation();
        } else if (requestCode == RC_INSTALL_PACKAGES) {
            System.out.println("=========onRequestPermissionsResult========RC_INSTALL_PACKAGES=====>");
            installApk();
        }
    }

    @Override
    protected int setBackButtonId() {
        return 0;
    }

    /**
     * Returns 0 for the layout; this activity chooses its layouts itself in initView through
     * setContentView.
     */
    @Override
    protected int getLayoutContent() {
        return 0;
    }

    @Override
    protected void initialized() {

    }

    /**
     * Receives location library callbacks; it smooths each fix, chooses whether to apply it and
     * keeps the latest heading for every update it sends to the map.
     */
    class LocCallback implements BLELocateManager.ICallback {
        private PathNode mLastPosition;
        private float mLastAngle;
        private boolean mFirstSuccess;
        private boolean mFirstFailed;

        //定义多个点集合
        private LimitQueue<PathNode> queuePathNodes = new LimitQueue<>(5);

        /**
         * A failure is logged to file and the exhibition id list is set to an empty list.
         */
        @Override
        public void onFail(IndoorLocationError indoorLocationError) {
            String msg = "蓝牙定位失败:code: " + indoorLocationError.errorCode + "msg: " + indoorLocationError.getErrorMsg();
            System.out.println("---------MainActivity------LocCallback------定位失败---onFail------>" + msg);
            com.torrerio.utils.LogHandler.writeFile(LOG_TAG, "LocCallback------定位失败---onFail------>" + msg);

            // 定位失败后 设置为空集合 过滤掉讲解展品
            MyApplication.getInstance().setExhibitionIdList(new ArrayList<>());
        }

        @Override
        public void onInitFinish() {
            // Marks Bluetooth location initialization as done, which the field's own note requires
            // before a floor id can be read.
            BLELocateFinish = true;
            System.out.println("-------MainActivity------LocCallback----定位初始化完成---onInitFinish------>" + "蓝牙定位初始化完成");
        }

        @Override
        public void onLocateBuildingSuccess(String buildingId) {
            String msg = "蓝牙定位建筑成功!\n\t建筑编码: " + buildingId;
            com.torrerio.utils.LogHandler.writeFile(LOG_TAG, "LocCallback----定位成功---onLocateBuildingSuccess------>" + msg);
        }

        /**
         * Turns each fix into a PathNode on the parsed floor, remembers it, and decides whether
         * the raw or averaged node is sent to the map, recentring the map on the first fix.
         */
        @Override
        public void onSuccess(LocPoint mPoint) {
            // X is rounded to 9 decimal places only for the log text; the coordinate conversion
            // below uses the raw Xcor.
            BigDecimal big = new BigDecimal(mPoint.Xcor);
            BigDecimal decimal = big.setScale(9, BigDecimal.ROUND_HALF_UP);
            LogHandler.writeFile(LOG_TAG, "LocCallback----定位成功---onSuccess---当前位置--->" + "Floor='" +
                    mPoint.Floor + "',Xcor=" + decimal.toPlainString() + ",Ycor=" + mPoint.Ycor);
            System.out.println("-------MainActivity--------onSuccess-----当前位置---->" + "Floor='" + mPoint.Floor + "',Xcor=" + decimal.toPlainString() + ",Ycor=" + mPoint.Ycor);

            // The floor string becomes a numeric floor id, which is also passed to the simulator
            // as its start floor.
            int parseNumber = CoorParser.newParseNumber(mPoint.Floor);
            SimulateLocation.getInstance().setStartFloorId(parseNumber);
            boolean addZoom = false;
            // Converts the Mercator X and Y into a [longitude, latitude] pair, which is the
            // coordinate form the PathNode is built from.
            double[] doubles = WebMecatorTools.Mercator2lonLat(mPoint.Xcor, mPoint.Ycor);
            FMMapCoord fmMapCoord = new FMMapCoord(mPoint.Xcor, mPoint.Ycor);
            FMGeoCoord fmGeoCoord = new FMGeoCoord(parseNumber, fmMapCoord);
            PathNode nodeStart = new PathNode(parseNumber, new Point2D(doubles[0], doubles[1]));
            nodeStart.setCurrentTimeMillis(TimeUtils.getNowMills());
            // A node without coordinates changes nothing: no position update, no averaging and no
            // recentring.
            if (nodeStart.hasCoor()) {
                mLastPosition = nodeStart;
                // The first fix with coordinates in this callback forces the averaged position to
                // be applied and the map to be centred on it.
                if (!mFirstSuccess) {
                    mFirstSuccess = true;
                    System.out.println("BLELocateManager---MainActivity------onSuccess first------>" + mPoint);
                    addZoom = true;
                }

                // The average is computed on every fix so the queue keeps filling even when the
                // map is not updated this time.
                PathNode averagedLocation = averageLocation(mLastPosition);
                // FloorId flag "4" sends the raw fix; without a gyroscope the averaged fix is
                // always sent; with one it is sent only while isMove is true.
                if (FloorId.mFlags.get("4")) {
                    mMapController.getLocation().onLocationChanged(mLastPosition, mLastAngle);
                } else if (!gyroscopeIsEnable) {
                    mMapController.getLocation().onLocationChanged(averagedLocation, mLastAngle);
                } else {
                    if (isMove){
                        mMapController.getLocation().onLocationChanged(averagedLocation, mLastAngle);
                    }
                }

                // The first fix, or the global firstBLELocate flag that checkLocation sets when
                // starting fails, forces an update and a 1 ms recentre, after which the global
                // flag is cleared.
                if (MyApplication.firstBLELocate || addZoom) {
                    mMapController.getLocation().onLocationChanged(averagedLocation, mLastAngle);
                    System.out.println("BLELocateManager---MainActivity------onSuccess firstBLELocate------>" + mPoint);
                    mMapController.getOperate().setCenterNodeAnimate(averagedLocation, 1L);
                    MyApplication.firstBLELocate = false;
                }
            }
        }


        /**
         * Adds the new node to the queue and returns a node at the mean longitude and latitude of
         * all queued nodes; for example longitudes 10, 12 and 14 give 12.
         */
        private PathNode averageLocation(PathNode currAddNode) {

            queuePathNodes.offer(currAddNode);
            double averageX = 0;
            double averageY = 0;
            //把队列中的所有点的x,y分别相加
            for (PathNode nodes : queuePathNodes) {
                averageX += nodes.getmLon();
                averageY += nodes.getmLat();
            }

            averageX /= queuePathNodes.size();
            averageY /= queuePathNodes.size();
            int floorId = currAddNode.getFloorId();
            Point2D point2d = new Point2D(averageX, averageY);
            PathNode pathNode = new PathNode(floorId, point2d);
            // The result keeps the newest node's floor and timestamp, so only its position is
            // smoothed.
            pathNode.setCurrentTimeMillis(currAddNode.getCurrentTimeMillis());

            return pathNode;
        }

        /**
         * Stores the negated Y angle folded into positive degrees; for example angleY 30 gives -30
         * and then 330, and angleY -45 gives 45.
         */
        @Override
        public void onAngleChanged(float angleX, float angleY) {
            mLastAngle = -angleY;
            if (mLastAngle < 0) {
                mLastAngle += 360;
            }
        }
    }

    /**
     * Finds the controls in the loaded layout, builds the reusable popup and attaches the explain
     * and locate click handlers; it must run after setContentView.
     */
    private void initControls() {
        KeyBoardUtil.hideKeyboard(this);
        // 初始化内容容器
        mPLContainer = (PLContainer) findViewById(R.id.plContainer);
        mPLContainer.setContentView(R.layout.activity_main_3dnavi_content);
        // 初始化标题
        mBtnBack = (TextView) findViewById(R.id.btnBack);
        // 初始化地图控制相关的 Controls
        mCtrlCompass = (CtrlCompass) findViewById(R.id.ctrlCompass);
        mCtrlLocation = (CtrlLocation) findViewById(R.id.locate_current);
        mBtn_explain = (RelativeLayout) findViewById(R.id.btn_explain);
        hasNewExhibit = findViewById(R.id.aaa);
        // The popup is inflated once here with focus enabled, and pupwWindow reuses this same
        // instance.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.popuplayout, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(contentView);
        mBtn_explain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the "detail" module is on the stack and popping it succeeds, the press only
                // closes it, hides the route animation and refreshes the overlay.
                if (PLContainer.getStack().findModule("detail") != null) {
                    if (PLContainer.getStack().pop("detail")) {
                        RouteLineManager.getInstance().hide(); // 停止模拟导航，关闭路线动画
                        mMapController.getOverlay().updateIfNeed();
                        return;
                    }

                }

                MyApplication.getInstance().setSelectedRouteInfo(null);
                // With FloorId flag "1" set, the confirmation popup appears instead of the
                // exhibition search.
                if (FloorId.mFlags.get("1")) {
                    pupwWindow();

                // 不在当前楼层 不能探索
                }else{
                    // Exploring is allowed only when the last location's floor equals the stored
                    // FloorId.mFloordId "Id"; it then sets flag "10" and opens the exhibition
                    // search in the "menu" module.
                    if (mMapController.getLocation().getLastLocation().getFloorId()==FloorId.mFloordId.get("Id")){
                        FloorId.mFlags.put("10",true);
                        System.out.println("--------点击了展品探索-----btnExhibitionSearch----->");
                        // 展品树 选择列表
                        MenuModule mMenuModule = (MenuModule) PLContainer.getStack().findModule("menu");
                        mMenuModule.showExhibitionSearch(true);
                    }else{
                        // Otherwise a custom centred toast tells the user they are not on this
                        // floor.
                        View toastView = View.inflate(MainActivity.this, R.layout.toast_view1, null);
                        TextView mToast_Text=toastView.findViewById(R.id.mToast_Text);
                        mToast_Text.setText("您当前不在本楼层，无法探索哦。");
                        Toast toast = new Toast(MainActivity.this);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setView(toastView);
                        toast.show();
                    }
                }

            }
        });
        // The locate button recentres on the last location with a 50 ms animation, but only when
        // checkLocation reports a usable position.
        mCtrlLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean locationReady = checkLocation(getActivity(), mMapController);
                if (!locationReady) {
                    return;
                }
                PathNode lastLocation = mMapController.getLocation().getLastLocation();
                Log.d("analyseRoute", "showFloor 2222 lastLocation : " + lastLocation);
                mMapController.getOperate().setCenterNodeAnimate(lastLocation, 50L);
            }
        });
        // 缩放视窗
        mCtrlZoom = (CtrlZoom) findViewById(R.id.ctrlZoom);
    }

    /**
     * Returns true only when a location source exists, has permission, starts, and already has a
     * last location with coordinates; each earlier failure returns false after its own side
     * effect.
     */
    public static boolean checkLocation(BaseActivity baseActivity, IMapController controller) {
        ILocationSource locationSource = controller.getLocation().getLocationSource();
        if (locationSource == null) {
            return false;
        }
        if (!locationSource.hasPermissions()) {
            locationSource.requestPermissions();
            return false;
        }
        if (!locationSource.checkAndStart(false)) {
            // A failed start sets firstBLELocate so that the next successful fix recentres the
            // map.
            MyApplication.firstBLELocate = true;
            return false;
        }
        // The last location is read before the one-shot client starts, so the coordinate check
        // below does not depend on that client.
        PathNode lastLocation = controller.getLocation().getLastLocation();
        // The privacy agreement is set before the LocationClient is constructed.
        LocationClient.setAgreePrivacy(true);
        try {
            // A construction failure is rethrown as an unchecked exception.
            mLocationClient = new LocationClient(baseActivity);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度LocationMode.Hight_Accuracy：高精度；LocationMode. Battery_Saving：低功耗；LocationMode. Device_Sensors：仅使用设备；
        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02gcj02：国测局坐标；bd09ll：百度经纬度坐标；bd09：百度墨卡托坐标； 海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setScanSpan(0);//可选，设置发起定位请求的间隔，int类型，单位ms如果设置为0，则代表单次定位，即仅定位一次，默认为0如果设置非0，需设置1000ms以上才有效
        option.setOpenGps(true);//可选，设置是否使用gps，默认false使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setLocationNotify(true);//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setIgnoreKillProcess(false);//可选，定位SDK内部是一个Service，并放到了独立进程。设置是否在Stop的时候杀死这个进程
        option.SetIgnoreCacheException(false);//可选，设置是否收集Crash信息，默认收集，即参数为false
        option.setWifiCacheTimeOut(5 * 60 * 1000);//可选，如果设置了该接口，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位
        option.setEnableSimulateGps(false);//可选，设置是否需要过滤GPS仿真结果默认需要，即参数为false
        option.setNeedNewVersionRgc(true);//可选，设置是否需要最新版本的地址信息。默认需要，即参数为true
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        // A new listener is registered on each new client, and the client is started before the
        // coordinate check below.
        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();
        // With no stored coordinates the weak-signal toast shows and the check fails, even though
        // the one-shot client has already started.
        if (lastLocation == null || !lastLocation.hasCoor()){
            View toastView = View.inflate(baseActivity, R.layout.toast_view1, null);
            TextView mToast_Text=toastView.findViewById(R.id.mToast_Text);
            mToast_Text.setText("手机蓝牙信号弱，位置更新可能延迟");
            Toast toast = new Toast(baseActivity);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(toastView);
            toast.show();
            return false;
        }
        return true;
    }

    /**
     * Takes one location fix, stores its distance to the fixed reference point in the static
     * distance field and stops the shared client.
     */
    static class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            double latitude = bdLocation.getLatitude();    //获取纬度信息
            double longitude = bdLocation.getLongitude();    //获取经度信息

            //参考点坐标
            double longitude2 = 116.405039;
            double latitude2 = 40.012384;

            distance = MapHelper.getDistance(longitude, latitude, longitude2, latitude2);

            mLocationClient.stop();
        }
    }


    /**
     * 地图初始化
     */
    private void initMapView() {
        // While FloorId flag "3" (simulated navigation) is set, back shows the popup; otherwise it
        // clears "tjlx", hides the route animation and hands the event to onProcessBackEvent.
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: " + FloorId.mFlags);
                if (FloorId.mFlags.get("3")){
                    pupwWindow();
                }else{
                    SharedPreferences sharedPreferences = mContext.getSharedPreferences("data", MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putBoolean("tjlx", false);
                    edit.commit();
                    System.out.println("-----------MainActivity----------mBtnBack-------->");
                    RouteLineManager.getInstance().hide(); // 停止模拟导航，关闭路线动画
                    onProcessBackEvent(); // 处理BACK按钮事件
                }
            }
        });
        // Zoom, location and compass controls are connected to the map controller only here, after
        // the map has initialized.
        mCtrlZoom.setController(getOperate());

        // 初始化地图控制 Controls
        mCtrlLocation.setController(this);
        mCtrlCompass.setMapController(mMapController);

        /**
         * 将Module绑定到容器view
         */
        PLStack pStack = PLContainer.getStack();
        // Each module is created with this activity passed twice and added to the static stack;
        // the fields keep direct references so other methods can push and pop them.
        mSearchModule = new SearchModule(this, this);
        pStack.addModule(mSearchModule);

        mPoiDetailModule = new PoiDetailModule(this, this);
        pStack.addModule(mPoiDetailModule);

        mCheckInModule = new CheckInModule(this, this);
        pStack.addModule(mCheckInModule);

        mRouteLineModule = new RouteLineModule(this, this);
        pStack.addModule(mRouteLineModule);

        mSettingModule = new SettingModule(this, this);
        pStack.addModule(mSettingModule);

        mMenuModule = new MenuModule(this, this);
        pStack.addModule(mMenuModule);

        mPushMsgModule = new PushMsgModule(this, this);
        pStack.addModule(mPushMsgModule);

        mPersonCntModule = new PersonCntModule(this, this);
        pStack.addModule(mPersonCntModule);

        mTrackModule = new TrackModule(this, this);
        pStack.addModule(mTrackModule);

        mPopularModule = new PopularModule(this, this);
        pStack.addModule(mPopularModule);

        mTop10Module = new Top10Module(this, this);
        pStack.addModule(mTop10Module);

        mCountDownModule = new CountDownModule(this, this);
        pStack.addModule(mCountDownModule);

        mRealHotModule = new RealHotModule(this, this);
        pStack.addModule(mRealHotModule);

        mMapDataModule = new MapDataModule(this, this);
        pStack.addModule(mMapDataModule);
    }

    /**
     * Registers the tap handler for map nodes; moving the map has no handling.
     */
    private void initGesture() {
        getGesture().addGestureCallback(new IGestureCallback() {
            @Override
            public void onGestureMoveMap() {

            }

            @Override
            public void onGestureSelectedNodes(List<PoiNode> nodeList) {
                // A null or empty selection is ignored, and only the first selected node is used.
                int size = nodeList != null ? nodeList.size() : 0;
                if (size == 0) {
                    return;
                }
                PoiNode node = nodeList.get(0);
                System.out.println("--------initGesture------onGestureSelectedNodes------>" + node.elementName);
                // With FloorId flag "1" set, the tour popup appears instead of the detail page.
                if (FloorId.mFlags.get("1")) {
                    pupwWindow();
                } else{
                    mPoiDetailModule.popModule();
                    mPoiDetailModule.setArgument(node);
                    mPoiDetailModule.pushModule();
                }
            }
        });
    }

    /**
     * 这个类用于需要在MapControllerView初始化之前需要对地图控件进行相关操作时
     */
    class MapControllerView implements IInitMapView {
        /**
         * Holds no state of its own: every method calls the activity's findViewById, so separate
         * instances, like those in downLoadapk, return the same views.
         */
        @Override
        public Context getContext() {
            return mContext;
        }

        @Override
        public FMMapView findFengMapView() {
            return (FMMapView) findViewById(R.id.fmMapView);
        }

        @Override
        public FloorListView findFloorListView() {
            return (FloorListView) findViewById(R.id.floor_list_view);
        }

        @Override
        public FloorListView findFloorListView2() {
            return (FloorListView) findViewById(R.id.floor_list_view2);
        }

        @Override
        public FloorListView findFloorListView3() {
            return (FloorListView) findViewById(R.id.floor_list_view3);
        }

        @Override
        public TextView findScaleTextView() {
            return (TextView) findViewById(R.id.scaleTextView);
        }

        @Override
        public TextView findScaleTextView2() {
            return (TextView) findViewById(R.id.scaleTextView2);
        }
        @Override
        public TextView findScaleTextView3() {
            return (TextView) findViewById(R.id.scaleTextView3);
        }
        @Override
        public View findMapControlsContainer() {
            return findViewById(R.id.plContainer);
        }

        @Override
        public View findMapVisibleContainer() {
            return findViewById(R.id.layout_visibleMapBound);
        }

        @Override
        public NaviMapView3 findNaviControlsContainer() {
            return (NaviMapView3) findViewById(R.id.mNaviMapView3);
        }

        /**
         * Also used by downLoadapk to show and update download progress.
         */
        @Override
        public ProgressBar findProgressBar() {
            return (ProgressBar) findViewById(R.id.progressBar);
        }


    }

    /**
     * Runs the command carried by the parameters and returns true for the two recognised commands,
     * even when the command itself fails; null parameters or an unknown command return false.
     */
    private boolean initNavi(NaviLib.Params params) {
        NaviPlugin m_navi = new NaviPlugin();
        boolean supported = false;
        // The do-while(false) block lets the null check leave early with break.
        do {
            if (params == null || params.command == null) {
                break;
            }

            switch (params.command) {
                case navigationTo:
                    // A failed route search only shows a prompt, and the command is still counted
                    // as handled.
                    if (!m_navi.navigationTo(this, this, params)) {
                        showPrompt("查询最优路线失败");
                    }
                    supported = true;
                    break;
                case analysisRoute:
                    if (m_navi.analyseRoute(this, this, params)) {
                        // After a successful analysis the detail page shows the destination of the
                        // first element id.
                        ElementCoor elementCoor = m_navi.getDest(mMapController, params.elementIds.get(0));

                        mPoiDetailModule.popModule();
                        mPoiDetailModule.setArgument(new PoiNode(elementCoor));
                        mPoiDetailModule.pushModule();
                    }
                    supported = true;
                    break;
                default:
                    break;
            }
        } while (false);

        return supported;
    }

    /**
     * Only an OK result for request code 100 carries navigation parameters to run.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            NaviLib.Params params = NaviLib.Params.read(data);
            initNavi(params);
        }
    }

    /**
     * Each resume registers the broadcast receiver, restarts the location source and registers the
     * gyroscope listener at normal rate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // An open POI popup held by PoiManager is passed to notPoupWindow on resume.
        if (PoiManager.getPoupWindow() != null) {
            PoiManager.notPoupWindow(PoiManager.getPoupWindow());
        }
        System.out.println("---MainActivity---onResume---is called . ");
        openBoradcastReceiver(myBarCodeReceiver, "com.poiDetail.sendBroadcast", "com.installApk.sendBroadcastScan"
                ,"com.checkBluetoothValid.sendBroadcastScan","com.colseFMNodeInfoWindow.sendBroadcastScan","com.notInVenue.sendBroadcastScan");
        if (mLocationSource != null) {
            mLocationSource.start();
        }
        // Gyroscope registration here is paired with unregistration in onPause, so sensor events
        // arrive only while the screen is in the foreground.
        if (sensor != null){
            // 为陀螺仪注册监听器(此处的实现本类就实现了SensorEventListener)
            mSensorMgr.registerListener(this,//这里是监听器
                    sensor,//陀螺仪
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Unregisters the gyroscope so no sensor events arrive while paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (sensor != null){
            //取消注册监听器
            mSensorMgr.unregisterListener(this);
        }

    }

    /**
     * Removes the Bluetooth receiver registered in initView, calls startWakeUp on the top
     * activity, destroys and clears the location source and stops the simulator's threads.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(bluetoothMonitorReceiver);
        ((BaseAty) AppManager.getInstance().getTopActivity()).startWakeUp();
        // The source is set to null after destroy, which skips its later start calls.
        if (mLocationSource != null) {
            mLocationSource.destroy();
            mLocationSource = null;
            System.out.println("----MainActivity-------mBLELocateManger-------onDestroy----->");

        }
        SimulateLocation.getInstance().stop();//停止所有子线程，避免模拟导航时运行
    }

    // 返回true使用由当前Module处理显示的View
    @Override
    protected boolean onProcessBackModule(IBaseModule moduleView) {
        // The check-in module handles back itself; any other module is popped, and either way the
        // event counts as handled.
        if (moduleView == mCheckInModule) {
            mCheckInModule.onBack();
            return true;
        } else {
            moduleView.popModule();
        }
        return true;
    }

    /**
     * These three getters return the map controller's marker, polygon and POI managers.
     */
    @Override
    public IFMMarkerManager getMarkerManager() {
        return this.mMapController.getFMMarkerManager();
    }

    @Override
    public PolygonMarkerManager getPolygonMarkerManager() {
        return this.mMapController.getPolygonMarkerManager();
    }

    @Override
    public PoiManager getPoiManager() {
        return this.mMapController.getPoiManager();
    }

    /**
     * 热量图叠加
     * @param powerListBean
     *
     */
    @Subscribe
    public void onEvent(HotPowerListBean powerListBean) {
        // Any exception while adding the heat map polygons is printed and swallowed, so a bad
        // event does not crash the screen.
        try {
            mMapController.getPolygonMarkerManager().addPolygonMarker1(powerListBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Reads the Y-axis rotation rate and sets isMove, which LocCallback uses to decide whether
     * averaged fixes reach the map.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {

        if (!gyroscopeIsEnable) return;

        float rateY = event.values[1];//0 is x,1 is y,2 is z
        // Rates above 0.05 or below -0.05 count as movement; for example 0.03 sets isMove false,
        // so averaged fixes are held back until the device rotates again.
        if (rateY > 0.05f || rateY < -0.05f) {//0.05是阈值
            isMove = true;
        } else {
            isMove = false;//不能移动
        }
    }

    /**
     *数据存储第一个如果是1则代表进入场馆
     */
    private void initFloorId() {
        // Writes starting values into the shared FloorId maps each time the activity initializes,
        // so state left by a previous visit is reset before any handler reads it.
        FloorId.isBig.put("isBig", 1);
        FloorId.mFloordId.put("Id",null);
        FloorId.mFlags.put("15",false);
        FloorId.mNavistart.put("start",null);
        FloorId.mNaviend.put("end",null);
        FloorId.mInfo.put("info",null);
        FloorId.mRatio.put("ratio",null);
        FloorId.mFlags.put("3",false);//模拟导航
        FloorId.mFlags.put("6",false);
        FloorId.mFlags.put("7",false);
        FloorId.mFlags.put("8",false);
        FloorId.mFlags.put("9",false);
        FloorId.mFlags.put("10",false);
        FloorId.mFlags.put("4", false);
        FloorId.mFlags.put("5", false);
        FloorId.mFlags.put("11", true);
        FloorId.mloseCtrlPoiExhibitSearchList.put("1",(false)); // 是否关闭带讲解的展品列表
        FloorId.isSearchModule.put("1",(true)); // 是否可以搜索某个楼层
    }

    //将返回搜索结果放入搜索框
    @Subscribe
    public void onNuiComplete(SpeechResultEventBean speechResultEventBean) {
        // The recognised speech text goes into the search module; a null message is ignored.
        String message = speechResultEventBean.getMessage();
        if (message != null) {
            mSearchModule.onSearchResult(message);
        }
    }



    /**
     * Returns the tracking-point description for this page, built from fixed values.
     */
    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        return new BuryPointRequestBean.ReqPointInfoBean(this,"","10",
                "地图","cstm","99","场馆主页");
    }

    /**
     * Closes any open detail page, then, when the map overlay has element data, handles a pending
     * take-me-there request from shared user data.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mPoiDetailModule != null) {
            mPoiDetailModule.popModule();
        }
        ElementCoorGroup elementCoorGroup = mMapController.getOverlay().getElementCoorGroup();
        // Before the overlay has an element group nothing else is done, and the take-me-there
        // request stays pending.
        if (elementCoorGroup == null) {
            return;
        }
        List<String> elementIds = SharedUserData.getElementIds();
        ElementType elementType = SharedUserData.getElementType();
        // 由"带我走"进入时直接开始导航到目标元素
        if (elementIds != null && elementIds.size() > 0 && FloorId.mIsDaiWoZou.get("1")) {
            System.out.println("------MapDataModule-------setResult------点击掌上科技馆的带我走按钮，直接进入开启游览--------->");
            // Only exhibits, movie news, activities and exhibitions start navigation; other
            // element types are skipped.
            if (elementType.getId() != ElementType.route.getId()
                    && (elementType.getId() == ElementType.exhibits.getId()
                    || elementType.getId() == ElementType.movieNews.getId()
                    || elementType.getId() == ElementType.activity.getId()
                    || elementType.getId() == ElementType.exhibition.getId())) {
                // Navigation starts from the last location for each element in the group whose id
                // equals the first requested id.
                for (ElementCoor elementCoor : elementCoorGroup.getList(elementType)) {
                    if (TextUtils.equals(elementCoor.elementId, elementIds.get(0))) {
                        System.out.println("------MapDataModule------打开时就带我去----->" + elementCoor.toString());
                        mMapController.getNavi().startNavigation(mMapController.getLocation().getLastLocation(),
                                elementCoor.getPathNode(), elementCoor.elementName);
                    }
                }
            }
            // The take-me-there flag is cleared so the request runs once, whatever the element
            // type.
            FloorId.mIsDaiWoZou.put("1", false);
        }
    }

    /**
     * Static accessors for the shared zoom flag that onInitMapSuccess resets to true.
     */
    public static  boolean isFangDa(){
        return isFangDa;
    }

    public static void setFangDa(boolean bool){
        isFangDa=bool;
    }
}
