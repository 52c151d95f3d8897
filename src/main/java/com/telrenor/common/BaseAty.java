/*
 * Abstract activity base that builds a shared screen shell and runs subclass hooks in a fixed
 * order: onCreate injects routes, registers for EventBus, builds the layout, calls initView and
 * initBundleData, then either shows a network-error layout or calls initialized and sends a
 * page-view analytics event. Analytics calls reuse the bean from initBuryPointDate, changing its
 * event ID and page name before sending. A floating assistant view is held in static fields shared
 * by all activities, and currentState records which of its poses is showing. Tapping it opens a
 * chat bubble for two seconds, then asks for login or runs a location lookup. Each branch of that
 * lookup stores a robotHashcode preference and routes to the customer screen.
 */
package com.telrenor.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telrenor.common.api.ApiPush;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.BuryPointUtils;
import com.telrenor.common.beans.ChangeVenueBean;
import com.telrenor.common.beans.LoginSuccessEventBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.listener.GoBackListener;
import com.telrenor.common.utils.JudgeLoginUtils;
import com.telrenor.common.utils.ToastUtil;
import com.telrenor.common.weakup.IWakeupListener;
import com.telrenor.common.weakup.MyWakeup;
import com.telrenor.common.weakup.WakeUpResult;
import com.lidroid.xutils.util.LogUtils;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.sylarix.libutils.BaseActivity;
import com.sylarix.libutils.activity.AppManager;
import com.sylarix.libutils.https.NetWorkUtil;
import com.sylarix.libutils.listener.UIRefreshListener;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;
import com.sylarix.libutils.utils.OEMUtils;
import com.sylarix.libutils.utils.StatusBarTextColorUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <b>类名称：</b>BaseAty
 * <br/>
 * <b>类描述：</b> Activity基类.
 * 提供载入布局时的刷新网络检测模块
 */
public abstract class BaseAty extends BaseActivity implements UIRefreshListener {

    /**
     * Static, so one flag is shared by every activity; both the wake-up success callback and the
     * floating view's click listener check it before acting.
     */
    public static boolean canWakeUp = true;//true 允许语音唤醒和点击悬浮窗 false 不允许
    private Handler mHandler;
    private HandlerThread mHanderThread;
    private boolean networkErrorNotInflated = true;
    /**
     * Set in onStart and cleared in onStop, so onEvent passes a login event on to onLoginSuccess
     * only in the activity the user can currently see.
     */
    private boolean isTopAty = false ;//true 当前处于栈顶 false 当前不处于栈顶
    //---------------------------样式-------------------------------

    /**
     * 刷新图片
     */
    protected ImageView imgvRefresh;

    /**
     * 作为acitivity基类，提供对toolbar进行设置，参看{@link BaseAty#initLayoutContent()}
     */
    protected Toolbar toolbar;

    /**
     * 作为acitivity基类，提供基础的点击事件处理，点击任何控件都会进入{@link GoBackListener#onClick(View) OnClick}方法。
     * <br/>
     * 作用为可以控制当前activity的finish行为。
     */
    protected GoBackListener onClickListener;

    //网络连接状态布局
    protected TextView tvReloading;
    /**
     * Stays null until the ViewStub is first inflated, which is why judgeNetState and
     * removeNetworkError check it before use.
     */
    private LinearLayout linearLayoutNetwork;
    protected ViewStub viewStub;
    protected TextView tvBaseTitle;

    /**
     * Read once in onCreate after initLayoutContent, initView and initBundleData have run, so a
     * subclass must set it before super.onCreate or inside one of those hooks for the first check
     * to follow it.
     */
    protected boolean needJudgeNetState = true;
    private int net_error_code = 0;
    /**
     * Passed to showNetworkError on every failed check and written into tvReloading each time.
     */
    private String net_error_msg = "网络不给力，刷新试一下？";
    /**
     * When true, doBuryPoint sends only event P10023, and only if initBuryPointDate returns a
     * bean, because buryPoint(String) returns early on null.
     */
    private boolean isH5Aty = false;

    /**
     * Set by the retry button and never cleared, so after the first tap every later failed check
     * also shows a toast.
     */
    private boolean isClickNetRetryButton = false;
    //--------------------虚拟流形---------------
    private boolean isDraw = false;
    /**
     * Each pose method returns early when this already holds its value; dragEnd sets it back to -1
     * so the next EasyFloatHideState call always redraws the pose.
     */
    private int currentState = -1;//  -1 //表示心科小科默认显示状态    2 //表示心科小科聊天显示状态  3 默认小科走进来的gif状态  1 默认缩在角落的状态
    public static final int SAMPLE_RATE = 16000; // 采样率，与语音唤醒里面一致。
    static final int WAVE_FRAM_SIZE = 640; // 发送音频给语音唤醒的音频大小。
    /**
     * A single static instance shared by all activities; startWakeUp, stopWakeUp and releaseWakeUp
     * do nothing until initWakeUp has created it.
     */
    private static MyWakeup myWakeup; // 语音唤醒实例。
    /**
     * Created in onCreate and created again by initWakeUp, whose callback uses whichever instance
     * was assigned last.
     */
    private JudgeLoginUtils judgeLoginUtils;//判断是否登录
    /**
     * Static, so the builder made by the first activity that finds no app float view stays in
     * place for later activities.
     */
    protected static EasyFloat.Builder myEasyFloat;
    /**
     * These static widget references are filled only in createdResult; the pose methods use them
     * without null checks, so they need the float view to have been created first.
     */
    private static ImageView xk;
    private static ImageView xk_left_little;
    private static ImageView xk_right;
    private static ImageView xk_right_little;
    private static TextView tv_talk_right;
    private static TextView tv_talk_left;
    private EasyFloat.Builder builder;
    private CommonDialog commonDialog;

    private static final String TAG = "linye_voice";


    //----------------------定位-----------------
    private LocationClient mLocationClient = null;
    private MyLocationListener myListener = new MyLocationListener();
    /**
     * Starts at the default region name and is replaced by the province from a successful fix
     * before it is sent to changeVenue.
     */
    private String newlocaleCity = "全国";
    private LocationManager lm;
    private Bundle locationBundle;
    /**
     * Both stay empty strings until a fix succeeds; startCustemer sends them as they are, so the
     * fallback branches pass empty coordinates unless an earlier fix filled them.
     */
    public String lng = "";
    public String lat = "";
    private boolean mInit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the system rebuilt this activity from saved state; every
        // activity AppManager tracks is finished and the splash route is opened, but the rest of
        // onCreate still runs.
        if (savedInstanceState != null) {
            AppManager.getInstance().killAllActivity();
            ARouter.getInstance().build("/app/splash").navigation();
        }
        // Fills ARouter-injected fields before any subclass hook reads them.
        ARouter.getInstance().inject(this);
        // Paired with the unregister call in onDestroy; without it the @Subscribe method below
        // would never receive login events.
        EventBus.getDefault().register(this);
        // The floating view exists once for the whole app, so only the first activity to find none
        // builds it.
        if (EasyFloat.getAppFloatView() == null) {
            initFloat();
        }
        // initLayoutContent has to come first because it inflates and binds the views that
        // initView and later hooks use.
        initLayoutContent();
        initView();
        initBundleData();
        if (needJudgeNetState) {//判断网络状态
            judgeNetState();
        } else {
            //不进行网络判断
            onNetworkConnected();
        }
        judgeLoginUtils = new JudgeLoginUtils();
    }

    /**
     * 判断网络状态，有网络就进行初始化，无网络就进入异常状态布局
     */
    private void judgeNetState() {
        // Also reached again from the retry button, so initialized can run well after onCreate,
        // once the user reconnects and taps retry.
        if (!NetWorkUtil.isNetworkConnected(this)) {
            if (isClickNetRetryButton) {
                showToast("检测到您的网络未开启哦");
            }
            // The retry listener simply calls this method again; on success the error layout is
            // hidden and onNetworkConnected runs.
            showNetworkError(net_error_code, net_error_msg, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isClickNetRetryButton = true;
                    judgeNetState();
                }
            });
        } else {
            if (linearLayoutNetwork != null && linearLayoutNetwork.getVisibility() == View.VISIBLE) {//网络异常布局正在显示则隐藏
                linearLayoutNetwork.setVisibility(View.GONE);
            }
            onNetworkConnected();

        }
    }

    /**
     * Reached from onCreate, from a retry that finds the network up, or from showNetworkError when
     * the layout has no stub; each path runs initialized and then the page-view event.
     */
    private void onNetworkConnected() {
        initialized();
        doBuryPoint();
    }

    /**
     * 底兜。如果子类的initBuryPointDate()返回了null，则不做任何底兜操作。
     */
    protected void doBuryPoint() {
        //处理H5的Activity
        if (isH5Aty) {
            // H5 screens send only this event and skip the page-name mapping below.
            buryPoint("P10023");
            return;
        }
        // Every initBuryPointDate call runs the subclass method again; the page name is checked
        // for null and empty before the switch, because a switch on a null String throws.
        if (initBuryPointDate() != null && initBuryPointDate().getPageName() != null && !TextUtils.isEmpty(initBuryPointDate().getPageName())) {
            LogUtils.e("-------------initBuryPointDate().getPageName():" + initBuryPointDate().getPageName());

            int type = -1;
            // Maps a known page name to a type. For example "我的收藏" becomes type 1 and sends page
            // name "我的收藏-展览" with P10001, and "启动" becomes type 5 and sends P10026. Any other name
            // leaves type at -1 and falls to the default, which sends P10001 under the bean's own
            // page name.
            switch (initBuryPointDate().getPageName()) {
                case "登录":
                    type = 0;
                    break;
                case "我的收藏":
                    type = 1;
                    break;
                case "浏览记录":
                    type = 2;
                    break;
                case "积分明细":
                    type = 3;
                    break;
                case "我的活动":
                    type = 4;
                    break;
                case "启动":
                    type = 5;
                    break;
            }

            switch (type) {
                case 0:
                    buryPoint("登录-手机号登录", "P10001");
                    break;
                case 1:
                    buryPoint("我的收藏-展览", "P10001");
                    break;
                case 2:
                    buryPoint("浏览记录-公告资讯", "P10001");
                    break;
                case 3:
                    buryPoint("积分明细-全部明细", "P10001");
                    break;
                case 4:
                    buryPoint("我的活动-全部", "P10001");
                    break;
                case 5:
                    buryPoint("启动", "P10026");
                    break;
                default:
                    buryPoint("P10001");
                    break;
            }
        }
    }

    /**
     * 初始化数据，从上一个界面跳转过来并带了参数
     */
    public void initBundleData() {

    }

    /**
     * 1、设置布局文件，根据具体业务需求个性化在本方法中设置toolbar和斑兜数据
     */
    protected void initLayoutContent() {
        // Every screen shares this shell layout with its toolbar, title and network-error stub; a
        // subclass that overrides this method must find these views itself.
        setContentView(R.layout.base_activity);
        LinearLayout baseContent = findViewById(R.id.base_content);
        toolbar = findViewById(R.id.aty_base_toolbar);
        tvBaseTitle = findViewById(R.id.aty_base_title);
        viewStub = findViewById(R.id.base_aty_view_stub);
        // Created before the navigation listener below, which uses it to decide how the activity
        // finishes.
        onClickListener = new GoBackListener(this);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back navigation through the toolbar sends P10022, the same event the hardware
                // back key sends in onKeyUp.
                buryPoint("P10022");
                onClickListener.onClick(view);
            }
        });
        // Returning 0 from getLayoutContent leaves base_content empty and skips ButterKnife;
        // otherwise the subclass layout is attached to base_content and ButterKnife binds against
        // that inflated view.
        if (getLayoutContent() != 0) {
            ButterKnife.bind(this, LayoutInflater.from(this).inflate(getLayoutContent(), baseContent, true));
        }
    }

    /**
     * 2、初始化控件
     */
    public abstract void initView();

    /**
     * 4、初始化完成，你可以在这里做网络请求等操作
     */
    protected abstract void initialized();

    /**
     * The subclass layout resource to inflate into the shell; 0 means no layout is inflated.
     */
    protected abstract int getLayoutContent();

    /**
     * 如果需要使用底兜，在子类中进行复写，并构造返回的实例
     *
     * @return 底兜初始化数据，将需要发送的数据按需put即可
     */
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // Returning null turns off doBuryPoint and every buryPoint variant that takes an event ID,
        // since each returns early on null.
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        isTopAty = true;
        // Runs on every start, which undoes any drag lock left by the chat or animation pose of
        // the floating view.
        updateEasyFoloatDragStateInit();
    }

    public void updateEasyFoloatDragStateInit() {
        EasyFloat.appFloatDragEnable(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        isTopAty = false ;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFailed(String tag, int errorcode, String msg) {
        if (tag.contains("venueentrySwitch")) {
            PreferencesUtils.putString(this, "robotHashcode", "JV7fDc");
            startCustemer();
        }
        switch (msg) {
            case "no network":
                break;
            case "timeout":
                break;
            case "Failed to connect":
                break;
            case "failed to connect":
                break;
        }
        removeProgressDialog();
    }

    @Override
    public void onCompleted(String tag, String params) {
    }

    @Override
    public void onComplete(String tag, String result) {
        super.onComplete(tag, result);
        if (tag.contains("venueentrySwitch")) {
            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(result);
            String respinfo = map.get("RespInfo");
            Map<String, String> childMap = JSONUtils.parseKeyAndValueToMap(respinfo);
            String resp = childMap.get("errorCode");
            switch (resp) {
                case "00000000":
                    ChangeVenueBean changeVenueBean = JSON.parseObject(result, ChangeVenueBean.class);
                    if (!changeVenueBean.getList().isEmpty()) {
                        if (TextUtils.isEmpty(changeVenueBean.getList().get(0).getRobotNumber())) {
                            PreferencesUtils.putString(BaseAty.this, "robotHashcode", "JV7fDc");
                        } else {
                            PreferencesUtils.putString(BaseAty.this, "robotHashcode", changeVenueBean.getList().get(0).getRobotNumber());//数据请求回来，存进去。客服没有机器人后台没有数据时候，请求robotHashcode的值是空""
                        }
                        startCustemer();
                    }else{
                        PreferencesUtils.putString(BaseAty.this, "robotHashcode", "JV7fDc");
                        startCustemer();
                    }
                    break;
                default:
                    PreferencesUtils.putString(BaseAty.this, "robotHashcode", "JV7fDc");
                    startCustemer();
                    break;
            }
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (EasyFloat.getAppFloatView() != null) {
                EasyFloat.hideAppFloat();
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.e("BaseAty", "show");
            if (EasyFloat.getAppFloatView() != null) {
                EasyFloat.showAppFloat();
            }
        }
    }

    /**
     * <b>方法名:</b>showNetworkError
     * <b>参数:</b>errorCode 错误码   errorMsg 错误信息
     * <b>描述:</b>展示网络错误布局
     */
    protected void showNetworkError(int errorCode, String errorMsg, View.OnClickListener onRetryClickListener) {


        // Without the stub there is nothing to show, so the error is logged and the screen is
        // initialized as if the network were up.
        if (viewStub != null) {

            // A ViewStub can be inflated only once, so networkErrorNotInflated records the first
            // inflate; later calls only make the layout visible again. The retry listener is bound
            // only on that first inflate, and a listener passed later is ignored.
            if (networkErrorNotInflated) {
                viewStub.inflate();
                linearLayoutNetwork = findViewById(R.id.layout_network_error);
                tvReloading = findViewById(R.id.layout_network_error_tv_reloading);
                imgvRefresh = findViewById(R.id.layout_network_error_imgv_refresh);
                imgvRefresh.setOnClickListener(onRetryClickListener);
                networkErrorNotInflated = false;
            } else {
                linearLayoutNetwork.setVisibility(View.VISIBLE);
            }
            // Runs on both paths, so a reused layout still shows the message from the latest call.
            tvReloading.setText(errorMsg);
        } else {
            Log.e("BaseAty", "当前aty设置为进行网络状态判断，且当前网络异常。未找到网络异常布局，请检查布局xml");
            onNetworkConnected();
        }
    }

    /**
     * 移除网络错误的布局
     */
    protected void removeNetworkError() {
        if (linearLayoutNetwork != null) {
            linearLayoutNetwork.setVisibility(View.GONE);
        }
    }

    /**
     * Has to be called before the first doBuryPoint, meaning from a setup hook, for the H5 event
     * to replace the normal page-view event.
     */
    public void isH5Aty(boolean flag) {
        this.isH5Aty = flag;
    }

    /**
     * <b>方法名:</b>showToast
     * <b>参数:</b>msg
     * <b>描述:</b>显示toast
     */
    protected void showToast(String msg) {
        LogUtils.e("-----00000000未知错误----"+msg);
        ToastUtil.showToast(this, msg);
    }

    /**
     * 设置全透明状态栏
     */
    protected void setTransparentBar() {

        // From API 24 on, a hidden DecorView field is set to transparent through reflection; any
        // failure is only printed, and on older versions nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Class<?> decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 状态颜色
     *
     * @param isBlack
     */
    protected void setTransparentBarTextColor(boolean isBlack) {
        // Picks the status-bar text-colour helper that matches the device's ROM, with the platform
        // helper as the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (OEMUtils.isMiui()) {
                StatusBarTextColorUtils.MIUISetStatusBarLightMode(this, isBlack);
            } else if (OEMUtils.isFlyme()) {
                StatusBarTextColorUtils.setFlymeLightStatusBar(this, isBlack);
            } else {
                StatusBarTextColorUtils.setAndroidNativeLightStatusBar(this, isBlack);
            }
        }
    }

    /**
     * 返回键是否消耗
     *
     * @return
     */
    private boolean isCosumenBackKey() {
        // Finishes the activity and returns false, so the key-up event is not reported as
        // consumed.
        finish();
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key sends P10022 and finishes the activity; other keys return false without
        // calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            buryPoint("P10022");
            return isCosumenBackKey();
        }
        return false;
    }

    @Override
    public Resources getResources() {
        // On API levels above 23 each call resets the configuration to defaults, which sets
        // fontScale to 1.0, so a larger system font setting does not enlarge text. This runs on
        // every getResources call.
        Resources res = super.getResources();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Configuration config = new Configuration();
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * 底兜方法。使用底兜直接调用该方法即可。
     *
     * @param requestBean 后台底兜所需数据
     */
    public void buryPoint(BuryPointRequestBean.ReqPointInfoBean requestBean) {
        BuryPointUtils.getInstance().buryPoint(this, requestBean);
    }

    /**
     * 底兜方法。使用{@link BaseAty#initBuryPointDate()}返回的数据，设置事件ID后发送。
     *
     * @param eventId ID
     */
    public void buryPoint(String eventId) {
        // The bean from the second call is the one changed and sent; if the subclass returns a
        // shared instance, the new event ID stays on it for later calls.
        if (initBuryPointDate() == null) return;
        BuryPointRequestBean.ReqPointInfoBean requestBean = initBuryPointDate();
        requestBean.setEventId(eventId);
        BuryPointUtils.getInstance().buryPoint(this, requestBean);
    }

    /**
     * 底兜方法，附加改变底兜PageName的功能。可以用于滑动到页面某一部分时需要底兜时。
     *
     * @param pageName
     * @param eventId
     */
    public void buryPoint(String pageName, String eventId) {
        // Same pattern, but the page name changes too; with a shared instance,
        // buryPoint("我的收藏-展览", "P10001") leaves that name in place for the next doBuryPoint or
        // buryPoint call.
        if (initBuryPointDate() == null) return;
        BuryPointRequestBean.ReqPointInfoBean requestBean = initBuryPointDate();
        requestBean.setEventId(eventId);
        requestBean.setPageName(pageName);
        BuryPointUtils.getInstance().buryPoint(this, requestBean);
    }

    /**
     * <b>方法名:</b>buryPointOnCreat
     * <b>参数:</b>底兜必要参数
     * <b>描述:</b>发送底兜的帮助方法
     */
    protected void buryPointOnCreat(String pageName) {
        // Always sends the page-view event P10001 under the given page name.
        buryPoint(pageName, "P10001");
    }


    /**
     * 上一页面底兜。用于处理启动页的面包屑
     *
     * @param upPageName 上一个页面PageName
     */
    public void buryPointToMainActivity(String upPageName) {
        // Reports the launch page as reached from upPageName, with event P10022 and both column
        // types set to 99.
        if (initBuryPointDate() == null) return;
        BuryPointRequestBean.ReqPointInfoBean requestBean = initBuryPointDate();
        // 上一页 点击
        requestBean.setEventId("P10022");
        requestBean.setPageName("启动");
        requestBean.setUpPageName(upPageName);
        requestBean.setUpColumnType("99");
        requestBean.setColumnType("99");
        BuryPointUtils.getInstance().buryPoint(this, requestBean);
    }

    /**
     * 监听登录
     *
     * @param loginSuccessEventBean
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginSuccessEventBean loginSuccessEventBean) {
        // Delivered on the main thread; the message must equal login_success exactly, and only the
        // visible activity reacts.
        if (loginSuccessEventBean.getMessage().equals("login_success") && isTopAty ) {
            onLoginSuccess();
        }
    }

    /**
     * 登录成功后由处于栈顶的子类处理
     */

    public void onLoginSuccess() {
    }

    /**
     * 在合适的位置进行调用来改变参数的修改
     *
     * @param needJudgeNetState true 需要进行网络状态判断   false  不需要进行网络状态判断
     */
    public void setNeedJudgeNetState(boolean needJudgeNetState) {
        // Changing this after onCreate does not run the check again; it only matters before the
        // decision in onCreate.
        this.needJudgeNetState = needJudgeNetState;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume collapses the floating view to its corner pose, so a chat bubble or
        // animation pose does not carry over between screens.
        if (EasyFloat.getAppFloatView() != null) {
            EasyFloatHideState();
        }
    }

    /**
     * 跳转到登录页面的弹框
     */
    private void ARouterToLoginAty() {
            // The dialog is built against whatever activity is on top at that moment, and is
            // reused only while it is still showing. "right" is the go-to-login button. It sends
            // an empty upPageName and upColumnType "99".
            if (commonDialog == null || !commonDialog.isShowing()) {
                LogUtils.e("-------------BaseAty--------ARouterToLoginAty--");
                // Built against whichever activity is on top when called; choosing the right
                // button opens the login route with the bundle under the key "key".
                commonDialog = new CommonDialog(AppManager.getInstance().getTopActivity(), getString(R.string.login_user), getString(R.string.cancel), getString(R.string.go_login), new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialog(String msg) {
                        if (msg.equals("right")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("upPageName", "");
                            bundle.putString("upColumnType", "99");
                            ARouter.getInstance().build("/me/aty/login/login").withBundle("key", bundle).navigation();
                        }
                    }
                });
            }
            // Runs after either branch, so a dialog that already exists but is closed is shown
            // again instead of being rebuilt.
            if (!commonDialog.isShowing()) {
                commonDialog.show();
            }

    }

    /**
     * ***************************定位代码*******************************
     * */


    private void initLocate() {
        // Privacy consent is set before the client is built; the constructor's checked exception
        // is rethrown unchecked.
        LocationClient.setAgreePrivacy(true);
        try {
            mLocationClient = new LocationClient(this);
            //声明LocationClient类
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置定位模式，默认高精度
//LocationMode.Hight_Accuracy：高精度；
//LocationMode. Battery_Saving：低功耗；
//LocationMode. Device_Sensors：仅使用设备；

        option.setCoorType("bd09ll");
        //可选，设置返回经纬度坐标类型，默认gcj02
//gcj02：国测局坐标；
//bd09ll：百度经纬度坐标；
//bd09：百度墨卡托坐标；
//海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标

        option.setScanSpan(0);
        //可选，设置发起定位请求的间隔，int类型，单位ms
//如果设置为0，则代表单次定位，即仅定位一次，默认为0
//如果设置非0，需设置1000ms以上才有效

        option.setOpenGps(true);
        //可选，设置是否使用gps，默认false
//使用高精度和仅用设备两种定位模式的，参数必须设置为true

        option.setLocationNotify(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false

        option.setIgnoreKillProcess(false);
        //可选，定位SDK内部是一个service，并放到了独立进程。
//设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)

        option.SetIgnoreCacheException(false);
        //可选，设置是否收集Crash信息，默认收集，即参数为false

        option.setEnableSimulateGps(false);
        //可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false

        option.setNeedNewVersionRgc(true);
        //可选，设置是否需要最新版本的地址信息。默认不需要，即参数为false

        option.setIsNeedAddress(true);
        //可选，是否需要地址信息，默认为不需要，即参数为false
//如果开发者需要获得当前点的地址信息，此处必须为true

        mLocationClient.setLocOption(option);

        // The listener has to be registered before start, so the single fix requested by
        // setScanSpan(0) reaches onReceiveLocation.
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
    }

    /**
     * Called by the location client with its fix. Anything but a GPS, network or offline fix stops
     * the client and uses the fallback route. A valid fix stores lat and lng and calls changeVenue
     * with this activity as the callback; onComplete and onFailed pick out replies whose tag
     * contains venueentrySwitch.
     */
    class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            int locType = location.getLocType();
            if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation && locType != BDLocation.TypeOffLineLocation) {
                // 定位失败时使用默认机器人
                mLocationClient.stop();
                PreferencesUtils.putString(BaseAty.this, "robotHashcode", "JV7fDc");
                startCustemer();
                return;
            }
            double lat = location.getLatitude();//纬度
            double lon = location.getLongitude();//经度
            newlocaleCity = location.getProvince();
            // The client is stopped after one fix in both branches, so no further callbacks
            // arrive.
            mLocationClient.stop();
            lng = String.valueOf(lon);
            BaseAty.this.lat = String.valueOf(lat);
            ApiPush push = new ApiPush();
            // The fix is also stored in lat and lng here, so the customer route that follows
            // receives the coordinates.
            push.changeVenue(BaseAty.this, newlocaleCity, String.valueOf(lon), String.valueOf(lat), BaseAty.this);
        }

    }

    /**
     * Checks each listed permission and asks only for those not granted, in one request with code
     * 123; nothing is requested when all are granted.
     */
    private void initPermission() {
        String[] permissions = {
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE

        };
        ArrayList<String> permissionList = new ArrayList<>();
        for (String perm : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, perm)) {
                permissionList.add(perm);
                // 进入到这里代表没有权限.
            }
        }
        String[] strings = new String[permissionList.size()];
        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(strings), 123);
        }
    }

    /**
     * Below API 23 permissions are granted at install time, so true is returned without a check.
     */
    public boolean isVoicePermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        return ContextCompat.checkSelfPermission(context, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;

    }


    /**
     * Created with the thread's own looper when the activity is constructed, so the runnable runs
     * on the main thread.
     */
    Handler handler = new Handler();
    /**
     * Posted by EasyFloatShowMsgState two seconds after the chat bubble appears. It collapses the
     * view, hides the overlay and restores dragging. A login_status of exactly "true" starts the
     * location flow; empty, "false" or any other value opens the login dialog.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (EasyFloat.getAppFloatView() != null) {
                EasyFloatHideState();
            }
            handler.removeCallbacks(this);
            showAndHideZZ(false);
            EasyFloat.appFloatDragEnable(true);
            if (!TextUtils.isEmpty(PreferencesUtils.getString(BaseAty.this, "login_status", ""))&&PreferencesUtils.getString(BaseAty.this, "login_status","").equals("true")){
                permission();
            }else{
                ARouterToLoginAty();
            }
            handler.removeCallbacks(this);
        }
    };

    private void showAndHideZZ(boolean show) {
        // Looks up the overlay on the current top activity, not on this one; a layout without
        // base_aty_zz leaves it null, and nothing happens.
        View overlay = AppManager.getInstance().getTopActivity().findViewById(R.id.base_aty_zz);
        if (overlay != null) {
            if (show) {
                overlay.setVisibility(View.VISIBLE);
            } else {
                overlay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does not ask for permission. If the GPS provider is off or fine location is not granted, the
     * fixed robotHashcode is stored and the customer screen opens at once; otherwise a one-time
     * location lookup starts.
     */
    private void permission() {
        lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                PreferencesUtils.putString(BaseAty.this, "robotHashcode", "JV7fDc");
                startCustemer();
            } else {
                initLocate();
            }
        } else {
            PreferencesUtils.putString(BaseAty.this, "robotHashcode", "JV7fDc");
            startCustemer();
        }
    }

    private void startCustemer() {
        // The coordinates go under the bundle key "key"; both may still be empty strings on the
        // fallback paths.
        locationBundle = new Bundle();
        locationBundle.putString("lat", lat);
        locationBundle.putString("lng", lng);
        ARouter.getInstance().build("/index/aty/custemer").withBundle("key", locationBundle).navigation();
    }

    /**
     * 开始语音识别和语音唤醒
     */
    protected void initWakeUp() {
        judgeLoginUtils = new JudgeLoginUtils();
        // A wake-word hit starts the customer connection only while canWakeUp is true; stop, error
        // and audio callbacks only log.
        myWakeup = new MyWakeup(this, new IWakeupListener() {
            @Override
            public void onSuccess(String word, WakeUpResult result) {
                if (canWakeUp) {
                    judgeLoginUtils.connectSuccess(BaseAty.this, "", "其他", "99", "");
                }
            }

            @Override
            public void onStop() {
                Log.i("BaseAty", "onStop");
            }

            @Override
            public void onError(int errorCode, String errorMessge, WakeUpResult result) {
                Log.i("BaseAty", "onError");
            }

            @Override
            public void onASrAudio(byte[] data, int offset, int length) {
                Log.i("BaseAty", "onASrAudio");
            }

        });
    }

    public void startWakeUp() {
        Map<String, Object> params = new HashMap<>();
        // The wake-word model is read from the app's assets; without an instance from initWakeUp,
        // nothing starts.
        params.put("kws-file", "assets:///WakeUp.bin"); // 设置唤醒资源存储路径
        if (myWakeup != null)
            myWakeup.start(params); // 发送开始事件开始唤醒

    }

    public void stopWakeUp() {
        if (myWakeup != null)
            myWakeup.stop();
    }

    protected void releaseWakeUp() {
        if (myWakeup != null)
            myWakeup.release();// 释放语音唤醒
    }

    /**
     * 悬浮分身
     */

    protected void initFloat() {
        // Stores the floating view's configuration in the static builder; widget references are
        // captured later in createdResult, and a click opens the chat pose only while canWakeUp is
        // true.
        myEasyFloat = EasyFloat.with(this)
                .setLayout(R.layout.float_image, new OnInvokeView() {
                    @Override
                    public void invoke(View view) {
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.e("BaseAty", "2333");
                                if (canWakeUp) {
                                    EasyFloatShowMsgState();
                                }
                            }
                        });
                    }
                })
                .setShowPattern(ShowPattern.FOREGROUND)
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setMatchParent(false, false)
                .setGravity(Gravity.START | Gravity.CENTER_VERTICAL, 0, 200)
                .registerCallbacks(new OnFloatCallbacks() {
                    @Override
                    public void createdResult(boolean b, @Nullable String s, @Nullable View view) {
                        // The only place the static widget references are set; a null view leaves
                        // them unset, and the pose methods would then fail.
                        if (view != null) {
                            xk_right_little = view.findViewById(R.id.xk_right_little);
                            xk_left_little = view.findViewById(R.id.xk_left_little);
                            xk = view.findViewById(R.id.xk);
                            xk_right = view.findViewById(R.id.xk_right);
                            tv_talk_right = view.findViewById(R.id.tv_talk_right);
                            tv_talk_left = view.findViewById(R.id.tv_talk_left);
                        }
                    }

                    @Override
                    public void show(@NotNull View view) {
                        Log.i("BaseAty", "show: ");
                        LogUtils.e("----BaseAty---initFloat-----获取小科欢迎语接口----show");
                    }

                    @Override
                    public void hide(@NotNull View view) {
                        Log.i("BaseAty", "hide: ");
                        LogUtils.e("----BaseAty---initFloat-----获取小科欢迎语接口----hide");
                    }

                    @Override
                    public void dismiss() {
                        Log.i("BaseAty", "dismiss: ");
                        LogUtils.e("----BaseAty---initFloat-----获取小科欢迎语接口----dismiss");
                    }

                    @Override
                    public void touchEvent(@NotNull View view, @NotNull MotionEvent motionEvent) {

                    }

                    @Override
                    public void drag(@NotNull View view, @NotNull MotionEvent motionEvent) {
                        // isDraw lets dragEnd tell a real drag from a tap; during a drag only the
                        // full figure shows, with widgets found afresh from the dragged view.
                        isDraw = true;
                        ImageView xk_right_little = view.findViewById(R.id.xk_right_little);
                        ImageView xk_left_little = view.findViewById(R.id.xk_left_little);
                        ImageView xk_right = view.findViewById(R.id.xk_right);
                        TextView tv_talk_right = view.findViewById(R.id.tv_talk_right);
                        TextView tv_talk_left = view.findViewById(R.id.tv_talk_left);
                        xk_right_little.setVisibility(View.GONE);
                        xk_left_little.setVisibility(View.GONE);
                        xk_right.setVisibility(View.GONE);
                        tv_talk_right.setVisibility(View.GONE);
                        tv_talk_left.setVisibility(View.GONE);
                        ImageView xk = view.findViewById(R.id.xk);
                        xk.setVisibility(View.VISIBLE);
                        xk.setBackground(getResources().getDrawable(R.mipmap.icon_xk));
                    }

                    @Override
                    public void dragEnd(@NotNull View view) {
                        // After a real drag, currentState is reset to -1 so EasyFloatHideState
                        // redraws the corner pose for the new edge, for example the right-side
                        // pose after snapping to the right.
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        Log.e("BaseAty", location[0] + ":" + location[1]);
                        if (isDraw) {
                            currentState = -1;
                            if (EasyFloat.getAppFloatView() != null) {
                                EasyFloatHideState();
                            }
                        }
                        isDraw = false;
                    }
                });


    }

    /**
     * 小科缩在角落的状态
     */
    protected void EasyFloatHideState() {
        // Chooses the corner pose by the view's x position on screen: at the left edge x is about
        // 0, so the left pose shows; beyond 10 pixels, after snapping right, the right pose shows.
        if (currentState != 1) {
            xk.setVisibility(View.GONE);
            xk_right.setVisibility(View.GONE);
            tv_talk_right.setVisibility(View.GONE);
            tv_talk_left.setVisibility(View.GONE);
            int[] location = new int[2];
            EasyFloat.getAppFloatView().getLocationOnScreen(location);
            if (location[0] > 10) {
                xk_right_little.setVisibility(View.VISIBLE);
                xk_left_little.setVisibility(View.GONE);
            } else {
                xk_right_little.setVisibility(View.GONE);
                xk_left_little.setVisibility(View.VISIBLE);

            }
            currentState = 1;
        }
    }

    /**
     * 小科显示聊天状态
     */
    protected void EasyFloatShowMsgState() {
        // Shows the stored welcome message, or a default when none is stored, in the bubble on the
        // side facing the screen. Dragging is locked and the overlay shown. The runnable posted
        // for 2000 ms reverses both and then runs the login check.
        if (currentState != 2) {
            xk_right_little.setVisibility(View.GONE);
            xk_left_little.setVisibility(View.GONE);
            xk.setVisibility(View.GONE);
            xk_right.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(PreferencesUtils.getString(this, "welcomeMessage", ""))) {
                tv_talk_right.setText("   HI,我是小科，您有什么要问我的吗?");
                tv_talk_left.setText("   HI,我是小科，您有什么要问我的吗?");
            } else {
                tv_talk_right.setText(PreferencesUtils.getString(BaseAty.this, "welcomeMessage", ""));
                tv_talk_left.setText(PreferencesUtils.getString(BaseAty.this, "welcomeMessage", ""));
            }
            int[] location = new int[2];
            EasyFloat.getAppFloatView().getLocationOnScreen(location);
            if (location[0] > 10) {
                xk_right.setBackground(getResources().getDrawable(R.mipmap.icon_xk_right));
                tv_talk_right.setVisibility(View.VISIBLE);
                tv_talk_left.setVisibility(View.GONE);
            } else {
                xk_right.setBackground(getResources().getDrawable(R.mipmap.icon_xk_left));
                tv_talk_right.setVisibility(View.GONE);
                tv_talk_left.setVisibility(View.VISIBLE);
            }
            EasyFloat.appFloatDragEnable(false);
            showAndHideZZ(true);
            handler.postDelayed(runnable, 2000);
            currentState = 2;
        }
    }

    /**
     * 小科走动画状态
     */
    protected void EasyFloatAnimalState() {
        // Plays the gif in a loop on the full figure and locks dragging; EasyFloatStopGif unlocks
        // it again.
        if (currentState != 3) {
            xk.setVisibility(View.VISIBLE);
            xk_right.setVisibility(View.GONE);
            tv_talk_right.setVisibility(View.GONE);
            tv_talk_left.setVisibility(View.GONE);
            xk_right_little.setVisibility(View.GONE);
            xk_left_little.setVisibility(View.GONE);
            loadGifForever(this, R.drawable.xk_gif, xk);
            EasyFloat.appFloatDragEnable(false);
            currentState = 3;
        }
    }

    /**
     * gif播放完成后调用。停止播放gif，小科回到缩在角落的显示
     */
    protected void EasyFloatStopGif() {
        // currentState is read but not changed here; the corner pose is redrawn unless it is
        // already 1, and the still icon and dragging are always restored.
        Log.i("BaseAty", "gifShowComplete:" + currentState);
        int[] location = new int[2];
        EasyFloat.getAppFloatView().getLocationOnScreen(location);
        Log.e("BaseAty", location[0] + "");
        if (currentState != 1) {
            xk.setVisibility(View.GONE);
            if (location[0] > 10) {
                xk_right_little.setVisibility(View.VISIBLE);
                xk_left_little.setVisibility(View.GONE);
            } else {
                xk_right_little.setVisibility(View.GONE);
                xk_left_little.setVisibility(View.VISIBLE);

            }
        }
        xk.setImageDrawable(getResources().getDrawable(R.mipmap.icon_xk));
        EasyFloat.appFloatDragEnable(true);
    }


    /**
     * Loads a resource as a gif into the view and sets it to loop forever once ready. The loop
     * setting sits after the reflection steps in the same try block, so if any of them throws it
     * is skipped and the gif plays its own loop count. Returning false from both callbacks leaves
     * Glide's normal result and error handling in place.
     */
    protected static void loadGifForever(Context context, Object resId, ImageView gifImageView) {
        final RequestListener<GifDrawable> gifRequestListener = new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    Field gifStateField = GifDrawable.class.getDeclaredField("state");
                    gifStateField.setAccessible(true);
                    Class gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field gifFrameLoaderField = gifStateClass.getDeclaredField("frameLoader");
                    gifFrameLoaderField.setAccessible(true);
                    Class gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                    gifDecoderField.setAccessible(true);

                    Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifStateObject = gifStateField.get(resource);
                    Object gifFrameLoaderObject = gifFrameLoaderField.get(gifStateObject);
                    Object gifDecoderObject = gifDecoderField.get(gifFrameLoaderObject);
                    Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    getDelayMethod.setAccessible(true);
                    //设置无限循环播放
                    resource.setLoopCount(GifDrawable.LOOP_FOREVER);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
                return false;
            }

        };
        Glide.with(context)
                .asGif()
                .load(resId)
                .listener(gifRequestListener)
                .into(gifImageView);
    }
}
