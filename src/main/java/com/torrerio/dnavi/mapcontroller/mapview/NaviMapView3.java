/*
 * Navigation overlay that inflates its layout, stays hidden until setLayoutVisibility(true), and
 * turns navigation events into on-screen text, speech and shared state. The host must call
 * setMapController before any other method, because the visibility toggle, the button handlers and
 * each update read mMapController and the callbacks it creates. Navigation events flow
 * onNaviStart, then repeated onNaviProc, then onNaviArrived, and each one ends in setNaviInfo.
 * setNaviInfo updates the turn icon and remaining-distance and time labels, speaks new
 * instructions, posts an EventBus event and saves location and route strings to a properties file.
 * The AR button starts UnityPlayerActivity and also toggles the AR manager, and the close and back
 * paths end navigation after a confirmation dialog.
 */
package com.torrerio.dnavi.mapcontroller.mapview;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.example.a3dnavi.R;
import com.fengmap.android.analysis.navi.FMNaviResult;
import com.fengmap.android.analysis.navi.FMNavigationInfo;
import com.fengmap.android.map.geometry.FMGeoCoord;
import com.fengmap.android.map.geometry.FMMapCoord;
import com.calletix.UnityFunctions.EventArBean;
import com.sylarix.libutils.dialog.CommonDialog;
import com.torrerio.dnavi.base.TimerUtils;
import com.torrerio.dnavi.controls.CtrlCompass;
import com.torrerio.dnavi.controls.CtrlDialogBox;
import com.torrerio.dnavi.controls.CtrlLocation;
import com.torrerio.dnavi.controls.OnCtrlDialogClickListener;
import com.torrerio.dnavi.map.FloorId;
import com.torrerio.dnavi.mapcontroller.FMNaviEngine;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.PoiNode;
import com.torrerio.dnavi.mapcontroller.PointUtils;
import com.torrerio.dnavi.mapcontroller.controller.IGestureCallback;
import com.torrerio.dnavi.mapcontroller.controller.IOperateCallback;
import com.torrerio.dnavi.mapcontroller.controller.simplecallback.SimpleScaleCallback;
import com.torrerio.dnavi.mapcontroller.tts.ITTSManager;
import com.torrerio.dnavi.mapcontroller.tts.TTSManager;
import com.torrerio.testserver.BaseActivity;
import com.torrerio.utils.ConvertUtils;
import com.torrerio.utils.LogHandler;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;

/**
 * 导航界面
 */
public class NaviMapView3 extends FrameLayout {
    /**
     * Latest navigation text, set by onNaviProc; the AR button click reads it as the navigation
     * copy passed to Unity.
     */
    public static String msg;
    /**
     * The last location, the route polyline and the converted floor, as built by setNaviInfo and
     * written to the properties file.
     */
    private String currentPos;
    private String routeWay;
    private String mLocationFloor;
    private Intent intent;

    private String currentFloor; // 当前楼层数


    public NaviMapView3(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public NaviMapView3(Context context,  AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NaviMapView3(Context context) {
        super(context);
        init(context);
    }

    ImageView mImgTurnInfo;
    TextView mTxtSegRemainDis;
    TextView mTxtRouteRemainDis;
    TextView mTxtRouteRemainTime;
    TextView mTxtStartSite;
    TextView mTxtElemdName;
    TextView mTxtEndSite;

    IOperateCallback mMapChangedCallback;
    MapGestureCallback mMapGestureCallback;
    Context mContext;

    IARManager mARManager;
    public ITTSManager mTTSManager;

    /**
     * setNaviInfo compares the next message with this one so that unchanged text is not spoken
     * again.
     */
    public String mUpDesc;//上次播报的话
    RouteResult mRouteResult;

    private FloorListView mFloorListView;
    private TextView mScaleView;
    private CtrlCompass mCtrlCompass;

    private CtrlLocation mBt_ZsDingWei;
    private Button btnNaviARMode;
    private TextView btnNaviClose;
    private ImageButton btnNaviSetting;
    private CtrlLocation btnNaviLocateCar;

    IMapController mMapController;

    /**
     * 初始化
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.naviview_main, this, true);
        // Same view id as btnNaviLocateCar below; the listener set on it at the end of init is set
        // later, so it replaces the shared click listener on this view.
        mBt_ZsDingWei = (CtrlLocation) findViewById(R.id.btn_navi_locate_car);
        setVisibility(INVISIBLE);

        // TurnInfo
        mImgTurnInfo = (ImageView) findViewById(R.id.img_turn_info);
        mTxtSegRemainDis = (TextView) findViewById(R.id.txt_seg_remain_dis);

        // SumInfo
        mTxtRouteRemainDis = (TextView) findViewById(R.id.txt_route_remain_dis);
        mTxtRouteRemainTime = (TextView) findViewById(R.id.txt_route_remain_time);
        mTxtStartSite = (TextView) findViewById(R.id.txt_start_site);
        // 中间目的地
        mTxtElemdName = (TextView) findViewById(R.id.txt_elmendName);
        mTxtEndSite = (TextView) findViewById(R.id.txt_end_site);

        // Other
        btnNaviClose = (TextView) findViewById(R.id.imgbtn_navi_close);
        btnNaviSetting = (ImageButton) findViewById(R.id.imgbtn_navi_setting);
        mCtrlCompass = (CtrlCompass) findViewById(R.id.btn_navi_compass);
        btnNaviLocateCar = (CtrlLocation) findViewById(R.id.btn_navi_locate_car);
        btnNaviARMode = (Button) findViewById(R.id.btn_navi_armode);

        mFloorListView = (FloorListView) findViewById(R.id.floor_list_view_navi);
        mScaleView = (TextView) findViewById(R.id.navi_scaleView);

        btnNaviClose.setOnClickListener(btnOnClickListener);
        btnNaviSetting.setOnClickListener(btnOnClickListener);
        btnNaviLocateCar.setOnClickListener(btnOnClickListener);
        btnNaviARMode.setOnClickListener(btnOnClickListener);

        findViewById(R.id.ly_navi_info_top).setOnClickListener(btnOnClickListener);
        findViewById(R.id.ly_navi_info_bottom).setOnClickListener(btnOnClickListener);

        // AR support is reported later through ARCallback, which only makes the AR button visible.
        mARManager = new ARManager(mContext);
        mARManager.setCallback(new ARCallback());
        mTTSManager = new TTSManager();
        mTTSManager.init(mContext);
        mBt_ZsDingWei.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Centers the map on the last located node, with 50 passed as the animation
                // argument.
                PathNode lastLocation = mMapController.getLocation().getLastLocation();
                mMapController.getOperate().setCenterNodeAnimate(lastLocation, 50);
            }
        });
    }

    public void setLayoutVisibility(boolean visible) {
        // Callbacks are added only while visible and removed when hidden, so hidden views get no
        // scale or gesture events; hiding also cancels any pending follow-resume timer.
        if (visible) {
            setVisibility(VISIBLE);
            updateRulerValue();
            mMapController.getOperate().addOperateChangedCallback(mMapChangedCallback);
            mMapController.getGesture().addGestureCallback(mMapGestureCallback);
        } else {
            setVisibility(INVISIBLE);
            mMapController.getOperate().removeOperateChangedCallback(mMapChangedCallback);
            mMapController.getGesture().removeGestureCallback(mMapGestureCallback);
            mMapGestureCallback.stopTimer();
        }
    }

    /**
     * 转向图标
     */
    enum TurnType {
        dest("目的地", R.drawable.turn_info_12),
        turn_left("左转", R.drawable.turn_info_3),
        turn_right("右转", R.drawable.turn_info_4),
        turn_ahead_left("左前方", R.drawable.turn_info_1),
        turn_ahead_right("右前方", R.drawable.turn_info_2),
        turn_back_left("左后方", R.drawable.turn_info_5),
        turn_back_right("右后方", R.drawable.turn_info_6),
        turn_back("调头", R.drawable.turn_info_7),
        ahead("直行", R.drawable.turn_info_0),
        none("none", R.drawable.turn_info_0);

        private final String keyword;
        private final int resId;

        TurnType(String keyword, int resId) {
            this.keyword = keyword;
            this.resId = resId;
        }
    }

    /**
     * Keywords are checked in declaration order and the first one contained wins, so text holding
     * both "目的地" and "左转" gives dest; text with no keyword falls back to ahead.
     */
    TurnType getTurnType(String navInfo) {
        for (TurnType v : TurnType.values()) {
            if (navInfo.contains(v.keyword))
                return v;
        }
        return TurnType.ahead;
    }

    public void onNaviStart(RouteResult routeResult, String elementName) {
        mRouteResult = routeResult;
        System.out.println("---NaviMapView3---onNaviStart---is called . setNaviInfo is called .");
        LogHandler.writeFile("NaviMapView3", "---onNaviStart---is called . setNaviInfo is called .");

        // The start label uses the FloorId.mStart entry "1" unless it is missing or equals "B0";
        // in those cases it uses the route's start floor.
        if(FloorId.mStart.get("1") != null && !FloorId.mStart.get("1").equals("B0")) {
            mTxtStartSite.setText( FloorId.mStart.get("1"));
        }else{
            mTxtStartSite.setText(mRouteResult.start.getFloor());
        }
        if(elementName != null){
            mTxtElemdName.setText(elementName);
            mTxtElemdName.setVisibility(View.VISIBLE);
        }else{
            mTxtElemdName.setVisibility(View.GONE);
        }
        mTxtEndSite.setText(mRouteResult.end.getFloor());
        // Seeds currentFloor from the route start.
        currentFloor =  mRouteResult.start.getFloor();

        Log.e("navlog_distance", mRouteResult.distance+ "");
        Log.e("navlog_time", mRouteResult.time+ "");

        setNaviInfo(TurnType.ahead, "开始导航", mRouteResult.distance, mRouteResult.time);
    }

    public void onNaviProc(FMNavigationInfo info) {
        // The return value of this call is discarded.
        info.getDescData().getStartGroupId();
        msg = info.getNaviText();
        TurnType turnType = getTurnType(msg);
        double surplusDistance = info.getSurplusDistance();
        // The remaining time is derived from the remaining distance through a walking conversion,
        // not taken from the engine.
        int routeRemainTime = ConvertUtils.getTimeByWalk(surplusDistance);
        System.out.println("---NaviMapView3---onNaviProc---is called . setNaviInfo is called .");
        LogHandler.writeFile("NaviMapView3", "---onNaviProc---is called . setNaviInfo is called .");
        setNaviInfo(turnType, msg, surplusDistance, routeRemainTime);
    }

    /**
     * Hides AR and shows the arrival state with zero distance and time.
     */
    public void onNaviArrived() {
        mARManager.hide();
        System.out.println("---NaviMapView3---onNaviArrived---is called . setNaviInfo is called .");
        LogHandler.writeFile("NaviMapView3", "---onNaviArrived---is called . setNaviInfo is called .");
        setNaviInfo(TurnType.dest, "已到达目的地附近", 0, 0);
    }



    public void setNaviInfo(TurnType turnType, String msg, double surplusDistance, int routeRemainTime) {

        // Every update sends the message text to EventBus subscribers with code 3.
        EventBus.getDefault().post(new EventArBean(msg,3));
        PathNode lastLocation = mMapController.getLocation().getLastLocation();

        // Unboxes the FloorId.mFlags entry "11", so that entry must be present. While it is false,
        // this notice is spoken on every update.
        if (FloorId.mFlags.get("11") == false) {
            mTTSManager.speak("您已偏离路线已为您重新规划路线");
        }

        mLocationFloor = lastLocation.getFloor();
        // Converts the floor name to a signed index: "B1" becomes "-1", and any other name just
        // loses its first character, so "F2" becomes "2".
        if(mLocationFloor.contains("B")){
            String floorName = mLocationFloor;
            mLocationFloor = "-" + floorName.substring(1, floorName.length());
        }else{
            String floorName = mLocationFloor;
            mLocationFloor =  floorName.substring(1, floorName.length());
        }
        FMGeoCoord map = PointUtils.PathNode2FMGeoCoord(lastLocation);

        // The x coordinate is rounded half up to 9 decimals and printed without exponent, while y
        // is appended as a plain double.
        BigDecimal decimal = new BigDecimal(map.getCoord().x).setScale(9, BigDecimal.ROUND_HALF_UP);
        String strPath = new String();
        String locationCoord = decimal.toPlainString()+","+map.getCoord().y;
        ArrayList<FMNaviResult> naviResult = FMNaviEngine.mNavigation.getNaviResult();
        // Builds the route polyline by joining every point of every navigation result as "[x,y],"
        // and then drops the trailing comma, giving for example "[1.0,2.0],[3.0,4.0]".
        for(int j = 0; j < naviResult.size(); j++){
            ArrayList<FMMapCoord> pointList = naviResult.get(j).getPointList();
            for(int i = 0; i < pointList.size(); i++){
                BigDecimal pointX = new BigDecimal(pointList.get(i).x).setScale(9, BigDecimal.ROUND_HALF_UP);
                double pointY = pointList.get(i).y;
                strPath += "["+pointX.toPlainString() + "," +pointY+"]"+",";
            }
        }
        if(strPath != null) {
            routeWay = strPath.substring(0, strPath.length() - 1);
        }
        currentPos = "["+locationCoord+"]";
        // Speaks when no message has been spoken yet or when the text differs from the previous
        // one, so repeated identical updates stay silent.
        if(mUpDesc != null) {
            if (!mUpDesc.equals(msg)) {
                mTTSManager.speak(msg);
            }
        }else{
            mTTSManager.speak(msg);
        }

        mUpDesc = msg; // 记录上次一播报语音
        mImgTurnInfo.setImageResource(turnType.resId);
        mTxtSegRemainDis.setText(msg);
        System.out.println("---NaviMapView3---setNaviInfo---" + msg);

        String title;
        int startLen;
        DecimalFormat df = new DecimalFormat("#");
        // Example: 350 gives "剩余350米", length 6, so the highlight covers characters 2 to 5, "350".
        // 3400 formats 3.4 with "#" to "3", giving "剩余3公里", and the highlight covers character 2
        // only.
        if (surplusDistance < 1000.0) {
            title = "剩余" + df.format(surplusDistance) + "米";
            startLen = title.length() - 1;
        } else {
            title = "剩余" + df.format(surplusDistance / 1000) + "公里";
            startLen = title.length() - 2;
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder(title);
        // 设置数字部分显示的颜色
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#0BA3FC")), 2, startLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
        mTxtRouteRemainDis.setText(ssb);
        // Example: 12 gives "12分钟", length 4, so characters 0 to 2, "12", are colored and "分钟" is
        // not.
        title = df.format(routeRemainTime) + "分钟";
        int endlen = title.length() - 2;
        ssb = new SpannableStringBuilder(title);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#0BA3FC")), 0, endlen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
        mTxtRouteRemainTime.setText(ssb);

        Log.e("navlog","12345678");
        Log.e("navlog_mCationFloor",mLocationFloor);
        Log.e("navlog_string",currentPos);
        Log.e("navlog_substring",routeWay);
        Log.e("navlog_NaviMapView3",msg);
        // The floor, position, polyline and message are saved under four keys in the file
        // "aaa.properties"; an IOException is only printed, so the on-screen update still
        // completes.
        try {
            WriteProperties(mContext, "aaa", "mAtUnity_CurrentIndex", mLocationFloor,
                    "AtUnity_CurrentPos", currentPos,
                    "mAtUnity_Way", routeWay, "AtUnity_NavigationCopy", msg);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    //保存数据到文件
    public static void WriteProperties(Context context, String filename, String key1, String value1, String key2, String value2,
                                       String key3, String value3, String key4, String value4) throws IOException{
        // Path is the app's internal files directory plus filename plus ".properties".
        String root = context.getFilesDir()+ "/" + filename +".properties";
        InputStream in = null;


        File file = new File(root);
        // An empty file is created on first use so that the load below has something to open.
        if (!file.exists()) {
            file.createNewFile();
        }

        // Existing keys are loaded first, so entries other than the four written here survive the
        // rewrite.
        Properties properties = new Properties();
        in = new FileInputStream(root);
        try {
            properties.load(in);
        } finally {
            in.close();
        }
        // Opening the stream truncates the file; the contents are already in memory, so nothing is
        // lost.
        FileOutputStream out  = new FileOutputStream(root);
        try {
            properties.setProperty(key1, value1);
            properties.setProperty(key2, value2);
            properties.setProperty(key3, value3);
            properties.setProperty(key4, value4);
            properties.store(out, "Update " + key1 + " name");
            properties.store(out, "Update " + key2 + " name");
            properties.store(out, "Update " + key3 + " name");
            properties.store(out, "Update " + key4 + " name");
        } finally {
            out.close();
        }

    }



    class MapChangedCallback extends SimpleScaleCallback {
        /**
         * Each map scale change refreshes the ruler label.
         */
        public void onMapScaleChange(double scale) {
            System.out.println("---NaviMapView3---MapChangedCallback---is called .");
            updateRulerValue();
        }
    }

    private OnClickListener btnOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.imgbtn_navi_close) {
                stopNaviDialog();
                mARManager.hide();
            } else if (id == R.id.imgbtn_navi_setting) {
                adjustmentVolume();
            } else if (id == R.id.btn_navi_locate_car) {
                locateCar();
            } else if (id == R.id.btn_navi_armode) {
                // With camera permission it launches Unity with floors, start and end coordinates,
                // the path from FloorId.mFmmap and the current message; without it, a dialog whose
                // "right" answer opens this app's system settings page.
                boolean permission = (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
                if (permission) {

                    final String start = "["+FloorId.mStartZuoBiao.get("1")+"]";
                    final String end = "["+FloorId.mEndZuoBiao.get("1")+"]";
                    final String navigationCopy = msg;
                    final String way =  FloorId.mFmmap.get("1");

                    Intent intent = new Intent(getContext(), UnityPlayerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("startIndex", mRouteResult.start.getFloor());
                    bundle.putString("endIndex", mRouteResult.end.getFloor());
                    bundle.putString("startPos", start);
                    bundle.putString("endPos", end);
                    bundle.putString("AtUnity_Way", way);
                    bundle.putString("AtUnity_NavigationCopy", navigationCopy);
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                } else {

                    new CommonDialog(mContext,"AR步导需要使用相机权限，请开启相机权限","取消","确定", new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onCommonDialog(String data) {//按钮会返回是left还是right
                            if(data.equals("right")){
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                                mContext.startActivity(intent);
                            }
                        }
                    }).show();

                }
                // This block runs after either branch above: it installs AR if it is missing,
                // hides it if it is running, or otherwise passes the route points and shows it,
                // switching the button icon according to the result of show.
                if (!mARManager.isInstalled()) {
                    mARManager.install();
                } else {
                    if (mARManager.isRunning()) {
                        mARManager.hide();
                        btnNaviARMode.setBackgroundResource(R.mipmap.btn_navi_ar);
                    } else {
                        mARManager.setPathPoints(mRouteResult.points);
                        if (mARManager.show()) {
                            btnNaviARMode.setBackgroundResource(R.mipmap.btn_navi_map);
                        } else {
                            btnNaviARMode.setBackgroundResource(R.mipmap.btn_navi_ar);
                       }
                    }
                }
            }
        }
    };

    class ARCallback implements IARCallback {
        @Override
        public void onSupport(boolean isSupport) {
            // Only a positive result changes the UI, by showing the AR button; an unsupported
            // result is just printed.
            if (isSupport) {
                System.out.println( "-------isSupported--------indicator on the button-------------->");
                btnNaviARMode.setVisibility(View.VISIBLE);
            } else {
                System.out.println( "------isSupported---------Unsupported or unknown--------------->");
            }
        }
    }

    private void stopNaviDialog() {
        // The cancel button only dismisses the dialog. Confirm hides the route line, stops
        // navigation with false, and posts "endUnity" with code 4, but only when a map controller
        // is set.
        CtrlDialogBox.newInstance("确认退出导航？", "取消", new OnCtrlDialogClickListener() {
            @Override
            public void onClick(DialogFragment dialog, View v) {
                dialog.dismiss();
            }
        }, "确认", new OnCtrlDialogClickListener() {
            @Override
            public void onClick(DialogFragment dialog, View v) {
                dialog.dismiss();
                if (mMapController != null) {
                    RouteLineManager.getInstance().hide();
                    mMapController.getNavi().stopNavigation(false);
                    EventBus.getDefault().post(new EventArBean("endUnity", 4));

                }
            }
        }).show((BaseActivity) mContext);
    }

    /**
     * 调整声音
     */
    private void adjustmentVolume() {
        // The selected state acts as a mute flag: selecting it sets volume 0, and deselecting it
        // restores 100.
        if (btnNaviSetting.isSelected()) {
            btnNaviSetting.setSelected(false);
            mTTSManager.setVolume(100);
        } else {
            btnNaviSetting.setSelected(true);
            mTTSManager.setVolume(0);
        }
    }

    /**
     * Back first closes a running AR view; only when AR is not running does it ask to end
     * navigation.
     */
    public void onProcessBackEvent() {
        if(mARManager.isRunning()) {
            mARManager.hide();
        }else{
            stopNaviDialog();
        }
    }

    /**
     * 跟随车时的追踪导航时 ,可以手指拖动地图, 拖动结束 30 秒后, 继续追踪选路方向
     */
    class MapGestureCallback implements IGestureCallback {
        TimerUtils mTimer;
        int mTickCounter;

        @Override
        public void onGestureMoveMap() {
            // Dragging the map turns off both position and angle following until the timer
            // restores them.
            mMapController.getNavi().setFollowPosition(false);
            mMapController.getNavi().setFollowAngle(false);
            startTimer();
        }

        @Override
        public void onGestureSelectedNodes(List<PoiNode> nodeList) {
        }

        void startTimer() {
            // The counter is reset before the early return, so each new drag during a pending
            // countdown restarts the 30-tick wait instead of creating a second timer.
            mTickCounter = 0;
            if (mTimer != null)
                return;
            mTimer = new TimerUtils(0, 1000, new TimerUtils.Callback() {
                @Override
                public void onTimer() {
                    // On the 30th callback both following modes are turned back on and the timer
                    // is released, so the next drag creates a new one.
                    if (++mTickCounter >= 30) {
                        mMapController.getNavi().setFollowPosition(true);
                        mMapController.getNavi().setFollowAngle(true);
                        stopTimer();
                    }
                }
            });
            mTimer.startTimer();
        }

        public void stopTimer() {
            if (mTimer != null) {
                mTimer.stopTimer();
                mTimer = null;
            }
        }
    }

    private void locateCar() {
        // Only turns position following on; angle following is left as it is.
        if (!mMapController.getNavi().isFollowPosition()) {
            mMapController.getNavi().setFollowPosition(true);
        }
    }

    private void updateRulerValue(){
        // Example: a ruler ratio of 450 gives 4.5, which rounds to 5 and shows "5米"; any result of
        // 1 or less, such as 80 giving 1, is shown as 2.
        int ruler = Math.round(mMapController.getOperate().getRulerRatio() / 100.0F);
        if (ruler <= 1) {
            ruler = 2;
        }
        System.out.println("---------NaviMapView3---------updateRulerValue------>" +ruler+"米");
        mScaleView.setText(ruler + "米");
    }

    /**
     * 设置监听地图，设置地图控制器
     *
     * @param mMapController
     */
    public void setMapController(IMapController mMapController) {
        // The floor list and compass share this controller. The callbacks are created here, so
        // setLayoutVisibility depends on this method having run first.
        this.mMapController = mMapController;
        mFloorListView.setMapController(mMapController);
        mCtrlCompass.setMapController(mMapController);

        mMapChangedCallback = new MapChangedCallback();
        mMapGestureCallback = new MapGestureCallback();

        // 是否申请AR
        if(mMapController.getNavi().isARLicenseValid()) {
            mARManager.requestSupport();
        }
    }

}
