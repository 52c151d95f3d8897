/*
 * Activity for one venue's home page: a banner carousel, a header with video and panorama buttons,
 * a grid of column icons, a notice marquee, and sections for hot activities, exhibitions, films,
 * exhibits, news, popular-science articles, volunteer news and site bookings. initBundleData takes
 * the venue name, id and location from the injected bundle. initialized then sends one request per
 * section, and onCompleted handles each reply by matching its tag, parsing the JSON with fastjson,
 * and showing or hiding that section. Pull-to-refresh reruns initialized. The "more" links extend
 * the shared venue bundle and route with ARouter, while most item taps go through one
 * VenuesItemListener that onCompleted keeps supplied with the parsed lists. Scrolling fades the
 * title bar in over the banner's measured height.
 */
package com.telrenor.index.aty;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.baidu.speech.utils.LogUtil;
import com.bumptech.glide.Glide;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.api.ApiActivity;
import com.telrenor.common.api.ApiAdapter;
import com.telrenor.common.beans.ActivityBean;
import com.telrenor.common.beans.BannerBean;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.ExhibitionsBean;
import com.telrenor.common.beans.ExhibitsBean;
import com.telrenor.common.beans.FilmsBean;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.JudgeLoginUtils;
import com.telrenor.common.utils.ToastUtil;
import com.telrenor.common.widget.GradationScrollView;
import com.telrenor.common.widget.MarqueeTextView;
import com.telrenor.index.R;
import com.telrenor.index.R2;
import com.telrenor.index.adapter.ExhibitionAdapter;
import com.telrenor.index.adapter.ExhibitsAdapter;
import com.telrenor.index.adapter.HotActivityAdapter;
import com.telrenor.index.adapter.ItemsAdapter;
import com.telrenor.index.adapter.MovieAdapter;
import com.telrenor.index.adapter.NewsAdapter;
import com.telrenor.index.adapter.SupportBuildAdapter;
import com.telrenor.index.adapter.VenuesHallWorldAdapter;
import com.telrenor.index.adapter.VolunteersAdapter;
import com.telrenor.index.api.IndexApi;
import com.telrenor.index.beans.VenueBookingBean;
import com.telrenor.index.beans.VenueInfosBean;
import com.telrenor.index.beans.VolunteerVenuesBean;
import com.telrenor.index.beans.request.VenueBookingRequestBean;
import com.telrenor.index.listener.VenuesItemListener;
import com.telrenor.index.widget.VenuesPopupWindow;
import com.lidroid.xutils.util.LogUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.DebugLog;
import com.sylarix.libutils.utils.JSONUtils;
import com.sylarix.libview.gridview.NotRollGridView;
import com.sylarix.libview.listview.LinearListView;
import com.sylarix.libview.viewpager.PageIndicator;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered with ARouter under "/index/venues". Callers must pass the venue Bundle under "key",
 * because the "more" links and initBuryPointDate read and write venuesBundle directly.
 */
@Route(path = "/index/venues")
public class VenuesAty extends BaseNoTitleAty implements OnBannerListener, ViewPager.OnPageChangeListener,
        GradationScrollView.ScrollViewListener, LinearListView.OnItemClickListener, OnRefreshListener {
    /**
     * Passed as the tag argument of the banner and index requests made through ApiAdapter in
     * initialized.
     */
    private static final String API_TAG = "venue";
    /**
     * Title bar over the banner. initView hands it to setImmerseLayout, and onScrollChanged sets
     * its background alpha.
     */
    @BindView(R2.id.aty_venues_relative_bar)
    RelativeLayout relativeLayout;
    /**
     * Its scroll listener is attached only after the banner has been laid out, so onScrollChanged
     * works with a measured banner height.
     */
    @BindView(R2.id.aty_venues_gradationScrollView)
    GradationScrollView gradationScrollView;
    /**
     * Carousel of banner images, configured in initBanner and filled from the "mainbanner" reply.
     * This activity is both its page-change and its click listener.
     */
    @BindView(R2.id.aty_venues_banner)
    Banner banner;
    /**
     * Separate page indicator, needed because initBanner turns off the banner's own indicator.
     * initBanner sets its page count and onPageSelected sets its current page.
     */
    @BindView(R2.id.aty_venues_pageIndicator)
    PageIndicator pageIndicator;
    /**
     * Shows the name of the banner entry on the current page, updated in onPageSelected.
     */
    @BindView(R2.id.aty_venues_banner_tv_name)
    TextView bannerName;
    /**
     * Panorama button in the header. It is shown only when the venue info's panoramaStatus is "0",
     * and a tap opens "/index/panorama" with the panorama resources.
     */
    @BindView(R2.id.aty_venues_header_tv_bottom_left)
    RadioButton rbtnAngle;
    /**
     * Picture button. onCompleted only swaps its background when the panorama button is hidden,
     * and sets no click listener on it.
     */
    @BindView(R2.id.aty_venues_header_tv_middle_left)
    RadioButton rbtnPicture;
    /**
     * Video button, shown only when videoStatus is "0". A tap opens "/index/panorama" with the
     * venue's video URL.
     */
    @BindView(R2.id.aty_venues_header_tv_middle_right)
    RadioButton rbtnVideo;
    /**
     * Divider shown and hidden together with rbtnVideo.
     */
    @BindView(R2.id.aty_venues_header_v_first_line)
    View vLineOne;
    /**
     * Divider shown and hidden together with rbtnAngle.
     */
    @BindView(R2.id.aty_venues_header_v_second_line)
    View vLineTwo;
    /**
     * Horizontal list of hot activities. It is hidden together with relativeActivity when the
     * "recActivities" reply has no entries.
     */
    @BindView(R2.id.aty_venues_body_recycler_hot_activity)
    RecyclerView recyclerViewHotActivity;
    /**
     * Horizontal list of exhibitions from the "recExhibitions" reply, hidden with
     * relativeExhibition when that reply is empty.
     */
    @BindView(R2.id.aty_venues_body_recycler_hot_exhibition)
    RecyclerView recyclerViewExhibition;
    /**
     * Horizontal list of films from the "recFilms" reply, hidden with relativeFilm when that reply
     * is empty.
     */
    @BindView(R2.id.aty_venues_body_recycler_movie)
    RecyclerView recyclerViewMovie;
    /**
     * Vertical list of exhibits fed by the "recExhibits" reply.
     */
    @BindView(R2.id.aty_venues_body_linear_exhibits)
    LinearListView linearListView;
    /**
     * News articles from the home-page reply. Taps go to itemListener, which receives the same
     * article list.
     */
    @BindView(R2.id.aty_venues_body_linear_news)
    LinearListView linearListViewNews;
    /**
     * Popular-science articles. A row tap travels through the adapter listener set in initView to
     * the item listener set in onCompleted.
     */
    @BindView(R2.id.aty_venues_body_linear_hall_world)
    LinearListView linearListViewHallWorld;
    /**
     * Volunteer recruit news from the recruitNewsList reply. This activity is its item-click
     * listener; see onItemClick.
     */
    @BindView(2131427570)
    LinearListView linearListViewVolunteers;
    /**
     * Opens the sidebar popup built from sidebarList.
     */
    @BindView(R2.id.aty_venues_imgv_more)
    ImageView imgvMore;
    /**
     * Back icon. onScrollChanged switches it between the light and dark images as the bar fades.
     */
    @BindView(R2.id.aty_venues_imgv_back)
    ImageView imgvBack;
    /**
     * Shows the venue name from the bundle. Several banner routes also send its trimmed text as
     * upPageName.
     */
    @BindView(R2.id.aty_venues_tv_title)
    TextView tvTitle;
    /**
     * Link to the full notice list. It acts only once both newsId and announcementId are known.
     */
    @BindView(R2.id.aty_venues_body_tv_more)
    TextView tvMore;
    /**
     * Marquee of notice titles, built from the home-page reply's notice articles with one map per
     * article.
     */
    @BindView(R2.id.aty_venues_header_tv_ad)
    MarqueeTextView tvAd;
    /**
     * Each section header below is shown or hidden together with its list, depending on whether
     * the matching reply has entries.
     */
    @BindView(R2.id.aty_venues_relative_hot_activity)
    RelativeLayout relativeActivity;
    @BindView(R2.id.aty_venues_relative_hot_exhibition)
    RelativeLayout relativeExhibition;
    @BindView(R2.id.aty_venues_body_relative_hot_exhibits)
    RelativeLayout relativeExhibits;
    @BindView(R2.id.aty_venues_body_relative_movie)
    RelativeLayout relativeFilm;
    @BindView(R2.id.aty_venues_body_relative_news)
    RelativeLayout relativeNews;
    @BindView(R2.id.aty_venues_body_relative_volunteers)
    RelativeLayout relativeVolunteers;
    @BindView(R2.id.aty_venues_body_relative_hall_world)
    RelativeLayout relativeHallWorld;
    /**
     * Row holding the notice marquee, hidden together with tvAd when there are no notices.
     * showUserGuide reads its visibility to pick the guide image paddings.
     */
    @BindView(R2.id.aty_venues_header_relative)
    RelativeLayout venuesHeaderRelative;
    /**
     * Holds the first-visit guide overlay. showUserGuide inflates it only while the
     * firstOpenVenues preference is "true".
     */
    @BindView(R2.id.aty_venues_viewStub)
    ViewStub viewStub;
    /**
     * Pull-to-refresh container. onRefresh reruns initialized, and every reply and every failure
     * calls finishRefresh.
     */
    @BindView(R2.id.aty_venues_refresh_layout)
    RefreshLayout smartRefreshLayout;
    /**
     * Title of the news section. It shows the news column name from the home-page reply, or a
     * fixed default when that name is empty or a request fails.
     */
    @BindView(R2.id.aty_venues_body_tv_volunteers)
    TextView venuesBodyNewsTv;
    @BindView(R2.id.aty_venues_card_header)
    CardView venuesHeaderCard;
    /**
     * Animated entry for the guide robot. It is visible and playing only when the venue info
     * carries a robotNumber, and a tap passes that number to JudgeLoginUtils.connectSuccess.
     */
    @BindView(R2.id.aty_venues_customer_lav)
    LottieAnimationView venuesCustomerLav;
    /**
     * Title of the popular-science section, set like venuesBodyNewsTv but from the popularization
     * column name.
     */
    @BindView(R2.id.aty_venues_body_tv_hall_world)
    TextView venuesBodyHallTv;
    /**
     * Booking section header, shown only when the site list reply has entries.
     */
    @BindView(R2.id.aty_venues_appointment_relative)
    RelativeLayout appointRelative;
    /**
     * Grid of bookable sites in two staggered vertical columns.
     */
    @BindView(R2.id.aty_venues_recycler_appointment)
    RecyclerView appointmentRecycler;
    /**
     * 首页自定义控件小图标集合
     */
    @BindView(R2.id.aty_venues_gridView)
    NotRollGridView gridView;
    /**
     * Adapter for the column icon grid. It is created on the first home-page reply and refreshed
     * on later ones, so a refresh keeps the same adapter.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * Shared click handler for the grid, news, hot activities, exhibitions, films, exhibits and
     * bookings, and onCompleted feeds it the parsed lists. initBundleData builds it only when
     * venuesBundle is present, so the bundle must exist before replies arrive.
     */
    private VenuesItemListener itemListener;
    private HotActivityAdapter hotActivityAdapter;
    private ExhibitionAdapter exhibitionAdapter;
    private MovieAdapter movieAdapter;
    private ExhibitsAdapter exhibitsAdapter;
    private NewsAdapter newsAdapter;
    private VolunteersAdapter volunteersAdapter;
    /**
     * Sends the volunteer news and site booking requests. initialized creates a new one on every
     * call.
     */
    private IndexApi indexApi;
    private VenuesHallWorldAdapter venuesHallWorldAdapter;
    /**
     * Starts as the empty list handed to SupportBuildAdapter in initView. A booking reply replaces
     * the field with the parsed list, and initialized clears whatever list it holds before
     * requesting again.
     */
    private List<VenueBookingBean.SiteEntryInfoListBean> venueBookingList;
    private SupportBuildAdapter supportBuildAdapter;
    /**
     * Venue header image. Glide loads it from the home-page reply, with a default image for both
     * loading and errors.
     */
    @BindView(R2.id.header_imgv_venue_back)
    ImageView venueBackImg;
    /**
     * 自定义导航高度
     */
    private int height;
    /**
     * Last parsed banner reply, null until the first "mainbanner" reply. Its list order matches
     * the banner pages, so onPageSelected and OnBannerClick index it directly by page position.
     */
    private BannerBean bannerBean;
    /**
     * Sent as exhibitionId when the exhibits "more" link is tapped.
     */
    private String exhibitionId = "";
    private String volunteerColumnId = "";
    /**
     * Column id of the news section, taken from the home-page reply. Both the notice link and the
     * news link require it.
     */
    private String newsId = "";
    /**
     * Column id of the notices, taken from the home-page reply. Both links also require it.
     */
    private String announcementId = "";
    /**
     * Popular-science column id. Its "more" link does nothing while this is empty.
     */
    private String hallWorldColumnId = "";
    private List<VenueInfosBean.NoticeAndNewsBean> noticeAndNewsData;
    /**
     * Parsed volunteer news reply. onItemClick indexes its list by the tapped row position.
     */
    private VolunteerVenuesBean volunteerVenuesBean;
    private List<VolunteerVenuesBean.RecruitNewsListBean> volunteerArticleList;
    /**
     * Latest parsed home-page reply. The video and panorama click listeners read it at tap time,
     * so after a refresh they use the newest URLs.
     */
    private VenueInfosBean venueInfosBean;
    /**
     * Entries for the sidebar popup. It is null until the home-page reply arrives, which the more
     * icon's click checks for.
     */
    private List<VenueInfosBean.SidebarListBean> sidebarList;
    /**
     * Number of taps on the guide overlay, starting at 0. It selects which guide image is shown
     * next.
     */
    private int clickTime = 0;
    /**
     * Venue id from the bundle, sent with every request in initialized. The robot click reads it
     * from the bundle again before use.
     */
    private String venueId;
    /**
     * Filled by the injector from the Parcelable extra "key". The "more" links write their keys
     * into this same Bundle before routing, so keys from an earlier tap stay in it. For example,
     * after the notice link sets type "announcement", a later exhibits tap also carries that type.
     */
    @Autowired(name = "key")
    Bundle venuesBundle;
    /**
     * itemListener keeps the instance made in initBundleData, while initialized assigns a new one
     * on each call. After the first load the two can therefore be different objects.
     */
    private ApiAdapter apiAdapter;
    /**
     * 智能讲解机器人序列号
     */
    private String robotNumber = "";
    /**
     * Area code from the bundle, sent as location by the "more" links. initBuryPointDate falls
     * back to this same default when the bundle value is empty or null.
     */
    private String location = "000000";
    /**
     * Venue name from the bundle. It is used as upPageName, and showUserGuide compares it to
     * choose how many guide steps to show.
     */
    private String venueName = "";
    private List<VenueInfosBean.PopularizationBean.ArticleListBeanXX> hallWorldArticleList;// 科普天地信息
    private List<Map<String, String>> newsList;// 资讯列表

    /**
     * Wires the views before any data arrives. Adapters start with null or empty lists and are
     * filled in onCompleted, and the banner starts without images.
     */
    @Override
    public void initView() {
        setImmerseLayout(relativeLayout);
        smartRefreshLayout.setOnRefreshListener(this);
        // Waits for a layout pass so that banner.getHeight() returns the measured height. The
        // scroll listener is attached only then, and the layout listener is asked to remove itself
        // so the height is read once.
        banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                relativeLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = banner.getHeight();
                gradationScrollView.setScrollViewListener(VenuesAty.this);
            }
        });
        /* banner */
        initBanner(4, null);
        // Hot activities, exhibitions and films use horizontal LinearLayoutManagers. Each adapter
        // starts with a null list until its reply arrives.
        LinearLayoutManager layoutManagerHotActivity = new LinearLayoutManager(this);
        layoutManagerHotActivity.setOrientation(LinearLayoutManager.HORIZONTAL);
        hotActivityAdapter = new HotActivityAdapter(this, null);
        recyclerViewHotActivity.setLayoutManager(layoutManagerHotActivity);
        recyclerViewHotActivity.setAdapter(hotActivityAdapter);
        LinearLayoutManager layoutManagerExhibition = new LinearLayoutManager(this);
        layoutManagerExhibition.setOrientation(LinearLayoutManager.HORIZONTAL);
        exhibitionAdapter = new ExhibitionAdapter(this, null);
        recyclerViewExhibition.setLayoutManager(layoutManagerExhibition);
        recyclerViewExhibition.setAdapter(exhibitionAdapter);
        LinearLayoutManager layoutManagerMovie = new LinearLayoutManager(this);
        layoutManagerMovie.setOrientation(LinearLayoutManager.HORIZONTAL);
        movieAdapter = new MovieAdapter(this, null);
        recyclerViewMovie.setLayoutManager(layoutManagerMovie);
        recyclerViewMovie.setAdapter(movieAdapter);
        // Exhibits, news, volunteer news and popular-science articles use LinearListView, which
        // takes a plain adapter and no layout manager.
        exhibitsAdapter = new ExhibitsAdapter(this, null);
        linearListView.setAdapter(exhibitsAdapter);
        newsAdapter = new NewsAdapter(this, null, null);
        linearListViewNews.setAdapter(newsAdapter);
        volunteersAdapter = new VolunteersAdapter();
        linearListViewVolunteers.setAdapter(volunteersAdapter);
        venuesHallWorldAdapter = new VenuesHallWorldAdapter(this);
        linearListViewHallWorld.setAdapter(venuesHallWorldAdapter);
        // A row's container reports its taps to the adapter's listener: pass them on to the list's.
        venuesHallWorldAdapter.SetOnClickListener(new VenuesHallWorldAdapter.HolderHallWorldClickListener() {
            @Override
            public void onHallWorldHolderClick(int position) {
                // The list's own listener is set only in onCompleted when articles arrive, which
                // is also when rows first exist. The view is passed as null and the id as 0.
                linearListViewHallWorld.getOnItemClickListener().onItemClick(linearListViewHallWorld, null, position, 0);
            }
        });
        // Kept as a field so that initialized can clear it and the booking grid starts empty.
        venueBookingList = new ArrayList<>();
        // Two columns, laid out vertically in a staggered grid.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        appointmentRecycler.setLayoutManager(gridLayoutManager);
        supportBuildAdapter = new SupportBuildAdapter(this, venueBookingList);
        appointmentRecycler.setAdapter(supportBuildAdapter);
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_venues_aty;
    }

    @Override
    protected int setBackButtonId() {
        return R.id.aty_venues_imgv_back;
    }

    /**
     * Reads the venue name, id and location from the injected bundle and builds itemListener. With
     * a null bundle nothing is set, leaving venueId and itemListener null. It must run before
     * initialized and before any reply, because the requests send venueId and onCompleted calls
     * itemListener.
     */
    @Override
    public void initBundleData() {
        LogUtil.e("----------埋点------initBundleData---------");

        if (venuesBundle != null) {
            tvTitle.setText(venuesBundle.getString("venueName"));
            venueName = venuesBundle.getString("venueName");
            venueId = venuesBundle.getString("venueId");
            // Becomes null when the bundle has no location; initBuryPointDate substitutes the
            // default in that case.
            location = venuesBundle.getString("location");
            // Creates an ApiAdapter only if none exists yet, because VenuesItemListener needs one
            // when it is constructed.
            if (apiAdapter == null) {
                apiAdapter = new ApiAdapter();
            }
            itemListener = new VenuesItemListener(this, venuesBundle, apiAdapter);
        }

    }

    /**
     * Starts every section's load, and onRefresh runs it again. It shows the progress dialog and
     * sends nine requests, each given this activity as its callback. onCompleted handles each
     * reply by its tag, independently of the others.
     */
    @Override
    protected void initialized() {
        buryPoint("P10023");
        /**
         * 请求初始化
         */
        apiAdapter = new ApiAdapter();
        indexApi = new IndexApi();
        // Only one dialog serves all requests. onCompleted removes it at the end of every reply,
        // so the first reply to arrive already removes it.
        showProgressDialog();
        /**场馆简单信息*/
        ApiActivity apiActivity = new ApiActivity();
        // Venue home-page info. The header, column grid, notices, news, popular science and robot
        // number all come from this reply.
        apiActivity.getVenueHomePageInfo(this, venueId, this);
        /**初始化mainbanner*/
        apiAdapter.getBanner(this, "", "", venueId, API_TAG, this);
        /**活动*/
        apiAdapter.getIndex(this, "recActivities", this, "1012", "", venueId, API_TAG);
        /**场馆展览*/
        apiAdapter.getIndex(this, "recExhibitions", this, "1012", "", venueId, API_TAG);
        /**影视*/
        apiAdapter.getIndex(this, "recFilms", this, "1012", "", venueId, API_TAG);
        /**展项*/
        apiAdapter.getIndex(this, "recExhibits", this, "1012", "", venueId, API_TAG);
        /* 进入场馆【埋点】 */
        apiAdapter.addUserNumEnter(this, "6", "1", "", venueId, this);
        /* 预约 */
        if (venueBookingList != null) {
            // Clears and redraws the booking grid so that earlier sites do not stay on screen
            // during a refresh.
            venueBookingList.clear();
            supportBuildAdapter.notifyDataSetChanged();
        }
        // Volunteer recruit news for this venue, handled in onCompleted under the recruitNewsList
        // tag.
        indexApi.recruitNewsList(this, venueId, this);
        // Booking site request built with a fresh default PageInfoBean and this venue's id.
        VenueBookingRequestBean venueBookingRequestBean = new VenueBookingRequestBean();
        venueBookingRequestBean.setPageInfo(new VenueBookingRequestBean.PageInfoBean());
        venueBookingRequestBean.setVenueId(venueId);
        indexApi.selectSiteList(this, venueBookingRequestBean, this);
    }

    /**
     * Butter Knife calls this for each listed view id. Each "more" branch writes into venuesBundle
     * and routes with it under "key", so those taps require the bundle.
     */
    @OnClick({R2.id.aty_venues_relative_bar, R2.id.aty_venues_imgv_more, R2.id.aty_venues_body_tv_more,
            R2.id.aty_venues_body_tv_hot_activity_more, R2.id.aty_venues_body_tv_hot_exhibition_more,
            R2.id.aty_venues_body_tv_movie_more, R2.id.aty_venues_body_tv_hot_exhibits_more,
            R2.id.aty_venues_body_tv_volunteer_more, R2.id.aty_venues_body_tv_hall_world_more,
            R2.id.aty_venues_body_tv_appointment_more, R2.id.aty_venues_body_tv_information_more, R2.id.aty_venues_customer_lav})
    public void onClick(View view) {
        // 防抖动
        if (ForbidFastClickUtil.isFastClick()) {
            return;
        }
        // Taps on the title bar are caught here and ignored.
        if (view.getId() == R.id.aty_venues_relative_bar) {
            // 标题栏点击不做处理
        } else if (view.getId() == R.id.aty_venues_customer_lav) {
            // Re-reads venueId from the bundle when there is one, so the robot connection uses the
            // venue this page was opened for.
            if (venuesBundle != null) {
                venueId = venuesBundle.getString("venueId");
            }
            JudgeLoginUtils judgeLoginUtils = new JudgeLoginUtils();
            // Passes the robot number from the home-page reply; it stays empty until that reply
            // arrives.
            judgeLoginUtils.connectSuccess(this, venueId, venueName, "05", robotNumber);
        } else if (view.getId() == R.id.aty_venues_imgv_more) {
            // The popup needs sidebar entries. Before the home-page reply, or when there are none,
            // a toast is shown instead.
            if (sidebarList != null && !sidebarList.isEmpty()) {
                View contentView = getLayoutInflater()
                        .inflate(R.layout.pop_venues, null);
                VenuesPopupWindow venuesPopupWindow = new VenuesPopupWindow(contentView, this, sidebarList);
                venuesPopupWindow.showAsDropDown(imgvMore);
            } else {
                showToast("暂无相关内容");
            }
        } else if (view.getId() == R.id.aty_venues_body_tv_hot_activity_more) {
            // Each list link adds upPageName and location to the shared bundle before routing with
            // it.
            venuesBundle.putString("upPageName", venueName);
            venuesBundle.putString("location", location);
            ARouter.getInstance().build("/index/hot/activity").withBundle("key", venuesBundle).navigation();
        } else if (view.getId() == R.id.aty_venues_body_tv_hot_exhibition_more) {
            venuesBundle.putString("upPageName", venueName);
            venuesBundle.putString("location", location);
            ARouter.getInstance().build("/index/hot/exhibition").withBundle("key", venuesBundle).navigation();
        } else if (view.getId() == R.id.aty_venues_body_tv_movie_more) {
            venuesBundle.putString("upPageName", venueName);
            // Only the film link also sets upPageType.
            venuesBundle.putString("upPageType", "99");
            venuesBundle.putString("location", location);
            ARouter.getInstance().build("/index/hot/movie").withBundle("key", venuesBundle).navigation();
        } else if (view.getId() == R.id.aty_venues_body_tv_hot_exhibits_more) {
            // The exhibits page receives whatever exhibitionId this field holds, together with the
            // venue keys already in the bundle.
            venuesBundle.putString("exhibitionId", exhibitionId);
            venuesBundle.putString("upPageName", venueName);
            venuesBundle.putString("location", location);
            ARouter.getInstance().build("/index/exhibits").withBundle("key", venuesBundle).navigation();

        } else if (view.getId() == R.id.aty_venues_body_tv_more) {
            // 通知公告
            if (!TextUtils.isEmpty(newsId) && !TextUtils.isEmpty(announcementId)) {
                // The notice and news links share the "/index/news" route and differ only in
                // "type". Both need the news and notice column ids, and a tap while either is
                // empty does nothing.
                venuesBundle.putString("newsId", newsId);
                venuesBundle.putString("announcementId", announcementId);
                venuesBundle.putString("type", "announcement");
                venuesBundle.putString("upPageName", venueName);
                venuesBundle.putString("location", location);
                ARouter.getInstance().build("/index/news").withBundle("key", venuesBundle).navigation();
            }

        } else if (view.getId() == R.id.aty_venues_body_tv_volunteer_more) {
            // volunteerColumnId is sent under the key columnId.
            venuesBundle.putString("columnId", volunteerColumnId);
            venuesBundle.putString("upPageName", venueName);
            venuesBundle.putString("location", location);
            ARouter.getInstance().build("/index/volunteer").withBundle("key", venuesBundle).navigation();

        } else if (view.getId() == R.id.aty_venues_body_tv_information_more) {
            // 行业资讯
            if (!TextUtils.isEmpty(newsId) && !TextUtils.isEmpty(announcementId)) {
                // Same keys as the notice link, but with "type" set to "news", which overwrites an
                // earlier "announcement" in the shared bundle.
                venuesBundle.putString("newsId", newsId);
                venuesBundle.putString("announcementId", announcementId);
                venuesBundle.putString("type", "news");
                venuesBundle.putString("upPageName", venueName);
                venuesBundle.putString("location", location);
                ARouter.getInstance().build("/index/news").withBundle("key", venuesBundle).navigation();
            }
        } else if (view.getId() == R.id.aty_venues_body_tv_hall_world_more) { // 科普天地
            if (!TextUtils.isEmpty(hallWorldColumnId)) {
                // Routes only once the popular-science column id has arrived.
                venuesBundle.putString("hallWorldColumnId", hallWorldColumnId);
                venuesBundle.putString("upPageName", venueName);
                venuesBundle.putString("location", location);
                ARouter.getInstance().build("/index/hallWorld").withBundle("key", venuesBundle).navigation();
            }
        } else if (view.getId() == R.id.aty_venues_body_tv_appointment_more) {
            // Sets siteId to an empty string; unlike the other links, this path adds no location.
            venuesBundle.putString("siteId", "");
            venuesBundle.putString("upPageName", venueName);
            ARouter.getInstance().build("/index/activity/venueAppointment").withBundle("key", venuesBundle).navigation();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Moves the separate indicator to the banner's current page, then shows that entry's name
     * below the banner.
     */
    @Override
    public void onPageSelected(int position) {
        pageIndicator.setPage(position);
        // position indexes bannerBean's list, in the same order as the image URLs passed to
        // initBanner. With no banners the page shown is the local placeholder, which has no name.
        if (bannerBean.getBannerList().isEmpty()) {
            return;
        }
        bannerName.setText(bannerBean.getBannerList().get(position).getName());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Opens the detail page for the tapped banner entry, chosen by its type code. Nothing happens
     * without banner data, and types not listed in the switch are ignored.
     */
    @Override
    public void OnBannerClick(int position) {
        if (bannerBean != null && bannerBean.getBannerList() != null && bannerBean.getBannerList().size() > 0) {
            // All of the entry's fields are read before the fast-click check, which only decides
            // whether to navigate.
            String bannerType = bannerBean.getBannerList().get(position).getType();
            String bannerVenueId = bannerBean.getBannerList().get(position).getVenueId();
            String bannerActivityId = bannerBean.getBannerList().get(position).getImgId();
            String activityType = "";
            String areaCode = bannerBean.getBannerList().get(position).getAreaCode();

            if (ForbidFastClickUtil.isFastClick()) {
                return;
            }
            // Each case builds its own Bundle of fixed page keys plus the entry's venue id and
            // area code, then routes with it under "key".
            switch (bannerType) {
                case "HD": { //活动

                    activityType = bannerBean.getBannerList().get(position).getActivityType();
                    // Maps activityType to a local code: "1"→0, "2"→1, "3"→2, "5"→3 and "4"→4. Any
                    // other value keeps -1 and ends in the toast. For example, "5" gives 3, which
                    // opens the activity detail page with activityType still "5".
                    int type = -1;
                    switch (activityType) {
                        case "1":
                            type = 0; // 报名活动
                            break;
                        case "2":
                            type = 1;// 签到活动
                            break;
                        case "3":
                            type = 2;// 问卷活动
                            break;
                        case "4":
                            type = 4;// 志愿者活动
                            break;
                        case "5":
                            type = 3;// 预约活动
                            break;
                    }
                    switch (type) {
                        // Codes 0 to 3 all open the same activity detail page; the original
                        // activityType string tells that page which kind of activity it is.
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            Bundle bundle = new Bundle();
                            bundle.putString("activityId", bannerActivityId);
                            bundle.putString("activityType", activityType);
                            bundle.putString("upPageName", "首页");
                            bundle.putString("upColumnType", "99");
                            bundle.putString("venueId", bannerVenueId);
                            bundle.putString("labelList", "");
                            bundle.putString("upColumnId", "");
                            bundle.putString("location", areaCode);
                            ARouter.getInstance()
                                    .build("/index/activity/detail")
                                    .withBundle("key", bundle).navigation();
                            break;
                        case 4:
                            // Volunteer activities open the volunteer recruit detail page. The
                            // banner id is appended to the method path, and volunteerId comes from
                            // the stored preference, empty when unset.
                            Bundle bundle4 = new Bundle();
                            bundle4.putString("admin_id", "");
                            bundle4.putString("venueId", bannerVenueId);
                            bundle4.putString("service_id", "");
                            bundle4.putString("volunteerId", PreferencesUtils.getString(this, "volunteerId", ""));
                            bundle4.putString("method", "/volunteerRecruitInfo?id=" + bannerActivityId);
                            bundle4.putString("activityId", bannerActivityId);
                            bundle4.putString("upPageName", tvTitle.getText().toString().trim());
                            bundle4.putString("pageName", "活动详情");
                            bundle4.putString("upColumnType", "05");
                            // Labels are joined with commas and the trailing comma is cut off. For
                            // example, labels "a" and "b" build "a,b," and give "a,b"; an empty
                            // list gives an empty string.
                            if (bannerBean.getBannerList().get(position).getAcLabelList().isEmpty()) {
                                bundle4.putString("labelList", "");
                            } else {
                                StringBuilder labelStringBuff = new StringBuilder();
                                for (String label : bannerBean.getBannerList().get(position).getAcLabelList()) {
                                    labelStringBuff.append(label + ",");
                                }
                                bundle4.putString("labelList", labelStringBuff.toString().substring(0, labelStringBuff.length() - 1));
                            }
                            bundle4.putString("location", areaCode);
                            ARouter.getInstance().build("/me/aty/my/volunteerRecruitDetail").withBundle("key", bundle4).navigation();
                            break;
                        default:
                            showToast("暂不支持类型");

                    }

                    break;
                }
                case "FC": // 志愿者新闻
                    // Volunteer news uses the same detail page with the "/newsInformation" method
                    // and no id in the path; the id travels as activityId instead.
                    Bundle bundle = new Bundle();
                    bundle.putString("admin_id", "");
                    bundle.putString("venueId", bannerVenueId);
                    bundle.putString("service_id", "");
                    bundle.putString("volunteerId", PreferencesUtils.getString(this, "volunteerId", ""));
                    bundle.putString("method", "/newsInformation");
                    bundle.putString("activityId", bannerActivityId);
                    bundle.putString("upPageName", tvTitle.getText().toString().trim());
                    bundle.putString("pageName", "志愿者新闻详情");
                    bundle.putString("upColumnType", "05");
                    if (bannerBean.getBannerList().get(position).getAcLabelList().isEmpty()) {
                        bundle.putString("labelList", "");
                    } else {
                        StringBuilder labelStringBuff = new StringBuilder();
                        for (String label : bannerBean.getBannerList().get(position).getAcLabelList()) {
                            labelStringBuff.append(label + ",");
                        }
                        bundle.putString("labelList", labelStringBuff.toString().substring(0, labelStringBuff.length() - 1));
                    }
                    bundle.putString("location", areaCode);
                    ARouter.getInstance().build("/me/aty/my/volunteerRecruitDetail").withBundle("key", bundle).navigation();
                    break;
                case "ZP": // 展品
                    // Exhibit banners open exhibit details and pass the entry's exhibitionId as
                    // columnSort.
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("exhibitsId", bannerActivityId);
                    bundle1.putString("upPageName", "首页");
                    bundle1.putString("upColumnType", "99");
                    bundle1.putString("venueId", bannerVenueId);
                    bundle1.putString("upColumnId", "");
                    bundle1.putString("location", areaCode);
                    bundle1.putString("columnSort", bannerBean.getBannerList().get(position).getExhibitionId());
                    ARouter.getInstance().build("/index/exhibits/details").withBundle("key", bundle1).navigation();
                    break;
                case "ZM":
                    // ZM entries open the recruit detail page with "/recruitmentDetails?id=" plus
                    // the banner id. They use venueName rather than the title text as upPageName,
                    // and join labels as in the HD case.
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("admin_id", "");
                    bundle5.putString("venueId", bannerVenueId);
                    bundle5.putString("service_id", "");
                    bundle5.putString("volunteerId", PreferencesUtils.getString(this, "volunteerId", ""));
                    bundle5.putString("method", "/recruitmentDetails?id=" + bannerActivityId);
                    bundle5.putString("activityId", bannerActivityId);
                    bundle5.putString("upPageName", venueName);
                    bundle5.putString("pageName", "志愿者招募详情");
                    bundle5.putString("upColumnType", "05");
                    if (bannerBean.getBannerList().get(position).getAcLabelList().isEmpty()) {
                        bundle5.putString("labelList", "");
                    } else {
                        StringBuilder labelStringBuff = new StringBuilder();
                        for (String label : bannerBean.getBannerList().get(position).getAcLabelList()) {
                            labelStringBuff.append(label + ",");
                        }
                        bundle5.putString("labelList", labelStringBuff.toString().substring(0, labelStringBuff.length() - 1));
                    }
                    bundle5.putString("location", areaCode);
                    ARouter.getInstance().build("/me/aty/my/volunteerRecruitDetail").withBundle("key", bundle5).navigation();
                    break;
                case "ZL": // 展览
                    // Exhibition banners open exhibition details with the banner id as
                    // exhibitionId.
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("exhibitionId", bannerActivityId);
                    bundle2.putString("upPageName", "首页");
                    bundle2.putString("venueId", bannerVenueId);
                    bundle2.putString("upColumnType", "99");
                    bundle2.putString("location", areaCode);
                    ARouter.getInstance().build("/index/exhibition/details").withBundle("key", bundle2).navigation();
                    break;
                case "KP": // 科普知识
                    // KP entries send the banner id as both articleId and columnId, and add
                    // neither a venue id nor an area code.
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("upPageName", "首页");
                    bundle3.putString("articleId", bannerActivityId);
                    bundle3.putString("columnId", bannerActivityId);
                    bundle3.putString("columSortLabel", "科普");
                    bundle3.putString("upColumnId", "");
                    ARouter.getInstance().build("/hall/aty/hallArticleDetail").withBundle("key", bundle3).navigation();
                    break;
                case "YX":
                    // YX entries open the movie detail page with the banner id as movieId.
                    Bundle bundle6 = new Bundle();
                    bundle6.putString("upPageName", "场馆主页");
                    bundle6.putString("movieId", bannerActivityId);
                    bundle6.putString("venueId", bannerVenueId);
                    bundle6.putString("upColumnType", "05");
                    bundle6.putString("location", areaCode);
                    ARouter.getInstance().build("/index/movie/detail").withBundle("key", bundle6).navigation();
                    break;
            }
        }
    }

    /**
     * Pull-to-refresh reloads every section through initialized; the spinner stops in onCompleted
     * or onFailed.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        initialized();
    }

    /**
     * Failure path for any request. It stops the refresh spinner and resets the news and
     * popular-science titles to their defaults, whichever request failed.
     */
    @Override
    public void onFailed(String tag, int code, String message) {
        super.onFailed(tag, code, message);
        smartRefreshLayout.finishRefresh();
        // 资讯
        venuesBodyNewsTv.setText("新闻资讯");
        // 科普
        venuesBodyHallTv.setText("科普天地");

    }

    /**
     * Handles every reply started in initialized. The error code is read in two steps: first the
     * "RespInfo" object from the raw JSON, then errorCode inside it. The tag is then tested
     * against each section's substring in turn rather than with else-if, so a tag containing
     * several substrings updates each matching section.
     */
    @Override
    public void onCompleted(String tag, String result) {
        String respInfo = JSONUtils.parseKeyAndValueToMap(result).get("RespInfo");
        String errorCode = JSONUtils.parseKeyAndValueToMap(respInfo).get("errorCode");
        // Any other code, or a missing one, skips every section and only hides the page indicator.
        if ("00000000".equals(errorCode)) {

            // Volunteer news: when non-empty, the section is shown, filled and given this activity
            // as its click listener; when empty, both header and list are hidden.
            if (tag.contains("myVolunteerController/recruitNewsList")) {
                volunteerVenuesBean = JSON.parseObject(result, VolunteerVenuesBean.class);
                if (!volunteerVenuesBean.getRecruitNewsList().isEmpty()) {
                    volunteerArticleList = volunteerVenuesBean.getRecruitNewsList();
                    relativeVolunteers.setVisibility(View.VISIBLE);
                    linearListViewVolunteers.setVisibility(View.VISIBLE);
                    volunteersAdapter.refresh(volunteerVenuesBean.getRecruitNewsList());
                    linearListViewVolunteers.setOnItemClickListener(this);
                } else {
                    relativeVolunteers.setVisibility(View.GONE);
                    linearListViewVolunteers.setVisibility(View.GONE);
                }
            }
            // Home-page info drives the header, column grid, notices, news and popular-science
            // sections. showUserGuide runs last so it sees the final header visibility.
            if (tag.contains("getVenueHomePageInfo")) {
                /* 首页介绍 */
                DebugLog.e("---------json" + result);
                venueInfosBean = JSON.parseObject(result, VenueInfosBean.class);

                //智能导览机器人序列号
                this.robotNumber = venueInfosBean.getVenueInfo().getRobotNumber();
                // The robot animation is shown and played only with a non-empty number; otherwise
                // it is hidden and stopped.
                if (TextUtils.isEmpty(robotNumber)) {
                    venuesCustomerLav.setVisibility(View.GONE);
                    venuesCustomerLav.cancelAnimation();
                } else {
                    venuesCustomerLav.setVisibility(View.VISIBLE);
                    venuesCustomerLav.setAnimation("venue_page_blink.zip");
                    venuesCustomerLav.playAnimation();
                }

                /**
                 * 场馆首页头部图标
                 */
                Glide.with(this)
                        .load(venueInfosBean.getVenueInfo().getVenueBackImg())
                        .placeholder(R.mipmap.venue_defult_img)
                        .error(R.mipmap.venue_defult_img)
                        .into(venueBackImg);

                // Gives the listener the whole reply before the column, news and other lists are
                // set further down.
                itemListener.setVenueInfosBeans(venueInfosBean);
                // INVISIBLE rather than GONE keeps the icon's space in the title bar when there
                // are no sidebar entries.
                sidebarList = venueInfosBean.getSidebarList();
                if (sidebarList.isEmpty()) {
                    imgvMore.setVisibility(View.INVISIBLE);
                } else {
                    imgvMore.setVisibility(View.VISIBLE);
                }
                // Two status strings control the header buttons, and "0" means shown. An empty
                // videoStatus hides only the video button and its divider and leaves the panorama
                // button as it was. Otherwise the video button follows videoStatus and the
                // panorama button follows panoramaStatus. When the panorama button is hidden the
                // picture button's background changes, except when video is shown and
                // panoramaStatus is empty; then the video button gets the other background
                // instead.
                if (!TextUtils.isEmpty(venueInfosBean.getVenueInfo().getVideoStatus())) {
                    if ("0".equals(venueInfosBean.getVenueInfo().getVideoStatus())) {
                        vLineOne.setVisibility(View.VISIBLE);
                        rbtnVideo.setVisibility(View.VISIBLE);
                        rbtnVideo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putString("status", "2");
                                // The URL is read from venueInfosBean at tap time, not when the
                                // listener is set.
                                bundle.putString("url", venueInfosBean.getVenueInfo().getVideoUrl());
                                ARouter.getInstance()
                                        .build("/index/panorama")
                                        .withBundle("key", bundle).navigation();
                            }
                        });
                        if (!TextUtils.isEmpty(venueInfosBean.getVenueInfo().getPanoramaStatus())) {
                            if ("0".equals(venueInfosBean.getVenueInfo().getPanoramaStatus())) {
                                vLineTwo.setVisibility(View.VISIBLE);
                                rbtnAngle.setVisibility(View.VISIBLE);
                                rbtnAngle.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("status", "2");
                                        bundle.putString("url", venueInfosBean.getVenueInfo().getPanoramaResources());
                                        ARouter.getInstance()
                                                .build("/index/panorama")
                                                .withBundle("key", bundle).navigation();
                                    }
                                });
                            } else {
                                rbtnPicture.setBackgroundResource(R.drawable.shape_aty_venues_header_rbtn);
                                vLineTwo.setVisibility(View.GONE);
                                rbtnAngle.setVisibility(View.GONE);
                            }
                        } else {
                            rbtnVideo.setBackgroundResource(R.drawable.selector_aty_venues_tv_angle_bg);
                            vLineTwo.setVisibility(View.GONE);
                            rbtnAngle.setVisibility(View.GONE);
                        }
                    } else {
                        vLineOne.setVisibility(View.GONE);
                        rbtnVideo.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(venueInfosBean.getVenueInfo().getPanoramaStatus())) {
                            if ("0".equals(venueInfosBean.getVenueInfo().getPanoramaStatus())) {
                                vLineTwo.setVisibility(View.VISIBLE);
                                rbtnAngle.setVisibility(View.VISIBLE);
                                rbtnAngle.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("status", "2");
                                        bundle.putString("url", venueInfosBean.getVenueInfo().getPanoramaResources());
                                        ARouter.getInstance()
                                                .build("/index/panorama")
                                                .withBundle("key", bundle).navigation();
                                    }
                                });
                            } else {
                                rbtnPicture.setBackgroundResource(R.drawable.shape_aty_venues_header_rbtn);
                                vLineTwo.setVisibility(View.GONE);
                                rbtnAngle.setVisibility(View.GONE);
                            }
                        } else {
                            rbtnPicture.setBackgroundResource(R.drawable.shape_aty_venues_header_rbtn);
                            vLineTwo.setVisibility(View.GONE);
                            rbtnAngle.setVisibility(View.GONE);
                        }
                    }
                } else {
                    vLineOne.setVisibility(View.GONE);
                    rbtnVideo.setVisibility(View.GONE);
                }
                // Builds the grid adapter once and refreshes it on later replies.
                if (itemsAdapter == null) {
                    itemsAdapter = new ItemsAdapter(this, venueInfosBean.getColumnList());
                    gridView.setAdapter(itemsAdapter);
                } else {
                    itemsAdapter.refresh(venueInfosBean.getColumnList());
                }
                itemListener.setColumnListBeans(venueInfosBean.getColumnList());
                // Grid taps go to itemListener, which was just given the same column list.
                gridView.setOnItemClickListener(itemListener);
                // A missing news title hides the section header here. The news article check
                // further down shows it again when articles exist, so that later check wins.
                if (venueInfosBean.getNews() != null && venueInfosBean.getNews().getTitleInfo() != null) {
                    newsId = venueInfosBean.getNews().getTitleInfo().getColumnId();
                } else {
                    relativeNews.setVisibility(View.GONE);
                }

                // 查询公告
                if (venueInfosBean.getNotice() != null && venueInfosBean.getNotice().getTitleInfo() != null) {
                    // Kept only when notice title info exists. Otherwise the marquee row is hidden
                    // here, but the article check below shows it again when notice articles exist,
                    // and announcementId keeps its previous value.
                    announcementId = venueInfosBean.getNotice().getTitleInfo().getColumnId();
                } else {
                    tvAd.setVisibility(View.GONE);
                    venuesHeaderRelative.setVisibility(View.GONE);
                }

                //************ 滚动公告信息 ************//
                newsList = new ArrayList<>();
                // newsList is rebuilt on every reply, so a refresh does not keep old notices. Each
                // map holds announceId, title, upColumnId, and this page's venueId.
                if (venueInfosBean.getNotice() != null && !venueInfosBean.getNotice().getArticleList().isEmpty()) {
                    /* 添加轮播公告信息 */
                    tvAd.setVisibility(View.VISIBLE);
                    venuesHeaderRelative.setVisibility(View.VISIBLE);
                    for (int i = 0; i < venueInfosBean.getNotice().getArticleList().size(); i++) {
                        Map<String, String> map = new HashMap<>();
                        // 公告公告id
                        map.put("announceId", venueInfosBean.getNotice().getArticleList().get(i).getArticleId());
                        // 公告标题
                        map.put("title", venueInfosBean.getNotice().getArticleList().get(i).getArticleTitle());
                        // 栏目id
                        map.put("upColumnId", venueInfosBean.getNotice().getArticleList().get(i).getColumnId());
                        // 场馆id
                        map.put("venueId", venueId);
                        newsList.add(map);
                    }
                    tvAd.setTextArrays(newsList);
                } else {
                    tvAd.setVisibility(View.GONE);
                    venuesHeaderRelative.setVisibility(View.GONE);
                }

                /** 通知公告-行业资讯列表*/
                noticeAndNewsData = venueInfosBean.getNoticeAndNews();

                // The news adapter is refreshed with the reply's articles and no second list, and
                // the same articles go to itemListener for click handling.
                if (venueInfosBean.getNews() != null && !venueInfosBean.getNews().getArticleList().isEmpty()) {
                    relativeNews.setVisibility(View.VISIBLE);
                    linearListViewNews.setVisibility(View.VISIBLE);
                    newsAdapter.refresh(venueInfosBean.getNews().getArticleList(), null);
                    itemListener.setArticleList(venueInfosBean.getNews().getArticleList());
                    linearListViewNews.setOnItemClickListener(itemListener);
                } else {
                    relativeNews.setVisibility(View.GONE);
                    linearListViewNews.setVisibility(View.GONE);
                }

                // Popular-science articles are shown only when present. The column id is replaced
                // only when title info is present, so an earlier id survives a reply without it.
                if (venueInfosBean.getPopularization() != null && !venueInfosBean.getPopularization().getArticleList().isEmpty()) {
                    relativeHallWorld.setVisibility(View.VISIBLE);
                    linearListViewHallWorld.setVisibility(View.VISIBLE);
                    hallWorldArticleList = venueInfosBean.getPopularization().getArticleList();
                    if (venueInfosBean.getPopularization().getTitleInfo() != null) {
                        hallWorldColumnId = venueInfosBean.getPopularization().getTitleInfo().getColumnId();
                    }
                    venuesHallWorldAdapter.refresh(venueInfosBean.getPopularization().getArticleList());
                    // A new listener is set on each reply, and it reads hallWorldArticleList at
                    // tap time.
                    linearListViewHallWorld.setOnItemClickListener(new LinearListView.OnItemClickListener() {
                        @Override
                        public void onItemClick(LinearListView parent, View view, int position, long id) {
                            if (!ForbidFastClickUtil.isFastClick()) {
                                Bundle bundle = new Bundle();
                                bundle.putString("upPageName", "科普天地");
                                bundle.putString("articleId", hallWorldArticleList.get(position).getArticleId());
                                // Labels are joined as in OnBannerClick, so "x" and "y" give
                                // "x,y"; an article with no labels gets the fixed popular-science
                                // label instead.
                                if (hallWorldArticleList != null && hallWorldArticleList.get(position).getLabelList().size() != 0) {

                                    StringBuilder labelStringBuff = new StringBuilder();
                                    for (String label : hallWorldArticleList.get(position).getLabelList()) {
                                        labelStringBuff.append(label + ",");
                                    }
                                    bundle.putString("columSortLabel", labelStringBuff.toString().substring(0, labelStringBuff.length() - 1));
                                } else {
                                    bundle.putString("columSortLabel", "科普");
                                }
                                /**
                                 * 栏目
                                 */
                                bundle.putString("columnId", hallWorldArticleList.get(position).getColumnId());
                                bundle.putString("upColumnId", "");
                                bundle.putString("listSource", "spWorld");
                                bundle.putString("pageName", "科普详情");
                                bundle.putString("status", "1");
                                bundle.putString("venueId", venueId);
                                LogUtils.e("=============科普天地传参场馆id：" + venueId);
                                // Articles with a tencentUrl open in the panorama page with that
                                // URL; all others open the article detail page.
                                if (!TextUtils.isEmpty(hallWorldArticleList.get(position).getTencentUrl())) {
                                    bundle.putString("url", hallWorldArticleList.get(position).getTencentUrl());
                                    ARouter.getInstance().build("/index/panorama").withBundle("key", bundle).navigation();
                                } else {
                                    ARouter.getInstance().build("/hall/aty/hallArticleDetail").withBundle("key", bundle).navigation();
                                }

                            }
                        }
                    });
                } else {
                    relativeHallWorld.setVisibility(View.GONE);
                    linearListViewHallWorld.setVisibility(View.GONE);
                }

                // Falls back to the fixed news title when there is no news title info or its name
                // is empty; the popular-science title below follows the same rule.
                String columnName = venueInfosBean.getNews() != null && venueInfosBean.getNews().getTitleInfo() != null
                        ? venueInfosBean.getNews().getTitleInfo().getColumnName() : "";
                if (!TextUtils.isEmpty(columnName)) {
                    venuesBodyNewsTv.setText(columnName);
                } else {
                    venuesBodyNewsTv.setText("新闻资讯");
                }

                // 科普天地名称
                if (venueInfosBean.getPopularization() != null && venueInfosBean.getPopularization().getTitleInfo() != null &&
                        venueInfosBean.getPopularization().getTitleInfo().getColumnName() != null &&
                        !TextUtils.isEmpty(venueInfosBean.getPopularization().getTitleInfo().getColumnName())) {
                    venuesBodyHallTv.setText(venueInfosBean.getPopularization().getTitleInfo().getColumnName());
                } else {
                    venuesBodyHallTv.setText("科普天地");
                }

                // 判断新手引导图是否显示
                showUserGuide();

            }
            // The indicator's page count is the list size up to 5, and 4 above that, while every
            // image URL is loaded. For example, 3 entries give 3, 5 give 5, and 6 give 4.
            if (tag.contains("mainbanner")) {
                pageIndicator.setVisibility(View.VISIBLE);
                bannerBean = JSON.parseObject(result, BannerBean.class);
                if (!bannerBean.getBannerList().isEmpty()) {
                    List<String> imgUrl = new ArrayList<>();
                    int maxPage = 4;

                    if (bannerBean.getBannerList().size() <= 5) {
                        maxPage = bannerBean.getBannerList().size();
                    }
                    for (int i = 0; i < bannerBean.getBannerList().size(); i++) {
                        imgUrl.add(bannerBean.getBannerList().get(i).getImgUrl());
                    }
                    initBanner(maxPage, imgUrl);
                } else {
                    // With no entries the indicator gets 0 pages and the banner shows one local
                    // placeholder image. OnBannerClick ignores taps on it because the list is
                    // empty.
                    pageIndicator.setMaxPage(0);
                    List<Integer> placeholderImages = new ArrayList<>();
                    placeholderImages.add(R.mipmap.sy_zw_slices);
                    banner.setImages(placeholderImages).setOnBannerListener(this).start();
                }
            }
            // Hot activities are shown and given to both the adapter and itemListener when
            // non-empty, and hidden otherwise.
            if (tag.contains("recActivities")) {
                /* 热门活动 */
                ActivityBean mActivityBean = JSON.parseObject(result, ActivityBean.class);
                if (!mActivityBean.getActivityList().isEmpty()) {
                    relativeActivity.setVisibility(View.VISIBLE);
                    recyclerViewHotActivity.setVisibility(View.VISIBLE);
                    hotActivityAdapter.refresh(mActivityBean.getActivityList());
                    itemListener.setActivityList(mActivityBean.getActivityList());
                    hotActivityAdapter.setOnItemClickListener(itemListener);
                } else {
                    relativeActivity.setVisibility(View.GONE);
                    recyclerViewHotActivity.setVisibility(View.GONE);
                }
            }
            // For exhibitions, only the adapter receives the list; taps still reach itemListener
            // as the adapter's listener.
            if (tag.contains("recExhibitions")) {
                /* 热门展览 */
                ExhibitionsBean mExhibitionsBean = JSON.parseObject(result, ExhibitionsBean.class);
                if (!mExhibitionsBean.getExhibitionList().isEmpty()) {
                    relativeExhibition.setVisibility(View.VISIBLE);
                    recyclerViewExhibition.setVisibility(View.VISIBLE);
                    exhibitionAdapter.refresh(mExhibitionsBean.getExhibitionList());
                    exhibitionAdapter.setOnExhibitionItemClickListener(itemListener);
                } else {
                    relativeExhibition.setVisibility(View.GONE);
                    recyclerViewExhibition.setVisibility(View.GONE);
                }
            }
            // Films go to both the adapter and itemListener, like hot activities.
            if (tag.contains("recFilms")) {
                /** 影视 */
                FilmsBean mFilmsBean = JSON.parseObject(result, FilmsBean.class);
                if (!mFilmsBean.getFilmList().isEmpty()) {
                    relativeFilm.setVisibility(View.VISIBLE);
                    recyclerViewMovie.setVisibility(View.VISIBLE);
                    movieAdapter.refresh(mFilmsBean.getFilmList());
                    itemListener.setFilmList(mFilmsBean.getFilmList());
                    movieAdapter.setOnFilmItemClickListener(itemListener);
                } else {
                    relativeFilm.setVisibility(View.GONE);
                    recyclerViewMovie.setVisibility(View.GONE);
                }

            }
            // Exhibits follow the same pattern as exhibitions, without passing the list to
            // itemListener.
            if (tag.contains("recExhibits")) {
                /** 展项 */
                ExhibitsBean mExhibitsBean = JSON.parseObject(result, ExhibitsBean.class);
                if (!mExhibitsBean.getExhibitsList().isEmpty()) {
                    relativeExhibits.setVisibility(View.VISIBLE);
                    linearListView.setVisibility(View.VISIBLE);
                    exhibitsAdapter.refresh(mExhibitsBean.getExhibitsList());
                    exhibitsAdapter.setOnExhibitsItemClickListener(itemListener);
                } else {
                    relativeExhibits.setVisibility(View.GONE);
                    linearListView.setVisibility(View.GONE);
                }
            }
            // Bookings: the field takes the parsed list before the adapter refresh, and taps go to
            // itemListener.
            if (tag.contains("siteSubscribe/siteList")) {
                /** 场馆预约 */
                VenueBookingBean venueBookingBean = JSON.parseObject(result, VenueBookingBean.class);
                if (!venueBookingBean.getSiteEntryInfoList().isEmpty()) {
                    appointRelative.setVisibility(View.VISIBLE);
                    appointmentRecycler.setVisibility(View.VISIBLE);
                    venueBookingList = venueBookingBean.getSiteEntryInfoList();
                    supportBuildAdapter.refresh(venueBookingList);
                    supportBuildAdapter.setOnSupportItemClickListener(itemListener);
                } else {
                    appointRelative.setVisibility(View.GONE);
                    appointmentRecycler.setVisibility(View.GONE);
                }
            }
        } else {
            // Reached for an unexpected code on any request, not only on the banner request.
            pageIndicator.setVisibility(View.GONE);
        }
        // Runs for every reply, success or not, so the refresh spinner and progress dialog stop
        // after whichever reply comes first.
        smartRefreshLayout.finishRefresh();
        removeProgressDialog();
    }

    /**
     * Fades the title bar from transparent to opaque white as the page scrolls across the banner.
     * At or above the top it is fully transparent with light icons; past the banner height it is
     * opaque with dark icons.
     */
    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y,
                                int oldx, int oldy) {
        // 滑动高度大于0且不超过banner高度时，标题栏背景按比例渐变
        if (y <= 0) {
            setTransparentBarTextColor(false);
            relativeLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
            imgvBack.setImageResource(R.mipmap.ic_back);
            tvTitle.setTextColor(getResources().getColor(android.R.color.white));
            imgvMore.setImageResource(R.mipmap.aty_venues_imgv_more);
        } else if (y <= height) {
            setTransparentBarTextColor(true);
            // Alpha grows linearly with the scroll offset. With a banner 400 px high, y = 100
            // gives scale 0.25 and alpha 63.75, which the cast turns into 63.
            float scale = (float) y / height;
            float alpha = (255 * scale);
            relativeLayout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            imgvBack.setImageResource(R.mipmap.ic_back_black);
            tvTitle.setTextColor(getResources().getColor(R.color.aty_venues_tv_title));
            imgvMore.setImageResource(R.mipmap.aty_venues_imgv_more_black);
        } else {
            setTransparentBarTextColor(true);
            relativeLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
            imgvBack.setImageResource(R.mipmap.ic_back_black);
            tvTitle.setTextColor(getResources().getColor(R.color.aty_venues_tv_title));
            imgvMore.setImageResource(R.mipmap.aty_venues_imgv_more_black);
        }

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    /**
     * Opens the volunteer detail page for a tapped volunteer news row. A type of "0" selects the
     * recruitment page; any other value, including an empty one, selects the news page.
     */
    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        if (!ForbidFastClickUtil.isFastClick()) {
            // The list was non-empty when onCompleted attached this listener.
            if (!volunteerVenuesBean.getRecruitNewsList().isEmpty()) {
                String type = volunteerVenuesBean.getRecruitNewsList().get(position).getType();
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(type) && type.equals("0")) {
                    bundle.putString("method", "/recruitmentDetails");
                    bundle.putString("pageName", "志愿者招募详情");
                } else {
                    bundle.putString("method", "/newsInformation");
                    bundle.putString("pageName", "志愿者新闻详情");
                }
                bundle.putString("admin_id", "");
                bundle.putString("venueId", venueId);
                bundle.putString("service_id", "");
                bundle.putString("volunteerId", PreferencesUtils.getString(this, "volunteerId", ""));
                bundle.putString("activityId", volunteerVenuesBean.getRecruitNewsList().get(position).getId());
                bundle.putString("upPageName", venueName);
                bundle.putString("upColumnType", "05");
                bundle.putString("labelList", "");
                bundle.putString("location", volunteerVenuesBean.getRecruitNewsList().get(position).getAreaCode());
                ARouter.getInstance().build("/me/aty/my/volunteerRecruitDetail").withBundle("key", bundle).navigation();
            }
        }

    }

    /**
     * Builds the data for page event reporting: venue id and name, fixed column codes, and the
     * "upPage" value from venuesBundle, which must therefore be present.
     */
    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        BuryPointRequestBean.ReqPointInfoBean bean = new BuryPointRequestBean.ReqPointInfoBean(this, venueId, "05",
                venueName,
                "", "99", venuesBundle.getString("upPage")
        );
        bean.setVenueId(venueId);
        // An empty or null location is reported as the default value.
        if (TextUtils.isEmpty(location)) {
            bean.setLocation("000000");
        } else {
            bean.setLocation(location);
        }
        /* 栏目级标识 */
        bean.setColumSort("0505");


        return bean;
    }

    /**
     * 初始化banner
     *
     * @param maxPage 指示器页数
     * @param images  images
     */
    private void initBanner(int maxPage, List<String> images) {
        // Sets the indicator's page count and hides the banner's own indicator. The banner
        // advances every 3000 ms and loads each path through Glide, with one default image for
        // loading, null and errors. With images null the banner's image list is left unchanged;
        // initView passes null, so no images are set there.
        pageIndicator.setMaxPage(maxPage);
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        banner.setDelayTime(3000);
        if (images != null) {
            banner.setImages(images);
        }
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(VenuesAty.this)
                        .load(path)
                        .placeholder(R.mipmap.ic_recommend_default)
                        .fallback(R.mipmap.ic_recommend_default)
                        .error(R.mipmap.ic_recommend_default)
                        .into(imageView);
            }
        }).start();
        // Both listeners are set again after start on each call.
        banner.setOnPageChangeListener(this);
        banner.setOnBannerListener(this);
    }

    /**
     * 展示用户引导图
     */
    private void showUserGuide() {
        //如果是中国科学技术馆，开启引导图
        if (venueName.equals("中国科学技术馆")) {
            // First-visit guide, shown while the "firstOpenVenues" string preference is "true",
            // which is also its default. One venue name gets four steps and every other venue gets
            // three. The last tap hides the overlay and stores "false", so the guide does not
            // appear again.
            String firstOpenVenues = PreferencesUtils.getString(this, "firstOpenVenues", "true");
            if ("true".equals(firstOpenVenues)) {
                viewStub.inflate();
                RelativeLayout relativeRoot = findViewById(R.id.aty_venues_guide_relative_position);
                ImageView imgvFirst = findViewById(R.id.aty_venues_guide_imgv_first);
                ImageView imgvScan = findViewById(R.id.aty_venues_guide_imgv_scan);
                ImageView imgRoute = findViewById(R.id.aty_venues_guide_imgv_route);
                ImageView imgMap = findViewById(R.id.aty_venues_guide_imgv_map);
                // The guide images line up with the page content, which sits higher when the
                // notice row is hidden, so smaller top paddings are used in that case.
                if (venuesHeaderRelative.getVisibility() == View.GONE) {
                    imgvFirst.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.padding_115), 0, 0);
                    imgvScan.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.padding_186), 0, 0);
                    imgRoute.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.padding_190), 0, 0);
                    imgMap.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.padding_186), 0, 0);
                } else {
                    imgvFirst.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.padding_165), 0, 0);
                    imgvScan.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.padding_238), 0, 0);
                    imgRoute.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.padding_240), 0, 0);
                    imgMap.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.padding_236), 0, 0);
                }
                imgvFirst.setImageResource(R.mipmap.ic_venues_guide_show);
                imgvScan.setImageResource(R.mipmap.ic_venues_guide_scan);
                imgRoute.setImageResource(R.mipmap.ic_venues_guide_route);
                imgMap.setImageResource(R.mipmap.ic_venues_guide_map);

                relativeRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap shows the next image according to clickTime: 0 shows scan, 1
                        // route, 2 map, and 3 hides the overlay and saves the flag. Later taps
                        // only increase the counter.
                        switch (clickTime) {
                            case 0:
                                imgvFirst.setVisibility(View.GONE);
                                imgvScan.setVisibility(View.VISIBLE);
                                imgRoute.setVisibility(View.GONE);
                                imgMap.setVisibility(View.GONE);
                                break;
                            case 1:
                                imgvFirst.setVisibility(View.GONE);
                                imgvScan.setVisibility(View.GONE);
                                imgRoute.setVisibility(View.VISIBLE);
                                imgMap.setVisibility(View.GONE);
                                break;
                            case 2:
                                imgvFirst.setVisibility(View.GONE);
                                imgvScan.setVisibility(View.GONE);
                                imgRoute.setVisibility(View.GONE);
                                imgMap.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                relativeRoot.setVisibility(View.GONE);
                                PreferencesUtils.putString(VenuesAty.this, "firstOpenVenues", "false");
                                break;
                        }
                        clickTime++;
                    }
                });
            }
        } else {
            //不是中国科学技术馆，只显示三个界面的新手导航
            String firstOpenVenues = PreferencesUtils.getString(this, "firstOpenVenues", "true");
            if ("true".equals(firstOpenVenues)) {
                viewStub.inflate();
                RelativeLayout relativeRoot = findViewById(R.id.aty_venues_guide_relative_position);
                ImageView imgvFirst = findViewById(R.id.aty_venues_guide_imgv_first);
                ImageView imgvScan = findViewById(R.id.aty_venues_guide_imgv_scan);
                ImageView imgRoute = findViewById(R.id.aty_venues_guide_imgv_route);
                // Same padding rule as the four-step guide, without the map image.
                if (venuesHeaderRelative.getVisibility() == View.GONE) {
                    imgvFirst.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.padding_115), 0, 0);
                    imgvScan.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.padding_186), 0, 0);
                    imgRoute.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.padding_190), 0, 0);
                } else {
                    imgvFirst.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.padding_165), 0, 0);
                    imgvScan.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.padding_236), 0, 0);
                    imgRoute.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.padding_240), 0, 0);
                }
                imgvFirst.setImageResource(R.mipmap.ic_venues_guide_show);
                imgvScan.setImageResource(R.mipmap.ic_venues_guide_scan);
                imgRoute.setImageResource(R.mipmap.ic_venues_guide_route);
                relativeRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Three steps: 0 shows scan, 1 shows route, and 2 hides the overlay and
                        // saves the flag.
                        switch (clickTime) {
                            case 0:
                                imgvFirst.setVisibility(View.GONE);
                                imgvScan.setVisibility(View.VISIBLE);
                                imgRoute.setVisibility(View.GONE);
                                break;
                            case 1:
                                imgvFirst.setVisibility(View.GONE);
                                imgvScan.setVisibility(View.GONE);
                                imgRoute.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                relativeRoot.setVisibility(View.GONE);
                                PreferencesUtils.putString(VenuesAty.this, "firstOpenVenues", "false");
                                break;
                        }
                        clickTime++;
                    }
                });
            }
        }
    }


    /**
     * Handles only results for request code 1002 that contain at least one entry, and checks only
     * the first grant result. A denial shows a settings toast; a grant starts the map through
     * itemListener and reports the entry.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 智能导览地图权限
        if (requestCode == 1002 && grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showToast(this, "请开启系统设置权限");
            } else {

                itemListener.startMap();
                //【埋点】
                LogUtil.e("-------埋点------智能导览埋点");
                apiAdapter.addUserNumEnter(this, "13", "1", "", venueId, this);
            }
        }
    }
}
