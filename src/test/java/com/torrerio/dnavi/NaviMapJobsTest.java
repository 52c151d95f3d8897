package com.torrerio.dnavi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sylarix.libutils.other.PreferencesUtils;
import com.telrenor.backend.MuseumBackend;
import com.torrerio.dnavi.mapcontroller.fengmapdata.FengMapData;
import com.torrerio.imb.appconfig.NaviLib;
import com.torrerio.imb.appconfig.StartupActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.Collections;

/**
 * The indoor map as a venue screen opens it: NaviLib.start -> StartupActivity (set-up, the licence
 * download refused by the back-end) -> MainActivity with the map on the stand-in SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class NaviMapJobsTest {
    private Application app;

    @Before
    public void setUp() {
        MuseumBackend.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        // the map starts beacon location with the shipped beacon table: it binds BeaconService
        com.evrovel.blelocate.BLELocateService.getInstance(app).destroyService();
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, com.evrovel.beacon.sdk.service.BeaconService.class),
                Robolectric.setupService(com.evrovel.beacon.sdk.service.BeaconService.class).onBind(new Intent()));
    }

    @Test
    public void theExhibitListRefreshedAfterItWasClearedListsTheNearbyExhibitAgain() throws Exception {
        MainActivity main = openMapAt(116.49361, 39.85161);   // beside X001
        main.findViewById(com.example.a3dnavi.R.id.btn_explain).performClick();
        idle(1500);
        com.torrerio.dnavi.controls.CtrlPoiExhibitSearchList list = find(main.getWindow().getDecorView(), com.torrerio.dnavi.controls.CtrlPoiExhibitSearchList.class);
        list.clear();
        // the periodic refresh of the exhibit exploration
        ((com.torrerio.dnavi.uimodule.search.SearchModule) com.torrerio.dnavi.uimodule.base.PopLayout.PLContainer.getStack().findModule("search")).updateExhibitSearchData();
        idle(200);
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) list.findViewById(com.example.a3dnavi.R.id.recycler_list)).getAdapter().getItemCount());
    }

    @Test
    public void theBeaconPageScansOnceLocationIsGrantedOnItsFirstStart() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        adapter.enable();
        org.robolectric.android.controller.ActivityController<HouseDTDetailAty> page = Robolectric.buildActivity(HouseDTDetailAty.class).setup();
        opened.add(page);
        // a scan without location permission gets no results: none runs while the page asks for it
        assertTrue(shadowOf(adapter.getBluetoothLeScanner()).getActiveScans().isEmpty());
        // the permission dialog pauses the page; the visitor grants it and the page resumes
        page.pause();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        page.get().onRequestPermissionsResult(101, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        page.resume();
        assertEquals(1, shadowOf(adapter.getBluetoothLeScanner()).getActiveScans().size());
    }

    @Test
    public void anUnratedElementInAMarkerClustersListShowsNoStars() {
        Activity screen = Robolectric.setupActivity(Activity.class);
        com.torrerio.dnavi.entity.ElementCoor cinema = new com.torrerio.dnavi.entity.ElementCoor();
        cinema.elementName = "球幕影院";   // the back-end gives the cinema no rating
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(screen);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(screen));
        list.setAdapter(new CtrlPoiExhibitSearchListAdapter3(com.example.a3dnavi.R.layout.item_listview_exhibitionsearch3,
                new java.util.ArrayList<>(Collections.singletonList(cinema))));
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        android.widget.ImageView stars = list.getChildAt(0).findViewById(com.example.a3dnavi.R.id.stars);
        assertEquals(com.example.a3dnavi.R.mipmap.mapctrl_poidetail_stars_0, shadowOf(stars.getDrawable()).getCreatedFromResId());
    }

    @After
    public void tearDown() {
        // the screens stop as the user leaves them: their timers (the map's push messages) stop with them
        opened.forEach(c -> c.pause().stop());
        MuseumBackend.stop();
    }

    private final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    private void idle(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
    }

    /** What LoginAty keeps after a login of the seed's visitor. */
    private JSONObject signIn() {
        JSONObject user = MuseumBackend.store().userBy("mobile", "13800000001");
        PreferencesUtils.putString(app, "login_status", "true");
        PreferencesUtils.putString(app, "token", MuseumBackend.store().login(user).getString("token"));
        PreferencesUtils.putString(app, "userId", user.getString("id"));
        return user;
    }

    private Intent openFromVenueScreen() {
        Activity venueScreen = Robolectric.setupActivity(Activity.class);
        NaviLib.Params params = new NaviLib.Params();
        params.venueId = "V001";
        params.elementIds = Collections.emptyList();
        params.accessToken = PreferencesUtils.getString(app, "token", "");
        params.userId = PreferencesUtils.getString(app, "userId", "");
        NaviLib.start(venueScreen, params);
        Intent startup = shadowOf(venueScreen).getNextStartedActivity();
        assertEquals(StartupActivity.class.getName(), startup.getComponent().getClassName());
        StartupActivity setup = open(StartupActivity.class, startup);
        idle(3000);
        Intent map = shadowOf(setup).getNextStartedActivity();
        assertNotNull("set-up did not go on to the map", map);
        assertTrue(setup.isFinishing());
        return map;
    }

    @Test
    public void venueOpensTheMapAfterSetupWithTheLicenceRefused() throws Exception {
        // nothing on disk and no download offered: the map opens with the data the app ships
        Intent map = openFromVenueScreen();
        assertEquals(MainActivity.class.getName(), map.getComponent().getClassName());
        MainActivity main = open(MainActivity.class, map);
        idle(2000);
        assertNotNull(main.findViewById(com.example.a3dnavi.R.id.fmMapView));

        // the shipped map's floors B1, F1 and F2 in the floor list; picking F2 switches the map to its floor 3
        assertTrue(new File(FengMapData.getMapFile(app)).isFile());
        android.widget.RadioGroup floors = main.findViewById(com.example.a3dnavi.R.id.floor_list_view)
                .findViewById(com.example.a3dnavi.R.id.lst_supermap_floor_list);
        assertEquals(3, floors.getChildCount());
        assertEquals(2, main.getOperate().getCurrentFloorId());
        floors.findViewById(3).performClick();
        idle(500);
        assertEquals(3, main.getOperate().getCurrentFloorId());

        // the venue's map elements from the back-end (routeApp/updateMap)
        com.torrerio.dnavi.entity.ElementCoorGroup data = main.getOverlay().getElementCoorGroup();
        assertNotNull(data);
        assertNotNull(data.find(com.torrerio.dnavi.entity.ElementType.exhibits, "X001"));

        // a route to an exhibit, as a host asks for it (NaviLib.Params command analysisRoute)
        NaviLib.Params route = new NaviLib.Params();
        route.command = NaviLib.Command.analysisRoute;
        route.elementIds = Collections.singletonList("X001");
        route.userNode = new com.torrerio.dnavi.mapcontroller.PathNode(2, 116.4939, 39.8519);
        Intent result = new Intent();
        route.set(result);
        Intent request = new Intent(main, StartupActivity.class);
        main.startActivityForResult(request, NaviLib.REQUEST_CODE);
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result);
        idle(500);
        // the route is planned and the exhibit's detail comes up
        assertTrue(shows(main.getWindow().getDecorView(), "六轴机械臂"));
        // the planned route stays after the map's refresh that follows planning
        assertTrue(main.getNavi().hasRoute());
    }

    @Test
    public void bluetoothSwitchedOffOnTheMapAsksToSwitchItOnAgain() throws Exception {
        android.bluetooth.BluetoothAdapter.getDefaultAdapter().enable();
        Intent intent = new Intent(app, MainActivity.class);
        MainActivity main = open(MainActivity.class, intent);
        idle(1000);
        int before = dialogs(main);

        app.sendBroadcast(new Intent(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(android.bluetooth.BluetoothAdapter.EXTRA_STATE, android.bluetooth.BluetoothAdapter.STATE_OFF));
        idle(500);
        assertEquals(before + 1, dialogs(main));
    }

    @Test
    public void searchingAKeywordListsTheMatchingExhibit() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        idle(1000);
        android.widget.EditText edit = searchFor(main, "机械臂");
        // the result list of the current floor (F1, the seed's "1F") holds the exhibit
        com.torrerio.dnavi.controls.CtrlPoiSearchList results = find(main.getWindow().getDecorView(), com.torrerio.dnavi.controls.CtrlPoiSearchList.class);
        assertEquals(1, results.getSize());
        assertTrue(shows(results, "六轴机械臂"));
        // a cinema of the current floor is listed too, not the whole list dropped
        edit.setText("影院");
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        idle(1500);
        assertTrue(shows(results, "球幕影院"));
    }

    @Test
    public void searchBoxHintsTheDestinationAndThePanoramaOpensInTheWebView() throws Exception {
        MainActivity main = openMapAt(116.4937, 39.8517);
        android.widget.EditText edit = main.findViewById(com.example.a3dnavi.R.id.cardview_search)
                .findViewById(com.example.a3dnavi.R.id.edit);
        assertEquals("", edit.getText().toString());
        assertEquals("请输入目的地", edit.getHint().toString());   // the placeholder that an untouched search leaves alone
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        idle(500);

        clickLayer(main, com.example.a3dnavi.R.id.nav_to_panoramic);
        Intent panorama = shadowOf(app).getNextStartedActivity();
        assertEquals(com.torrerio.dnavi.base.WebViewActivity.class.getName(), panorama.getComponent().getClassName());
        Activity web = open(com.torrerio.dnavi.base.WebViewActivity.class, panorama);
        com.tencent.smtt.sdk.WebView view = web.findViewById(com.example.a3dnavi.R.id.webView);
        assertEquals("https://panorama.example/vr/65921/", view.getUrl());
    }

    @Test
    public void unreadableMapDataIsReportedAndTheMapCloses() throws Exception {
        // map and theme files in place (so the shipped data is not unpacked), the map file unreadable
        for (String path : new String[]{FengMapData.getMapFile(app), FengMapData.getThemeFile(app)}) {
            new File(path).getParentFile().mkdirs();
            try (FileWriter w = new FileWriter(path)) {
                w.write("not a map");
            }
        }
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        idle(500);
        com.torrerio.dnavi.controls.CtrlDialogBox box = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.torrerio.dnavi.controls.CtrlDialogBox) box = (com.torrerio.dnavi.controls.CtrlDialogBox) f;
        }
        assertNotNull(box);
        android.view.View content = box.getDialog().getWindow().getDecorView();
        assertTrue(shows(content, "地图数据源读取错误"));
        content.findViewById(com.example.a3dnavi.R.id.alert_btn1).performClick();
        idle(200);
        assertTrue(main.isFinishing());
    }

    /** The map screen as a venue opens it, with a position on floor F1 (group 2) near the first exhibit. */
    private MainActivity openMapAt(double lon, double lat) throws Exception {
        // the floor of the visitor's beacon fixes, which MainActivity.LocCallback keeps for the map's timers
        com.torrerio.dnavi.mapcontroller.SimulateLocation.getInstance().setStartFloorId(2);
        MainActivity main = open(MainActivity.class, openFromVenueScreen());
        idle(1000);
        // what MainActivity.LocCallback hands the map when a beacon fix arrives; the first fix also centres the map on it
        com.torrerio.dnavi.mapcontroller.PathNode fix = new com.torrerio.dnavi.mapcontroller.PathNode(2, lon, lat);
        fix.setCurrentTimeMillis(com.blankj.utilcode.util.TimeUtils.getNowMills());
        main.getLocation().onLocationChanged(fix, 0f);
        main.getOperate().setCenterNodeAnimate(fix, 1L);
        idle(200);
        return main;
    }

    private static void clickLayer(MainActivity main, int id) {
        main.findViewById(com.example.a3dnavi.R.id.btnLayer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(id).performClick();
    }

    @Test
    public void settingsSwitchOnTheBackEndsPopularAndRealHotLayers() throws Exception {
        MainActivity main = openMapAt(116.4937, 39.8517);
        HeatListener heatListener = new HeatListener();
        java.util.List<com.torrerio.eventbus.bean.HotPowerListBean> heat = heatListener.heat;
        org.greenrobot.eventbus.EventBus.getDefault().register(heatListener);
        try {
            // element heat: the back-end's most visited exhibit goes to the search bar's marquee
            clickLayer(main, com.example.a3dnavi.R.id.nav_element_heat);
            idle(1500);
            assertEquals(Collections.singletonList("六轴机械臂"), com.torrerio.imb.appconfig.MyApplication.getInstance().getMessages());
            // passenger heat: the back-end's real-hot regions of the visitor's floor go to the heat map
            clickLayer(main, com.example.a3dnavi.R.id.nav_passenger_heat);
            idle(1500);
            assertTrue(!heat.isEmpty());
            assertEquals("X001", heat.get(0).getRealHotList().get(0).getRegId());
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(heatListener);
        }
    }

    @Test
    public void walkingPastAnExhibitReachesTheBackEndsTrackAndUnityGetsThePosition() throws Exception {
        UnityListener unity = new UnityListener();
        org.greenrobot.eventbus.EventBus.getDefault().register(unity);
        try {
            MainActivity main = openMapAt(116.4937, 39.8517);   // some 18 m from X001, outside its range of 10
            assertEquals(0, visits("X001"));
            main.getLocation().onLocationChanged(new com.torrerio.dnavi.mapcontroller.PathNode(2, 116.49361, 39.85161), 0f);
            idle(1000);
            // entering X001's range: activityStatistics/buryingPoint with the element and onState 1
            assertEquals(1, visits("X001"));
            assertEquals("[116.49361,39.85161]", unity.positions.get(unity.positions.size() - 1));
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(unity);
        }
    }

    @Test
    public void walkingOutOfAnExhibitsRangeIsReportedAsLeaving() throws Exception {
        MainActivity main = openMapAt(116.49361, 39.85161);   // beside X001
        main.getLocation().onLocationChanged(new com.torrerio.dnavi.mapcontroller.PathNode(2, 116.4937, 39.8517), 0f);
        idle(1000);
        // leaving X001's range: activityStatistics/buryingPoint with the element and onState 0
        int left = 0;
        for (Object o : MuseumBackend.store().shared("buryPoints")) {
            JSONObject p = (JSONObject) o;
            if ("X001".equals(p.getString("id")) && "0".equals(p.getString("onState"))) left++;
        }
        assertEquals(1, left);
        assertEquals("离场轨迹打卡成功, \n元素信息：六轴机械臂", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void top10RadarListsTheTopExhibitsOfTheVisitorsExhibitionArea() throws Exception {
        MainActivity main = openMapAt(116.4937, 39.8517);   // inside the area of exhibition E001 on F1
        clickLayer(main, com.example.a3dnavi.R.id.top10_img);
        idle(1500);
        // the radar's list: the top exhibits of the area the visitor stands in, on this floor
        android.view.View list = find(main.getWindow().getDecorView(), com.torrerio.dnavi.controls.CtrlPoiSearchList.class);
        assertTrue(shows(list, "共1个结果，点击隐藏"));
        assertTrue(shows(list, "六轴机械臂"));
    }

    /** Track reports (activityStatistics/buryingPoint) of entering the element. */
    private static int visits(String elementId) {
        int n = 0;
        for (Object o : MuseumBackend.store().shared("buryPoints")) {
            JSONObject p = (JSONObject) o;
            if (elementId.equals(p.getString("id")) && "1".equals(p.getString("onState"))) n++;
        }
        return n;
    }

    /** What the Unity AR navigation gets: the visitor's position (type 2). */
    public static class UnityListener {
        final java.util.List<String> positions = new java.util.ArrayList<>();

        @org.greenrobot.eventbus.Subscribe
        public void onEvent(com.calletix.UnityFunctions.EventArBean b) {
            if (b.getType() == 2) positions.add(b.getMessage());
        }
    }

    /** What the map screen's heat map gets (MainActivity.onEvent takes the same event). */
    public static class HeatListener {
        final java.util.List<com.torrerio.eventbus.bean.HotPowerListBean> heat = new java.util.ArrayList<>();

        @org.greenrobot.eventbus.Subscribe
        public void onEvent(com.torrerio.eventbus.bean.HotPowerListBean b) {
            heat.add(b);
        }
    }

    /** The route list from the menu's route button, and the first (recommended) route picked. */
    private void showFirstRoute(MainActivity main) {
        main.findViewById(com.example.a3dnavi.R.id.btnRoute).performClick();
        idle(1500);
        android.widget.AdapterView<?> list = main.findViewById(com.example.a3dnavi.R.id.routeListView);
        list.performItemClick(list.getChildAt(0), 0, 0);
        idle(1500);
    }

    @Test
    public void routeListShowsTheVenuesRouteAndItsLine() throws Exception {
        // route R001 through X001, B001 and X002 (moved to F1), all on a line through the visitor:
        // X001 nearest the visitor, B001 beyond the visitor, X002 beyond X001
        MuseumBackend.store().find("routes", "routeId", "R001").getJSONArray("elementIds").add(1, "B001");
        MuseumBackend.store().find("mapElements", "elementId", "X002").fluentPut("mapFloor", "1F").put("mapCoordinate", "116.49345,39.85145");
        MainActivity main = openMapAt(116.4937, 39.8517);
        showFirstRoute(main);
        android.view.View list = main.findViewById(com.example.a3dnavi.R.id.routeListView);
        assertTrue(shows(list, "机器人主题线"));
        assertTrue(shows(list, "定制路线"));
        // the line of route R001 on the map: its three points, numbered
        com.torrerio.dnavi.entity.RouteLine line = com.torrerio.dnavi.mapcontroller.mapview.RouteLineManager.getInstance().getmRouteLine();
        assertEquals("R001", line.routeId);
        assertEquals("X001", line.elementList.get(0).elementId);
        assertEquals(3, line.size());
        // the line goes from each point to the nearest next: 1 (X001), 3 (X002), 2 (B001)
        StringBuilder order = new StringBuilder();
        android.view.ViewGroup map = ((com.fengmap.android.map.MapView) main.findViewById(com.example.a3dnavi.R.id.fmMapView)).getWindowLayer();
        for (int i = 0; i < map.getChildCount(); i++) {
            android.view.View label = ((android.view.ViewGroup) map.getChildAt(i)).getChildAt(0);   // each label in its own container
            if (label instanceof com.torrerio.dnavi.overlay.PoiOverlay) order.append(((com.torrerio.dnavi.overlay.PoiOverlay) label).getNumberId());
        }
        assertEquals("132", order.toString());
    }

    @Test
    public void aSignedInVisitorOnTheTourIsCheckedInNearAnExhibit() throws Exception {
        JSONObject user = signIn();
        MainActivity main = openMapAt(116.4937, 39.8517);
        showFirstRoute(main);
        main.findViewById(com.example.a3dnavi.R.id.btnNavi).performClick();
        idle(1000);
        assertTrue(shows(main.getWindow().getDecorView(), "机器人主题线"));
        // a fix within the check-in radius of X001
        main.getLocation().onLocationChanged(new com.torrerio.dnavi.mapcontroller.PathNode(2, 116.49361, 39.85161), 0f);
        idle(1500);
        JSONArray cards = MuseumBackend.store().mine(user.getString("id"), "punchCards");
        assertEquals(1, cards.size());
        assertEquals("R001", cards.getJSONObject(0).getString("routeId"));
        assertEquals("X001", cards.getJSONObject(0).getString("elementId"));
        assertEquals("检测到您在六轴机械臂附近，已为您自动打卡 ~", toastText());
    }

    /** The exhibit's marker on the map once the visitor zooms in one step (markers show from map level 3). */
    private android.view.View markerAfterZoomingIn(MainActivity main, String name) {
        main.findViewById(com.example.a3dnavi.R.id.ctrlZoom).findViewById(com.example.a3dnavi.R.id.btn_zoomin).performClick();
        idle(500);
        android.view.ViewGroup map = ((com.fengmap.android.map.MapView) main.findViewById(com.example.a3dnavi.R.id.fmMapView)).getWindowLayer();
        for (int i = 0; i < map.getChildCount(); i++) {
            if (shows(map.getChildAt(i), name)) return map.getChildAt(i);
        }
        throw new AssertionError("no marker for " + name);
    }

    @Test
    public void countdownShowsTheMinutesToTheExhibitsNextSession() throws Exception {
        MainActivity main = openMapAt(116.4937, 39.8517);
        Thread.sleep(600);   // the countdown timer's first tick, 500 ms after the map data, asks for the visitor's floor
        idle(500);
        android.widget.TextView time = markerAfterZoomingIn(main, "六轴机械臂").findViewById(com.example.a3dnavi.R.id.tv_recent_time);
        assertTrue(time.isShown());
        assertTrue(time.getText().toString(), time.getText().toString().matches("距离开始\\d+分钟"));
    }

    @Test
    public void top10OfTheExhibitionFlagsItsFirstExhibitOnTheMap() throws Exception {
        MainActivity main = openMapAt(116.4937, 39.8517);
        android.view.View marker = markerAfterZoomingIn(main, "六轴机械臂");
        assertTrue(marker.findViewById(com.example.a3dnavi.R.id.iv_top10_flag).isShown());
        // 推送消息 switched off in the layer panel hides the flags
        clickLayer(main, com.example.a3dnavi.R.id.nav_push_message);
        idle(300);
        assertFalse(marker.findViewById(com.example.a3dnavi.R.id.iv_top10_flag).isShown());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w1080dp-h1920dp-mdpi")   // the window at the size the map is laid out at
    public void tappingAnExhibitsLabelOpensItsDetailAndAnEmptySpotNothing() throws Exception {
        MainActivity main = openMapAt(116.4937, 39.8517);
        android.view.View label = markerAfterZoomingIn(main, "六轴机械臂");
        android.view.View screen = main.getWindow().getDecorView();
        tap(screen, 900, 1500);
        assertFalse(shows(screen, "带我去"));
        int[] at = new int[2];
        label.getLocationInWindow(at);
        tap(screen, at[0] + label.getWidth() / 2f, at[1] + label.getHeight() / 2f);
        assertTrue(shows(screen, "详情"));
        assertTrue(shows(screen, "带我去"));
        // 详情 goes through the app's element module to the exhibit's page
        java.util.ArrayList<android.view.View> more = new java.util.ArrayList<>();
        screen.findViewsWithText(more, "详情", android.view.View.FIND_VIEWS_WITH_TEXT);
        more.get(0).getLocationInWindow(at);
        tap(screen, at[0] + more.get(0).getWidth() / 2f, at[1] + more.get(0).getHeight() / 2f);
        android.content.Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("com.telrenor.index.aty.ExhibitsDetailsAty", detail.getComponent().getClassName());
        assertEquals("X001", detail.getBundleExtra("key").getString("exhibitsId"));
    }

    private void tap(android.view.View screen, float x, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle(500);
    }

    @Test
    public void dynamicMessagesSwitchedBackOnShowTheVenuesActivities() throws Exception {
        MainActivity main = openMapAt(116.4937, 39.8517);
        // on by default: the first tap turns it off, the second on again (and asks the back-end)
        clickLayer(main, com.example.a3dnavi.R.id.nav_dynamic_message);
        idle(300);
        clickLayer(main, com.example.a3dnavi.R.id.nav_dynamic_message);
        idle(1500);
        com.torrerio.dnavi.controls.CtrlPushMsg push = main.findViewById(com.example.a3dnavi.R.id.ctrlPushMsg);
        assertTrue(push.isShown());
        assertEquals("少儿机器人编程营", push.getPushMessage().pushMessage);
    }

    @Test
    public void playingANearbyExhibitStreamsItsAudio() throws Exception {
        String mp3 = "https://media.museum.example/x001.mp3";
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(mp3),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        java.util.List<org.robolectric.shadows.ShadowMediaPlayer> players = new java.util.ArrayList<>();
        org.robolectric.shadows.ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        MainActivity main = openMapAt(116.49361, 39.85161);   // beside X001
        // exhibit exploration: the exhibits of the visitor's floor, each with a play button
        main.findViewById(com.example.a3dnavi.R.id.btn_explain).performClick();
        idle(1500);
        // the row's play button
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(com.example.a3dnavi.R.id.recycler_list);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        // the row's rating "4.0" shows four stars, as the detail sheet does
        android.widget.ImageView stars = list.getChildAt(0).findViewById(com.example.a3dnavi.R.id.stars);
        assertEquals(com.example.a3dnavi.R.mipmap.mapctrl_poidetail_stars_4, shadowOf(stars.getDrawable()).getCreatedFromResId());
        list.getChildAt(0).findViewById(com.example.a3dnavi.R.id.btn_play).performClick();
        idle(500);
        assertEquals(1, players.size());
        assertEquals(org.robolectric.shadows.util.DataSource.toDataSource(mp3), players.get(0).getDataSource());
        assertEquals(org.robolectric.shadows.ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }

    @Test
    public void arButtonOnTheWayOpensUnityAndShowsTheRouteInTheArView() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        android.bluetooth.BluetoothAdapter.getDefaultAdapter().enable();
        MainActivity main = openMapAt(116.4937, 39.8517);
        searchFor(main, "机械臂");
        // the result row's "take me there", then the AR button of the navigation panel
        android.widget.ListView results = main.findViewById(com.example.a3dnavi.R.id.listView);
        results.measure(0, 0);
        results.layout(0, 0, 1080, 400);
        results.getChildAt(0).findViewById(com.example.a3dnavi.R.id.btnNavi).performClick();
        idle(1000);
        main.findViewById(com.example.a3dnavi.R.id.btn_navi_armode).performClick();
        idle(500);
        Intent unity = shadowOf(app).getNextStartedActivity();
        assertEquals(com.unity3d.player.UnityPlayerActivity.class.getName(), unity.getComponent().getClassName());
        assertEquals("F1", unity.getStringExtra("endIndex"));
        // the AR view in the map screen's content frame, with the route's two points
        androidx.fragment.app.Fragment ar = main.getSupportFragmentManager().findFragmentByTag("MyMapsFragment");
        assertTrue(ar.isVisible());
        assertEquals(com.example.a3dnavi.R.id.content_framelayout, ((android.view.View) ar.getView().getParent()).getId());
        assertEquals(2, ((java.util.List<?>) ar.getArguments().getSerializable("data")).size());
    }

    /** The last toast of the app's toast layout (the map modules' prompts are plain toasts). */
    /** Opens the map's search bar, submits the keyword and waits for the result list. */
    private android.widget.EditText searchFor(MainActivity main, String keyword) {
        main.findViewById(com.example.a3dnavi.R.id.btnExpandSearch).performClick();
        idle(300);
        android.widget.EditText edit = main.findViewById(com.example.a3dnavi.R.id.cardview_search)
                .findViewById(com.example.a3dnavi.R.id.edit);
        edit.setText(keyword);
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        idle(1500);
        return edit;
    }

    private String toastText() {
        String text = null;
        for (android.widget.Toast t : shadowOf(app).getShownToasts()) {
            if (t.getView() != null) {
                text = ((android.widget.TextView) t.getView().findViewById(com.example.a3dnavi.R.id.mToast_Text)).getText().toString();
            }
        }
        return text;
    }

    private static int dialogs(MainActivity main) {
        int n = 0;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.torrerio.dnavi.controls.CtrlDialogBox) n++;
        }
        return n;
    }

    private static <T> T find(android.view.View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean shows(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())
                && v.isShown()) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (shows(g.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Set-up brought back with a result still pending: a result that comes before set-up starts does not stop it. */
    @Test
    public void resultsDeliveredBeforeSetupStartsDoNotCrashIt() {
        StartupActivity setup = open(StartupActivity.class, new Intent(app, StartupActivity.class));
        setup.onActivityResult(1, Activity.RESULT_OK, null);
        setup.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        idle(3000);
        assertNotNull("set-up did not go on to the map", shadowOf(setup).getNextStartedActivity());
    }

    @Test
    public void pickingTheBasementShowsTheBasementWhenItsFloorIdIsNegative() throws Exception {
        // a venue's map with its basement as floor -1, as the floor list's design-time sample has it
        for (String path : new String[]{FengMapData.getMapFile(app), FengMapData.getThemeFile(app)}) {
            new File(path).getParentFile().mkdirs();
        }
        try (FileWriter w = new FileWriter(FengMapData.getMapFile(app))) {
            w.write("{\"mapId\":\"1495585164203102209\",\"defaultGroupId\":1,\"groups\":[{\"groupId\":-1,\"groupName\":\"B1\"},"
                    + "{\"groupId\":1,\"groupName\":\"F1\"},{\"groupId\":2,\"groupName\":\"F2\"}],\"bound\":[12967900,4844300,12968200,4844600]}");
        }
        try (FileWriter w = new FileWriter(FengMapData.getThemeFile(app))) {
            w.write("{}");
        }
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        idle(1000);
        android.widget.RadioGroup floors = main.findViewById(com.example.a3dnavi.R.id.floor_list_view)
                .findViewById(com.example.a3dnavi.R.id.lst_supermap_floor_list);
        android.widget.RadioButton basement = floors.findViewById(1);
        assertEquals("B1", basement.getText().toString());
        basement.performClick();
        idle(500);
        assertEquals(-1, main.getOperate().getCurrentFloorId());
    }

    @Test
    public void aVisitorWhoseSignInTheBackEndNoLongerKnowsIsNotToldOfACheckInNearAnExhibit() throws Exception {
        // signed in on the phone, but the back-end knows neither the session nor the user: it refuses the punch
        PreferencesUtils.putString(app, "login_status", "true");
        PreferencesUtils.putString(app, "token", "expired");
        PreferencesUtils.putString(app, "userId", "gone");
        MainActivity main = openMapAt(116.4937, 39.8517);
        showFirstRoute(main);
        main.findViewById(com.example.a3dnavi.R.id.btnNavi).performClick();
        idle(1000);
        main.getLocation().onLocationChanged(new com.torrerio.dnavi.mapcontroller.PathNode(2, 116.49361, 39.85161), 0f);
        idle(1500);
        assertFalse("检测到您在六轴机械臂附近，已为您自动打卡 ~".equals(toastText()));
        // today's check-in of X001 is not stored as done, so it is punched again on the next visit
        String today = com.blankj.utilcode.util.TimeUtils.getNowString(new java.text.SimpleDateFormat("yyyyMMdd"));
        assertEquals("", com.torrerio.imb.file.MySharedPreferences.getInstance().getString("checkin" + today + "X001"));
    }

    @Test
    public void aSearchThatFailsAfterTheResultsWereClosedLeavesTheMapOpen() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        idle(1000);
        searchFor(main, "机械臂");
        com.torrerio.dnavi.controls.CtrlPoiSearchList results = find(main.getWindow().getDecorView(), com.torrerio.dnavi.controls.CtrlPoiSearchList.class);
        results.findViewById(com.example.a3dnavi.R.id.btnClose).performClick();
        idle(300);
        // the network is gone when the visitor picks another floor: the keyword's search runs again and fails
        MuseumBackend.stop();
        main.findViewById(com.example.a3dnavi.R.id.floor_list_view).findViewById(com.example.a3dnavi.R.id.lst_supermap_floor_list)
                .findViewById(3).performClick();
        idle(1500);
        assertEquals(3, main.getOperate().getCurrentFloorId());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aVisitorOnTheTourIsNotCheckedInAtAnExhibitOnAnotherFloor() throws Exception {
        JSONObject user = signIn();
        MainActivity main = openMapAt(116.4937, 39.8517);
        showFirstRoute(main);
        main.findViewById(com.example.a3dnavi.R.id.btnNavi).performClick();
        idle(1000);
        // on F1, right below the route's X002 on F2 (and far from X001)
        main.getLocation().onLocationChanged(new com.torrerio.dnavi.mapcontroller.PathNode(2, 116.49421, 39.85211), 0f);
        idle(1500);
        assertEquals(0, MuseumBackend.store().mine(user.getString("id"), "punchCards").size());
    }

    @Test
    public void goingToAPushedActivityNavigatesToThatActivity() throws Exception {
        // the pushed activity A001 on the map: on F1, where the seed has its cinema
        MuseumBackend.store().find("mapElements", "elementId", "B002").fluentPut("elementId", "A001").put("elementType", "3");
        MainActivity main = openMapAt(116.4937, 39.8517);
        clickLayer(main, com.example.a3dnavi.R.id.nav_dynamic_message);
        idle(300);
        clickLayer(main, com.example.a3dnavi.R.id.nav_dynamic_message);
        idle(1500);
        main.findViewById(com.example.a3dnavi.R.id.ctrlPushMsg).findViewById(com.example.a3dnavi.R.id.btnGoto).performClick();
        idle(500);
        assertTrue(main.getNavi().isNavigating());
        com.torrerio.dnavi.mapcontroller.PathNode end = com.torrerio.dnavi.map.FloorId.mNaviend.get("end");
        assertEquals(116.4944, end.getPoint2D().getX(), 1e-9);
        assertEquals(39.8513, end.getPoint2D().getY(), 1e-9);
        main.getNavi().stopNavigation(false);   // the navigation state is static: the next test starts without it
    }

    @Test
    public void writingTheUnityPropertiesEverySecondLeavesNoFileOpen() throws Exception {
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 20; i++) {   // twenty ticks of DaojiShi's timer
            com.torrerio.dnavi.mapcontroller.mapview.DaojiShi.WriteProperties(app, "aaa", "mAtUnity_CurrentIndex", "F1",
                    "AtUnity_CurrentPos", "[1.0,2.0]", "mAtUnity_Way", "[1.0,2.0]", "AtUnity_NavigationCopy", "直行");
        }
        assertTrue(new File("/proc/self/fd").list().length < open + 10);
    }

    @Test
    public void theUnityTimerStartedBeforeAFixAndARouteWritesThePositionOnceTheVisitorNavigates() throws Exception {
        android.bluetooth.BluetoothAdapter.getDefaultAdapter().enable();
        com.torrerio.dnavi.mapcontroller.SimulateLocation.getInstance().setStartFloorId(2);
        MainActivity main = open(MainActivity.class, openFromVenueScreen());
        idle(1000);
        com.torrerio.dnavi.mapcontroller.mapview.DaojiShi.setContext(app);
        com.torrerio.dnavi.mapcontroller.mapview.DaojiShi.setMapController(main);
        com.torrerio.dnavi.mapcontroller.mapview.DaojiShi.startLocationTimer();
        java.lang.reflect.Field timer = com.torrerio.dnavi.mapcontroller.mapview.DaojiShi.class.getDeclaredField("timer");
        timer.setAccessible(true);
        try {
            Thread.sleep(1200);   // a tick before the first fix
            com.torrerio.dnavi.mapcontroller.PathNode fix = new com.torrerio.dnavi.mapcontroller.PathNode(2, 116.4937, 39.8517);
            fix.setCurrentTimeMillis(com.blankj.utilcode.util.TimeUtils.getNowMills());
            main.getLocation().onLocationChanged(fix, 0f);
            main.getOperate().setCenterNodeAnimate(fix, 1L);
            idle(200);
            Thread.sleep(1000);   // a tick with the fix, before any route
            searchFor(main, "机械臂");
            android.widget.ListView results = main.findViewById(com.example.a3dnavi.R.id.listView);
            results.measure(0, 0);
            results.layout(0, 0, 1080, 400);
            results.getChildAt(0).findViewById(com.example.a3dnavi.R.id.btnNavi).performClick();
            idle(1000);
            main.getLocation().onLocationChanged(new com.torrerio.dnavi.mapcontroller.PathNode(2, 116.49365, 39.85165), 0f);
            idle(500);
            File file = new File(app.getFilesDir(), "aaa.properties");
            file.delete();   // the navigation panel writes it too, on each step
            Thread.sleep(1200);
            java.util.Properties written = new java.util.Properties();
            try (java.io.FileInputStream in = new java.io.FileInputStream(file)) {
                written.load(in);
            }
            assertEquals("F1", written.getProperty("mAtUnity_CurrentIndex"));
        } finally {
            ((java.util.Timer) timer.get(null)).cancel();
            main.getNavi().stopNavigation(false);
        }
    }

    @Test
    public void theDistanceBetweenTwoPointsIsWorkedOutOnADeviceThatWritesDecimalsWithAComma() {
        java.util.Locale locale = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            assertEquals(Math.sqrt(2), new com.torrerio.dnavi.mapcontroller.mapview.NaviRouteUtil().GetShotLocal(0d, 0d, 1d, 1d), 1e-12);
        } finally {
            java.util.Locale.setDefault(locale);
        }
    }

    @Test
    public void passengerHeatDrawsAZoneOfLevel25GrayNotGreenAsLevel50() throws Exception {
        // 25 visits of X001, in the robot hall E001: the back-end's real-hot level of the hall is 25
        for (int i = 0; i < 25; i++) MuseumBackend.store().shared("visits/X001").add(new JSONObject());
        com.torrerio.searrch.LayerData.getInstance().mPassengerHeat = false;   // off, as at a new start
        MainActivity main = openMapAt(116.4937, 39.8517);
        clickLayer(main, com.example.a3dnavi.R.id.nav_passenger_heat);
        idle(1500);
        com.fengmap.android.map.marker.FMPolygonMarker hall = main.getMarkerManager().getMapView().getFMMap()
                .getFMLayerProxy().getFMPolygonLayer(2).getAll().get(0);
        assertEquals(android.graphics.Color.GRAY, hall.getPolygonColor());
    }

    @Test
    public void theExhibitExplanationMarksTheNearestExhibitOnTheMap() throws Exception {
        MainActivity main = openMapAt(116.49361, 39.85161);   // beside X001
        main.findViewById(com.example.a3dnavi.R.id.btn_explain).performClick();
        idle(1500);
        // the list's numbered marker of X001, the one nearest, is the map's focused marker
        assertTrue(main.getMarkerManager().getFocusMarker() instanceof com.torrerio.dnavi.mapcontroller.overlay.view.FMNumberMarker);
    }

    @Test
    public void theClosedMapNoLongerListensForBluetoothBeingSwitchedOff() throws Exception {
        java.util.function.LongSupplier listening = () -> shadowOf(app).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver instanceof com.torrerio.BluetoothMonitorReceiver).count();
        long before = listening.getAsLong();
        open(MainActivity.class, openFromVenueScreen());
        idle(1000);
        opened.remove(opened.size() - 1).pause().stop().destroy();   // the visitor leaves the map
        assertEquals(before, listening.getAsLong());
    }
}
