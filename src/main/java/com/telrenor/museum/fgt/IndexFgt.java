/*
 * Runs the museum app's home screen: a banner carousel, five recommendation sections (venues,
 * activities, exhibitions, films and collected exhibits), a location-based city switch, an
 * unread-message bell, daily sign-in credits and a year-report entry. onActivityCreated wires the
 * adapters and calls requestInfo, whose requests all report back to the one onCompleted callback.
 * onCompleted picks a branch by substrings of the URL path and fills the matching bean and
 * adapter. The shared changeCity flag decides whether a section response replaces data already
 * shown. Locating starts only once permissions and the system location setting allow it, and the
 * location listener sends the province to a venue-switch request whose reply may offer a city or
 * venue switch; scrolling drives the top bar's opacity using the measured banner height.
 */
package com.telrenor.museum.fgt;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.telrenor.common.BaseAty;
import com.telrenor.common.BaseFgt;
import com.telrenor.common.api.ApiAdapter;
import com.telrenor.common.api.ApiPush;
import com.telrenor.common.api.IntegralApi;
import com.telrenor.common.aty.ScanAty;
import com.telrenor.common.beans.ActivityBean;
import com.telrenor.common.beans.BannerBean;
import com.telrenor.common.beans.ChangeVenueBean;
import com.telrenor.common.beans.ExhibitionsBean;
import com.telrenor.common.beans.ExhibitsBean;
import com.telrenor.common.beans.FilmsBean;
import com.telrenor.common.beans.HomeReportBean;
import com.telrenor.common.beans.IntegralTaskBean;
import com.telrenor.common.beans.SelectHomeReportBean;
import com.telrenor.common.beans.me.AddIntegralCommitBean;
import com.telrenor.common.beans.me.IntegralCommitBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.CommonUtils;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.JudgeLoginUtils;
import com.telrenor.common.utils.TimeStampCompareUtils;
import com.telrenor.common.utils.ToastUtil;
import com.telrenor.common.widget.GradationScrollView;
import com.telrenor.museum.R;
import com.telrenor.museum.adapter.ExhibitsAdapter;
import com.telrenor.museum.adapter.FilmAdapter;
import com.telrenor.museum.adapter.HotActivityAdapter;
import com.telrenor.museum.adapter.HotExhibitionAdapter;
import com.telrenor.museum.adapter.RecommendAdapter;
import com.telrenor.museum.aty.LocateAty;
import com.telrenor.museum.beans.VenuesBeans;
import com.telrenor.museum.beans.VolunteerBean;
import com.telrenor.museum.listener.IndexItemClickListener;
import com.telrenor.museum.utils.AAAUtil;
import com.lidroid.xutils.util.LogUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.DebugLog;
import com.sylarix.libutils.utils.JSONUtils;
import com.sylarix.libutils.utils.PermissionUtils;
import com.sylarix.libutils.utils.StringUtils;
import com.sylarix.libview.listview.LinearListView;
import com.sylarix.libview.viewpager.PageIndicator;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IndexFgt extends BaseFgt implements OnBannerListener, ViewPager.OnPageChangeListener, GradationScrollView.ScrollViewListener, OnRefreshListener {

    /**
     * Argument keys under which newInstance stores its two strings.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Request code for the camera permission asked for by the scan icon;
     * onRequestPermissionsResult matches on it to open the scanner after a grant.
     */
    private static final int REQUEST_CODE_CAMERA = 88;
    /**
     * Request code for the whole permissionsLocation batch sent by requestPermission; its result
     * branch reads indexes 1 and 2 of that batch, so the array order matters.
     */
    private static final int REQUEST_CODE_CONTACT = 1010;
    @BindView(R.id.fgt_index_tv_venue_name)
    TextView tvVenueName;
    @BindView(R.id.fgt_index_body_recycler_view_one)
    RecyclerView recyclerViewRecommend;
    @BindView(R.id.fgt_index_body_linear_list)
    LinearListView linearListView;
    @BindView(R.id.fgt_index_body_recycler_view_two)
    RecyclerView recyclerViewHotActivity;
    @BindView(R.id.fgt_index_body_recycler_view_three)
    RecyclerView recyclerViewHotExhibition;
    @BindView(R.id.fgt_index_body_recycler_view_four)
    RecyclerView recyclerViewFilm;
    @BindView(R.id.fgt_index_body_relative_one)
    RelativeLayout relativeVenues;
    @BindView(R.id.fgt_index_body_relative_two)
    RelativeLayout relativeActivity;
    @BindView(R.id.fgt_index_body_relative_three)
    RelativeLayout relativeExhibition;
    @BindView(R.id.fgt_index_body_relative_four)
    RelativeLayout relativeFilm;
    @BindView(R.id.fgt_index_body_relative_five)
    RelativeLayout relativeExhibits;
    @BindView(R.id.fgt_index_page_indicator)
    PageIndicator pageIndicator;
    @BindView(R.id.fgt_index_gradation_scroll)
    GradationScrollView gradationScrollView;
    @BindView(R.id.fgt_index_rl)
    RelativeLayout fgtIndexRl;
    @BindView(R.id.fgt_index_tv_bg)
    View vBg;
    @BindView(R.id.fgt_index_banner)
    Banner banner;
    @BindView(R.id.fgt_index_linear_bar)
    LinearLayout linearLayoutBar;
    @BindView(R.id.fgt_index_tv_name)
    TextView tvBannerName;
    @BindView(R.id.fgt_index_tv_locate)
    TextView tvArrow;  //地址位置信息
    @BindView(R.id.fgt_index_tv_search)
    TextView tvSearch;
    @BindView(R.id.fgt_index_search_linear)
    LinearLayout indexSearchLinear;
    @BindView(R.id.fgt_index_imgv_scanning)
    ImageView imgvScanning; //二维码扫码功能
    @BindView(R.id.fgt_index_body_imgv_venue_change)
    ImageView imgvVenueChange;
    @BindView(R.id.fgt_index_body_imgv_activity_change)
    ImageView imgvActivityChange;
    @BindView(R.id.fgt_index_body_imgv_exhibition_change)
    ImageView imgvExhibitionChange;
    @BindView(R.id.fgt_index_body_imgv_films_change)
    ImageView imgvFilmsChange;
    @BindView(R.id.fgt_index_body_imgv_exhibits_change)
    ImageView imgvExhibitsChange;
    @BindView(R.id.fgt_index_refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.fgt_index_lottieAnimationView)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.fgt_index_customer_lav)
    LottieAnimationView indexCustomerLav;
    @BindView(R.id.fgt_index_imgv_bell)
    ImageView imgvBell; //状态栏消息
    @BindView(R.id.fgt_index_imgv_new_message)
    ImageView imgvNewMessage;//   铃铛下的红点
    @BindView(R.id.fgt_index_year_report)
    ImageView fgtIndexYearReport;//年报
    /**
     * Last parsed recommended-venue response; it stays null until the first one arrives, which
     * lets onCompleted load it regardless of changeCity.
     */
    private VenuesBeans venuesBeans;
    private ApiPush apiPush;
    /**
     * Banner height in pixels, read once after layout; onScrollChanged fades the top bar from
     * transparent to opaque over this scroll distance.
     */
    private int height;
    /**
     * Start index of the next four-item window for each rotating section. A section's change icon
     * advances it, and a fresh load of more than four items leaves it at 4.
     */
    private int venuesPosition = 0;
    private int activityPosition = 0;
    private int exhibitionsPosition = 0;
    private int filmsPosition = 0;
    private int exhibitsPosition = 0;
    private String mParam1;
    private String mParam2;
    private RecommendAdapter recommendAdapter;
    private HotActivityAdapter hotActivityAdapter;
    private HotExhibitionAdapter hotExhibitionAdapter;
    private FilmAdapter filmAdapter;
    private ExhibitsAdapter exhibitsAdapter;
    /**
     * Latest parsed response for each section, kept so the change icons and banner callbacks can
     * read the full list without fetching it again.
     */
    private BannerBean bannerBean;
    private ActivityBean activityBean;
    private ExhibitionsBean exhibitionsBean;
    private FilmsBean filmsBean;
    private ExhibitsBean exhibitsBean;
    /**
     * Whether the status bar text was last set to dark by onScrollChanged; onHiddenChanged
     * reapplies it when the page is shown again.
     */
    private boolean statusBarTextColor = false;
    private ApiAdapter apiAdapter;
    private IndexItemClickListener indexListener;
    /**
     * Top alert shown while the camera permission request is pending; onClick creates it again
     * when it is null, and the camera branch of onRequestPermissionsResult dismisses it.
     */
    Dialog dialog = AAAUtil.showTopAlert(getActivity(), 1);
    /**
     * Permissions requested together before locating; index 1 must stay fine location and index 2
     * coarse location, because the REQUEST_CODE_CONTACT branch checks those positions.
     */
    private String[] permissionsLocation = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,};
    /**
     * Location client created on first use by initLocate and reused after that; onDestroy
     * unregisters the listener and stops it.
     */
    private LocationClient mLocationClient = null;
    private MyLocationListener myListener = new MyLocationListener();
    /**
     * Venue chosen by a recommended-venue or banner click, held until the getVenueFormalPublish
     * response decides whether to open its page.
     */
    private String mVenueName;
    private String mVenueId;
    private String userId;
    private String mlocation;
    /**
     * Province from the latest location fix. It is compared with the city label to decide whether
     * to offer a switch, and it becomes the new city when the user accepts.
     */
    private String newlocaleCity = "全国";
    /**
     * Unread-message flag from the last unReadMsgFlag response; while it is empty, as with "0",
     * the scroll handler shows the plain bell.
     */
    private String unreadFlag = "";
    /**
     * Credit value of the daily sign-in task, kept for the toast shown when the modifyCredicts
     * response arrives.
     */
    private String integralValue = "";
    private IntegralApi integralApi;
    /**
     * With 1, sections already loaded keep their data when new responses arrive; with 2, the next
     * section responses replace them. The change icons set 1; the locate label, pull-to-refresh
     * and the switch dialogs set 2.
     */
    private int changeCity = 1;

    /**
     * Packs the two strings into the fragment's arguments under ARG_PARAM1 and ARG_PARAM2.
     */
    public static IndexFgt newInstance(String param1, String param2) {
        IndexFgt fragment = new IndexFgt();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_index_fgt;
    }

    /**
     * Reads the stored user id, creates the API helpers whose callbacks all land in onCompleted,
     * and starts the customer-service animation.
     */
    @Override
    protected void initialized() {
        userId = PreferencesUtils.getString(getContext(), "userId", "");
        apiAdapter = new ApiAdapter();
        apiPush = new ApiPush();
        integralApi = new IntegralApi();
        indexListener = new IndexItemClickListener(getContext());
        indexCustomerLav.setVisibility(View.VISIBLE);
        indexCustomerLav.setAnimation("customer_search.zip");
        indexCustomerLav.playAnimation();
    }

    /**
     * Left empty; the first load starts from onActivityCreated through requestInfo.
     */
    @Override
    protected void httpRequest() {

    }

    /**
     * Sets up the screen in a fixed order. First EventBus and the refresh listener, then banner
     * height measurement and an empty banner, then the four horizontal lists and the exhibits list
     * with empty adapters, and last locating and the first batch of requests.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setImmerseLayout(linearLayoutBar);
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshListener(this);
        // The scroll listener is attached only after the banner has a measured height, so
        // onScrollChanged always works with a height that has already been read.
        banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                linearLayoutBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = banner.getHeight();
                gradationScrollView.setScrollViewListener(IndexFgt.this);
            }
        });
        // Starts the banner with zero pages and no images; the mainbanner response calls
        // initBanner again with real image URLs.
        initBanner(0, null);
        // Each horizontal list gets its own LinearLayoutManager, because a RecyclerView layout
        // manager cannot be shared between lists.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendAdapter = new RecommendAdapter(getContext(), null);
        recyclerViewRecommend.setLayoutManager(linearLayoutManager1);
        recyclerViewRecommend.setAdapter(recommendAdapter);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        hotActivityAdapter = new HotActivityAdapter(getContext(), null);
        recyclerViewHotActivity.setLayoutManager(linearLayoutManager2);
        recyclerViewHotActivity.setAdapter(hotActivityAdapter);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getContext());
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        hotExhibitionAdapter = new HotExhibitionAdapter(getContext(), null);
        recyclerViewHotExhibition.setLayoutManager(linearLayoutManager3);
        recyclerViewHotExhibition.setAdapter(hotExhibitionAdapter);
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(getContext());
        linearLayoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        filmAdapter = new FilmAdapter(getContext(), null);
        recyclerViewFilm.setLayoutManager(linearLayoutManager4);
        recyclerViewFilm.setAdapter(filmAdapter);
        exhibitsAdapter = new ExhibitsAdapter(getContext(), null);
        linearListView.setAdapter(exhibitsAdapter);
        // Shows the last chosen city, and the nationwide default when none is stored.
        tvArrow.setText(PreferencesUtils.getString(getContext(), "locateCity", "全国"));
        //  判断有无此权限，有则定位，没有则申请权限
        boolean permissionRequested = requestPermission(permissionsLocation);
        // When no permission dialog was launched, locating starts here; otherwise it starts from
        // onRequestPermissionsResult.
        if (!permissionRequested) {
            //  有权限直接定位
            new Thread() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                        getTimeData();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
        // The progress dialog shows only when the stored firstOpenMain flag is "false"; the next
        // onCompleted or onFailed removes it.
        if ("false".equals(PreferencesUtils.getString(getContext(), "firstOpenMain", "true"))) {
            showProgressDialog();
        }
        requestInfo("");
        // Logs only whether a token is stored, never its value.
        LogUtils.e("----------------token:" + (TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "token", "")) ? "empty" : "present"));
    }

    /**
     * Handles every header and section button. A click inside the fast-click window is dropped
     * before the tracking point is recorded.
     */
    @OnClick({R.id.fgt_index_body_imgv_venue_change, R.id.fgt_index_customer_lav, R.id.fgt_index_body_imgv_activity_change,
            R.id.fgt_index_body_imgv_exhibition_change, R.id.fgt_index_body_imgv_exhibits_change, R.id.fgt_index_body_imgv_films_change,
            R.id.fgt_index_tv_locate, R.id.fgt_index_tv_search, R.id.fgt_index_imgv_scanning,
            R.id.fgt_index_lottieAnimationView, R.id.fgt_index_imgv_bell_relative, R.id.fgt_index_year_report})
    public void onClick(View view) {
        if (ForbidFastClickUtil.isFastClick()) {
            return;
        }
        // Records the same home-page tracking point for every accepted click.
        buryPoint("首页", "P10001");
        switch (view.getId()) {
            case R.id.fgt_index_customer_lav:
                JudgeLoginUtils judgeLoginUtils = new JudgeLoginUtils();
                judgeLoginUtils.connectSuccess((BaseAty) getActivity(), "", "首页", "99", "");
                break;
            // Both the bell animation and the bell container open the message page for a logged-in
            // user. Without a stored user id, a dialog offers the login page instead.
            case R.id.fgt_index_lottieAnimationView:
            case R.id.fgt_index_imgv_bell_relative:
                userId = PreferencesUtils.getString(getContext(), "userId", "");
                if (TextUtils.isEmpty(userId)) {
                    CommonDialog commonDialog = new CommonDialog(getContext(), "该功能仅限登录用户使用", "取消", "去登录", new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onCommonDialog(String choose) {
                            // "right" is the value CommonDialog passes for its confirming button.
                            if (choose.equals("right")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("upPageName", "首页");
                                bundle.putString("upColumnType", "99");
                                ARouter.getInstance()
                                        .build("/me/aty/login/login")
                                        .withBundle("key", bundle)
                                        .navigation();
                            }
                        }
                    });
                    if (!commonDialog.isShowing()) {
                        commonDialog.show();
                    }
                } else {
                    ARouter.getInstance()
                            .build("/index/message")
                            .navigation();
                }
                break;
            // Opens the report detail page flagged as a year report coming from the home entry.
            case R.id.fgt_index_year_report:
                Bundle reportBundle = new Bundle();
                reportBundle.putString("generateTime", "");
                reportBundle.putString("userReportId", "isHome");
                reportBundle.putBoolean("yearReport", true);
                ARouter.getInstance()
                        .build("/me/repotDetail")
                        .withBundle("key", reportBundle)
                        .navigation();

                break;
            case R.id.fgt_index_tv_locate:
                // Set to 2 before the picker opens, so the reload in onActivityResult replaces
                // every section.
                changeCity = 2;
                Intent intent = new Intent(getActivity(), LocateAty.class);
                intent.putExtra("page", "IndexFgt");
                intent.putExtra("type", "1");
                startActivityForResult(intent, 256);
                break;
            // Shows the next four venues and wraps to the start. With six venues and
            // venuesPosition at 4 after a load, one click adds indexes 4, 5, 0 and 1 and leaves
            // the position at 2; the next click adds 2 to 5. Lists of four or fewer are shown
            // whole. changeCity goes back to 1, so later responses do not overwrite the rotation.
            case R.id.fgt_index_body_imgv_venue_change:
                changeCity = 1;
                if (venuesBeans == null) {
                    return;
                }
                if (venuesBeans.getVenueList().isEmpty()) {
                    return;
                }
                List<VenuesBeans.VenueListBean> venueList = new ArrayList<>();
                if (venuesBeans.getVenueList().size() > 4) {
                    for (int i = 0; i < 4; i++) {
                        // The wrap check runs before each read, so the index never reaches the
                        // list size.
                        if (venuesPosition == venuesBeans.getVenueList().size()) {
                            venuesPosition = 0;
                        }
                        venueList.add(venuesBeans.getVenueList().get(venuesPosition));
                        venuesPosition++;
                    }
                } else {
                    venueList.addAll(venuesBeans.getVenueList());
                }
                recommendAdapter.refresh(venueList);
                // The item click listener is set again here, as in recVenueCom; an item click
                // starts the formal-publish check for that venue.
                recommendAdapter.setOnItemClickListener(new RecommendAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, String id, String venueName, String location) {
                        mlocation = location;
                        mVenueName = venueName;
                        mVenueId = id;
                        requestInfo2(mVenueId);
                    }

                    @Override
                    public void on360Click(int position, String id) {

                    }

                });
                break;
            // Same four-item rotation as the venue case, using activityPosition and the activity
            // list.
            case R.id.fgt_index_body_imgv_activity_change:
                changeCity = 1;
                if (activityBean == null) {
                    return;
                }
                if (activityBean.getActivityList().isEmpty()) {
                    return;
                }
                List<ActivityBean.ActivityListBean> activityList = new ArrayList<>();
                if (activityBean.getActivityList().size() > 4) {
                    for (int i = 0; i < 4; i++) {
                        if (activityPosition == activityBean.getActivityList().size()) {
                            activityPosition = 0;
                        }
                        activityList.add(activityBean.getActivityList().get(activityPosition));
                        activityPosition++;
                    }
                } else {
                    activityList.addAll(activityBean.getActivityList());
                }
                hotActivityAdapter.refresh(activityList);
                break;
            // Same four-item rotation for exhibitions, using exhibitionsPosition.
            case R.id.fgt_index_body_imgv_exhibition_change:
                changeCity = 1;
                if (exhibitionsBean == null) {
                    return;
                }
                if (exhibitionsBean.getExhibitionList().isEmpty()) {
                    return;
                }
                List<ExhibitionsBean.ExhibitionListBean> exhibitionList = new ArrayList<>();
                if (exhibitionsBean.getExhibitionList().size() > 4) {
                    for (int i = 0; i < 4; i++) {
                        if (exhibitionsPosition == exhibitionsBean.getExhibitionList().size()) {
                            exhibitionsPosition = 0;
                        }
                        exhibitionList.add(exhibitionsBean.getExhibitionList().get(exhibitionsPosition));
                        exhibitionsPosition++;
                    }
                } else {
                    exhibitionList.addAll(exhibitionsBean.getExhibitionList());
                }
                hotExhibitionAdapter.refresh(exhibitionList);
                break;
            // Same four-item rotation for films, using filmsPosition.
            case R.id.fgt_index_body_imgv_films_change:
                changeCity = 1;
                if (filmsBean == null) {
                    return;
                }
                if (filmsBean.getFilmList().isEmpty()) {
                    return;
                }
                List<FilmsBean.FilmListBean> filmsList = new ArrayList<>();
                if (filmsBean.getFilmList().size() > 4) {
                    for (int i = 0; i < 4; i++) {
                        if (filmsPosition == filmsBean.getFilmList().size()) {
                            filmsPosition = 0;
                        }
                        filmsList.add(filmsBean.getFilmList().get(filmsPosition));
                        filmsPosition++;
                    }
                } else {
                    filmsList.addAll(filmsBean.getFilmList());
                }
                filmAdapter.refresh(filmsList);
                break;
            // Same four-item rotation for collected exhibits, using exhibitsPosition.
            case R.id.fgt_index_body_imgv_exhibits_change:
                changeCity = 1;
                if (exhibitsBean == null) {
                    return;
                }
                if (exhibitsBean.getExhibitsList().isEmpty()) {
                    return;
                }
                List<ExhibitsBean.ExhibitsListBean> exhibitsList = new ArrayList<>();
                if (exhibitsBean.getExhibitsList().size() > 4) {
                    for (int i = 0; i < 4; i++) {
                        if (exhibitsPosition == exhibitsBean.getExhibitsList().size()) {
                            exhibitsPosition = 0;
                        }
                        exhibitsList.add(exhibitsBean.getExhibitsList().get(exhibitsPosition));
                        exhibitsPosition++;
                    }
                } else {
                    exhibitsList.addAll(exhibitsBean.getExhibitsList());
                }
                exhibitsAdapter.refresh(exhibitsList);
                break;
            // Opens the global search with an empty request type and no venue filter.
            case R.id.fgt_index_tv_search:
                Bundle bundle = new Bundle();
                bundle.putString("requestType", "");
                bundle.putString("venueId", "");
                ARouter.getInstance()
                        .build("/index/search")
                        .withBundle("key", bundle)
                        .navigation();
                break;
            // Opens the scanner at once when the camera permission is held. Otherwise it shows the
            // top alert and asks for the permission, and onRequestPermissionsResult opens the
            // scanner after a grant.
            case R.id.fgt_index_imgv_scanning:
                String[] permissionsCamera = new String[]{
                        Manifest.permission.CAMERA,
                };
                //  如果有相机权限，直接进行下一步
                if (!PermissionUtils.lacksPermissions(getContext(), permissionsCamera)) {
                    Intent intent1 = new Intent(getActivity(), ScanAty.class);
                    startActivity(intent1);
                } else {
                    if (dialog == null) {
                        dialog = AAAUtil.showTopAlert(getActivity(), 1);
                    }
                    dialog.show();
                    //  提示申请权限
                    requestPermissions(permissionsCamera, REQUEST_CODE_CAMERA);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Results for both request codes arrive here: the camera request from the scan icon and the
     * location batch from requestPermission.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                // The alert shown while asking is dismissed whatever the answer.
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Only the camera permission is requested with this code, so index 0 carries its
                // result.
                if (permissions[0].equals(Manifest.permission.CAMERA)) {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(getActivity(), ScanAty.class);
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(getContext(), "请开启相机权限");
                    }
                }
                break;
            case REQUEST_CODE_CONTACT:
                //  如果请求权限响应成功
                if (grantResults.length > 2 && permissions[1].equals(Manifest.permission.ACCESS_FINE_LOCATION)
                        && permissions[2].equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    if (grantResults.length > 2
                            && (grantResults[1] == PackageManager.PERMISSION_GRANTED || grantResults[2] == PackageManager.PERMISSION_GRANTED)) {
                        boolean locationEnabled = CommonUtils.isLocationEnabled(getActivity().getContentResolver());
                        if (locationEnabled) {
                            getTimeData();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Any failed request clears the progress dialog and ends the pull-to-refresh animation.
     */
    @Override
    public void onFailed(String urlPath, int status, String error) {
        super.onFailed(urlPath, status, error);
        DebugLog.e("--------onFailed   url:" + urlPath);
        DebugLog.e("--------onFailed   code:" + status);
        DebugLog.e("--------onFailed   reason:" + error);
        removeProgressDialog();
        refreshLayout.finishRefresh();
    }

    /**
     * One callback for every request. Each call clears the progress dialog and the refresh state,
     * then branches on substrings of urlPath. The formal-publish and venue-switch responses are
     * handled before the error code is read; all other content is read only when
     * RespInfo.errorCode is "00000000".
     */
    @Override
    public void onCompleted(String urlPath, String result) {
        removeProgressDialog();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        // Reply to requestInfo2. formalPublish "1" opens the venue page with the id, name and
        // location stored by the click; any other value shows a centred custom toast instead of
        // navigating.
        if (urlPath.contains("getVenueFormalPublish")) {
            VolunteerBean volunteerBean = JSON.parseObject(result, VolunteerBean.class);
            if (volunteerBean.getFormalPublish().equals("1")) {
                Bundle bundle = new Bundle();
                bundle.putString("venueId", mVenueId);
                bundle.putString("venueName", mVenueName);
                bundle.putString("location", mlocation);
                ARouter.getInstance()
                        .build("/index/venues")
                        .withBundle("key", bundle)
                        .navigation();
            } else {
                View v = View.inflate(getContext(), R.layout.toast_view1, null);
                TextView tv = (TextView) v.findViewById(R.id.mToast_Text);
                tv.setText("场馆已入驻，正在装修...");
                Toast toast = new Toast(getContext());
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(v);
                toast.show();
            }
        }
        // RespInfo is parsed out of the raw JSON to reach its errorCode and errorMessage.
        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(result);
        Map<String, String> resultInfoMap = JSONUtils.parseKeyAndValueToMap(map.get("RespInfo"));
        // Reply to the changeVenue request sent by the location listener; the current time is
        // stored first. A non-empty venue list offers a jump to the first listed venue; otherwise,
        // if the located province differs from the city label, a city switch is offered.
        if (urlPath.contains("venueentrySwitch")) {
            ChangeVenueBean changeVenueBean = JSON.parseObject(result, ChangeVenueBean.class);
            PreferencesUtils.putString(getContext(), "currentTime", TimeStampCompareUtils.getData());
            //  判断界面中间有无推荐场馆的弹窗，如果有，跳弹窗，
            // 没有，判断定位城市是否相同，如果城市不同，提示切换
            if (!changeVenueBean.getList().isEmpty()) {
                // The first venue's robot number and the reported city and province fields are
                // stored before the dialog shows, whether or not the user accepts.
                PreferencesUtils.putString(getContext(), "robotHashcode", changeVenueBean.getList().get(0).getRobotNumber());
                String venuename = changeVenueBean.getList().get(0).getVenuename();
                String venuecode = changeVenueBean.getList().get(0).getVenuecode();
                String details1 = "您现在在<font color='#3D9EDF'>"
                        + venuename
                        + "</font>附近，要去看看吗";
                PreferencesUtils.getString(getContext(), "locateCity", "");
                PreferencesUtils.putString(getContext(), "cityCode", changeVenueBean.getCityCode());
                PreferencesUtils.putString(getContext(), "provinceName", changeVenueBean.getProvinceName());
                PreferencesUtils.putString(getContext(), "cityName", changeVenueBean.getCityName());
                // Accepting sets the city label, and both the locate keys and the play keys, to
                // the located province with the venue's province code. It then opens the venue
                // page and reloads all sections.
                CommonDialog commonDialog = new CommonDialog(getContext(), details1, "关闭", "切换", choose -> {
                    if (choose.equals("right")) {
                        tvArrow.setText(newlocaleCity);
                        String provincecode = changeVenueBean.getList().get(0).getProvincecode();
                        PreferencesUtils.putString(getContext(), "areaCode", provincecode);
                        PreferencesUtils.putString(getContext(), "locateCity", newlocaleCity);
                        PreferencesUtils.putString(getContext(), "areaCodePlay", provincecode);
                        PreferencesUtils.putString(getContext(), "locateCityPlay", newlocaleCity);
                        Bundle venueBundle = new Bundle();
                        venueBundle.putString("venueId", venuecode);
                        venueBundle.putString("venueName", venuename);
                        venueBundle.putString("location", provincecode);
                        ARouter.getInstance()
                                .build("/index/venues")
                                .withBundle("key", venueBundle)
                                .navigation();
                        // Reloads as the city picker does, so every section is replaced.
                        changeCity = 2;
                        requestInfo("");
                    }
                });
                if (!commonDialog.isShowing()) {
                    commonDialog.show();
                }
            } else if (null != newlocaleCity && null != tvArrow.getText().toString().trim() && !newlocaleCity.equals(tvArrow.getText().toString().trim())) {
                PreferencesUtils.putString(getContext(), "cityCode", changeVenueBean.getCityCode());
                PreferencesUtils.putString(getContext(), "provinceName", changeVenueBean.getProvinceName());
                PreferencesUtils.putString(getContext(), "cityName", changeVenueBean.getCityName());
                String details2 = "发现你在<font color='#3D9EDF'>"
                        + newlocaleCity
                        + "</font>，要看看本地的推荐吗？";
                // Accepting stores the located province and the response's code value under the
                // same keys the city picker uses, then reloads every section.
                CommonDialog commonDialog = new CommonDialog(getContext(), details2, "关闭", "切换", choose -> {
                    if (choose.equals("right")) {
                        tvArrow.setText(newlocaleCity);
                        PreferencesUtils.putString(getContext(), "locateCity", newlocaleCity);
                        PreferencesUtils.putString(getContext(), "areaCode", changeVenueBean.getCodeValue());
                        PreferencesUtils.putString(getContext(), "areaCodePlay", changeVenueBean.getCodeValue());
                        PreferencesUtils.putString(getContext(), "locateCityPlay", newlocaleCity);
                        // Reloads as the city picker does, so every section is replaced.
                        changeCity = 2;
                        requestInfo("");
                    }
                });
                if (!commonDialog.isShowing()) {
                    commonDialog.show();
                }
            }
        }
        // The content branches below run only for the success code; any other code goes to the
        // token check in the default branch.
        String errorCode = resultInfoMap.get("errorCode");
        switch (errorCode) {
            case "00000000":
                // Flag "1" plays the news animation once with the bell icons hidden, but only when
                // the page is scrolled to the top. "0" shows the plain bell, and any other value
                // hides both bell icons.
                if (urlPath.contains("unReadMsgFlag")) {
                    Map<String, String> flagResultInfo = JSONUtils.parseKeyAndValueToMap(map.get("unreadMsgFlag"));
                    unreadFlag = flagResultInfo.get("flag");
                    //未读消息这边
                    if ("1".equals(flagResultInfo.get("flag"))) {
                        if (gradationScrollView.getScrollY() == 0) {
                            lottieAnimationView.setVisibility(View.VISIBLE);
                            lottieAnimationView.setAnimation("news.zip");
                            lottieAnimationView.setRepeatCount(1);
                            lottieAnimationView.playAnimation();
                            imgvBell.setVisibility(View.INVISIBLE);
                            imgvNewMessage.setVisibility(View.INVISIBLE);
                            // Earlier update listeners are removed first, so repeated responses do
                            // not pile callbacks onto the same view.
                            lottieAnimationView.removeAllUpdateListeners();
                            lottieAnimationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    // Once the animated value reaches this threshold, the
                                    // animation view is hidden and the red-dot bell takes its
                                    // place.
                                    if (Float.parseFloat(animation.getAnimatedValue().toString()) >= 0.980196f) {
                                        lottieAnimationView.setVisibility(View.GONE);
                                        imgvNewMessage.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        }
                    } else if ("0".equals(flagResultInfo.get("flag"))) {
                        imgvBell.setVisibility(View.VISIBLE);
                        imgvNewMessage.setVisibility(View.GONE);
                    } else {
                        imgvBell.setVisibility(View.GONE);
                        imgvNewMessage.setVisibility(View.GONE);
                    }
                }
                //轮播图
                if (urlPath.contains("mainbanner")) {
                    bannerBean = JSON.parseObject(result, BannerBean.class);
                    if (!bannerBean.getBannerList().isEmpty()) {
                        List<String> imageUrls = new ArrayList<>();
                        int size = bannerBean.getBannerList().size() > 5 ? 5 : bannerBean.getBannerList().size();
                        for (int i = 0; i < size; i++) {
                            if ("CG".equals(bannerBean.getBannerList().get(i).getType())) {
                                imageUrls.add(bannerBean.getBannerList().get(i).getCoverBigImg());
                            } else {
                                imageUrls.add(bannerBean.getBannerList().get(i).getImgUrl());
                            }
                        }
                        tvVenueName.setVisibility(View.VISIBLE);
                        initBanner(size, imageUrls);
                    } else {
                        pageIndicator.setMaxPage(0);
                        tvBannerName.setVisibility(View.GONE);
                        tvVenueName.setVisibility(View.GONE);
                        // Placeholder resource ids replace any earlier images; the Glide loader
                        // set in initBanner still loads them.
                        List<Integer> placeholderImages = new ArrayList<>();
                        placeholderImages.add(R.mipmap.sy_zw_slices);
                        banner.setImages(placeholderImages)
                                .setOnBannerListener(this)
                                .start();
                    }
                }
                //场馆
                if (urlPath.contains("recVenues")) {
                    if (venuesBeans == null) {
                        recVenueCom(result);
                    } else if (changeCity == 2) {
                        recVenueCom(result);
                    }
                }
                //活动
                if (urlPath.contains("recActivities")) {
                    if (activityBean == null) {
                        recActivityCom(result);
                    } else if (changeCity == 2) {
                        recActivityCom(result);
                    }
                }
                //  展览
                if (urlPath.contains("recExhibitions")) {
                    if (exhibitionsBean == null) {
                        recExhibitionCom(result);
                    } else if (changeCity == 2) {
                        recExhibitionCom(result);
                    }
                }
                //电影
                if (urlPath.contains("recFilms")) {
                    if (filmsBean == null) {
                        recFilmCom(result);
                    } else if (changeCity == 2) {
                        recFilmCom(result);
                    }
                }
                //藏品
                if (urlPath.contains("recExhibits")) {
                    if (exhibitsBean == null) {
                        recExhibitsCom(result);
                    } else if (changeCity == 2) {
                        recExhibitsCom(result);
                    }
                }
                //查询签到状态
                if (urlPath.contains("user/queryCredictsTask")) {
                    IntegralTaskBean integralTaskBean = JSON.parseObject(result, IntegralTaskBean.class);
                    for (IntegralTaskBean.ResultInfoBean resultInfoBean : integralTaskBean.getResultInfo()) {
                        if (resultInfoBean.getRulename().equals("每日签到") && resultInfoBean.getTaskState().equals("0")) {
                            signIntegral();
                            integralValue = resultInfoBean.getIntegralvalue();
                        }
                    }
                }
                // Success toast for the sign-in request, using the credit value stored from the
                // task query.
                if (urlPath.contains("modifyCredicts")) {
                    showToast("签到成功，+" + integralValue + "积分");
                }

                //展示年报
                if (urlPath.contains("selectReportAppHomeInfo")) {
                    HomeReportBean homeReportBean = JSON.parseObject(result, HomeReportBean.class);
                    String loginStatus = PreferencesUtils.getString(getActivity(), "login_status", "false");
                    if (!TextUtils.isEmpty(loginStatus) && loginStatus.equals("true")) {
                        if (homeReportBean.getIsHomeShow().equals("1")) {
                            fgtIndexYearReport.setVisibility(View.VISIBLE);
                            Glide.with(getActivity()).load(homeReportBean.getReportUrl())
                                    .placeholder(R.mipmap.ic_hot_default)
                                    .error(R.mipmap.ic_hot_default)
                                    .into(fgtIndexYearReport);
                        } else {
                            fgtIndexYearReport.setVisibility(View.GONE);
                        }
                    } else {
                        fgtIndexYearReport.setVisibility(View.GONE);
                    }
                }
                break;
            // A non-success code is passed to HttpRequestUtils. When it reports STATE_REFRESH, the
            // token is refreshed and only the unread-flag, credit-task or sign-in request is sent
            // again, chosen by urlPath. Other failures are only logged.
            default: {
                    /*
                    接口调不通判断token失效
                     */
                int judgeCode = HttpRequestUtils.getInstance().connectSuccess(getContext(), "首页", result);
                if (judgeCode == HttpRequestUtils.STATE_REFRESH) {
                    HttpRequestUtils.getInstance().refreshToken(getContext(), "首页", () -> {
                        if (urlPath.contains("unReadMsgFlag")) {
                            userId = PreferencesUtils.getString(getContext(), "userId", "");
                            if (!TextUtils.isEmpty(userId)) {
                                apiPush.innerUnreadMsgFlag(getContext(), "3", userId, "02", IndexFgt.this);
                            }
                        } else if (urlPath.contains("queryCredictsTask")) {
                            integralTask();
                        } else if (urlPath.contains("modifyCredicts")) {
                            signIntegral();
                        } else {
                            LogUtils.e("-----未知错误----" + resultInfoMap.get("errorMessage"));
                        }
                    });
                }
            }
            break;
        }
    }


    /**
     * 推荐场馆返回数据解析
     */
    private void recVenueCom(String result) {
        venuesBeans = JSON.parseObject(result, VenuesBeans.class);
        List<VenuesBeans.VenueListBean> venueList = new ArrayList<>();
        //推荐场馆的数目大于4个，则右侧展示刷新图标，否则不展示刷新图标
        if (venuesBeans.getVenueList().size() > 4) {
            venuesPosition = 0;
            //刷新图标，只展示四个
            for (int i = 0; i < 4; i++) {
                venueList.add(venuesBeans.getVenueList().get(venuesPosition));
                venuesPosition++;
            }
            relativeVenues.setVisibility(View.VISIBLE);
            imgvVenueChange.setVisibility(View.VISIBLE);
        } else {
            if (venuesBeans.getVenueList().isEmpty()) {
                relativeVenues.setVisibility(View.GONE);
            } else {
                imgvVenueChange.setVisibility(View.GONE);
                relativeVenues.setVisibility(View.VISIBLE);
            }
            venueList.addAll(venuesBeans.getVenueList());
        }
        recommendAdapter.refresh(venueList);
        // An item click stores the venue and runs requestInfo2, whose response decides between
        // opening the venue page and showing the renovation toast.
        recommendAdapter.setOnItemClickListener(new RecommendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String id, String venueName, String location) {
                mlocation = location;
                mVenueName = venueName;
                mVenueId = id;
                requestInfo2(mVenueId);
            }

            @Override
            public void on360Click(int position, String id) {

            }

        });
    }

    /**
     * 推荐活动返回数据解析
     */
    private void recActivityCom(String result) {
        activityBean = JSON.parseObject(result, ActivityBean.class);
        List<ActivityBean.ActivityListBean> activityList = new ArrayList<>();
        if (activityBean.getActivityList().size() > 4) {
            activityPosition = 0;
            //刷新图标，只展示四个
            for (int i = 0; i < 4; i++) {
                activityList.add(activityBean.getActivityList().get(activityPosition));
                activityPosition++;
            }
            relativeActivity.setVisibility(View.VISIBLE);
            imgvActivityChange.setVisibility(View.VISIBLE);
        } else {
            if (activityBean.getActivityList().isEmpty()) {
                relativeActivity.setVisibility(View.GONE);
            } else {
                imgvActivityChange.setVisibility(View.GONE);
                relativeActivity.setVisibility(View.VISIBLE);
            }
            activityList.addAll(activityBean.getActivityList());
        }
        hotActivityAdapter.refresh(activityList);
        hotActivityAdapter.setOnItemClickListener(indexListener);
    }


    /**
     * 推荐展览返回数据解析
     */
    private void recExhibitionCom(String result) {
        exhibitionsBean = JSON.parseObject(result, ExhibitionsBean.class);
        List<ExhibitionsBean.ExhibitionListBean> exhibitionList = new ArrayList<>();
        if (exhibitionsBean.getExhibitionList().size() > 4) {
            exhibitionsPosition = 0;
            //刷新图标，只展示四个
            for (int i = 0; i < 4; i++) {
                exhibitionList.add(exhibitionsBean.getExhibitionList().get(exhibitionsPosition));
                exhibitionsPosition++;
            }
            relativeExhibition.setVisibility(View.VISIBLE);
            imgvExhibitionChange.setVisibility(View.VISIBLE);
        } else {
            if (exhibitionsBean.getExhibitionList().isEmpty()) {
                relativeExhibition.setVisibility(View.GONE);
            } else {
                imgvExhibitionChange.setVisibility(View.GONE);
                relativeExhibition.setVisibility(View.VISIBLE);
            }
            exhibitionList.addAll(exhibitionsBean.getExhibitionList());
        }
        hotExhibitionAdapter.refresh(exhibitionList);
        hotExhibitionAdapter.setOnHotExhibitionItemClickListener(indexListener);
    }

    /**
     * 推荐电影返回数据解析
     */
    private void recFilmCom(String result) {
        filmsBean = JSON.parseObject(result, FilmsBean.class);
        List<FilmsBean.FilmListBean> filmsList = new ArrayList<>();
        if (filmsBean.getFilmList().size() > 4) {
            filmsPosition = 0;
            //刷新图标，只展示四个
            for (int i = 0; i < 4; i++) {
                filmsList.add(filmsBean.getFilmList().get(filmsPosition));
                filmsPosition++;
            }
            relativeFilm.setVisibility(View.VISIBLE);
            imgvFilmsChange.setVisibility(View.VISIBLE);
        } else {
            if (filmsBean.getFilmList().isEmpty()) {
                relativeFilm.setVisibility(View.GONE);
            } else {
                imgvFilmsChange.setVisibility(View.GONE);
                relativeFilm.setVisibility(View.VISIBLE);
            }
            filmsList.addAll(filmsBean.getFilmList());
        }
        filmAdapter.refresh(filmsList);
        filmAdapter.setOnFilmItemClickListener(indexListener);
    }

    /**
     * 藏品
     */
    private void recExhibitsCom(String result) {
        exhibitsBean = JSON.parseObject(result, ExhibitsBean.class);
        List<ExhibitsBean.ExhibitsListBean> exhibitsList = new ArrayList<>();
        if (exhibitsBean.getExhibitsList().size() > 4) {
            exhibitsPosition = 0;
            //刷新图标，只展示四个
            for (int i = 0; i < 4; i++) {
                exhibitsList.add(exhibitsBean.getExhibitsList().get(exhibitsPosition));
                exhibitsPosition++;
            }
            relativeExhibits.setVisibility(View.VISIBLE);
            imgvExhibitsChange.setVisibility(View.VISIBLE);
        } else {
            if (exhibitsBean.getExhibitsList().isEmpty()) {
                relativeExhibits.setVisibility(View.GONE);
            } else {
                imgvExhibitsChange.setVisibility(View.GONE);
                relativeExhibits.setVisibility(View.VISIBLE);
            }
            exhibitsList.addAll(exhibitsBean.getExhibitsList());
        }
        exhibitsAdapter.refresh(exhibitsList);
        exhibitsAdapter.setOnExhibitsItemClickListener(indexListener);

    }

    /**
     * Three bands. At the top, the bar is transparent with white icons and the status-bar text
     * flag off. Within the banner height, the bar fades towards white with dark icons. Past the
     * banner, the bar is fully opaque white.
     */
    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oly) {
        //设置状态栏取反
        if (y <= 0) {
            statusBarTextColor = false;
            setTransparentBarTextColor(false);
            linearLayoutBar.setBackgroundColor(Color.argb((0), 255, 255, 255));
            tvArrow.setTextColor(getResources().getColor(android.R.color.white));
            tvArrow.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.fgt_index_tv_arrow_down, 0);
            indexSearchLinear.setBackgroundResource(R.drawable.shape_fgt_index_tv_search);
            imgvScanning.setImageResource(R.mipmap.fgt_index_imgv_scanning);
            // unreadFlag "1" (unread messages) shows the red bell. Each band picks the bell image that
            // suits its background.
            if (unreadFlag.equals("1")) {
                imgvNewMessage.setVisibility(View.VISIBLE);
                imgvBell.setVisibility(View.GONE);
                imgvNewMessage.setImageResource(R.mipmap.me_bell_red);
            } else {
                imgvNewMessage.setVisibility(View.GONE);
                imgvBell.setVisibility(View.VISIBLE);
                imgvBell.setImageResource(R.mipmap.fgt_index_imgv_bell);
            }

        } else if (y <= height) {
            statusBarTextColor = true;
            setTransparentBarTextColor(true);
            //设置状态栏颜色
            float scale = (float) y / height;
            int alpha = (int) (255 * scale);
            linearLayoutBar.setBackgroundColor(Color.argb((alpha), 255, 255, 255));
            tvArrow.setTextColor(getResources().getColor(R.color.gray3));
            tvArrow.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.fgt_index_tv_arrow_down_black, 0);
            indexSearchLinear.setBackgroundResource(R.drawable.shape_fgt_index_tv_search_black);
            imgvScanning.setImageResource(R.mipmap.fgt_index_imgv_scanning_black);
            imgvBell.setImageResource(R.mipmap.fgt_index_imgv_bell_black);
            if (unreadFlag.equals("1")) {
                imgvNewMessage.setVisibility(View.VISIBLE);
                imgvBell.setVisibility(View.GONE);
                imgvNewMessage.setImageResource(R.mipmap.fgt_index_bell_black_red);
            } else {
                imgvNewMessage.setVisibility(View.GONE);
                imgvBell.setVisibility(View.VISIBLE);
                imgvBell.setImageResource(R.mipmap.fgt_index_imgv_bell_black);
            }
        } else {
            statusBarTextColor = true;
            setTransparentBarTextColor(true);
            linearLayoutBar.setBackgroundColor(Color.argb((255), 255, 255, 255));
            tvArrow.setTextColor(getResources().getColor(R.color.gray3));
            tvArrow.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.fgt_index_tv_arrow_down_black, 0);
            indexSearchLinear.setBackgroundResource(R.drawable.shape_fgt_index_tv_search_black);
            imgvScanning.setImageResource(R.mipmap.fgt_index_imgv_scanning_black);
            if (unreadFlag.equals("1")) {
                imgvNewMessage.setVisibility(View.VISIBLE);
                imgvBell.setVisibility(View.GONE);
                imgvNewMessage.setImageResource(R.mipmap.fgt_index_bell_black_red);
            } else {
                imgvNewMessage.setVisibility(View.GONE);
                imgvBell.setVisibility(View.VISIBLE);
                imgvBell.setImageResource(R.mipmap.fgt_index_imgv_bell_black);
            }
        }
    }

    /**
     * Routes by the entry's type code. The page position indexes bannerList directly, which lines
     * up because the pages were built from its first entries in order.
     */
    @Override
    public void OnBannerClick(int position) {
        if (bannerBean == null) {
            return;
        }
        if (bannerBean.getBannerList().isEmpty()) {
            return;
        }
        String type = bannerBean.getBannerList().get(position).getType();
        String venueId = bannerBean.getBannerList().get(position).getVenueId();
        String imgId = bannerBean.getBannerList().get(position).getImgId();
        String areaCode = bannerBean.getBannerList().get(position).getAreaCode();
        Bundle bundle;
        // An unknown type code does nothing.
        switch (type) {
            // Venue banners go through the same formal-publish check as recommended-venue clicks.
            case "CG"://场馆
                mlocation = bannerBean.getBannerList().get(position).getAreaCode();
                mVenueName = bannerBean.getBannerList().get(position).getVenueName();
                mVenueId = venueId;
                requestInfo2(mVenueId);

                break;
            case "HD"://活动
                String activityType = bannerBean.getBannerList().get(position).getActivityType();
                // Activity types 1, 2, 3 and 5 open the activity detail page, type 4 opens the
                // volunteer recruitment page, and any other type shows a toast.
                switch (activityType) {
                    case "1":
                    case "2":
                    case "3":
                    case "5":
                        bundle = new Bundle();
                        bundle.putString("activityId", imgId);
                        bundle.putString("activityType", activityType);
                        bundle.putString("upPageName", "首页");
                        bundle.putString("upColumnType", "99");
                        bundle.putString("venueId", venueId);
                        bundle.putString("labelList", "");
                        bundle.putString("upColumnId", "");
                        bundle.putString("location", bannerBean.getBannerList().get(position).getAreaCode());
                        ARouter.getInstance()
                                .build("/index/activity/detail")
                                .withBundle("key", bundle)
                                .navigation();
                        break;
                    case "4"://志愿者招募
                        bundle = new Bundle();
                        bundle.putString("admin_id", "");
                        bundle.putString("venueId", venueId);
                        bundle.putString("service_id", "");
                        bundle.putString("upPageName", "首页");
                        bundle.putString("pageName", "活动详情");
                        bundle.putString("volunteerId", PreferencesUtils.getString(getContext(), "volunteerId", ""));
                        bundle.putString("upColumnType", "99");
                        bundle.putString("volunteerId", PreferencesUtils.getString(getContext(), "volunteerId", ""));
                        bundle.putString("method", "/volunteerRecruitInfo" + "?id=" + imgId);
                        bundle.putString("activityId", imgId);
                        if (bannerBean.getBannerList().get(position).getAcLabelList().isEmpty()) {
                            bundle.putString("labelList", "");
                        } else {
                            // Labels are joined with commas and the last comma is dropped: ["a",
                            // "b"] builds "a,b," and then becomes "a,b".
                            StringBuilder sb = new StringBuilder();
                            for (String temp : bannerBean.getBannerList().get(position).getAcLabelList()) {
                                sb.append(temp + ",");
                            }
                            bundle.putString("labelList", sb.toString().substring(0, sb.length() - 1));
                        }
                        bundle.putString("location", bannerBean.getBannerList().get(position).getAreaCode());
                        ARouter.getInstance()
                                .build("/me/aty/my/volunteerRecruitDetail")
                                .withBundle("key", bundle)
                                .navigation();
                        break;
                    default:
                        showToast("暂不支持类型");
                        break;
                }

                break;
            case "ZP"://展品
                bundle = new Bundle();
                bundle.putString("exhibitsId", imgId);
                bundle.putString("upPageName", "首页");
                bundle.putString("upColumnType", "99");
                bundle.putString("venueId", venueId);
                bundle.putString("upColumnId", "");
                bundle.putString("location", areaCode);
                bundle.putString("columnSort", bannerBean.getBannerList().get(position).getExhibitionId());//展览id
                ARouter.getInstance()
                        .build("/index/exhibits/details")
                        .withBundle("key", bundle)
                        .navigation();
                break;
            case "ZL"://展览
                bundle = new Bundle();
                bundle.putString("exhibitionId", imgId);
                bundle.putString("upPageName", "首页");
                bundle.putString("venueId", venueId);
                bundle.putString("location", areaCode);
                bundle.putString("upColumnType", "99");
                ARouter.getInstance()
                        .build("/index/exhibition/details")
                        .withBundle("key", bundle)
                        .navigation();
                break;
            case "KP"://科普
                bundle = new Bundle();
                bundle.putString("upPageName", "首页");
                bundle.putString("articleId", imgId);
                bundle.putString("columnId", imgId);
                bundle.putString("columSortLabel", "科普");
                bundle.putString("upColumnId", "");
                ARouter.getInstance()
                        .build("/hall/aty/hallArticleDetail")
                        .withBundle("key", bundle)
                        .navigation();
                break;
            // Image entries pass the venue-page caller name and column type 05 instead of the
            // home-page values.
            case "YX"://影像
                bundle = new Bundle();
                bundle.putString("upPageName", "场馆主页");
                bundle.putString("movieId", imgId);
                bundle.putString("venueId", venueId);
                bundle.putString("location", areaCode);
                bundle.putString("upColumnType", "05");
                ARouter.getInstance()
                        .build("/index/movie/detail")
                        .withBundle("key", bundle)
                        .navigation();
                break;
            // Volunteer news opens the recruitment page with the news method path and the entry id
            // as articleId.
            case "FC"://志愿者新闻
                bundle = new Bundle();
                bundle.putString("admin_id", "");
                bundle.putString("venueId", venueId);
                bundle.putString("service_id", "");
                bundle.putString("volunteerId", PreferencesUtils.getString(getContext(), "volunteerId", ""));
                bundle.putString("method", "/newsInformation");
                bundle.putString("articleId", imgId);
                bundle.putString("upPageName", "首页");
                bundle.putString("pageName", "志愿者新闻详情");
                bundle.putString("location", areaCode);
                bundle.putString("upColumnType", "99");
                if (bannerBean.getBannerList().get(position).getAcLabelList().isEmpty()) {
                    bundle.putString("labelList", "");
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (String temp : bannerBean.getBannerList().get(position).getAcLabelList()) {
                        sb.append(temp + ",");
                    }
                    bundle.putString("labelList", sb.toString().substring(0, sb.length() - 1));
                }
                bundle.putString("location", areaCode);
                ARouter.getInstance()
                        .build("/me/aty/my/volunteerRecruitDetail")
                        .withBundle("key", bundle)
                        .navigation();
                break;
            // Recruitment entries open the same page with the recruitment method path and the
            // entry id as activityId.
            case "ZM"://招募
                bundle = new Bundle();
                bundle.putString("upPageName", "首页");
                bundle.putString("pageName", "活动详情");
                bundle.putString("admin_id", "");
                bundle.putString("upColumnType", "99");
                bundle.putString("venueId", venueId);
                bundle.putString("service_id", "");
                bundle.putString("labelList", "");
                bundle.putString("volunteerId", PreferencesUtils.getString(getContext(), "volunteerId", ""));
                bundle.putString("method", "/volunteerRecruitInfo");
                bundle.putString("activityId", imgId);
                bundle.putString("location", areaCode);
                if (bannerBean.getBannerList().get(position).getAcLabelList().size() == 0) {
                    bundle.putString("labelList", "");
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (String temp : bannerBean.getBannerList().get(position).getAcLabelList()) {
                        sb.append(temp + ",");
                    }
                    bundle.putString("labelList", sb.toString().substring(0, sb.length() - 1));
                }
                bundle.putString("location", areaCode);
                ARouter.getInstance()
                        .build("/me/aty/my/volunteerRecruitDetail")
                        .withBundle("key", bundle)
                        .navigation();
                break;
            default:
                break;
        }

    }

    /**
     * Shows progress and asks whether the venue is formally published. onCompleted's
     * getVenueFormalPublish branch handles the answer using mVenueId, mVenueName and mlocation.
     */
    private void requestInfo2(String id) {
        showProgressDialog();
        apiAdapter.getVenueFormalPublish(getContext(), id, this);
    }

    /**
     * Moves the indicator and shows the selected banner's venue name and title; it returns early
     * when no banner data has been parsed.
     */
    @Override
    public void onPageSelected(int position) {
        if (pageIndicator != null) {
            if (bannerBean == null) {
                return;
            }
            if (bannerBean.getBannerList().isEmpty()) {
                return;
            }
            pageIndicator.setPage(position);
            String venueName = bannerBean.getBannerList().get(position).getVenueName();
            tvVenueName.setText(venueName);
            tvBannerName.setText(bannerBean.getBannerList().get(position).getName());
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    /**
     * Pull-to-refresh sets changeCity to 2 so every section is replaced, then sends the full
     * request batch again; onCompleted or onFailed ends the refresh animation.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        changeCity = 2;
        requestInfo("");
    }

    /**
     * Sets the indicator page count, the style, a 3000 ms delay and the Glide loader, then starts
     * the banner. Images are replaced only when a path list is given, so the first call with null
     * starts an empty carousel.
     */
    private void initBanner(int list_size, List<String> list_path) {
        pageIndicator.setMaxPage(list_size);
        //设置banner样式
        banner.setBannerStyle(0);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置图片资源
        if (list_path != null) {
            banner.setImages(list_path);
        }
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Placeholder, fallback and error all use the same default image, so null paths
                // and failed loads look alike.
                Glide.with(context).load(path)
                        .placeholder(R.mipmap.ic_recommend_default)
                        .fallback(R.mipmap.ic_recommend_default)
                        .error(R.mipmap.ic_recommend_default)
                        .into(imageView);
            }
        });
        //start carousel
        banner.start();
        //设置滚动监听
        banner.setOnPageChangeListener(this);
        //设置点击监听
        banner.setOnBannerListener(this);
    }

    /**
     * Result from the city picker launched with request code 256. On success the label is read
     * again and all sections reload; they are replaced because the locate click set changeCity to
     * 2.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 256 && resultCode == Activity.RESULT_OK) {
            tvArrow.setText(PreferencesUtils.getString(getContext(), "locateCity", "全国"));
            showProgressDialog();
            requestInfo("");
        }
    }

    /**
     * When the page is shown again, the city label, status-bar text color, credit task and unread
     * flag are refreshed. integralTask reads the userId field as it stood before it is re-read
     * below.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            tvArrow.setText(PreferencesUtils.getString(getContext(), "locateCity", "全国"));
            setTransparentBarTextColor(statusBarTextColor);
            integralTask();
            userId = PreferencesUtils.getString(getContext(), "userId", "");
            if (!TextUtils.isEmpty(userId)) {
                apiPush.innerUnreadMsgFlag(getContext(), "2", userId, "02", this);
            }
        }
    }

    /**
     * Unregisters from EventBus, matching the register call in onActivityCreated, and releases the
     * location client if one was created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
    }

    /**
     * EventBus string events either scroll to a section or the top, or start locating. A target is
     * the section top plus its container's top, minus a padding and the bar height, so the section
     * lands just below the floating bar. Example: 1200 + 800 - 30 - 150 gives 1820.
     */
    @Subscribe
    public void onEvent(String flag) {
        if (flag.equals("scrollToFilm")) {
            gradationScrollView.scrollTo(0, relativeFilm.getTop() + fgtIndexRl.getTop() - getResources().getDimensionPixelOffset(R.dimen.padding_30) - linearLayoutBar.getHeight());
        } else if (flag.equals("scrollToExhibition")) {
            gradationScrollView.scrollTo(0, relativeExhibition.getTop() + fgtIndexRl.getTop() - getResources().getDimensionPixelOffset(R.dimen.padding_30) - linearLayoutBar.getHeight());
        } else if (flag.equals("scrollToActivity")) {
            gradationScrollView.scrollTo(0, relativeActivity.getTop() + fgtIndexRl.getTop() - getResources().getDimensionPixelOffset(R.dimen.padding_30) - linearLayoutBar.getHeight());
        } else if (flag.equals("scrollToExhibits")) {
            gradationScrollView.scrollTo(0, relativeExhibits.getTop() + fgtIndexRl.getTop() - getResources().getDimensionPixelOffset(R.dimen.padding_30) - linearLayoutBar.getHeight());
        } else if (flag.equals("scrollToTop")) {
            gradationScrollView.scrollTo(0, 0);
        }else if(flag.equals("locate")){
            boolean permissionRequested = requestPermission(permissionsLocation);
            if (!permissionRequested) {
                //  有权限直接定位
                getTimeData();
            }
        }

    }

    /**
     * Starts locating only when the system location setting is on. Otherwise the toast is posted
     * to the UI thread, because this method can run on the delayed background thread.
     */
    private void getTimeData() {
        // 已开启定位则开始定位，否则提示开启定位
        boolean locationEnabled = CommonUtils.isLocationEnabled(getActivity().getContentResolver());
        //是否可获取位置信息
        if (locationEnabled) {
            initLocate();
        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast("未开启定位，无法获取位置信息，请开启定位");
                }
            });
        }
    }

    /**
     * Sends the full home batch: the unread flag (logged-in users only), the credit task, the
     * banner, the venues, the four section lists and the year report. onCompleted handles each
     * response separately.
     */
    public void requestInfo(String page) {
        // userId is re-read first because integralTask and getYearReportView use the field.
        userId = PreferencesUtils.getString(getContext(), "userId", "");
        if (!TextUtils.isEmpty(userId)) {
            apiPush.innerUnreadMsgFlag(getContext(), "2", userId, "02", this);
        }
        integralTask();
        apiAdapter.getBanner(getContext(), "", "", "", "home", this);
        apiAdapter.getVenues(getContext(), "", "", this);
        apiAdapter.getIndex(getContext(), "recActivities", this, "", "", "", "home");
        apiAdapter.getIndex(getContext(), "recExhibitions", this, "", "", "", "home");
        apiAdapter.getIndex(getContext(), "recFilms", this, "", "", "", "home");
        apiAdapter.getIndex(getContext(), "recExhibits", this, "", "", "", "home");
        getYearReportView();
    }

    /**
     * Asks for the home year-report info only when login_status is "true" and a user id is known.
     */
    private void getYearReportView() {
        String loginStatus = PreferencesUtils.getString(getActivity(), "login_status", "");
        if (!TextUtils.isEmpty(loginStatus) && PreferencesUtils.getString(getActivity(), "login_status", "").equals("true") && !TextUtils.isEmpty(userId)) {
            SelectHomeReportBean selectReportBean = new SelectHomeReportBean();
            selectReportBean.setUserId(PreferencesUtils.getString(getContext(), "userId", ""));
            ApiAdapter apiAdapter = new ApiAdapter();
            apiAdapter.selectReportAppHomeInfo(getContext(), selectReportBean, this);
        }
    }

    /**
     * Queries the credit tasks with interface type Q001 for a logged-in user with a known id; its
     * response may trigger signIntegral.
     */
    public void integralTask() {   //积分任务查询Q001
        String loginStatus = PreferencesUtils.getString(getActivity(), "login_status", "");
        if (!TextUtils.isEmpty(loginStatus) && PreferencesUtils.getString(getActivity(), "login_status", "").equals("true") && !TextUtils.isEmpty(userId)) {
            IntegralCommitBean integralCommitBean = new IntegralCommitBean();
            IntegralCommitBean.ReqInfoBean reqInfoBean = new IntegralCommitBean.ReqInfoBean();
            reqInfoBean.setInterfaceType("Q001");
            reqInfoBean.setRequestType("101010");
            reqInfoBean.setUser("YOUR_API_USER");
            reqInfoBean.setPasswd("YOUR_API_PASSWORD");
            integralCommitBean.setUserId(PreferencesUtils.getString(getContext(), "userId", ""));
            integralCommitBean.setReqInfo(reqInfoBean);
            integralCommitBean.setType("1");
            integralApi.IntegralTask(getContext(), PreferencesUtils.getString(getContext(), "token", ""), integralCommitBean, this);
        }
    }

    /**
     * Sends the sign-in credit request under the rule key taken from resources, with the same
     * login checks as integralTask; the modifyCredicts response shows the toast.
     */
    private void signIntegral() {
        //签到加积分
        String loginStatus = PreferencesUtils.getString(getActivity(), "login_status", "");
        if (!TextUtils.isEmpty(loginStatus) && PreferencesUtils.getString(getActivity(), "login_status", "").equals("true") && !TextUtils.isEmpty(userId)) {
            AddIntegralCommitBean addIntegralCommitBean = new AddIntegralCommitBean();
            AddIntegralCommitBean.ReqInfoBean reqInfoBean = new AddIntegralCommitBean.ReqInfoBean();
            addIntegralCommitBean.setReqInfo(reqInfoBean);
            addIntegralCommitBean.setCredictsRuleKey(getContext().getResources().getString(R.string.sign_add_integral));
            addIntegralCommitBean.setUserId(PreferencesUtils.getString(getContext(), "userId", ""));
            integralApi.AddIntegral(getContext(), PreferencesUtils.getString(getContext(), "token", ""), addIntegralCommitBean, this);
        }
    }

    /**
     * Returns true only when it launched a permission request, which needs Android 6.0 or later
     * and at least one missing permission; callers then wait for onRequestPermissionsResult. Below
     * that version it always returns false.
     */
    private boolean requestPermission(String[] permissions) {
        boolean needRequestPermission = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.lacksPermissions(getContext(), permissions)) {
                needRequestPermission = true;
                requestPermissions(permissions, REQUEST_CODE_CONTACT);
            }

        }
        return needRequestPermission;
    }

    /**
     * Creates and configures the client on first use only; later calls just start it again. The
     * privacy agreement flag is set on every call, before the client is created.
     */
    private void initLocate() {
        LocationClient.setAgreePrivacy(true);
        if (mLocationClient == null) {
            try {
                mLocationClient = new LocationClient(getContext());
            } catch (Exception e) {
                // A failure to create the client is rethrown unchecked.
                throw new RuntimeException(e);
            }
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度定位模式
            option.setCoorType("bd09ll");//返回的定位结果坐标系
            int span = 0;
            option.setScanSpan(span);//仅定位一次
            option.setOpenGps(true);//使用gps
            option.setLocationNotify(true);
            option.setIgnoreKillProcess(false);
            option.SetIgnoreCacheException(false);
            // 5 * 60 * 1000 gives 300000 ms.
            option.setWifiCacheTimeOut(5 * 60 * 1000);//WiFi缓存有效期5分钟
            option.setEnableSimulateGps(false);
            option.setNeedNewVersionRgc(true);//需要最新版本的地址信息
            option.setIsNeedAddress(true);//需要地址信息
            mLocationClient.setLocOption(option);
            mLocationClient.registerLocationListener(myListener); //注册监听函数

        }
        mLocationClient.start();
    }

    /**
     * Receives location results for mLocationClient and feeds the province into the venue-switch
     * request.
     */
    class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stops on every callback before any retry, matching the single-fix scan span.
            mLocationClient.stop();
            // Server, network and criteria errors start another request through initLocate; any
            // other result is used as a fix.
            if (location.getLocType() != BDLocation.TypeServerError
                    && location.getLocType() != BDLocation.TypeNetWorkException
                    && location.getLocType() != BDLocation.TypeCriteriaException) {
                double latitude = location.getLatitude();    //获取纬度信息
                double longitude = location.getLongitude();    //获取经度信息
                // The province, not the city, is the value compared with the city label and
                // offered in the switch dialogs.
                newlocaleCity = location.getProvince();
                //  传入当前的省份
                apiPush.changeVenue(getContext(), newlocaleCity, String.valueOf(longitude), String.valueOf(latitude), IndexFgt.this);
                // Stores coordinates as "latitude,longitude", for example "31.2,121.5", and the
                // city name under its own key.
                PreferencesUtils.putString(getContext(), "locate", latitude + "," + longitude);
                PreferencesUtils.putString(getContext(), "city", location.getCity());
                // When the stored city differs from the located province, the batch is sent again.
                // Sections already loaded are replaced only if changeCity is 2 at that point.
                if (!StringUtils.isEmpty(PreferencesUtils.getString(getContext(), "locateCity", "全国")) && !PreferencesUtils.getString(getContext(), "locateCity", "全国").equals(newlocaleCity)) {
                    //  切换城市时重新请求 关键url
                    requestInfo("");
                }
            } else {
                initLocate();
            }
        }
    }
}
