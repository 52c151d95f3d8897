/*
 * Shows the route list panel on the map and runs check-ins for the chosen route. The list of
 * routes arrives through setResult with a custom-route entry added at the end. Picking a route
 * asks RouteLinePresenter for that route's points, and setResultLine ignores replies that are out
 * of date, draws the route and stores its points in the application object. A check-in starts
 * either from the map controller's punch-card callback or from the check-in button; a successful
 * one is marked under a per-day key in shared preferences and counted against the stored points.
 * Once every stored point is counted, a one-second Timer counts num down and then shows a dimmed
 * completion popup, and mShowRouteWhenExist decides whether the next pause or stop keeps the drawn
 * route.
 */
package com.torrerio.dnavi.uimodule.routeline;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.example.a3dnavi.R;
import com.torrerio.broadcast.BroadcastManager;
import com.torrerio.dnavi.base.BaseMapActivity;
import com.torrerio.dnavi.controls.CtrlCheckIn;
import com.torrerio.dnavi.controls.CtrlDialogBox;
import com.torrerio.dnavi.controls.CtrlDialogTips;
import com.torrerio.dnavi.controls.CtrlRouteList;
import com.torrerio.dnavi.controls.OnCtrlDialogClickListener;
import com.torrerio.dnavi.entity.ElementInfo;
import com.torrerio.dnavi.entity.RouteInfo;
import com.torrerio.dnavi.entity.RouteLine;
import com.torrerio.dnavi.entity.RouteLinePoint;
import com.torrerio.dnavi.entity.RouteType;
import com.torrerio.dnavi.map.FloorId;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.controller.IOperateController;
import com.torrerio.dnavi.mapcontroller.controller.IPunchCardCallback;
import com.torrerio.dnavi.mapcontroller.controller.IRouteController;
import com.torrerio.dnavi.mapcontroller.mapview.RouteLineManager;
import com.torrerio.dnavi.mapcontroller.overlay.utils.CoorUtils;
import com.torrerio.dnavi.uimodule.base.BaseModule;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLBaseView;
import com.torrerio.dnavi.uimodule.menu.MenuModule;
import com.torrerio.dnavi.uimodule.routeline.checkin.CheckInContract;
import com.torrerio.dnavi.uimodule.routeline.checkin.CheckInPresenter;
import com.torrerio.dnavi.uimodule.routeline.info.RouteContract;
import com.torrerio.dnavi.uimodule.routeline.info.RoutePresenter;
import com.torrerio.dnavi.uimodule.routeline.line.RouteLineContract;
import com.torrerio.dnavi.uimodule.routeline.line.RouteLinePresenter;
import com.torrerio.eventbus.bean.CloseRouteListBean;
import com.torrerio.imb.appconfig.MyApplication;
import com.torrerio.imb.appconfig.NaviLib;
import com.torrerio.imb.file.MySharedPreferences;
import com.torrerio.searrch.LayerData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * Acts as the view for three presenters: RoutePresenter, the module's own presenter, which
 * supplies the RouteInfo list; RouteLinePresenter, which supplies the points of one route; and
 * CheckInPresenter, which handles punches.
 */
public class RouteLineModule extends BaseModule<RoutePresenter, RouteInfo> implements RouteContract.IView, RouteLineContract.IView, CheckInContract.IView {
    private static final int MIN_ROUTE_COUNT = 2;
    final boolean mFirstSelectFlag = false;
    /**
     * Created in onViewCreate and set to null in onViewStop. While it is null, setResult,
     * setResultLine, onViewResume and initCtrlCheckIn return without doing anything.
     */
    CtrlRouteList mCtrlRouteList;
    IMapController mapController;
    RouteLinePresenter mLinePresenter;

    /**
     * 显示路线
     */
    boolean isShowRoutLine;
    /**
     * 刷新清除标志
     */
    boolean mFirstRefresh;
    IRouteController mRoute;
    //用于显示路线图层
    RouteLine mRouteLine;
    /**
     * 当前字线最后一个点击的元素名称
     */
    String mLastElementName;


    /**
     * 判断是否找到多个路线
     */
    boolean mSelectMore;
    /**
     * true-出现浮动窗口时退出模块，不关闭路线
     */
    boolean mShowRouteWhenExist = false;
    /**
     * Last route and element passed to the punch-card callback, written even when they are null.
     * mElementInfo is also the element a manual check-in with isDing false marks, and
     * setElementInfo can replace it.
     */
    private RouteInfo mRouteInfo;
    private ElementInfo mElementInfo;
    /**
     * 打卡成功的点
     */
    private int mTextCounter = 0;

    /**
     * Created with this module as its CheckInContract view, so the setCheckInResult method below
     * is that contract's view method here.
     */
    CheckInPresenter mCheckInPresenter;
    private CtrlCheckIn mCtrlCheckIn;

    /**
     * Drives the completion countdown. setCheckInResult cancels the previous timer before creating
     * a new one, and the popup's button and dismiss listener cancel it.
     */
    private Timer timer;
    private PopupWindow popupWindow;
    private View contentView;
    /**
     * 手动打卡时需要驗證元素內是否存在
     */
    private RouteInfo routeInfo;


    /**
     * mapController has to be assigned before getRoute() is read from it. Each presenter receives
     * this module as its view.
     */
    public RouteLineModule(BaseMapActivity activity, IMapController controller) {
        super(activity, controller, "routelist");
        mapController = controller;
        setPresenter(new RoutePresenter(activity, this));

        mRoute = mapController.getRoute();
        mLinePresenter = new RouteLinePresenter(activity, this);

        //根路线设置打卡标识
        mCheckInPresenter = new CheckInPresenter(activity, this);
    }

    @Override
    public PLBaseView getContentView() {
        return mCtrlRouteList;
    }

    @Override
    public void onViewInit() {


    }

    @Override
    public void onViewCreate() {
        super.onViewCreate();
        //设置Menu选中状态
        BaseModule module = (BaseModule) findModule("menu");
        ((MenuModule)module).setRouteChecked(true);
        System.out.println("------RouteLineModule--------------onViewCreate------------------->");
        mCtrlRouteList = new CtrlRouteList(getContext());
        mCtrlRouteList.setOnCtrlRouteListListener(new CtrlRouteListCallback());
        mCtrlRouteList.setMapController(mapController);
        // Shows three placeholder rows (two blank routes and the custom entry) until
        // mPresenter.refresh() hands real routes to setResult.
        mCtrlRouteList.loadData(emptyList());
        mPresenter.refresh();

        // Has to come after mCtrlRouteList is built, because toCheckInInit reads that control's
        // mCtrlCheckIn.
        toCheckInInit();
    }

    /**
     * 路线打卡的第一次打开路线的时候就将相关数据初始化就可以实时打卡了
     */
    private void toCheckInInit() {
        mCtrlCheckIn = mCtrlRouteList.mCtrlCheckIn;

        //打卡开始配置
        routeInfo = getArgument();
        mMapController.getPunchCard().setPunchStart(routeInfo);
        // Acts only when both route and element are non-null. With automatic check-in on, the
        // punch goes straight to the presenter; otherwise only the button is shown and the user
        // confirms through onCheckIn.
        mMapController.getPunchCard().setPunchCardCallback(new IPunchCardCallback() {
            @Override
            public void onPunchCard(RouteInfo route, ElementInfo elementInfo) {
                LayerData layerData = LayerData.getInstance();
                System.out.println(layerData.mAutoPunchOut + "---------CheckInModule-----onPunchCard----------------->" + route + "-------------elementInfo----------->" + elementInfo);
                mRouteInfo = route;
                mElementInfo = elementInfo;
                if (route != null && elementInfo != null) {
                    if(layerData.mAutoPunchOut){
                        mCheckInPresenter.punchCard(route.routeId, elementInfo);
                    }else if (mCtrlCheckIn != null){
                        mCtrlCheckIn.showCheckIn(true);
                    }
                }
            }
        });
        // A tap runs the manual path, which uses mElementInfo as the element.
        mCtrlCheckIn.setOnCtrlCheckInListener(new CtrlCheckIn.OnCtrlCheckInListener() {
            @Override
            public void onCheckIn() {
                manualPunchTheClock(false);
            }
        });
    }

    /**
     * Marks one element as checked in for today, sends the punch to the presenter and, if this
     * completes the route, starts the completion countdown. The steps run in order: refuse when
     * data is missing, refuse a repeat for today, recount, show the toast, write the mark, punch,
     * then check for completion.
     */
    public void manualPunchTheClock(boolean isDing){
        // Both paths need routeInfo set. A manual tap (isDing false) needs mElementInfo; the
        // other path takes its element from the location's final element.
        ElementInfo element = isDing ? mapController.getLocation().getFinalMElementInfo() : mElementInfo;
        // A missing route or element stops here with the out-of-range toast, before any key is
        // read or written.
        if(routeInfo==null||element==null){
            View view = View.inflate(getContext(), R.layout.toast_view1, null);
            TextView mTextView = (TextView) view.findViewById(R.id.mToast_Text);
            mTextView.setText("你不在打卡地点附近哦");
            Toast toast = new Toast(getContext());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view);
            toast.show();
            return;
        }

        System.out.println("-----CheckInModule-----onCheckIn--------手动打卡----2-->");
        // The key is "checkin", then today's yyyyMMdd string, then the element id. The guard
        // against repeats therefore lasts one calendar day, and the same key is written further
        // down.
        String dating = TimeUtils.getNowString(new SimpleDateFormat("yyyyMMdd"));
        String moniClickTiaoMa ="";
        if(isDing){
            moniClickTiaoMa = "checkin" + dating + mapController.getLocation().getFinalMElementInfo().elementId;
        }else{
            moniClickTiaoMa = "checkin" + dating + mElementInfo.elementId;
        }

        // Only a stored value of exactly "1" blocks a repeat check-in for this element on this
        // day.
        boolean isMoniClick = TextUtils.equals(MySharedPreferences.getInstance().getString(moniClickTiaoMa), "1");
        if (isMoniClick) {
            View view;
            TextView mTextView;
            Toast toast;// 全屏显示
            view = View.inflate(getContext(), R.layout.toast_view1, null);
            mTextView = (TextView) view.findViewById(R.id.mToast_Text);
            mTextView.setText("元素已打卡");
            toast = new Toast(getContext());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view);
            toast.show();
            return;
        }
        // setResultLine fills this list when it draws a route that has at least one point with a
        // map coordinate.
        List<RouteLinePoint> listElementCoor = MyApplication.getInstance().getListElementCoor();
        mTextCounter = 0;
        // The counter is rebuilt from the shared element list on every punch. Elements with a
        // place already marked "1" add one, the matched element with a place is marked "1" and
        // adds one, and each element with a null elementPlace adds one.
        for (int i = 0; i < listElementCoor.size(); i++) {
            if (listElementCoor.get(i).elementPlace != null && "1".equals(listElementCoor.get(i).elementUserStatus)) {
                mTextCounter++;
            }

            if (listElementCoor.get(i).elementPlace != null && listElementCoor.get(i).elementId == element.elementId) {
                listElementCoor.get(i).elementUserStatus = "1";
                mTextCounter++;

            }
            if (listElementCoor.get(i).elementPlace == null) {
                mTextCounter++;
            }
        }
        View view;
        TextView mTextView;
        Toast toast;// 全屏显示
        view = View.inflate(getContext(), R.layout.toast_view1, null);
        mTextView = (TextView) view.findViewById(R.id.mToast_Text);




        mTextView.setText("打卡成功！");
        toast = new Toast(getContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.show();
        String nowString = TimeUtils.getNowString(new SimpleDateFormat("yyyyMMdd"));
        String tiaoMaKey = "";

        if(isDing){
            tiaoMaKey = "checkin" + dating + mapController.getLocation().getFinalMElementInfo().elementId;
        }else{
            tiaoMaKey = "checkin" + dating + mElementInfo.elementId;
        }

        // The mark is written before the presenter is called, whatever the presenter reports
        // afterwards.
        MySharedPreferences.getInstance().put(tiaoMaKey, "1");
        if(isDing){
            mCheckInPresenter.punchCard(routeInfo.routeId, mapController.getLocation().getFinalMElementInfo());
        }else{
            mCheckInPresenter.punchCard(routeInfo.routeId, mElementInfo);
        }
        // Example: three stored points, where A has a place and status "1", B has a place and
        // matches this element, and C has no place. A, B and C each add one, so the count of 3
        // equals the size and the countdown starts. A point with a place that is neither "1" nor
        // this element adds nothing.
        if (mTextCounter == listElementCoor.size()) {
            timer = new Timer();
            // num starts at 5, so the task runs at 0 s (num becomes 4) through 5 s (num becomes
            // -1), and the popup appears after about five seconds. Closing a popup sets num to 3,
            // which makes later countdowns about three seconds long.
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    num--;
                    if (num<0){
                        // TimerTask runs on the Timer's background thread, so showing the popup
                        // and cancelling the timer are posted to the UI thread.
                        ViewUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pouwindowTaiBangLe();
                                timer.cancel();
                            }
                        });
                    }

                }
            };
            timer.schedule(timerTask,0,1000);
        }
    }

    /**
     * Lets a caller choose the element that a manual check-in with isDing false will mark.
     */
    public void setElementInfo(ElementInfo elementInfo, boolean notInVenue) {
        mElementInfo = elementInfo;
        this.notInVenue = notInVenue;
    }

    private boolean notInVenue;

    /**
     * Forwards to the check-in presenter only when both arguments are non-null. It skips the daily
     * key, the counting and the toasts that manualPunchTheClock does.
     */
    public void punchCard(RouteInfo routeInfo, ElementInfo elementInfo) {
        System.out.println("-----CheckInModule-----punchCard--------执行了打卡------>" + (routeInfo == null || elementInfo == null));
        if (routeInfo != null && elementInfo != null) {
            mCheckInPresenter.punchCard(routeInfo.routeId, elementInfo);
        }
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
    }

    @Override
    public void onViewPause() {
        super.onViewPause();

        BaseModule module = (BaseModule) findModule("menu");
        System.out.println("------RouteLineModule--------------onViewPause------------hideRoute()------->");
        //取消Menu选中状态
        ((MenuModule)module).setRouteChecked(false);
        // When showRoutLine or onNaviRoute has set mShowRouteWhenExist, the drawn route survives
        // this pause. The flag is then cleared, so it protects only the next single pause or stop.
        if (!mShowRouteWhenExist) {
            mRouteLine = null;
            mMapController.getRoute().hideRoute("55555");
        }
        mShowRouteWhenExist = false;
    }

    @Override
    public void onViewResume() {
        super.onViewResume();
        BaseModule module = (BaseModule) findModule("menu");
        ((MenuModule)module).setRouteChecked(true);
        System.out.println("------RouteLineModule--------------onViewResume------------------->");
        //更新路线规划
        if (mCtrlRouteList != null) {
            // Asks again for the selected route's points so setResultLine can redraw it.
            // setSelected(-1) elsewhere leaves nothing selected, and the bounds check then skips
            // the request.
            int select = mCtrlRouteList.getSelected();

            if (select >= 0 && select < mCtrlRouteList.getCount()) {
                RouteInfo route = mCtrlRouteList.getRoute(select);
                mLinePresenter.refresh(route.routeId, RouteType.classics);
            }
        }
    }

    /**
     * 加载路线
     *
     * @param routeId
     * @param isShowRoutLine
     */
    public void queryRouteInfo(String routeId, boolean isShowRoutLine) {
        if (mLinePresenter != null) {
            mLinePresenter.refresh(routeId, RouteType.classics);
        }
        this.isShowRoutLine = isShowRoutLine;
    }

    /**
     * Draws nothing itself. It marks the route to be kept across the next pause or stop and sets
     * the app's recommended-route-tour flag, which onClose clears.
     */
    public void showRoutLine() {
        mShowRouteWhenExist = true;
        System.out.println("------RouteLineModule--------------showRoutLine------------------->");

        MyApplication.getInstance().setInRecommonRouteTour(true);
    }

    @Override
    public void onViewStop() {
        super.onViewStop();
        BaseModule module = (BaseModule) findModule("menu");
        System.out.println("------RouteLineModule--------------onViewStop------------------->" + mShowRouteWhenExist);

        // Removes the route layer and releases the view references. Any setResult or setResultLine
        // that arrives later returns early until onViewCreate builds the list again.
        RouteLineManager.getInstance().hide();
        mCtrlRouteList = null;
        if (!mShowRouteWhenExist) {
            mRouteLine = null;
        }
        mShowRouteWhenExist = false;
        mCtrlCheckIn = null;
    }

    @Override
    public void setResult(List<RouteInfo> result) {
        final boolean firstRefresh = mFirstRefresh;
        if (mCtrlRouteList == null) {
            return;
        }
        final int size = result == null ? 0 : result.size();

        List<RouteInfo> list = addCustomRoute(result, firstRefresh);
        mCtrlRouteList.loadData(list);
    }

    @Override
    public void setResultLine(RouteLine routeLine) {
        System.out.println("------RouteLineModule---setResultLine------1-----" + (routeLine == null ? 0 : routeLine.elementList.size()) + "------->" + (mCtrlRouteList == null));
        System.out.println("------RouteLineModule---setResultLine=" + routeLine);

        if (mCtrlRouteList == null) {//当调用startActivity的话，返回时可能mCtrlRouteList就被回收了，需要重新调用onViewCreate()
            return;
        }
        final int select = mCtrlRouteList.getSelected();
        // Example: the user taps route 1 and then route 2. If route 1's points arrive while route
        // 2 is selected, the ids differ and the reply is dropped, so the older route is never
        // drawn over the newer choice.
        final RouteInfo route = mCtrlRouteList.getRoute(select);
        final String lineRouteId = routeLine == null ? null : routeLine.routeId;
        System.out.println("------RouteLineModule---setResultLine-----2------" + ((route != null) && !TextUtils.equals(route.routeId, lineRouteId)));
        //解决在列表快速点击显示路线的过程中，当加载完列表1后，又加载完列表2显示的问题
        if ((route != null) && !TextUtils.equals(route.routeId, lineRouteId)) {
            return;
        }

        // Stored before the coordinate check below, so a route with no coordinates is still what
        // getRouteLine returns after the toast.
        mRouteLine = routeLine;
        System.out.println("------RouteLineModule---setResultLine-----3------" + (routeLine == null ? 0 : routeLine.elementList.size()));
        if (routeLine != null && routeLine.elementList.size() > 0) {
            //判断是否该路线存在元素坐标
            boolean showline = false;
            // The route can be drawn if at least one point has a non-empty map coordinate.
            // getMapCoordinate must not return null here, because equals is called on its result.
            for (RouteLinePoint element : routeLine.elementList) {
                System.out.println("------RouteLineModule---setResultLine-----4------" + element.toString());
                String mapCoordinate = element.getMapCoordinate();
                Log.d("RouteLineModule", "setResultLine: "+mapCoordinate.equals(""));
                if (!mapCoordinate.equals("")) {
                    showline = true;
                    break;
                }
            }
            // Selection -1 clears the list choice, so onViewResume will not request this route
            // again.
            if (!showline) {//没有找到元素坐标
                View view = View.inflate(getContext(), R.layout.toast_view1, null);
                TextView mTextView = (TextView) view.findViewById(R.id.mToast_Text);
                mTextView.setText("本路线暂无展品");
                Toast toast = new Toast(getContext());
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(view);
                toast.show();
                mCtrlRouteList.setSelected(-1);
                mSelectMore = false;
                return;
            }
            /**
             * 把元素的点的数据拿过去给tiaoma使用
             */
            MyApplication.getInstance().setListElementCoor(routeLine.elementList);
            mMapController.getRoute().showRoute(routeLine);//显示路线
            FloorId.mFlags.put("1", false);
            mCtrlRouteList.setNaviEnable(true);
            // Keeps the drawn route when the module next pauses or stops.
            showRoutLine();
        } else {
            // Reached when the reply is empty, or null with no selected route. The tip closes
            // itself after 2000 ms.
            CtrlDialogTips.newInstanceAutoHide("本路线暂无展品!", 2000).show(mActivity);
            mCtrlRouteList.setSelected(-1);
            mSelectMore = false;
        }
    }

    /**
     * 第一次刷新
     */
    public void firstRefresh() {
        // The new list arrives through setResult, like any other refresh.
        mFirstRefresh = true;
        mPresenter.refresh();
    }

    private RouteInfo customRoute() {
        RouteInfo info = new RouteInfo();
        info.setsCustomFlag(true);
        return info;
    }

    /**
     * Three rows: two blank RouteInfo objects and the custom entry last, which matches the layout
     * setResult produces.
     */
    private List<RouteInfo> emptyList() {
        List<RouteInfo> list = new ArrayList<>();
        list.add(new RouteInfo());
        list.add(new RouteInfo());
        list.add(customRoute());
        return list;
    }

    /**
     * A null result becomes a list holding only the custom entry. Otherwise the caller's own list
     * is extended, not a copy of it.
     */
    private List<RouteInfo> addCustomRoute(List<RouteInfo> result, boolean firstRefresh) {
        List<RouteInfo> r = result;
        if (r == null) {
            r = new ArrayList<>();
        }
        r.add(customRoute());
        return r;
    }

    /**
     * Resets the selected menu, hides the side window, clears the recommended-route-tour flag,
     * removes this module and posts CloseRouteListBean. CtrlRouteListCallback.onClose runs the
     * same steps.
     */
    public void onClose() {
        MyApplication.getInstance().setSelectedMenu(0);
        MyApplication.getInstance().setShowWindow(false);
        System.out.println("--------RouteLineModule--------CtrlRouteListCallback-----setSelectedMenu(0)-----onClose-------->");

        MyApplication.getInstance().setInRecommonRouteTour(false);
        popModule();
        EventBus.getDefault().post(new CloseRouteListBean("hideRouteList"));
    }

    /**
     * Handles events from the list control. It reads and writes the outer module's fields, so
     * mRouteLine, mShowRouteWhenExist and routeInfo are shared with the lifecycle methods.
     */
    class CtrlRouteListCallback implements CtrlRouteList.OnCtrlRouteListListener {

        @Override
        public void onHideRouteList() {//路线列表隐藏
            // Unlike onClose, this leaves the menu selection and the app's window and tour flags
            // unchanged.
            popModule();
            // 添加广播隐藏最下面的路线列表框
            EventBus.getDefault().post(new CloseRouteListBean("hideRouteList"));
            //当不在推荐路线页面，防止再次打开时也显示
            FloorId.mFlags.put("3", false);
        }


        @Override
        public boolean hasLocation() {
            // The result of checkAndStart(true) is the answer. When it is false, the broadcast is
            // sent before false is returned.
            final boolean result = mMapController.getLocation().getLocationSource().checkAndStart(true);
            if (!result) {
                BroadcastManager.sendBroadcast("com.checkBluetoothValid.sendBroadcastScan", null);

                return false;
            }
            return true;
        }

        @Override
        public void onClose() {
            MyApplication.getInstance().setSelectedMenu(0);
            //主界面侧拉菜单隐藏
            MyApplication.getInstance().setShowWindow(false);
            System.out.println("--------RouteLineModule--------CtrlRouteListCallback-----setSelectedMenu(0)-----onClose-------->");

            MyApplication.getInstance().setInRecommonRouteTour(false);
            popModule();
            // 添加广播隐藏最下面的路线列表框
            EventBus.getDefault().post(new CloseRouteListBean("hideRouteList"));
        }

        @Override
        public void onShowRoute(RouteInfo route) {
            if (mMapController != null) {
                PathNode last = mMapController.getLocation().getLastLocation();
                // timeSpan only feeds the log line. The check below needs only a last position
                // with coordinates, however old that position is.
                long timeSpan = last == null ? 0 : TimeUtils.getTimeSpan(System.currentTimeMillis(), last.getCurrentTimeMillis(), TimeConstants.SEC);

                Log.d("CtrlRouteList", "last: " + last + " last.hasCoor " + (last != null && last.hasCoor()) + " timeSpan " + timeSpan);
                // Without a known position no route is requested, and the toast reuses the text
                // shown for a route with no exhibits.
                if (last == null || !last.hasCoor()) {
                    View view = View.inflate(getContext(), R.layout.toast_view1, null);
                    TextView mTextView = (TextView) view.findViewById(R.id.mToast_Text);
                    mTextView.setText("本路线暂无展品");
                    Toast toast = new Toast(getContext());
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setView(view);
                    toast.show();
                    return;
                }
                // The reply goes to setResultLine, which draws it only if this route is still the
                // selected one.
                mLinePresenter.refresh(route.routeId, RouteType.classics);
            }
        }

        @Override
        public RouteLine getRouteLine() {
            return mRouteLine;
        }

        @Override
        public void onHideRoute() {

            System.out.println("---RouteLineModule---onHideRoute------2-------->");
            mRouteLine = null;

            mMapController.getRoute().hideRoute("7777777");
        }


        @Override
        public void onShowRouteMore(RouteInfo route) { //点击更多
            showAppMore(route);
        }

        @Override
        public void onCustomRoute() {
            // If no route-info listener is registered in NaviLib, the tap is ignored.
            NaviLib.RouteInfoMethod.OnRouteInfoListener listener = NaviLib.RouteInfoMethod.getOnRouteInfoListener();
            if (listener == null) {
                return;
            }

            listener.showCustomRoute(getContext(), "cstm");
        }

        @Override
        public void onNaviRoute(RouteLinePoint element) {

            // Set first, so that the next onViewPause or onViewStop keeps the route while
            // RouteLineManager.show2 draws the current line together with the chosen point.
            mShowRouteWhenExist = true;
            System.out.println("------RouteLineModule--------------onNaviRoute----------开启路线打卡-----先清除别的元素---->");
            RouteLineManager.getInstance().show2(getRouteLine(), element);//显示路线图层
        }



        @Override
        public void onStartSightseeing(RouteInfo routeInfo) {
            //开启路线打卡
            RouteLineModule.this.routeInfo = routeInfo;
            mMapController.getPunchCard().setPunchStart(RouteLineModule.this.routeInfo);
            boolean isEnableStart = LayerData.getInstance().mAutoPunchOut;
            showBtnCheckIn(!isEnableStart);
        }
    }

    /**
     * 手动点击打卡
     *
     * @param isEnableStart 为true，显示打卡按钮，否则，隐藏打卡按钮
     */
    public void showBtnCheckIn(boolean isEnableStart) {
        // Does nothing after onViewStop has set mCtrlCheckIn to null.
        if (mCtrlCheckIn == null) {
            return;
        }
        mCtrlCheckIn.setVisibility(isEnableStart ? View.VISIBLE : View.GONE);
        mCtrlCheckIn.showCheckIn(isEnableStart);
    }

    /**
     * Returns the current floor's points that CoorUtils.check keeps, sorted nearest first, with
     * mDistance measured from now. When now has no coordinates every distance is -1, so the method
     * returns an empty list.
     */
    public List<RouteLinePoint> checkRouteLinePointList(@NotNull List<RouteLinePoint> points, @NotNull PathNode now) {
        List<RouteLinePoint> listFloor = new ArrayList<>();
        IOperateController mOperate = mMapController.getOperate();
        for (RouteLinePoint point : points) {
            if (point.getFloorId() == mOperate.getCurrentFloorId()) {
                listFloor.add(point);
            }
        }

        //操作一份数据变为可以计算距离的数据（中心数据复制一份）

        CoorUtils<RouteLinePoint> coor = new CoorUtils<>();
        List<RouteLinePoint> result = coor.check(listFloor, mMapController);

        final int size = result == null ? 0 : result.size();
        for (int i = 0; i < size; i++) {
            if (now != null && now.hasCoor()) {
                // mDistance is written onto the objects that check returned, not onto the points
                // passed in.
                result.get(i).mDistance = mOperate.calculateDistance(now, result.get(i).getPathNode());
            } else {
                result.get(i).mDistance = -1;
            }
        }

        List<RouteLinePoint> newData = new ArrayList<>();
        final int currentFloorId = mMapController.getOperate().getCurrentFloorId();
        for (RouteLinePoint element : result) {
            // Keeping only values above 0 drops both the -1 marker and points at zero distance.
            if (element.mDistance > 0) {
                newData.add(element);
            }
        }
        // Sorted in ascending order, so the nearest point comes first.
        Collections.sort(newData, new Comparator<RouteLinePoint>() {
            @Override
            public int compare(RouteLinePoint a, RouteLinePoint b) {
                if (a.mDistance == b.mDistance) {
                    return 0;
                }
                return Double.compare(a.mDistance, b.mDistance);
            }
        });
        return newData;
    }

    /**
     * Binds the check-in button to a handler that does the same as manualPunchTheClock(false):
     * refuse without routeInfo and mElementInfo, refuse a repeat under today's key, recount, write
     * the mark, punch and possibly start the countdown.
     */
    private void initCtrlCheckIn() {
        if (mCtrlRouteList == null) {
            return;
        }
        mCtrlCheckIn = mCtrlRouteList.mCtrlCheckIn;
        mCtrlCheckIn.setOnCtrlCheckInListener(new CtrlCheckIn.OnCtrlCheckInListener() {
            @Override
            public void onCheckIn() {
                if (routeInfo != null && mElementInfo != null) {
                    System.out.println("-----CheckInModule-----onCheckIn--------手动打卡----2-->");
                    String dating = TimeUtils.getNowString(new SimpleDateFormat("yyyyMMdd"));
                    String moniClickTiaoMa = "checkin" + dating + mElementInfo.elementId;
                    boolean isMoniClick = TextUtils.equals(MySharedPreferences.getInstance().getString(moniClickTiaoMa), "1");
                    if (isMoniClick) {
                        View view;
                        TextView mTextView;
                        Toast toast;// 全屏显示
                        view = View.inflate(getContext(), R.layout.toast_view1, null);
                        mTextView = (TextView) view.findViewById(R.id.mToast_Text);
                        mTextView.setText("元素已打卡");
                        toast = new Toast(getContext());
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setView(view);
                        toast.show();
                        return;
                    }
                    List<RouteLinePoint> listElementCoor = MyApplication.getInstance().getListElementCoor();

                    mTextCounter = 0;
                    for (int i = 0; i < listElementCoor.size(); i++) {
                        if (listElementCoor.get(i).elementPlace != null && "1".equals(listElementCoor.get(i).elementUserStatus)) {
                            mTextCounter++;
                        }

                        if (listElementCoor.get(i).elementPlace != null && listElementCoor.get(i).elementId == mElementInfo.elementId) {
                            listElementCoor.get(i).elementUserStatus = "1";
                            mTextCounter++;

                        }
                        if (listElementCoor.get(i).elementPlace == null) {
                            mTextCounter++;
                        }
                    }
                    View view;
                    TextView mTextView;
                    Toast toast;// 全屏显示
                    view = View.inflate(getContext(), R.layout.toast_view1, null);
                    mTextView = (TextView) view.findViewById(R.id.mToast_Text);




                    mTextView.setText("打卡成功！");
                    toast = new Toast(getContext());
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setView(view);
                    toast.show();
                    String nowString = TimeUtils.getNowString(new SimpleDateFormat("yyyyMMdd"));
                    String tiaoMaKey = "checkin" + dating + mElementInfo.elementId;
                    MySharedPreferences.getInstance().put(tiaoMaKey, "1");
                    mCheckInPresenter.punchCard(routeInfo.routeId, mElementInfo);
                    if (mTextCounter == listElementCoor.size()) {
                        timer = new Timer();
                        TimerTask timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                num--;
                                if (num<0){
                                    ViewUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            pouwindowTaiBangLe();
                                            timer.cancel();
                                        }
                                    });
                                }

                            }
                        };
                        timer.schedule(timerTask,0,1000);
                    }
                    return;
                }
                View view = View.inflate(getContext(), R.layout.toast_view1, null);
                TextView mTextView = (TextView) view.findViewById(R.id.mToast_Text);
                mTextView.setText("你不在打卡地点附近哦");
                Toast toast = new Toast(getContext());
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(view);
                toast.show();
            }
        });
    }

    /**
     * Needs both a registered listener and a route; if either is missing, the tap is ignored.
     */
    private void showAppMore(RouteInfo route) {
        NaviLib.RouteInfoMethod.OnRouteInfoListener listener = NaviLib.RouteInfoMethod.getOnRouteInfoListener();
        if (listener == null || route == null) {
            return;
        }
        listener.showRouteInfo(getContext(), route);
    }

    public RouteLine getRouteLine() {
        return mRouteLine;
    }

    @Override
    public boolean hasOverlayData() {
        return true;
    }

    /************************** 实时打卡 *****************************/
    private int num=5;
    @Override
    public void setCheckInResult(String routeId, ElementInfo element, boolean success, boolean toLast) {
        if(FloorId.mFlags.get("12")){
            System.out.println("-----CheckInModule-----setCheckInResult--------打卡结果-------|routeId--->" + routeId + "|element--->" + element.toString() + "|success--->" + success + "|isLast--->" + toLast);
            LayerData mLayerDadta = LayerData.getInstance();
            List<RouteLinePoint> listElementCoor = MyApplication.getInstance().getListElementCoor();

            System.out.println("-----CheckInModule-----setCheckInResult--------success-------->" + success);
            if (success) {
                mTextCounter = 0;
                for (int i = 0; i < listElementCoor.size(); i++) {
                    if (listElementCoor.get(i).elementPlace != null && "1".equals(listElementCoor.get(i).elementUserStatus)) {
                        mTextCounter++;
                    }

                    if (listElementCoor.get(i).elementPlace != null && listElementCoor.get(i).elementId == element.elementId) {
                        listElementCoor.get(i).elementUserStatus = "1";
                        mTextCounter++;

                    }
                    if (listElementCoor.get(i).elementPlace == null) {
                        mTextCounter++;
                    }
                }
                View view = View.inflate(getContext(), R.layout.toast_view1, null);
                TextView mTextView = (TextView) view.findViewById(R.id.mToast_Text);
                mTextView.setText("检测到您在" + element.elementName + "附近，已为您自动打卡 ~");

                Toast toast = new Toast(getContext());
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(view);
                toast.show();

                String nowString = TimeUtils.getNowString(new SimpleDateFormat("yyyyMMdd"));
                // The date is taken when the result arrives, so this key follows the same per-day
                // format as the manual path.
                String tiaoMaKey = "checkin" + nowString + element.elementId;
                MySharedPreferences.getInstance().put(tiaoMaKey, "1");
                if(mTextCounter == listElementCoor.size()){
                    // The previous timer is cancelled before a new one starts, so only one timer
                    // decrements num from this path.
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            num--;
                            if (num<0){
                                ViewUtils.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        pouwindowTaiBangLe();
                                        timer.cancel();
                                    }
                                });
                            }

                        }
                    };
                    timer.schedule(timerTask,0,1000);

                }
            }
            }


        // This dialog depends only on toLast, not on the counter, so it can appear in addition to
        // the countdown popup.
        if (toLast) {

            CtrlDialogBox dlg = CtrlDialogBox.newInstance("太棒了，你已经完成了路线打卡！再看看别的吧！", "确定", new OnCtrlDialogClickListener() {
                @Override
                public void onClick(DialogFragment dialog, View v) {
                    dialog.dismiss();
                }
            });
            dlg.show((BaseMapActivity) getContext());


        }
    }

    /**
     * Shows the completion popup centred over the activity and dims the window behind it (alpha
     * 0.4 with FLAG_DIM_BEHIND). Closing it restores alpha 1, clears that flag, cancels the timer
     * and sets num to 3. Afterwards the check-in button is hidden.
     */
    private void pouwindowTaiBangLe(){
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.checkpopuplayout, null);
        // The true argument makes the popup focusable.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.4f;
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(lp);
        TextView textView = contentView.findViewById(R.id.btn_yes);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() also triggers the listener below, which repeats the timer cancel and
                // the num reset.
                popupWindow.dismiss();
                timer.cancel();
                num=3;
            }
        });
        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming applied before showing, so the activity goes back to full
                // opacity however the popup was closed.
                WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                lp.alpha = 1f;
                mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mActivity.getWindow().setAttributes(lp);
                timer.cancel();
                num=3;
            }
        });
        // showBtnCheckIn returns early if the check-in control has already been released.
        showBtnCheckIn(false);
    }
    /************************** end ********************************/

}
