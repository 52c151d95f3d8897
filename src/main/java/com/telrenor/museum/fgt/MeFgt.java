/*
 * Runs the profile screen as a fragment. It reads the saved login flag, asks MyApi for the profile
 * summary, and fills the header, bell, points, medals, activity and collection counters and the
 * volunteer block from the reply. UpDateInfo is the single way a load starts; it runs on creation,
 * when the fragment is shown again, on pull-to-refresh, after a LoginEvent and after a token
 * refresh, and its reply arrives in onCompleted or onFailed. Clicks all pass through
 * onViewClicked, which checks the cached login_status string before most destinations and
 * otherwise shows a login prompt dialog. EventBus registration in onActivityCreated is paired with
 * unregistration in onDestroyView, and the volunteer banner's looping follows onStart and onStop.
 */
package com.telrenor.museum.fgt;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telrenor.common.BaseFgt;
import com.telrenor.common.api.ApiAdapter;
import com.telrenor.common.beans.BuryPointUtils;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.DateChange;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.LoginEvent;
import com.telrenor.common.utils.PhoneNumberEncryptionUtils;
import com.telrenor.common.utils.TokenMessageUtils;
import com.telrenor.index.OrderAty;
import com.telrenor.me.api.MyApi;
import com.telrenor.me.bean.commit.MeRequestBean;
import com.telrenor.me.utils.GradientTextView;
import com.telrenor.me.utils.RegisterToLoginEvent;
import com.telrenor.museum.R;
import com.telrenor.museum.beans.MyBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libutils.activity.ScreenUtils;
import com.sylarix.libutils.https.NetWorkUtil;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;
import com.sylarix.libview.viewpager.PageIndicator;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.holder.ViewHolder;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements ViewPager.OnPageChangeListener so a pager can drive fgtMePageIndicator, and
 * OnRefreshListener so a pull on the SmartRefreshLayout reloads the profile through UpDateInfo and
 * records a refresh through BuryPointUtils.
 */
public class MeFgt extends BaseFgt implements ViewPager.OnPageChangeListener, OnRefreshListener {


    /**
     * Argument keys shared by newInstance and onCreate; both sides must use the same key for a
     * value to come back out of the fragment arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.fgt_me_head)
    RelativeLayout fgtMeHeadRelative;
    @BindView(R.id.fgt_me_user_img)
    ImageView fgtMeUserImg;
    @BindView(R.id.fgt_me_user_name)
    TextView fgtMeUserName;
    @BindView(R.id.fgt_me_user_phone)
    TextView fgtMeUserPhone;
    @BindView(R.id.fgt_me_venue_reservation_tv)
    TextView meVenueReservationTv;
    @BindView(R.id.fgt_me_imgv_bell)
    ImageView meImgBell;
    @BindView(R.id.fgt_me_red_img)
    ImageView meRedImg;
    @BindView(R.id.fgt_me_sing_in)
    TextView meFgtSingin;
    @BindView(R.id.fgt_me_order_information)
    TextView my_order_information;
    @BindView(R.id.fgt_me_integral)
    TextView meFgtIntegral;
    @BindView(R.id.fgt_me_footprint)
    TextView meFgtFootPrint;

    @BindView(R.id.me_fgt_login_linear)
    LinearLayout meFgtLoginLinear;
    @BindView(R.id.me_fgt_nickname_linear)
    LinearLayout meFgtNicknameLinear;

    /**
     * Activity counters filled in onCompleted: stayAll takes getMyActivityCount, stayJoin takes
     * getNotAttendCount and stayEvaluate takes getNotEvaluateCount; UpDateInfo hides all three
     * when logged out.
     */
    @BindView(R.id.stay_all)
    GradientTextView stayAll;
    @BindView(R.id.stay_join)
    GradientTextView stayJoin;
    @BindView(R.id.stay_evaluate)
    GradientTextView stayEvaluate;

    /**
     * Both take the collection gradient in initCollectionColors; collectNews shows getNewsCount,
     * and collectStudyGt is shown or hidden by UpDateInfo together with the study counters.
     */
    @BindView(R.id.fgt_me_collect_news_gt)
    GradientTextView collectNews;
    @BindView(R.id.fgt_me_collect_study_num)
    GradientTextView collectStudyGt;

    /**
     * Collection counters mapped in onCompleted: exhibition takes getExhibitionCount, exhibits
     * getExhibitCount, sciencePost getAuditoriumCount, activity getActivityCount and
     * collectNoticeNum getNoticeCount.
     */
    @BindView(R.id.exhibition)
    GradientTextView exhibition;
    @BindView(R.id.exhibits)
    GradientTextView exhibits;
    @BindView(R.id.science_post)
    GradientTextView sciencePost;
    @BindView(R.id.activity)
    GradientTextView activity;
    @BindView(R.id.fgt_me_collect_notice_num)
    GradientTextView collectNoticeNum;

    @BindView(R.id.fgt_me_study_all_gt)
    GradientTextView studyAllGt;
    @BindView(R.id.fgt_me_study_un_answer_gt)
    GradientTextView studyUnAnswerGt;
    @BindView(R.id.fgt_me_answer_gt)
    GradientTextView studyAnswerGt;

    @BindView(R.id.fgt_me_head_bg_bar)
    RelativeLayout fgtMeHeadBgBar;

    @BindView(R.id.fgt_me_medal_all_num)
    TextView meMedalAllNumTv;
    @BindView(R.id.fgt_me_medal_num)
    TextView meMedalNumTv;

    /**
     * Bottom view that onCompleted shows only when the volunteer block is hidden (isVolunteer
     * empty or "0") and hides in every other volunteer branch.
     */
    @BindView(R.id.fgt_me_view)
    View me_bottom;


    @BindView(R.id.fgt_me_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fgt_me_medal_relative)
    RelativeLayout meMedalRelative;
    /**
     * Visible only when the reply's myRouteFlag is "1"; tapping it opens the history route with
     * blank venue fields.
     */
    @BindView(R.id.fgt_me_report_relative2)
    RelativeLayout my_route_bg;
    @BindView(R.id.fgt_me_volunteer_relative)
    RelativeLayout meFgtVolunteerRelative;
    @BindView(R.id.fgt_me_volunteer_head)
    RelativeLayout fgtMeVolunteerHead;
    @BindView(R.id.fgt_me_no_more)
    LinearLayout meFgtNoMore;
    /**
     * Offline view; getNetState shows it and hides refreshLayout when there is no connection, and
     * reverses that when there is one.
     */
    @BindView(R.id.layout_network_error)
    LinearLayout netwrokErrorView;

    private String mParam1;
    private String mParam2;
    /**
     * One Bundle reused by several click cases and by the banner page click; each route case
     * writes "type" again just before navigating, and startLogin replaces the field with a fresh
     * Bundle.
     */
    private Bundle bundle;
    //多彩渐变TextView
    final int[] activityColors = {0xFF58D1EB, 0xFF46A2DC};
    /**
     * Each array is a two-stop gradient given to GradientTextView.setmColorList; fullColors
     * repeats one colour, so a full volunteer slot in VolunteerHoder is drawn in a flat colour.
     */
    final int[] collectionColors = {0xFFE26EF8, 0xFF6F64ED};
    final int[] studyColors = {0xFFFBA586, 0xFFFF5F96};
    final int[] fullColors = {0xFFA3B9C1, 0xFFA3B9C1};
    //历程进入type
    //活动
    private final int TYPE_SHAKY_APPEND = 1;
    /**
     * Values sent under "type" to /me/aty/my/shaky: onViewClicked sends 1 for the append row, 0
     * for the finish row and 2 for the evaluate row.
     */
    private final int TYPE_SHAKY_FINISH = 0;
    private final int TYPE_SHAKY_EVALUATE = 2;
    //收藏
    private final int TYPE_COLLECT_SHOW = 0;
    /**
     * Values sent under "type" to /me/aty/my/collect; they do not follow declaration order, so
     * news sends 4 and notice sends 5.
     */
    private final int TYPE_COLLECT_EXHIBITS = 1;
    private final int TYPE_COLLECT_INFORMATION = 2;
    private final int TYPE_COLLECT_SHAKY = 3;
    private final int TYPE_COLLECT_NOTICE = 5;
    private final int TYPE_COLLECT_NEWS = 4;
    /**
     * Route for the history page; the report_relative2 click opens it with empty venueId,
     * venueName and location and with table set to "my".
     */
    public final static String HISTORY_ROTE = "/index/historyRoute";
    //网络请求相关
    private MyApi myApi;
    private ApiAdapter apiAdapter;
    /**
     * String copy of the "login_status" preference; only the exact value "true" counts as logged
     * in, and while it is still null every gated click falls through to the login dialog.
     */
    private String login_status;
    /**
     * Request code passed when a volunteer banner page opens the recruit detail screen through the
     * hosting activity.
     */
    private int DETAIL_RETURN_CODE = 1011;
    //轮播图
    @BindView(R.id.fgt_me_volunteer)
    TextView meVolunteerTextTv;
    @BindView(R.id.fgt_ll_volunteer)
    LinearLayout volunteerLinear;
    @BindView(R.id.fgt_me_banner)
    BannerViewPager fgtMeBanner;
    @BindView(R.id.fgt_me_page_indicator)
    PageIndicator fgtMePageIndicator;
    @BindView(R.id.fgt_me_viewstub)
    ViewStub viewStubGuide;
    /**
     * Volunteer values copied from the last successful reply and written to preferences; the
     * volunteer text click opens the volunteer page only when isVolunteer is "1".
     */
    private String volunteerStatus = "";
    private String isVolunteer = "";
    private String volunteerId = "";
    /**
     * Counts taps on the first-run guide overlay: tap 0 switches hints, tap 1 closes the overlay
     * and saves the flag so the guide is not inflated again.
     */
    private int clickTime = 0;
    @BindView(R.id.fgt_me_lottieAnimationView)
    LottieAnimationView lottieAnimationView;
    /**
     * Kept so the previous listener can be removed before a new one is added on each reload;
     * otherwise every refresh would stack one more listener on the same LottieAnimationView.
     */
    private ValueAnimator.AnimatorUpdateListener bellUpdateListener;

    public MeFgt() {
        // Required empty public constructor
    }


    /**
     * Puts both strings into the argument Bundle, where onCreate reads them back; because the
     * framework restores arguments, the values also survive recreation of the fragment.
     */
    public static MeFgt newInstance(String mParam1, String mParam2) {
        MeFgt fragment = new MeFgt();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, mParam1);
        args.putString(ARG_PARAM2, mParam2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the empty constructor and no
        // setArguments call; mParam1 and mParam2 then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTransparentBarTextColor(false);
        netwrokErrorView.setVisibility(View.GONE);
        // Must be balanced by the unregister in onDestroyView; EventBus throws if the same
        // subscriber is registered twice, so each view creation pairs with exactly one view
        // destruction.
        EventBus.getDefault().register(this);
        // With a translucent status bar the layout is drawn under the status bar, so the header
        // gets 50dp plus the status bar height; for example, at density 3 with a 72px bar, 150px +
        // 72px = 222px.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int statusBarHeight = getStatusBarHeight(getActivity().getBaseContext());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fgtMeHeadRelative.getLayoutParams();
        layoutParams.height = ScreenUtils.dpToPxInt(getContext(), 50) + statusBarHeight;
        // setCompoundDrawables draws each drawable at its own bounds, so all four icons get the
        // same square padding_60 size and the same top position above their text.
        Drawable signInDrawable = getResources().getDrawable(R.mipmap.fgt_me_sign_in);
        //这一步必须要做,否则不会显示.
        signInDrawable.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.padding_60),
                getResources().getDimensionPixelSize(R.dimen.padding_60));
        meFgtSingin.setCompoundDrawables(null, signInDrawable, null, null);
        Drawable orderDrawable = getResources().getDrawable(R.mipmap.fgt_me_sign_intent);
        //这一步必须要做,否则不会显示.
        orderDrawable.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.padding_60),
                getResources().getDimensionPixelSize(R.dimen.padding_60));
        my_order_information.setCompoundDrawables(null, orderDrawable, null, null);
        Drawable integralDrawable = getResources().getDrawable(R.mipmap.fgt_me_integral);
        //这一步必须要做,否则不会显示.
        integralDrawable.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.padding_60),
                getResources().getDimensionPixelSize(R.dimen.padding_60));
        meFgtIntegral.setCompoundDrawables(null, integralDrawable, null, null);
        Drawable footprintDrawable = getResources().getDrawable(R.mipmap.fgt_me_footprint);
        //这一步必须要做,否则不会显示.
        footprintDrawable.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.padding_60),
                getResources().getDimensionPixelSize(R.dimen.padding_60));
        meFgtFootPrint.setCompoundDrawables(null, footprintDrawable, null, null);
        // The height written into layoutParams earlier is applied here; passing the params back
        // makes the header re-measure with the new height.
        fgtMeHeadRelative.setLayoutParams(layoutParams);
        refreshLayout.setOnRefreshListener(this);
        // myApi and apiAdapter must exist before UpDateInfo runs, because UpDateInfo sends its
        // request through myApi.
        bundle = new Bundle();
        myApi = new MyApi();
        apiAdapter = new ApiAdapter();
        // getNetState both returns connectivity and swaps in the offline view; when offline
        // neither the load nor the guide runs, and since showUserGuide is called only here, the
        // guide waits for a later creation of the view.
        if (getNetState()) {
            UpDateInfo();
            showUserGuide();
        }


    }

    @Override
    protected void initialized() {
        //我的收藏
        initCollectionColors();
        //我的学习
        initStudyColors();
        //我的活动
        initShakyColors();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setTransparentBarTextColor(false);
            if (getNetState()) {
                UpDateInfo();
            }

        }
    }

    /**
     * Gives the three activity counters the activityColors gradient.
     */
    private void initShakyColors() {
        stayAll.setmColorList(activityColors);
        stayJoin.setmColorList(activityColors);
        stayEvaluate.setmColorList(activityColors);
    }

    /**
     * Gives all seven collection counters, including the study count, the collectionColors
     * gradient.
     */
    private void initCollectionColors() {
        exhibition.setmColorList(collectionColors);
        exhibits.setmColorList(collectionColors);
        sciencePost.setmColorList(collectionColors);
        activity.setmColorList(collectionColors);
        collectNoticeNum.setmColorList(collectionColors);
        collectNews.setmColorList(collectionColors);
        collectStudyGt.setmColorList(collectionColors);
    }

    /**
     * Gives the three study counters the studyColors gradient.
     */
    private void initStudyColors() {
        studyAllGt.setmColorList(studyColors);
        studyUnAnswerGt.setmColorList(studyColors);
        studyAnswerGt.setmColorList(studyColors);

    }

    @OnClick({R.id.fgt_me_news, R.id.fgt_me_user_img,
            R.id.me_fgt_login_tv, R.id.me_fgt_register_tv,
            R.id.me_fgt_nickname_linear, R.id.fgt_me_user_phone,
            R.id.fgt_me_finish_linear,
            R.id.fgt_me_evaluate_linear, R.id.fgt_me_collect_exhibits,
            R.id.fgt_me_collect_information, R.id.fgt_me_volunteer,
            R.id.fgt_me_integral, R.id.fgt_me_settings, R.id.fgt_me_medal_relative, R.id.fgt_me_report_relative, R.id.fgt_me_report_relative2, R.id.fgt_me_collect_notice_linear, R.id.fgt_me_collect_news,
            R.id.fgt_me_collect_show, R.id.fgt_me_venue_reservation_tv, R.id.fgt_me_collect_shaky,R.id.fgt_me_footprint,R.id.layout_network_error_imgv_refresh,R.id.fgt_me_order_information,
            2131362827, 2131362829, 2131362839, 2131362866, 2131362867, 2131362869, 2131362870})
    public void onViewClicked(View view) {
        // When isFastClick reports a rapid repeat, the whole click is dropped, so no route opens
        // and no dialog appears.
        if (!ForbidFastClickUtil.isFastClick()) {
            switch (view.getId()) {
                // The retry button on the offline view reloads only when the network is back;
                // getNetState also restores refreshLayout, and when still offline a toast is shown
                // instead.
                case R.id.layout_network_error_imgv_refresh:
                    if (getNetState()) {
                        UpDateInfo();
                    } else {
                        showToast("检测到您的网络未开启哦");
                    }
                    break;
                // The avatar, phone number and nickname row share one target: the profile edit
                // page when logged in, otherwise the login prompt dialog.
                case R.id.fgt_me_user_img:
                case R.id.fgt_me_user_phone:
                case R.id.me_fgt_nickname_linear:
                    if (!TextUtils.isEmpty(login_status) && login_status.equals("true")) {
                        ARouter.getInstance().build("/me/aty/my/dateEdit").navigation();
                    } else {
                        ARouterToLoginAty();
                    }
                    break;
                case R.id.fgt_me_news:
                    if (!TextUtils.isEmpty(login_status) && login_status.equals("true")) {
                        ARouter.getInstance().build("/index/message").navigation();
                    } else {
                        ARouterToLoginAty();
                    }
                    break;
                case R.id.fgt_me_sing_in:
                    if (!TextUtils.isEmpty(login_status) && login_status.equals("true")) {
                        ARouter.getInstance().build("/me/aty/my/qrcodeSign").navigation();
                    } else {
                        ARouterToLoginAty();
                    }
                    break;
                case R.id.fgt_me_footprint:
                    if (!TextUtils.isEmpty(login_status) && login_status.equals("true")) {
                        ARouter.getInstance().build("/me/aty/my/footPrint").navigation();
                    } else {
                        ARouterToLoginAty();
                    }
                    break;
                // Login and register both go straight to the login page, with no dialog, because
                // the user has chosen to log in.
                case R.id.me_fgt_login_tv:
                case R.id.me_fgt_register_tv:
                    startLogin();
                    break;
                // Append, finish and evaluate open the same activity list route and differ only in
                // the "type" written into the shared bundle just before navigating.
                case R.id.fgt_me_append_linear:
                    if (!TextUtils.isEmpty(login_status) && login_status.equals("true")) {
                        bundle.putInt("type", TYPE_SHAKY_APPEND);
                        ARouter.getInstance().build("/me/aty/my/shaky").withBundle("key", bundle).navigation();
                    } else {
                        ARouterToLoginAty();
                    }
                    break;
                case R.id.fgt_me_finish_linear:
                    if (!TextUtils.isEmpty(login_status) && login_status.equals("true")) {
                        bundle.putInt("type", TYPE_SHAKY_FINISH);
                        ARouter.getInstance().build("/me/aty/my/shaky").withBundle("key", bundle).navigation();
                    } else {
                        ARouterToLoginAty();
                    }
                    break;
                case R.id.fgt_me_evaluate_linear:
                    if (!TextUtils.isEmpty(login_status) && login_status.equals("true")) {
                        bundle.putInt("type", TYPE_SHAKY_EVALUATE);
                        ARouter.getInstance().build("/me/aty/my/shaky").withBundle("key", bundle).navigation();
                    } else {
                        ARouterToLoginAty();
                    }
                    break;
                // Points open with request code 102 through the activity, so any result is
                // delivered to the hosting activity.
                case R.id.fgt_me_integral:
                    if (!TextUtils.isEmpty(login_status) && login_status.equals("true")) {
                        ARouter.getInstance().build("/me/aty/my/integral").navigation(getActivity(), 102);
                    } else {
                        ARouterToLoginAty();
                    }
                    break;
                // The collection rows all use /me/aty/my/collect; the TYPE_COLLECT value written
                // just before navigating picks which list the route receives.
                case R.id.fgt_me_collect_shaky:
                    if (!TextUtils.isEmpty(login_status) && login_status.equals("true")) {
                        bundle.putInt("type", TYPE_COLLECT_SHAKY);
                        ARouter.getInstance().build("/me/aty/my/collect").withBundle("key", bundle).navigation();
                    } else {
                        ARouterToLoginAty();
                    }
                    break;
                case R.id.fgt_me_collect_exhibits:
                    if (!TextUtils.isEmpty(login_status) && login_status.equals("true")) {
                        bundle.putInt("type", TYPE_COLLECT_EXHIBITS);
                        ARouter.getInstance().build("/me/aty/my/collect").withBundle("key", bundle).navigation();
                    } else {
                        ARouterToLoginAty();
                    }
                    break;
                case R.id.fgt_me_collect_information:
                    if (!TextUtils.isEmpty(login_status) && login_status.equals("true")) {
                        bundle.putInt("type", TYPE_COLLECT_INFORMATION);
                        ARouter.getInstance().build("/me/aty/my/collect").withBundle("key", bundle).navigation();
                    } else {
                        ARouterToLoginAty();
                    }
                    break;
                case R.id.fgt_me_collect_show:
                    if (!TextUtils.isEmpty(login_status) && login_status.equals("true")) {
                        bundle.putInt("type", TYPE_COLLECT_SHOW);
                        ARouter.getInstance().build("/me/aty/my/collect").withBundle("key", bundle).navigation();
                    } else {
                        ARouterToLoginAty();
                    }
                    break;
                case R.id.fgt_me_collect_news:
                    if (!TextUtils.isEmpty(login_status) && login_status.equals("true")) {
                        bundle.putInt("type", TYPE_COLLECT_NEWS);
                        ARouter.getInstance().build("/me/aty/my/collect").withBundle("key", bundle).navigation();
                    } else {
                        ARouterToLoginAty();
                    }
                    break;
                case R.id.fgt_me_collect_notice_linear:
                    if (!TextUtils.isEmpty(login_status) && login_status.equals("true")) {
                        bundle.putInt("type", TYPE_COLLECT_NOTICE);
                        ARouter.getInstance().build("/me/aty/my/collect").withBundle("key", bundle).navigation();
                    } else {
                        ARouterToLoginAty();
                    }
                    break;
                case R.id.fgt_me_venue_reservation_tv://场地预约
                    if (!TextUtils.isEmpty(login_status) && login_status.equals("true")) {
                        ARouter.getInstance().build("/me/myVenueAppointment").navigation();
                    } else {
                        ARouterToLoginAty();
                    }
                    break;
                case R.id.fgt_me_medal_relative:
                    if (!TextUtils.isEmpty(login_status) && login_status.equals("true")) {
                        ARouter.getInstance().build("/me/medalHall").navigation();
                    } else {
                        ARouterToLoginAty();
                    }
                    break;
                case R.id.fgt_me_report_relative:
                    if (!TextUtils.isEmpty(login_status) && login_status.equals("true")) {
                        ARouter.getInstance().build("/me/experienceReport").navigation();
                    } else {
                        ARouterToLoginAty();
                    }
                    break;
                // Settings is the only destination here that opens without checking login_status.
                case R.id.fgt_me_settings:
                    ARouter.getInstance().build("/me/aty/my/setting").navigation();
                    break;
                case R.id.fgt_me_report_relative2:
                    if (!TextUtils.isEmpty(login_status) && login_status.equals("true")) {
                        // A new Bundle is built here, so the keys left in the shared bundle by
                        // earlier clicks are not sent to the history route.
                        Bundle mybundle = new Bundle();
                        mybundle.putString("venueId", "");
                        mybundle.putString("venueName", "");
                        mybundle.putString("location", "");
                        mybundle.putString("table", "my");
                        ARouter.getInstance().build(HISTORY_ROTE).withBundle("key", mybundle).navigation();
                    } else {
                        ARouterToLoginAty();
                    }
                    break;
                // When logged in but isVolunteer is empty or anything other than "1", the tap does
                // nothing; volunteerId comes from the last successful profile reply.
                case R.id.fgt_me_volunteer:
                    if (!TextUtils.isEmpty(login_status) && login_status.equals("true")) {
                        if (!TextUtils.isEmpty(isVolunteer)) {
                            if (isVolunteer.equals("1")) {
                                Bundle myvol = new Bundle();
                                myvol.putString("volunteerId", volunteerId);
                                ARouter.getInstance().build("/me/aty/my/volunteer").withBundle("key", myvol).navigation();
                            }
                        }

                    } else {
                        ARouterToLoginAty();
                    }
                    break;
                // Needs both the login flag and stored token and phone: no token shows the login
                // dialog, a token with no phone shows the account-safety dialog, and only when
                // both are present does OrderAty open.
                case R.id.fgt_me_order_information:

                    if (!TextUtils.isEmpty(login_status) && login_status.equals("true")) {
                        String user_phone = PreferencesUtils.getString(getContext(), "phone", "");
                        String token = PreferencesUtils.getString(getContext(), "token", "");
                        // The token is checked separately from login_status, so a user flagged as
                        // logged in but with no saved token still gets the login dialog.
                        if (token.equals("")) {
                            CommonDialog dialog;//登录弹框
                            dialog = new CommonDialog(getContext(),
                                    getContext().getString(R.string.login_user),
                                    getContext().getString(R.string.cancel),
                                    getContext().getString(R.string.go_login), new CommonDialog.CommonDialogListener() {
                                @Override
                                public void onCommonDialog(String types) {
                                    // Only the dialog's "right" choice navigates; any other choice
                                    // closes it without opening a page.
                                    if (types.equals("right")) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("upPageName", "我的");
                                        bundle.putString("upColumnType", "99");
                                        ARouter.getInstance().build("/me/aty/login/login").withBundle("key", bundle).navigation();
                                    }
                                }
                            });
                            if (!dialog.isShowing()) {
                                dialog.show();
                            }
                        } else if (!token.equals("") && user_phone.equals("")) {
                            CommonDialog dialog;
                            dialog = new CommonDialog(getContext(),
                                    getContext().getString(R.string.no_phone),
                                    getContext().getString(R.string.cancel),
                                    getContext().getString(R.string.go_phone), new CommonDialog.CommonDialogListener() {
                                @Override
                                public void onCommonDialog(String types) {
                                    if (types.equals("right")) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("upPageName", "我的");
                                        bundle.putString("upColumnType", "99");
                                        ARouter.getInstance().build("/me/aty/my/accountSafe").withBundle("key", bundle).navigation();
                                    }
                                }
                            });
                            if (!dialog.isShowing()) {
                                dialog.show();
                            }
                        } else if (!token.equals("") && !user_phone.equals("")) {
                            // Opened with a plain Intent rather than ARouter, so the order screen
                            // receives no upPageName or upColumnType extras.
                            startActivity(new Intent(getContext(), OrderAty.class));
                        }
                    } else {
                        ARouterToLoginAty();
                    }
                    break;
            }


        }
    }


    @Subscribe
    public void onEvent(LoginEvent event) {//登录
        // Only the "before" message reloads; the flag is read again here, and UpDateInfo reads it
        // once more before choosing between the logged-in and logged-out layouts.
        if (event.getMessage().equals("before")) {
            login_status = PreferencesUtils.getString(getActivity(), "login_status", "false");
            UpDateInfo();
        }
    }

    @Subscribe
    public void onEvent(RegisterToLoginEvent event) {//注册页去登录
        // Opens the login page with the same page name and column type that startLogin uses, when
        // the registration flow posts "toLogin".
        if (event.getMessage().equals("toLogin")) {
            Bundle bundle = new Bundle();
            bundle.putString("upPageName", "我的");
            bundle.putString("upColumnType", "99");
            ARouter.getInstance().build("/me/aty/login/login").withBundle("key", bundle).navigation();
        }
    }


    @Override
    public void onCompleted(String method, String responses) {
        // Logs the raw response at error level for every method, including methods this fragment
        // does not handle.
        Log.e("devlog", responses);
        // Only replies whose method name contains "myfirstpage" are handled; the spinner is
        // stopped first, so it stops whatever code connectSuccess returns.
        if (method.contains("myfirstpage")) {
            refreshLayout.finishRefresh();
            // For any other code, the views keep whatever they showed before. The spinner has
            // already been stopped above.
            int code = HttpRequestUtils.getInstance().connectSuccess(getContext(), "我的", responses);
            if (code == HttpRequestUtils.STATE_SUCCESS) {
                // The flat key map is read next to the bean so that missing or literal "null"
                // sections can be detected before calling getMyActivity or getMyCollection on
                // them.
                Map<String, String> resultFirstMap = JSONUtils.parseKeyAndValueToMap(responses);
                MyBean myBean = JSON.parseObject(responses, MyBean.class);
                if (myBean.getMyRouteFlag().equals("1")) {
                    my_route_bg.setVisibility(View.VISIBLE);
                } else {
                    my_route_bg.setVisibility(View.GONE);
                }
                // A site subscription flag of "1" shows the reservation entry; anything else makes
                // it INVISIBLE, so it keeps its space in the layout.
                if (myBean.getSiteSubscribeFlag().equals("1")) {
                    meVenueReservationTv.setVisibility(View.VISIBLE);
                } else {
                    meVenueReservationTv.setVisibility(View.INVISIBLE);
                }
                //用户名
                if (!myBean.getUserName().isEmpty()) {
                    fgtMeUserName.setText(myBean.getUserName());
                    PreferencesUtils.putString(getContext(), "userName", myBean.getUserName());
                } else {
                    fgtMeUserName.setText("未设置");
                }
                //电话
                if (!myBean.getUserPhone().isEmpty()) {
                    fgtMeUserPhone.setVisibility(View.VISIBLE);
                    fgtMeUserPhone.setText(PhoneNumberEncryptionUtils.encryptionPhoneNumber(myBean.getUserPhone()));
                } else {
                    fgtMeUserPhone.setVisibility(View.INVISIBLE);
                }
                //消息
                if (!TextUtils.isEmpty(myBean.getNewMessage()) && myBean.getNewMessage().equals("1")) {
                    lottieAnimationView.setVisibility(View.VISIBLE);
                    lottieAnimationView.setAnimation("news.zip");
                    // In Lottie a repeat count of 1 means one extra run, so the animation plays
                    // twice before the listener's threshold is reached on the last run.
                    lottieAnimationView.setRepeatCount(1);
                    lottieAnimationView.playAnimation();
                    meImgBell.setVisibility(View.VISIBLE);
                    //获取lottie实时的进度
                    if (bellUpdateListener != null) {
                        lottieAnimationView.removeUpdateListener(bellUpdateListener);
                    }
                    bellUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // When the animated value reaches the fixed threshold, the animation
                            // view is hidden and the red bell image takes its place; the listener
                            // keeps firing for later frames, so these setters may run more than
                            // once.
                            if (Float.parseFloat(animation.getAnimatedValue().toString()) >= 0.980196f) {
                                lottieAnimationView.setVisibility(View.GONE);
                                meRedImg.setVisibility(View.VISIBLE);
                                meRedImg.setBackgroundResource(R.mipmap.me_bell_red);
                            }
                        }
                    };
                    lottieAnimationView.addAnimatorUpdateListener(bellUpdateListener);
                } else if ("0".equals(myBean.getNewMessage())) {
                    meImgBell.setVisibility(View.VISIBLE);
                } else {
                    meImgBell.setVisibility(View.GONE);
                    meRedImg.setVisibility(View.VISIBLE);
                    meRedImg.setBackgroundResource(R.mipmap.fgt_index_imgv_bell);
                }
                //积分
                String jifen = String.valueOf(myBean.getUserCredicts());
                if (!TextUtils.isEmpty(jifen)) {
                    String jifenString = "积分 ";
                    if (jifen.length() > 6) {
                        jifen = jifen.substring(0, 3) + "...";
                    }
                    jifenString = jifenString + jifen;
                    SpannableString jifenSp = new SpannableString(jifenString);
                    jifenSp.setSpan(new StyleSpan(Typeface.BOLD), 3, jifenString.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    meFgtIntegral.setText(jifenSp);
                }
                //头像
                Glide.with(getActivity()).load(myBean.getUserImg())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.mipmap.me_head_img)
                        .error(R.mipmap.me_head_img)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                fgtMeUserImg.setImageDrawable(resource);
                            }
                        });
                //勋章
                if (!TextUtils.isEmpty(myBean.getMyMedal().getHaveNum())) {
                    meMedalNumTv.setText(myBean.getMyMedal().getHaveNum());
                } else {
                    meMedalNumTv.setText("0");
                }
                if (!TextUtils.isEmpty(myBean.getMyMedal().getAllNum())) {
                    meMedalAllNumTv.setText("/" + myBean.getMyMedal().getAllNum() + "枚");
                } else {
                    meMedalAllNumTv.setText("/0枚");
                }
                //我的活动
                if (!TextUtils.isEmpty(resultFirstMap.get("myActivity"))
                        && !resultFirstMap.get("myActivity").equals("null")) {
                    if (!TextUtils.isEmpty(myBean.getMyActivity().getMyActivityCount())) {
                        stayAll.setText(myBean.getMyActivity().getMyActivityCount());
                    } else {
                        stayAll.setText("0");
                    }
                    if (!TextUtils.isEmpty(myBean.getMyActivity().getNotAttendCount())) {
                        stayJoin.setText(myBean.getMyActivity().getNotAttendCount());
                    } else {
                        stayJoin.setText("0");
                    }
                    if (!TextUtils.isEmpty(myBean.getMyActivity().getNotEvaluateCount())) {
                        stayEvaluate.setText(myBean.getMyActivity().getNotEvaluateCount());
                    } else {
                        stayEvaluate.setText("0");
                    }
                } else {
                    stayEvaluate.setText("0");
                    stayJoin.setText("0");
                    stayAll.setText("0");
                }
                //我的收藏
                if (!TextUtils.isEmpty(resultFirstMap.get("myCollection"))
                        && !resultFirstMap.get("myCollection").equals("null")) {
                    if (!TextUtils.isEmpty(myBean.getMyCollection().getExhibitionCount())) {
                        exhibition.setText(myBean.getMyCollection().getExhibitionCount());
                    } else {
                        exhibition.setText("0");
                    }
                    if (!TextUtils.isEmpty(myBean.getMyCollection().getExhibitCount())) {
                        exhibits.setText(myBean.getMyCollection().getExhibitCount());
                    } else {
                        exhibits.setText("0");
                    }
                    if (!TextUtils.isEmpty(myBean.getMyCollection().getAuditoriumCount())) {
                        sciencePost.setText(myBean.getMyCollection().getAuditoriumCount());
                    } else {
                        sciencePost.setText("0");
                    }
                    if (!TextUtils.isEmpty(myBean.getMyCollection().getActivityCount())) {
                        activity.setText(myBean.getMyCollection().getActivityCount());
                    } else {
                        activity.setText("0");
                    }
                    if (!TextUtils.isEmpty(myBean.getMyCollection().getNoticeCount())) {
                        collectNoticeNum.setText(myBean.getMyCollection().getNoticeCount());
                    } else {
                        collectNoticeNum.setText("0");
                    }
                    if (!TextUtils.isEmpty(myBean.getMyCollection().getNewsCount())) {
                        collectNews.setText(myBean.getMyCollection().getNewsCount());
                    } else {
                        collectNews.setText("0");
                    }

                } else {
                    exhibition.setText("0");
                    exhibits.setText("0");
                    sciencePost.setText("0");
                    activity.setText("0");
                    collectNoticeNum.setText("0");
                    collectNews.setText("0");
                }
                //志愿者
                this.volunteerStatus = myBean.getVolunteerStatus();
                this.isVolunteer = myBean.getIsVolunteer();
                this.volunteerId = myBean.getVolunteerId();
                PreferencesUtils.putString(getContext(), "volunteerId", volunteerId);
                PreferencesUtils.putString(getContext(), "volunteerStatus", volunteerStatus);
                PreferencesUtils.putString(getContext(), "isVolunteer", myBean.getIsVolunteer());
                // Example: isVolunteer "0" hides the volunteer row and shows me_bottom;
                // isVolunteer "1" with status "1" shows the banner; statuses "4" to "7" show the
                // apply text; any other status shows the homepage text with the no-more view.
                if (TextUtils.isEmpty(myBean.getIsVolunteer())
                        || myBean.getIsVolunteer().equals("0")) {
                    volunteerLinear.setVisibility(View.GONE);
                    me_bottom.setVisibility(View.VISIBLE);
                } else {
                    me_bottom.setVisibility(View.GONE);
                    if (myBean.getVolunteerStatus().equals("1")) {
                        PreferencesUtils.putString(getActivity(), "volunteerStatus", volunteerStatus);
                        meVolunteerTextTv.setText("进入志愿者主页");
                        volunteerLinear.setVisibility(View.VISIBLE);
                        // The indicator's page count is set from the list size before the empty
                        // check, so an empty list gives a count of zero and the banner is hidden.
                        fgtMePageIndicator.setMaxPage(myBean.getOrderServiceBanner().size());
                        if (myBean.getOrderServiceBanner().size() != 0) {
                            fgtMeBanner.setVisibility(View.VISIBLE);
                            // The banner's own indicator is hidden because fgtMePageIndicator is
                            // updated in onPageSelected; pages switch every 3000 ms without
                            // wrapping, and create builds the pages with VolunteerHoder.
                            fgtMeBanner.setIndicatorVisibility(View.GONE)
                                    .setInterval(3 * 1000)
                                    .setCanLoop(false)
                                    .setAutoPlay(true)
                                    .setRoundCorner(getResources().getDimensionPixelOffset(R.dimen.padding_7))
                                    .setScrollDuration(1000)
                                    .setHolderCreator(() -> new VolunteerHoder())
                                    .setOnPageClickListener(position -> {
                                        // The clicked item is read back from the banner's list at
                                        // that position, and its venue, service and area fields go
                                        // into the shared bundle together with the saved
                                        // volunteerId before the detail screen opens.
                                        MyBean.OrderServiceBannerBean bannerService = (MyBean.OrderServiceBannerBean) fgtMeBanner.getList().get(position);
                                        bundle.putString("admin_id", "");
                                        bundle.putString("venueId", bannerService.getVenueId());
                                        bundle.putString("service_id", bannerService.getServiceId());
                                        bundle.putString("volunteerId", volunteerId);
                                        bundle.putString("scene_id", "");
                                        bundle.putString("activityId", "");
                                        bundle.putString("venue_id", bannerService.getVenueId());
                                        bundle.putString("upPageName", "我的");
                                        bundle.putString("pageName", "志愿者招募详情");
                                        bundle.putString("upColumnType", "99");
                                        bundle.putString("labelList", "");
                                        bundle.putString("method", "/serviceItemsdetails");
                                        bundle.putString("location", bannerService.getAreaCode());
                                        ARouter.getInstance().build("/me/aty/my/volunteerRecruitDetail").withBundle("key", bundle).navigation(getActivity(), DETAIL_RETURN_CODE);
                                    })
                                    .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                        @Override
                                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                        }

                                        @Override
                                        public void onPageSelected(int position) {
                                            // Keeps the separate indicator on the page the banner
                                            // shows.
                                            fgtMePageIndicator.setPage(position);
                                        }

                                        @Override
                                        public void onPageScrollStateChanged(int state) {

                                        }
                                    }).create(myBean.getOrderServiceBanner());
                        } else {
                            fgtMeBanner.setVisibility(View.GONE);
                        }

                    } else if (myBean.getVolunteerStatus().equals("4")
                            || myBean.getVolunteerStatus().equals("5")
                            || myBean.getVolunteerStatus().equals("6")
                            || myBean.getVolunteerStatus().equals("7")) {
                        meVolunteerTextTv.setText("申请成为志愿者");
                        volunteerLinear.setVisibility(View.VISIBLE);
                        meFgtVolunteerRelative.setVisibility(View.GONE);
                        meFgtNoMore.setVisibility(View.VISIBLE);
                        me_bottom.setVisibility(View.GONE);
                    } else {
                        meVolunteerTextTv.setText("进入志愿者主页");
                        volunteerLinear.setVisibility(View.VISIBLE);
                        meFgtVolunteerRelative.setVisibility(View.GONE);
                        meFgtNoMore.setVisibility(View.VISIBLE);
                        me_bottom.setVisibility(View.GONE);
                    }
                }

            } else if (code == HttpRequestUtils.STATE_REFRESH) {
                // After the token is refreshed, the whole load runs again. A response that again
                // returns STATE_REFRESH triggers another refresh.
                HttpRequestUtils.getInstance().refreshToken(getContext(), "我的", () -> {
                    UpDateInfo();
                });
            }
        }

    }




    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Moves the separate page indicator to the selected page.
        fgtMePageIndicator.setPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onStop() {
        super.onStop();
        // Looping is stopped only while the volunteer block is visible, which mirrors the start
        // condition in onStart.
        if (volunteerLinear.getVisibility() == View.VISIBLE) {
            fgtMeBanner.stopLoop();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes banner looping only when the volunteer block is visible, matching onStop.
        if (volunteerLinear.getVisibility() == View.VISIBLE) {
            fgtMeBanner.startLoop();
        }

    }




    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads the profile; the spinner stops in onCompleted or onFailed, or right away on the
        // logged-out path, and a refresh event is then recorded.
        UpDateInfo();
        buryPointRefresh();

    }
    private void buryPointRefresh() {
        // Records a refresh event through BuryPointUtils with the page name "我的" and an empty
        // extra value.
        BuryPointUtils.getInstance().buryPointRefresh(getContext(), "我的", "");
    }



    /**
     * 更新数据
     */
    public void UpDateInfo() {
        // The red bell is hidden first; onCompleted or onFailed shows it again when needed, so a
        // stale badge never lingers through a reload.
        meRedImg.setVisibility(View.GONE);
        // Reads the saved flag with "false" as the default, so an empty store is treated as logged
        // out.
        login_status = PreferencesUtils.getString(getActivity(), "login_status", "false");
        if (!TextUtils.isEmpty(login_status) && login_status.equals("true")) {
            MeRequestBean signReq = new MeRequestBean();
            MeRequestBean.ReqInfoBean reqInfoBean = new MeRequestBean.ReqInfoBean();
            signReq.setReqInfo(reqInfoBean);
            signReq.setUserId(PreferencesUtils.getString(getContext(), "userId", ""));
            // The request is asynchronous; the visibility changes below run at once, before the
            // reply fills in the numbers.
            myApi.GetMine(getActivity(), TokenMessageUtils.getInstance().getToken(getContext()), signReq, this);
            stayJoin.setVisibility(View.VISIBLE);
            stayAll.setVisibility(View.VISIBLE);
            stayEvaluate.setVisibility(View.VISIBLE);
            exhibition.setVisibility(View.VISIBLE);
            exhibits.setVisibility(View.VISIBLE);
            sciencePost.setVisibility(View.VISIBLE);
            activity.setVisibility(View.VISIBLE);
            collectNoticeNum.setVisibility(View.VISIBLE);
            collectNews.setVisibility(View.VISIBLE);
            meFgtLoginLinear.setVisibility(View.GONE);
            meFgtNicknameLinear.setVisibility(View.VISIBLE);
            meFgtVolunteerRelative.setVisibility(View.VISIBLE);
            meFgtNoMore.setVisibility(View.GONE);
            studyAllGt.setVisibility(View.VISIBLE);
            studyUnAnswerGt.setVisibility(View.VISIBLE);
            studyAnswerGt.setVisibility(View.VISIBLE);
            collectStudyGt.setVisibility(View.VISIBLE);
        } else {
            // Logged-out path: the default head image is shown, the counters are hidden and the
            // login row is shown. finishRefresh is called here because no request callback will
            // stop the spinner.
            Glide.with(getActivity()).load(R.mipmap.me_head_img)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.mipmap.me_head_img)
                    .error(R.mipmap.me_head_img)
                    .into(fgtMeUserImg);
            volunteerLinear.setVisibility(View.VISIBLE);
            meVolunteerTextTv.setText("登录后查看更多信息");
            fgtMeUserPhone.setText("登录后查看更多信息");
            stayJoin.setVisibility(View.GONE);
            stayAll.setVisibility(View.GONE);
            stayEvaluate.setVisibility(View.GONE);
            exhibition.setVisibility(View.GONE);
            exhibits.setVisibility(View.GONE);
            sciencePost.setVisibility(View.GONE);
            activity.setVisibility(View.GONE);
            collectNoticeNum.setVisibility(View.GONE);
            collectNews.setVisibility(View.GONE);
            meFgtLoginLinear.setVisibility(View.VISIBLE);
            meFgtNicknameLinear.setVisibility(View.GONE);
            meFgtVolunteerRelative.setVisibility(View.GONE);
            meFgtNoMore.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            meFgtIntegral.setText("积分");
            studyAllGt.setVisibility(View.GONE);
            studyUnAnswerGt.setVisibility(View.GONE);
            studyAnswerGt.setVisibility(View.GONE);
            collectStudyGt.setVisibility(View.GONE);
            meVenueReservationTv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void startLogin() {
        // A new Bundle replaces the shared field here, so keys from earlier clicks are not sent to
        // the login page.
        bundle = new Bundle();
        bundle.putString("upPageName", "我的");
        bundle.putString("upColumnType", "99");
        ARouter.getInstance().build("/me/aty/login/login").withBundle("key", bundle).navigation();

    }

    /**
     * 跳转登录页
     */
    private void ARouterToLoginAty() {
        // Shows a login prompt; only the "right" choice opens the login page, with the same page
        // name and column type that startLogin sends.
        CommonDialog dialog;//登录弹框
        dialog = new CommonDialog(getContext(),
                getString(R.string.login_user),
                getString(R.string.cancel),
                getString(R.string.go_login), new CommonDialog.CommonDialogListener() {
            @Override
            public void onCommonDialog(String string) {
                if (string.equals("right")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("upPageName", "我的");
                    bundle.putString("upColumnType", "99");
                    ARouter.getInstance().build("/me/aty/login/login").withBundle("key", bundle).navigation();
                }
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_me_fgt;
    }

    @Override
    protected void httpRequest() {

    }

    /**
     * 显示引导
     */
    private void showUserGuide() {
        // The guide shows only while the "isFirstOpenMe" preference is missing or "true"; it is
        // saved as "false" on the second tap of the overlay.
        String isFirstOpenMeFgt = PreferencesUtils.getString(getContext(), "isFirstOpenMe", "true");
        if ("true".equals(isFirstOpenMeFgt)) {
            // A ViewStub can be inflated only once, and the guide views are looked up only after
            // inflating, because they do not exist until then.
            viewStubGuide.inflate();
            RelativeLayout relativeRoot = getView().findViewById(R.id.fgt_me_guide_relative_root);
            ImageView imgvSign = getView().findViewById(R.id.fgt_me_guide_imgv_sign);
            ImageView imgvIntegral = getView().findViewById(R.id.fgt_me_guide_imgv_integral);
            relativeRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // First tap swaps the sign-in hint for the points hint; second tap hides the
                    // overlay and saves the flag. Later taps only raise the counter.
                    switch (clickTime) {
                        case 0:
                            imgvSign.setVisibility(View.GONE);
                            imgvIntegral.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            relativeRoot.setVisibility(View.GONE);
                            PreferencesUtils.putString(getContext(), "isFirstOpenMe", "false");
                            break;
                    }
                    clickTime++;

                }
            });

        }

    }
    @Override
    public void onFailed(String method, int code, String response) {
        // The spinner is stopped for any failed method, since a failed load would otherwise keep
        // it spinning.
        super.onFailed(method, code, response);
        refreshLayout.finishRefresh();
        // For the profile request, the fallback bell icon is shown and the reservation entry made
        // INVISIBLE, matching the logged-out look for those two views.
        if (method.contains("myfirstpage")) {
            meRedImg.setVisibility(View.VISIBLE);
            meRedImg.setBackgroundResource(R.mipmap.fgt_index_imgv_bell);
            meVenueReservationTv.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * 判断是否联网
     */
    private boolean getNetState() {
        // Toggles the offline view and refreshLayout as a side effect on every call, so callers
        // get both the view state and a boolean answer.
        if (!NetWorkUtil.isNetworkConnected(getActivity())) {
            netwrokErrorView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            return false;
        } else {
            netwrokErrorView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            return true;
        }

    }

    /**
     * Binds one volunteer service item per banner page from R.layout.item_volunteer and colours
     * the enrolment count by whether the service is full.
     */
    class VolunteerHoder implements ViewHolder<MyBean.OrderServiceBannerBean> {

        @Override
        public void onBind(View itemView, MyBean.OrderServiceBannerBean data, int position, int pageSize) {
            TextView timeTV = itemView.findViewById(R.id.item_volunteer_time);
            TextView titleTV = itemView.findViewById(R.id.item_volunteer_title);
            GradientTextView numTV = itemView.findViewById(R.id.item_volunteer_num);
            TextView personNumTV = itemView.findViewById(R.id.item_volunteer_total_num);
            ImageView isFullIMGV = itemView.findViewById(R.id.item_volunteer_full);
            titleTV.setText(data.getServiceName());
            // The date range is written only when both timestamps are present; otherwise the time
            // view keeps what the layout or an earlier bind left in it.
            if (!TextUtils.isEmpty(data.getStartTime()) && !TextUtils.isEmpty(data.getEndTime())) {
                timeTV.setText(DateChange.timeStampDateTwo(data.getStartTime()) + "至" + DateChange.timeStampDateTwo(data.getEndTime()));
            }
            // The count is turned into text by adding "" before the empty check, so the check sees
            // that text, and the count is shown as text on the gradient number view.
            if (!TextUtils.isEmpty(data.getOrderNum() + "")) {
                numTV.setText(data.getOrderNum() + "");
            } else {
                numTV.setText("0");
            }
            if (!TextUtils.isEmpty(data.getRecruitNum() + "")) {
                // Quota text wraps the recruit number between "名额" and "人"; for example a recruit
                // number of 20 gives "名额20人".
                personNumTV.setText("名额" + data.getRecruitNum() + "人");
            } else {
                personNumTV.setText("名额" + "0" + "人");
            }
            // isFull "1" shows the full badge and draws the count in the flat fullColors; any
            // other value hides the badge and uses the collection gradient.
            if (!TextUtils.isEmpty(data.getIsFull()) && data.getIsFull().equals("1")) {
                isFullIMGV.setVisibility(View.VISIBLE);
                numTV.setmColorList(fullColors);
            } else {
                isFullIMGV.setVisibility(View.GONE);
                numTV.setmColorList(collectionColors);
            }

        }

        @Override
        public int getLayoutId() {
            return R.layout.item_volunteer;
        }
    }



}
