/*
 * Shows a bottom sheet of sightseeing routes and reports what the user does with them to one
 * OnCtrlRouteListListener. Taps on the horizontal list toggle the adapter's selected index and go
 * through selectRoute, which hides the previous route, sends custom routes to onCustomRoute, and
 * otherwise records the pick in MyApplication and asks the listener to show it. For logged-in
 * users, the navigate button fetches the listener's RouteLine and reorders its points by floor and
 * by distance from the user's last location on a worker thread. It then fills the detail list and
 * starts sightseeing on the UI thread. The adapter, route list and listener are static, so every
 * instance and the static getters share whatever the latest init, loadData and
 * setOnCtrlRouteListListener stored.
 */
package com.torrerio.dnavi.controls;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ViewUtils;
import com.telrenor.common.dialog.CommonDialog;
import com.example.a3dnavi.R;
import com.sylarix.libutils.other.PreferencesUtils;
import com.torrerio.dnavi.entity.RouteInfo;
import com.torrerio.dnavi.entity.RouteLine;
import com.torrerio.dnavi.entity.RouteLinePoint;
import com.torrerio.dnavi.map.FloorId;
import com.torrerio.dnavi.mapcontroller.FloorRouteLine;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.RouteLineBean;
import com.torrerio.dnavi.mapcontroller.controller.IOperateController;
import com.torrerio.dnavi.mapcontroller.mapview.RouteLineManager;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLBottomSheet;
import com.torrerio.imb.appconfig.MyApplication;
import com.torrerio.recommendroutes.CustomArrayAdapter;
import com.torrerio.recommendroutes.HorizontalListView;
import com.torrerio.recommendroutes.MapctrlRouteAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CtrlRouteList extends PLBottomSheet {
    public static Context context;


    private HorizontalListView mListView;
    private TextView mBtnNavi;
    private TextView mBtnClose;
    private RecyclerView mapctrl_route_list;
    public CtrlCheckIn mCtrlCheckIn;
    private Context mContext;
    /**
     * Container made visible when navigation starts; it is also handed to MapctrlRouteAdapter when
     * that adapter is built.
     */
    private LinearLayout ll_detail;
    private MapctrlRouteAdapter mapctrlRouteAdapter;

    private IMapController mapController;
    /**
     * Route last looked up by selectRoute, or null when the position was out of range. The
     * navigate button passes it to onStartSightseeing. It keeps the tapped route even after a
     * deselecting tap, because getRoute looks it up by position, not by selection.
     */
    private RouteInfo route;
    private TextView tv_title;
    private TextView tv_tuijian;

    /**
     * These three are static, so they are shared by every CtrlRouteList: each init replaces
     * mAdapter, each loadData replaces mList, and each setOnCtrlRouteListListener replaces
     * mListener.
     */
    private static CustomArrayAdapter mAdapter;
    private static List<RouteInfo> mList;
    public static OnCtrlRouteListListener mListener;

    public CtrlRouteList(@NonNull Context context) {
        super(context);
    }

    public CtrlRouteList(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CtrlRouteList(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CtrlRouteList(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mapctrl_routelist;
    }

    @Override
    protected void init(Context context) {
        // 初始化列表
        getContext();
        mListView = findViewById(R.id.routeListView);
        mBtnNavi  = findViewById(R.id.btnNavi);
        mBtnClose = findViewById(R.id.btnClose);
        ll_detail = findViewById(R.id.ll_detail);
        tv_title = findViewById(R.id.tv_title);
        tv_tuijian = findViewById(R.id.tv_tuijian);
        mapctrl_route_list = findViewById(R.id.mapctrl_route_list);

        mCtrlCheckIn = findViewById(R.id.CtrlCheckIn);
        mapctrlRouteAdapter = new MapctrlRouteAdapter(getContext(), ll_detail);

        mapctrl_route_list.setLayoutManager(new LinearLayoutManager(getContext()));
        mapctrl_route_list.setAdapter(mapctrlRouteAdapter);

        // A new static adapter replaces any earlier instance's, so the static getSelected reads
        // the list of the most recently initialised sheet.
        mAdapter = new CustomArrayAdapter(getContext());
        mListView.setAdapter(mAdapter);

        // 更多功能按钮
        mAdapter.setOnClickRouteMoreListener(new CustomArrayAdapter.OnClickRouteMoreListener() {
            @Override
            public void onClickRouteMore(int position) {
                System.out.println("---CtrlRouteList---onClickRoute---"+position);
                // The position indexes mList, so mList must hold the same items, in the same
                // order, as the adapter; loadData refills both together.
                RouteInfo route = mList.get( position);
                if ( route == null) {
                    return;
                }
                // 个性化定制路线
                if ( route.isCustomFlag()) {
                    System.out.println("---CtrlRouteList---onClickRouteMore---点击了定制路线---");
                    if(mListener!=null){
                        mListener.onHideRoute();
                    }
                    if ( mListener != null) {
                        mListener.onCustomRoute();
                    }
                }
                // 普通游览路线
                else {
                    // For a regular route, only the detail view is requested; the selection and
                    // MyApplication state are left unchanged.
                    System.out.println((mListener != null)+"---CtrlRouteList---onClickRouteMore---点击了普通游览路线详情---"+route.toString());
                    if ( mListener != null) {
                        mListener.onShowRouteMore( route);
                    }
                }
            }
        });
        // 添加监听
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                System.out.println("---CtrlRouteList---setOnItemClickListener---点击了游览路线---"+view+" id "+id);
                // The window flag is set to true before onClickRoute. For a non-custom route,
                // selectRoute sets it again, to true only when the route is enabled and still
                // selected.
                MyApplication.getInstance().setShowWindow(true);
                onClickRoute( position);
                System.out.printf("---CtrlRouteList---setOnItemClickListener--mRatio --"+Boolean.TRUE.equals(FloorId.mRatio.get("ratio")));
            }
        });

        mBtnNavi.setOnClickListener(new OnClickListener() {
            // Re-read from preferences on every click, so logging in elsewhere takes effect
            // without rebuilding the sheet.
            private String login_status;

            @Override
            public void onClick(View view) {

                login_status = PreferencesUtils.getString(CtrlRouteList.this.getContext(), "login_status", "false");
                // Only the exact string "true" counts as logged in. A missing key yields the
                // default "false" and leads to the login dialog.
                if (!TextUtils.isEmpty(login_status) && login_status.equals("true")){

                    //获取父层级的路线信息
                    RouteLine routeLine = mListener.getRouteLine();
                    // ProcessingData runs on a new thread. Its result is applied to views only
                    // inside runOnUiThread, because Android views must be changed on the UI
                    // thread.
                    new Thread() {
                        @Override
                        public void run() {

                            //处理楼层顺序
                            RouteLine routeLineRes = ProcessingData(routeLine);
                            //切换主线程
                            ViewUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // 开启route列表
                                    ll_detail.setVisibility(View.VISIBLE);
                                    mapctrlRouteAdapter.setRouteLine(routeLineRes);
                                    mapctrlRouteAdapter.notifyDataSetChanged();
                                    mapctrl_route_list.setVisibility(View.VISIBLE);

                                    // 开始沿路线导航
                                    if(mListener!=null){
                                        // This passes the route field set by the last selectRoute,
                                        // not the RouteLine fetched above.
                                        mListener.onStartSightseeing(route);
                                    }

                                    FloorId.mFlags.put("3", true);
                                }
                            });
                        }

                    }.start();
                } else {
                   ARouterToLoginAty();
                }

            }
        });

        mBtnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                int selected = getSelected();
                getRoute( selected);
                // Only the app's selected route is cleared here, before hiding and closing; the
                // adapter's selected index keeps its value.
                MyApplication.getInstance().setSelectedRouteInfo(null);
                System.out.println("---------CtrlRouteList-------mBtnClose----null--->"+(mListener != null ));
                // 隐藏路线并退出
                if(mListener!=null){
                    mListener.onHideRoute();
                }
                if ( mListener != null) {
                    mListener.onClose();
                }
            }
        });
    }

    /**
     * Asks the user to log in. Only the "right" flag navigates to the login route, passing the
     * page name and column type in a Bundle under "key"; any other flag does nothing here.
     */
    private void ARouterToLoginAty() {
        CommonDialog commonDialog = new CommonDialog(getContext(), "该功能仅限登录用户使用", "取消", "去登录", new CommonDialog.CommonDialogListener() {
            @Override
            public void onCommonDialog(String flag) {
                if (flag.equals("right")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("upPageName", "地图");
                    bundle.putString("upColumnType", "10");
                    ARouter.getInstance().build("/me/aty/login/login").withBundle("key", bundle).navigation();
                }
            }
        });
        commonDialog.show();
    }


    /**
     * The listener is stored statically, so it replaces the listener for every instance. It is
     * forwarded to the detail adapter only if init has already created that adapter.
     */
    public void setOnCtrlRouteListListener( OnCtrlRouteListListener listener) {
        mListener = listener;
        if (mapctrlRouteAdapter != null) {
            mapctrlRouteAdapter.setmListener(mListener);
        }
    }

    /**
     * 加载数据
     */
    public void loadData( List<RouteInfo> list) {

        if(list !=null && list.size()>0){
            for (RouteInfo routeinfo:list){
                System.out.println("---------CtrlRouteList-------loadData------------->"+routeinfo.toString());
            }
        }

        // mList keeps the caller's list object itself, while the adapter is cleared and refilled
        // with its items, so getRoute and the adapter stay in step only while that list is not
        // changed elsewhere.
        mList = list;
        mAdapter.clear();
        mAdapter.addAll( list);
        // 刷新列表
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Returns the adapter's selected index. onClickRoute sets it to -1 when an already selected
     * row is tapped again.
     */
    public static int getSelected() {
        return mAdapter.getSelectedId();
    }
    public int getCount() {
        return mAdapter.getCount();
    }
    /**
     * Setting the index before selectRoute makes the position equal the selection, so an enabled
     * route is shown; unlike onClickRoute, this never toggles.
     */
    public void setSelected( int index) {
        mAdapter.setSelectedId( index);

        // 选择指定位置
        selectRoute( index);
    }
    /**
     * A null mList counts as size 0, so every position then returns null. Example: with 3 routes,
     * positions -1 and 3 return null and 2 returns the last route.
     */
    public static RouteInfo getRoute( int position) {
        // 选择指定路线
        System.out.println("---CtrlRouteList---getRoute---"+position);
        int count = 0;
        if ( mList != null) {
            count = mList.size();
        }
        if ( position < 0 || position >= count) {
            return null;
        }
        return mList.get( position);
    }

    private void onClickRoute( int position) {
        // 选择点击的路线
        System.out.println("---CtrlRouteList---onClickRoute---"+position);
        // Example: with selection 2, tapping row 2 sets the selection to -1. selectRoute(2) then
        // takes the else branch because 2 != -1, which clears the app's selected route. Tapping
        // row 1 instead sets the selection to 1 and shows route 1 if it is enabled.
        if ( mAdapter.getSelectedId() == position) {
            mAdapter.setSelectedId(-1);
        } else{
            mAdapter.setSelectedId( position);
        }
        selectRoute( position);
    }
    private void selectRoute( int position) {
        // 点击任何路线（包括已选中），先取消显示上一个选中的路线
        System.out.println((mListener != null )+"---------CtrlRouteList---selectRoute---1--->"+position);
        // The navigate button is disabled only when a listener is set. Nothing in this class
        // re-enables it; that is left to callers of setNaviEnable.
        if ( mListener != null) {
            mListener.onHideRoute();
            mBtnNavi.setEnabled( false);
        }

        // 选择指定路线
        System.out.println("---------CtrlRouteList---selectRoute---2--->"+position);
        route = getRoute( position);
        System.out.println((route == null )+"---------CtrlRouteList---selectRoute---3--->"+(route != null ? route.toString():null));
        if ( route == null) {
            return;
        }
        // 开启个性化路线，显示个性化路线对话框
        if ( route.isCustomFlag()) {

            if ( mListener != null) {
                mListener.onCustomRoute();
            }

            return;
        }

        // Set for every non-custom route, in both the show branch and the clear branch below.
        RouteLineManager.getInstance().setCurrentStatus(1);
        
        Log.d("CtrlRouteList", "selectRoute route.isEnable() =  " + route.isEnable()+" position " +position+" getSelectedId "+mAdapter.getSelectedId());

        // 显示所选路线
        if ( route.isEnable() && position == mAdapter.getSelectedId()) {
            System.out.println("---------CtrlRouteList-----selectRoute------if---------->");
            MyApplication.getInstance().setSelectedMenu(2);
            MyApplication.getInstance().setSelectedRouteInfo(route);
            MyApplication.getInstance().setShowWindow(true);
            if ( mListener != null) {


                mListener.onShowRoute( route);

            }
        }
        else {
            System.out.println("---------CtrlRouteList-----selectRoute------else---------->");

            // Resets the menu, the selected route and the window flag together, so MyApplication
            // no longer points at any route.
            MyApplication.getInstance().setSelectedMenu(0);
            MyApplication.getInstance().setSelectedRouteInfo(null);
            MyApplication.getInstance().setShowWindow(false);


        }
    }
    public void setNaviEnable( boolean enable) {
        mBtnNavi.setEnabled( enable);
    }
    public List<RouteInfo> getRouteInfoList() {
        return mList;
    }
    /**
     * Callbacks raised by the sheet. getRouteLine and hasLocation return values to the caller; the
     * rest are notifications. The same listener is also passed to MapctrlRouteAdapter.
     */
    public interface OnCtrlRouteListListener {
        boolean hasLocation(); // 定位功能是否已经开启
        /**
         * Called from the navigate button on the UI thread, after the detail list has been filled.
         */
        void onStartSightseeing( RouteInfo route);
        void onShowRoute( RouteInfo route); // 显示大场景路径
        void onShowRouteMore( RouteInfo route); //显示大场景路径详情
        void onHideRoute(); // 隐藏大场景路径
        /**
         * Called by the close button, after onHideRoute.
         */
        void onClose();
        void onCustomRoute(); // 个性化定制路线
        void onHideRouteList(); //隐藏路线组件，打开线路行程
        void onNaviRoute(RouteLinePoint route);

        RouteLine getRouteLine(); //获取路线信息
    }

    public IMapController getMapController() {
        return mapController;
    }

    /**
     * Must be set before the navigate button is used, because ProcessingData and singleCycle read
     * the location and distance operations from it. It is forwarded to the detail adapter when
     * that adapter exists.
     */
    public void setMapController(IMapController mapController) {
        this.mapController = mapController;
        if (mapctrlRouteAdapter != null) {
            mapctrlRouteAdapter.setMapController(mapController);
        }
    }


    /**
     * 处理数据  返回楼层顺序排列好的数据
     */
    private RouteLine ProcessingData(RouteLine routeLine) {
        // Points without a PathNode, or with a zero latitude or longitude, are dropped. Floor ids
        // are 1-based: floor index i collects the points whose floor id is i+1, so a point with a
        // floor id of 0 or below never reaches the result.
        List<RouteLinePoint> finalList = new ArrayList<>();
        List<RouteLinePoint> pointList = new ArrayList<>();
        List<FloorRouteLine> floorRouteLineList = new ArrayList<>();
        // This one last location is the origin for every floor's distance sort. It must be
        // non-null, because its floor id is read below.
        PathNode start = mapController.getLocation().getLastLocation();
        int maxFloor = 0;
        int currentFloor = 0;
        // A null or empty RouteLine is returned unchanged.
        if (routeLine != null && routeLine.elementList.size() > 0) {
            // Title and reason are filled here as a side effect of the reordering (posted: this
            // runs on a worker thread).
            tv_title.post(() -> tv_title.setText(routeLine.routeName));
            tv_tuijian.post(() -> tv_tuijian.setText("推荐理由:"+routeLine.introduceReason));
            for (RouteLinePoint routeLinePoint : routeLine.elementList) {
                PathNode pathNode = routeLinePoint.getPathNode();
                if (pathNode != null) {
                    if (pathNode.getmLat() != 0 && pathNode.getmLon() != 0) {
                        //最后数据集合
                        pointList.add(routeLinePoint);
                    }
                }
            }

            //获取楼层总数
            for (RouteLinePoint routeLine2 : pointList) {
                if (routeLine2 != null && routeLine2.getPathNode() !=null){
                    int floorId = routeLine2.getPathNode().getFloorId();
                    if (floorId > maxFloor) {
                        maxFloor = floorId;
                    }
                }

            }

            //对同一层的集合进行循环排序
            for (int i = 0; i < maxFloor; i++) {
                List<RouteLinePoint> onFloorArr = new ArrayList<>();
                FloorRouteLine floorRouteLine = new FloorRouteLine();
                floorRouteLine.setmFloor(i);
                for (int j=0;j<pointList.size();j++){
                    RouteLinePoint routePoint = pointList.get(j);
                    if (routePoint != null && routePoint.getPathNode() != null) {
                        if (routePoint.getPathNode().getFloorId() - 1 == i) {
                            //得到某一层数据
                            floorRouteLine.getFilteredSet().add(routePoint);
                        }
                    }

                }
                //循环排序每一层的数据
                singleCycle(floorRouteLine.getFilteredSet(), start, onFloorArr);
                floorRouteLine.getFilteredSet().clear();
                floorRouteLine.getFilteredSet().addAll(onFloorArr);
                floorRouteLineList.add(floorRouteLine);
            }

            // 所有数据重新整理
            //先处理当前楼层的数据，因为游玩时候应该先玩完当前楼层
            currentFloor = start.getFloorId() - 1;
            //处理高层楼的
            for (int i = currentFloor; i < maxFloor; i++) {
                for (FloorRouteLine floorRouteLine : floorRouteLineList) {
                    if (floorRouteLine != null) {
                        if (i == floorRouteLine.getmFloor()) {
                            if (floorRouteLine.getFilteredSet() != null && floorRouteLine.getFilteredSet().size() > 0) {
                                finalList.addAll(floorRouteLine.getFilteredSet());
                            }
                        }
                    }
                }
            }
            //处理低楼层的
            for (int i = 0; i < currentFloor; i++) {
                for (FloorRouteLine floorRouteLine : floorRouteLineList) {
                    if (floorRouteLine != null) {
                        if (i == floorRouteLine.getmFloor()) {
                            if (floorRouteLine.getFilteredSet() != null && floorRouteLine.getFilteredSet().size() > 0) {
                                finalList.addAll(floorRouteLine.getFilteredSet());
                            }
                        }
                    }
                }
            }
            // elementList is replaced in place on the caller's RouteLine, which is also the object
            // returned.
            routeLine.elementList.clear();
            routeLine.elementList.addAll(finalList);

        }


        return routeLine;
    }

    /**
     * 单层楼的距离计算排序
     */
    private void singleCycle(List<RouteLinePoint> routeLinePointList, PathNode start, List<RouteLinePoint> arrayList) {

        List<RouteLineBean> routeLineBeans = new ArrayList<>();
        IOperateController operate = mapController.getOperate();
        if (routeLinePointList != null && routeLinePointList.size() > 0) {
            for (RouteLinePoint routeLinePoint : routeLinePointList) {
                if (routeLinePoint != null) {
                    PathNode end = routeLinePoint.getPathNode();
                    double distance = operate.calculateDistance(start, end);
                    BigDecimal distance1 = new BigDecimal(distance);
                    //两位小数
                    distance1 = distance1.setScale(2, BigDecimal.ROUND_HALF_UP);//保留小数点后两位
                    double v1 = distance1.doubleValue();

                    RouteLineBean bean = new RouteLineBean();
                    bean.setJuli(v1);
                    bean.setRouteLinePoint(routeLinePoint);
                    routeLineBeans.add(bean);
                }
            }
        }

        //对list进行排序，从小到大
        if (routeLineBeans.size() > 0) {
            // Bubble sort with size-1 passes over all adjacent pairs. It swaps only on a strict
            // greater-than, so equal distances keep their input order. Example: 5.00, 2.50a, 2.50b
            // becomes 2.50a, 2.50b, 5.00.
            for (int i = 1; i < routeLineBeans.size(); i++) {
                for (int j = 0; j < routeLineBeans.size() - 1; j++) {
                    double juli = routeLineBeans.get(j).getJuli();
                    double juli1 = routeLineBeans.get(j + 1).getJuli();

                    if (juli > juli1) {

                        RouteLineBean bean = routeLineBeans.get(j);
                        routeLineBeans.set(j, routeLineBeans.get(j + 1));
                        routeLineBeans.set(j + 1, bean);

                    }
                }
            }

            //得到排好序的list
            for (RouteLineBean routeLineBean : routeLineBeans) {
                arrayList.add(routeLineBean.getRouteLinePoint());
            }

        }



    }

    /**
     * 单层楼计算距离
     */
    private double singleCycle(List<Double> doubleList, List<RouteLinePoint> routeLinePointList, PathNode start, List<RouteLinePoint> arrayList) {

        IOperateController operate = mapController.getOperate();
        if (routeLinePointList != null && routeLinePointList.size() > 0) {
            for (RouteLinePoint routeLinePoint : routeLinePointList) {
                if (routeLinePoint != null) {
                    PathNode end = routeLinePoint.getPathNode();
                    double distance = operate.calculateDistance(start, end);
                    BigDecimal distance1 = new BigDecimal(distance);
                    //两位小数
                    distance1 = distance1.setScale(2, BigDecimal.ROUND_HALF_UP);//保留小数点后两位
                    double v1 = distance1.doubleValue();
                    doubleList.add(v1);
                }
            }
        }

        if (doubleList.size() > 0) {
            // The running minimum starts at index 0's distance, and a point is recorded only when
            // a later index is strictly smaller. Example: distances 4, 1, 3 pick index 1. The
            // indexes of doubleList match routeLinePointList only when no null point was skipped
            // above.
            double min = doubleList.get(0);
            RouteLinePoint minRouteLinePoint = null;
            for (int i = 1; i < doubleList.size(); i++) {
                if (min > doubleList.get(i)) {
                    min = doubleList.get(i);
                    if (routeLinePointList.size() > i) {
                        minRouteLinePoint = routeLinePointList.get(i);
                        if (routeLinePointList.get(i) != null) {
                            start = routeLinePointList.get(i).getPathNode();
                        }
                    }

                }
            }
            if (minRouteLinePoint != null) {
                arrayList.add(minRouteLinePoint);
                // remove(Object) drops the first element equal to the chosen point.
                routeLinePointList.remove(minRouteLinePoint);
            }

            // Cleared so the next call measures again from the new start.
            doubleList.clear();

            //如果为0，表示这层楼没有数据了，则返回
            if (routeLinePointList.size() == 0) {
                return 1;
            } else {
                //进入下次循环
                singleCycle(doubleList, routeLinePointList, start, arrayList);
            }

        } else {
            return 1;
        }
        return 1;
    }

}
