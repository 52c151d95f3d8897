/*
 * Holds process-wide state for the map and route screens. onCreate registers the Application
 * subclass as a static singleton, and other code reads and writes its fields through
 * getInstance(): the current route, the selected menu, floor and exhibition maps, and marker and
 * info-window lists. onCreate must have run before getInstance or dp2px is used, because both rely
 * on sInstance. The info-window helpers walk fmNodeInfoWindowList or mSearchDatas to open, close,
 * hide or unmark map pop-ups, so whichever list is current when they are called decides what they
 * touch. The class also configures crash reporting and resolves the app's version name.
 */
package com.torrerio.imb.appconfig;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telrenor.common.CommonApplication;
import com.example.a3dnavi.R;
import com.fengmap.android.map.FMGroupInfo;
import com.fengmap.android.map.geometry.FMMapCoord;
import com.fengmap.android.widget.FMNodeInfoWindow;
import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.entity.ElementCoorGroup;
import com.torrerio.dnavi.entity.ExhibitionId;
import com.torrerio.dnavi.entity.RouteInfo;
import com.torrerio.dnavi.entity.RouteLinePoint;
import com.torrerio.dnavi.mapcontroller.overlay.view.FMWindowMarker;
import com.torrerio.imb.file.MySharedPreferences;
import com.torrerio.utils.DateUtils;
import com.torrerio.utils.LogHandler;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 全局参数类
 */
public class MyApplication extends CommonApplication {
    /**
     * Built once, when the class is loaded, so the date in the file name is the day the process
     * first used MyApplication; a process that runs past midnight keeps the earlier day's name.
     */
    public static final String LOG_FILE = Environment.getExternalStorageDirectory() + "/kjg_logs/crash/log_" + DateUtils.getNowDate(DateUtils.DatePattern.ONLY_DATE) + ".txt";
    /**
     * Assigned in onCreate and null until then, so getInstance returns null and dp2px throws a
     * NullPointerException if either is used earlier.
     */
    private static MyApplication sInstance = null;
    public static boolean firstBLELocate = true;
    /**
     * 1,当前点相对于路径文件的索引。（即当前点为路径文件点集合下标的几）数值类型
     */
    public String mAtUnity_CurrentIndex;
    /**
     * 2,路径文件的名称（不含路径信息）字符串类型有后缀
     */
    public String mAtUnity_Way;
    /**
     * Has no default list, unlike the eagerly created lists below: getMessages returns null until
     * setMessages is called.
     */
    public List<String> messages;
    /**
     * 3,用户当前点，分为两个元素x,y x,y的和应该为1,格式为1：0 字符串类型
     */
    public String mAtUnity_CurrentPos;
    /**
     * 位置id
     */
    private Integer position = null;
    /**
     * 角度
     */
    private Double mAngle = null;
    private FMWindowMarker mMarker = null;
    /**
     * 记录saerch搜索的信息窗口
     */
    public List<FMNodeInfoWindow> mSearchDatas = new ArrayList<>();
    private boolean isShowWindow = false;
    private boolean isRadar = false;
    /**
     * 是否在计算路径中
     */
    private boolean isRoute = false;
    //单条路线和多条路线屏蔽
    public List<FMNodeInfoWindow> fmNodeInfoWindowList = new ArrayList<>();
    // 是否显示详情窗口
    public boolean isShowDetailInfoWindow = false;
    /**
     * getMarker and setMarker read and write this public field, and callers may also assign it
     * directly.
     */
    public FMWindowMarker marker;
    //巡游点
    private List<ElementCoor> allMarkerlist;
    //路径规划点
    private List<RouteLinePoint> listElementCoor;

    /**
     * Prefers the app-specific external files directory, but only when external storage is mounted
     * and getExternalFilesDir returns non-null; in every other case it falls back to the internal
     * files directory.
     */
    private static String getFileRoot(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File external = context.getExternalFilesDir(null);
            if (external != null) {
                return external.getAbsolutePath();
            }
        }
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * 0:楼层切换以及第一次不执行；1：执行展厅查询；2：楼层切换时自动选定展厅和展区列表
     */
    public int selectedMenu = 0;

    /**
     * Null until setmNaviPoints assigns it; the getter hands back the stored list itself, so
     * changes made through it are seen by every reader.
     */
    private ArrayList<ArrayList<FMMapCoord>> mNaviPoints;
    public RouteInfo selectedRouteInfo;
    private ElementCoorGroup popularElement;
    // 是否在推荐漫游状态
    private boolean isInRecommonRouteTour = false;

    private boolean isPoiList = false;
    public boolean closeCtrlPoiSearchList = true;
    public List<ExhibitionId> exhibitionIdList = new ArrayList<>();
    public ArrayList<FMGroupInfo> groups = new ArrayList<>();
    public Map<Integer, List<String>> mapFloorExhibitionId = new HashMap<>();
    public boolean isFirstExhibitsSearch = false;
    public boolean autoFloor = true;
    /**
     * 展厅id-展项数据map
     */
    public Map<String, List<ElementCoor>> mapExhibitionIdElementCoor = new HashMap<>();


    @Override
    public void onCreate() {
        super.onCreate();
        // Set immediately after super.onCreate, so getInstance works for anything that runs later
        // in the process.
        sInstance = this;
        System.out.println("---===MyApplication onCreate is called .-=-=-=-=");

        // MySharedPreferences receives this context through init before getInstance() is used to
        // open the "checkin" store on the next line.
        MySharedPreferences.init(this);
        // 打开 checkin 文件以存放数据
        MySharedPreferences.getInstance().open("checkin");
    }

    public FMWindowMarker getMarker() {
        return marker;
    }

    public void setMarker(FMWindowMarker marker) {
        this.marker = marker;
    }

    public static MyApplication getInstance() {
        return sInstance;
    }

    /**
     * 动态配置DP
     *
     * @param dp dp
     * @return int
     */
    public static int dp2px(int dp) {
        // The pixel count is dp times the screen density, truncated by the int cast. For example,
        // 16 dp at density 2.75 gives 44.0, so 44; 3 dp at density 1.5 gives 4.5, so 4.
        float scale = sInstance.getResources().getDisplayMetrics().density;
        return (int) (dp * scale);
    }

    private void initBugly() {
        System.out.println("---MyApplication---initBugly---is called .false");
        System.out.println("---MyApplication---initBugly---is called go on.");
        // The strategy collects the channel, the version name from getVerName, the package name, a
        // report delay and a crash callback, all before initCrashReport receives it.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        //设置渠道号
        strategy.setAppChannel("myChannel");
        //设置版本号
        String versionName = getVerName(sInstance);
        strategy.setAppVersion(versionName);
        //设置包名
        String packageName = getPackageName();
        strategy.setAppPackageName(packageName);
        //延迟
        strategy.setAppReportDelay(10000);
        System.out.println("---MyApplication---initBugly---is called go on." + versionName + "---" + packageName);
        //crash处理监听
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                // The returned key/value pairs are added to the crash report; a LinkedHashMap
                // keeps them in insertion order.
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("key", "testValue");
                return map;
            }

            @Override
            public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
                try {
                    // If encoding throws, the catch returns null and no extra bytes are attached.
                    return "Extra data.".getBytes("UTF-8");
                } catch (Exception e) {
                    return null;
                }
            }
        });
        System.out.println("---MyApplycation---初始化Bugly---");
        LogHandler.writeFile("MyApplication", "---初始化Bugly---");
        // Called last so that crash reporting starts with the fully configured strategy.
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true, strategy);
    }

    //获取当前版本号
    public static String getVerName(Context context) {
        // Starts as an empty string, so a NameNotFoundException returns "" after printing the
        // stack trace instead of propagating.
        String verName = "";
        try {
            verName = context.getPackageManager().
                            getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    public ArrayList<ArrayList<FMMapCoord>> getmNaviPoints() {
        return mNaviPoints;
    }

    public void setmNaviPoints(ArrayList<ArrayList<FMMapCoord>> mNaviPoints) {
        this.mNaviPoints = mNaviPoints;
    }

    public ElementCoorGroup getPopularElement() {
        return popularElement;
    }

    public void setPopularElement(ElementCoorGroup popularElement) {
        this.popularElement = popularElement;
    }

    public List<RouteLinePoint> getListElementCoor() {
        return listElementCoor;
    }

    public void setListElementCoor(List<RouteLinePoint> listElementCoor) {
        this.listElementCoor = listElementCoor;
    }

    public boolean isShowWindow() {
        return isShowWindow;
    }

    public boolean isRoute() {
        return isRoute;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setShowWindow(boolean showWindow) {
        isShowWindow = showWindow;
    }

    public void setRoute(boolean route) {
        isRoute = route;
    }

    public void setAtUnity_CurrentIndex(String mAtUnity_CurrentIndex) {
        this.mAtUnity_CurrentIndex = mAtUnity_CurrentIndex;
    }

    public String getmAtUnity_CurrentIndex() {
        return mAtUnity_CurrentIndex;
    }

    public void setAtUnity_Way(String mAtUnity_Way) {
        this.mAtUnity_Way = mAtUnity_Way;
    }

    public void setAtUnity_CurrentPos(String mAtUnity_CurrentPos) {
        this.mAtUnity_CurrentPos = mAtUnity_CurrentPos;
    }

    public String getAtUnity_CurrentPos() {
        return mAtUnity_CurrentPos;
    }

    public String getAtUnity_Way() {
        return mAtUnity_Way;
    }

    public void setmAngle(Double mAngle) {
        this.mAngle = mAngle;
    }

    /**
     * 关闭 search 的信息窗口
     */
    public void closeSearchFMNodeInfoWindow() {
        // Each opened window is closed and then the list is cleared, so a second call finds it
        // empty and does nothing. closeFMNodeInfoWindow, by contrast, keeps its list so that
        // openFMNodeInfoWindow can reopen the same windows.
        if (mSearchDatas != null && mSearchDatas.size() > 0) {
            for (FMNodeInfoWindow fmNodeInfoWindow : mSearchDatas) {
                if (fmNodeInfoWindow.isOpened()) {
                    fmNodeInfoWindow.close();
                }

            }
            mSearchDatas.clear();
        }
    }

    /**
     * 关闭所有 信息窗口（路径选择）
     */
    public void closeFMNodeInfoWindow() {
        if (fmNodeInfoWindowList != null && fmNodeInfoWindowList.size() > 0) {
            for (FMNodeInfoWindow fmNodeInfoWindow : fmNodeInfoWindowList) {
                if (fmNodeInfoWindow.isOpened()) {
                    fmNodeInfoWindow.close();
                }

            }
        }
    }

    /**
     * 打开所有 信息窗口
     */
    public void openFMNodeInfoWindow() {
        // The inverse of closeFMNodeInfoWindow over the same list; the isOpened check leaves
        // windows that are already open untouched.
        if (fmNodeInfoWindowList != null && fmNodeInfoWindowList.size() > 0) {
            for (FMNodeInfoWindow fmNodeInfoWindow : fmNodeInfoWindowList) {
                if (!fmNodeInfoWindow.isOpened()) {
                    fmNodeInfoWindow.open();
                }

            }
        }
    }


    public List<FMNodeInfoWindow> getFmNodeInfoWindowList() {
        return fmNodeInfoWindowList;
    }

    public void setFmNodeInfoWindowList(List<FMNodeInfoWindow> fmNodeInfoWindowList) {
        // Replacing the list changes which windows the open, close, hide, show and untag helpers
        // act on. A null list is accepted because each helper checks for null before iterating.
        this.fmNodeInfoWindowList = fmNodeInfoWindowList;
    }

    /**
     * 隐藏有标记的 marker 布局
     */
    public void goneFMNodeInfoWindow() {
        // Only layouts whose tag is non-null are hidden, so the tag works as the "marked" flag,
        // and showFMNodeInfoWindow reverses this for the same layouts. Every window view must
        // contain R.id.rl_marker; otherwise findViewById returns null and getTag throws.
        if (fmNodeInfoWindowList != null && fmNodeInfoWindowList.size() > 0) {
            for (FMNodeInfoWindow fmNodeInfoWindow : fmNodeInfoWindowList) {
                //得到marker所在的布局
                RelativeLayout rl_marker = fmNodeInfoWindow.getView().findViewById(R.id.rl_marker);
                //获取有标记的marker
                if (rl_marker.getTag() != null) {
                    System.out.println("-----------点击最优级路线时，隐藏覆盖物才能显示终点图标---------->");
                    rl_marker.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Leaves the tags in place, so hiding and showing can be toggled repeatedly on the same marked
     * layouts.
     */
    public void showFMNodeInfoWindow() {
        if (fmNodeInfoWindowList != null && fmNodeInfoWindowList.size() > 0) {
            for (FMNodeInfoWindow fmNodeInfoWindow : fmNodeInfoWindowList) {
                RelativeLayout rl_marker = fmNodeInfoWindow.getView().findViewById(R.id.rl_marker);
                //获取有标记的marker
                if (rl_marker.getTag() != null) {
                    rl_marker.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    /**
     * 遍历每个marker除去标记
     */
    public void deleteTagFMNodeInfoWindow() {
        if (fmNodeInfoWindowList != null && fmNodeInfoWindowList.size() > 0) {
            for (FMNodeInfoWindow fmNodeInfoWindow : fmNodeInfoWindowList) {
                //一个marker除去标记
                ImageView iv_blue_flag = fmNodeInfoWindow.getView().findViewById(R.id.iv_blue_flag);
                // A non-null tag marks this flag; clearing it to null and making the view visible
                // returns the marker to its unmarked look.
                if (iv_blue_flag.getTag() != null) {
                    iv_blue_flag.setTag(null);
                    iv_blue_flag.setVisibility(View.VISIBLE);
                }
                ImageView iv_steps = fmNodeInfoWindow.getView().findViewById(R.id.iv_blue_flag);
                if (iv_steps.getTag() != null) {
                    iv_steps.setTag(null);
                    iv_steps.setVisibility(View.VISIBLE);
                    iv_steps.setImageResource(R.mipmap.ic_route_circle);
                }

            }
        }
    }

    public boolean isShowDetailInfoWindow() {
        return isShowDetailInfoWindow;
    }

    public void setShowDetailInfoWindow(boolean showDetailInfoWindow) {
        isShowDetailInfoWindow = showDetailInfoWindow;
    }

    public int getSelectedMenu() {
        return selectedMenu;
    }

    public void setSelectedMenu(int selectedMenu) {
        this.selectedMenu = selectedMenu;
    }

    public RouteInfo getSelectedRouteInfo() {
        return selectedRouteInfo;
    }

    public void setSelectedRouteInfo(RouteInfo selectedRouteInfo) {
        this.selectedRouteInfo = selectedRouteInfo;
    }

    public boolean isCloseCtrlPoiSearchList() {
        return closeCtrlPoiSearchList;
    }

    public void setCloseCtrlPoiSearchList(boolean closeCtrlPoiSearchList) {
        this.closeCtrlPoiSearchList = closeCtrlPoiSearchList;
    }

    public boolean isInRecommonRouteTour() {
        return isInRecommonRouteTour;
    }

    public void setInRecommonRouteTour(boolean inRecommonRouteTour) {
        // Every call is logged, including one that sets the value it already has.
        Log.d("======", "setInRecommonRouteTour: " + inRecommonRouteTour);
        isInRecommonRouteTour = inRecommonRouteTour;
    }

    public List<ExhibitionId> getExhibitionIdList() {
        return exhibitionIdList;
    }

    public void setExhibitionIdList(List<ExhibitionId> exhibitionIdList) {
        // Replaces the reference rather than the contents, so a caller that got the old list from
        // getExhibitionIdList keeps seeing the old list.
        this.exhibitionIdList = exhibitionIdList;
    }

    public List<String> getMessages() {
        return messages;

    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }

    public ArrayList<FMGroupInfo> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<FMGroupInfo> groups) {
        // The map helpers share this list by reference, so later changes made through getGroups
        // are visible to every holder.
        this.groups = groups;
    }

    public Map<Integer, List<String>> getMapFloorExhibitionId() {
        return mapFloorExhibitionId;
    }

    public void setMapFloorExhibitionId(Map<Integer, List<String>> mapFloorExhibitionId) {
        // Replaces the floor-to-ids map as a whole, so maps handed out earlier by the getter are
        // no longer updated through this object.
        this.mapFloorExhibitionId = mapFloorExhibitionId;
    }

    public boolean isFirstExhibitsSearch() {
        return isFirstExhibitsSearch;
    }

    public void setFirstExhibitsSearch(boolean firstExhibitsSearch) {
        isFirstExhibitsSearch = firstExhibitsSearch;
    }

    public boolean isAutoFloor() {
        return autoFloor;
    }

    public void setAutoFloor(boolean autoFloor) {
        this.autoFloor = autoFloor;
    }

    public Map<String, List<ElementCoor>> getMapExhibitionIdElementCoor() {
        return mapExhibitionIdElementCoor;
    }

    public void setMapExhibitionIdElementCoor(Map<String, List<ElementCoor>> mapExhibitionIdElementCoor) {
        // As with the floor map, this swaps the reference, and the getter returns the live map
        // rather than a snapshot.
        this.mapExhibitionIdElementCoor = mapExhibitionIdElementCoor;
    }


}
