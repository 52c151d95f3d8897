/*
 * Runs a volunteer profile screen: it loads the volunteer's info, booked services and trainings,
 * and selectable services through VolunteerApi, and onCompleted routes each reply by its request
 * URL to update the header views or the booked list. The ids volunteerId and noticeID are shared
 * state: they come from preferences or the notice dialog, go out with each request, and are
 * exposed through getters. Pull-to-refresh, the EventBus string "refreshVolunteer", login success,
 * a matching activity result, a successful cancel and onPause all rerun the same loaders. The two
 * list loaders return at once unless isDisplayshadowLayout is true. A ViewPager of fragments under
 * the header is refreshed alongside the header data.
 */
package com.telrenor.me.aty.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.adapter.VolunteerFgtAdapter;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.BuryPointUtils;
import com.telrenor.common.beans.me.VolunteerInfoRequestBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.dialog.VolunteerNameDialog;
import com.telrenor.common.utils.DateChange;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.TokenMessageUtils;
import com.telrenor.common.widget.SlidingTabLayout;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.adapter.VolunteerAdapter;
import com.telrenor.me.adapter.VolunteerBookedAdapter;
import com.telrenor.me.api.VolunteerApi;
import com.telrenor.me.bean.ErrorResponseBean;
import com.telrenor.me.bean.VolunteerReservedBean;
import com.telrenor.me.bean.commit.CancelServiceCommitBean;
import com.telrenor.me.bean.commit.VolunteerInfoBean;
import com.telrenor.me.bean.commit.VolunteerReservedCommitBean;
import com.telrenor.me.bean.commit.VolunteerServiceAndTrainCommitBean;
import com.telrenor.me.fgt.MeVolunteerLeftFgt;
import com.telrenor.me.fgt.MeVolunteerRightFgt;
import com.telrenor.me.fgt.MeVolunteerRightTwoFgt;
import com.henley.shadowlayout.ShadowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libutils.other.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Reached through this ARouter path, and VolunteerAty$$ARouter$$Autowired fills the bundle field
 * from the launching intent.
 */
@Route(path = "/me/aty/my/volunteer")
public class VolunteerAty extends BaseNoTitleAty implements ViewPager.OnPageChangeListener,OnRefreshListener {

    /**
     * Holds the launching intent's "key" Parcelable extra, or null when that extra is absent.
     */
    @Autowired(name = "key")
    Bundle bundle;
    /**
     * Root layout, padded for the immersive status bar in initView, as netErrorBar is too.
     */
    @BindView(R2.id.vollect_aty)
    RelativeLayout vollectAty;
    @BindView(R2.id.net_error_bar)
    LinearLayout netErrorBar;

    /**
     * This image and volunteerHeadBgView each show one slice of a single background bitmap that
     * initView cuts in two.
     */
    @BindView(R2.id.volunteer_head_body_view)
    ImageView volunteerHeadBodyView;
    @BindView(R2.id.volunteer_head_bg_view)
    ImageView volunteerHeadBgView;
    /**
     * Certificate entry, shown only when the info reply reports hasCertificate "1".
     */
    @BindView(R2.id.me_volunteer_service_head_linear)
    LinearLayout volunteerHonorLinear;
    @BindView(R2.id.volunteer_smartrefresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Shows the volunteer status line only when applicationStatus is "4". For the other known
     * statuses it is INVISIBLE and volunteerFailedStatusLinear shows instead.
     */
    @BindView(R2.id.me_volunteer_service_name_linear)
    TextView volunteerServiceStatus;
    @BindView(R2.id.me_volunteer_failed_status_linear)
    LinearLayout volunteerFailedStatusLinear;
    @BindView(R2.id.me_volunteer_failed_status_tv)
    TextView volunteerFailedStatusTv;

    @BindView(R2.id.me_volunteer_time_tv)
    TextView volunteerTimeTv;

    @BindView(R2.id.aty_volunteer_type)
    TextView volunteerTypeTv;

    @BindView(R2.id.me_volunteer_term)
    TextView volunteerTermTv;
    @BindView(R2.id.me_volunteer_service_name_tv)
    TextView volunteerServiceNameTv;
    @BindView(R2.id.me_volunteer_service_team_tv)
    TextView volunteerServiceTeamTv;

    @BindView(R2.id.shadowLayout)
    ShadowLayout shadowLayout;
    /**
     * Booked list container: bookedButton toggles its visibility, and it allows load-more but not
     * refresh.
     */
    @BindView(R2.id.smartRefreshLayout_booked)
    SmartRefreshLayout smartRefreshLayout_booked;
    @BindView(R2.id.me_volunteer_booked_button)
    ImageView bookedButton;
    @BindView(R2.id.me_volunteer_booked_recycleview)
    RecyclerView bookedRecycleView;
    @BindView(R2.id.scroll)
    ScrollView volunteerScroll;
    @BindView(R2.id.empty_service_view)
    LinearLayout emptyView;

    @BindView(R2.id.me_volunteer_tabLayout)
    SlidingTabLayout meVolunteerTabLayout;
    @BindView(R2.id.me_volunteer_viewPager)
    ViewPager meVolunteerViewPager;
    //当前服务数据
    private VolunteerAdapter volunteerAdapter;
    //预约服务数据
    private List<VolunteerReservedBean.ServiceRecordVosBean> serviceHistoryList;
    private VolunteerBookedAdapter volunteerBookedAdapter;
    /**
     * Request code checked in onActivityResult, where a match reloads the screen through
     * refresh().
     */
    private int DETAIL_RETURN_CODE = 1011;
    /**
     * True while the booked list is shown, flipped on each booked-button click.
     */
    boolean booked = false;
    /**
     * Page number sent with the booked and selectable-service requests. onLoadMore, onRefresh and
     * onPause set it back to 1, and no code in this class increments it.
     */
    private int booked_page = 1;
    /**
     * Set only when a notice is picked in VolunteerNameDialog, and sent by getInfo so the header
     * reflects that notice.
     */
    String noticeID = "";//中间列表选择的noticeID
    private String volunteerId = "";
    private String volunteerStatus = "";
    //状态
    private String applicationStatus = "";
    //资质证书
    private String certificateUrl = "";
    //是否显示培训模块
    private boolean isDisplayTrainingModule = false;
    //是否显示shadowLayout
    private boolean isDisplayshadowLayout = false;
    /**
     * Created in initialized. Every request passes this activity as its callback, so replies come
     * back to onCompleted or onFailed.
     */
    private VolunteerApi volunteerApi;
    private String userId;

    /**
     * Created in initView. The two right-hand fragments stay null unless their display flags let
     * initView build them.
     */
    private MeVolunteerLeftFgt meVolunteerLeftFgt;
    private MeVolunteerRightFgt meVolunteerRightFgt;
    private MeVolunteerRightTwoFgt meVolunteerRightTwoFgt;

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_volunteer_two;
    }

    @Override
    protected int setBackButtonId() {
        return R.id.layout_head_transparent_imgv_back;
    }

    /**
     * Reads the stored ids before any request, because getInfo and the list loaders send
     * volunteerId. The volunteerStatus read here is only a starting value that the info reply
     * replaces.
     */
    @Override
    protected void initialized() {
        volunteerId = PreferencesUtils.getString(this, "volunteerId", "");
        volunteerStatus = PreferencesUtils.getString(this, "volunteerStatus", "");
        volunteerApi = new VolunteerApi();
        userId = PreferencesUtils.getString(this, "userId");
        // getBookedInfo and getVolunteerSelectServiceInfo return at once while
        // isDisplayshadowLayout is false. No code in this class reassigns it, so here only getInfo
        // sends a request.
        getInfo();
        getBookedInfo();
        getVolunteerSelectServiceInfo();
    }

    @Override
    public void initBundleData() {

    }

    @Override
    public void initView() {
        setImmerseLayout(vollectAty);
        setImmerseLayout(netErrorBar);
        Bitmap head = BitmapFactory.decodeResource(getResources(), R.mipmap.volunteer_head_bg);
        // The cut height is the status bar height plus the padding_50 dimension. For example, a 60
        // px status bar and a 150 px dimension give 210, so rows 0–209 form the top slice and the
        // remaining rows the body.
        int headTop = getStatusBarHeight() + getResources().getDimensionPixelOffset(R.dimen.padding_50);
        // createBitmap throws IllegalArgumentException if headTop exceeds the decoded image
        // height, so the drawable must be taller than that sum.
        Bitmap stretch_icon = Bitmap.createBitmap(head, 0,0, head.getWidth(), headTop);
        Bitmap stretch_body = Bitmap.createBitmap(head, 0,headTop, head.getWidth(), head.getHeight()-headTop);
        volunteerHeadBgView.setBackground(new BitmapDrawable(getResources(), stretch_icon));
        volunteerHeadBodyView.setBackground(new BitmapDrawable(getResources(), stretch_body));
        shadowLayout.setShadowColor(getResources().getColor(R.color.shadow));
        volunteerScroll.scrollTo(0, 0);
        volunteerScroll.smoothScrollTo(0, 0);
        // The top layout only refreshes, and its pull is handled by onRefresh in this class.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);
        meVolunteerViewPager.addOnPageChangeListener(this);
        // Fragment order must match the tab titles chosen below. Index 0 is always the left
        // fragment, followed by training if enabled, then the right-two fragment. With both flags
        // at their false defaults, the pager holds [left, rightTwo] and the tabs read 可预约服务岗位,
        // 个人管理.
        ArrayList<Fragment> fragments = new ArrayList<>();
        meVolunteerLeftFgt = new MeVolunteerLeftFgt();
        fragments.add(meVolunteerLeftFgt);
        if (isDisplayTrainingModule) {
            meVolunteerRightFgt = new MeVolunteerRightFgt();
            fragments.add(meVolunteerRightFgt);
        }
        if (!isDisplayshadowLayout) {
            meVolunteerRightTwoFgt = new MeVolunteerRightTwoFgt();
            fragments.add(meVolunteerRightTwoFgt);
        }
        VolunteerFgtAdapter fragmentAdapter = new VolunteerFgtAdapter(getSupportFragmentManager(), fragments);
        meVolunteerViewPager.setAdapter(fragmentAdapter);
        /**
         * 如果三个页面全部显示,Tab上的文字：可预约服务岗位,培训,个人管理
         * 如果页面显示可预约服务岗位和培训,Tab上的文字：可预约服务岗位,培训
         * 如果页面显示可预约服务岗位和个人管理,Tab上的文字：可预约服务岗位,个人管理
         * 如果页面只显示可预约服务岗位,Tab上的文字：可预约服务岗位
         */
        if (isDisplayTrainingModule) {
            if (!isDisplayshadowLayout) {
                meVolunteerTabLayout.setViewPager(meVolunteerViewPager, new String[]{"可预约服务岗位", "培训", "个人管理"});
            } else {
                meVolunteerTabLayout.setViewPager(meVolunteerViewPager, new String[]{"可预约服务岗位", "培训"});
            }
        } else {
            if (!isDisplayshadowLayout) {
                meVolunteerTabLayout.setViewPager(meVolunteerViewPager, new String[]{"可预约服务岗位", "个人管理"});
            } else {
                meVolunteerTabLayout.setViewPager(meVolunteerViewPager, new String[]{"可预约服务岗位"});
            }
        }
        //预约服务部分
        smartRefreshLayout_booked.setEnableRefresh(false);
        // A pull-up on the booked list resets to page 1, clears the list and reloads that first
        // page instead of appending a further one.
        smartRefreshLayout_booked.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                booked_page = 1;
                serviceHistoryList.clear();
                getBookedInfo();
            }
        });
        // Created after the listeners above are registered but before any of them can fire.
        // onRefresh, onPause and refresh() also clear this list, so initView must have run before
        // them.
        serviceHistoryList = new ArrayList<>();
        // onCompleted changes this list in place rather than replacing it, then calls
        // notifyDataSetChanged on this adapter.
        volunteerBookedAdapter = new VolunteerBookedAdapter(this, serviceHistoryList);
        bookedRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        bookedRecycleView.setAdapter(volunteerBookedAdapter);
        volunteerBookedAdapter.setOnCancelItemClickListener(new VolunteerBookedAdapter.OnCancelItemClickListener() {
            @Override
            public void onCancelItemClick(int position) {
                CommonDialog commonDialog = new CommonDialog(VolunteerAty.this, "是否取消预约", "否", "是", new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialog(String flag) {
                        // Only the "right" button proceeds. The cancel is sent only when
                        // applicationStatus is "4" and volunteerStatus is "1". Any other
                        // volunteerStatus shows a toast, and an applicationStatus other than "4"
                        // does nothing.
                        if (flag.equals("right")) {
                            //开启状态
                            if (!TextUtils.isEmpty(applicationStatus) && applicationStatus.equals("4")) {
                                if (volunteerStatus.equals("1")) {
                                    // The item's type picks the endpoint in cancelService: "1"
                                    // cancels a training, and anything else cancels a service.
                                    cancelService(serviceHistoryList.get(position).getRecordId(), serviceHistoryList.get(position).getType());
                                } else {
                                    showToast(getString(R.string.volunteer_login_out));
                                }
                            }
                        }
                    }
                });
                commonDialog.changeButtonBg();
                if (!commonDialog.isShowing()) {
                    commonDialog.show();
                }
            }
        });
        /**
         * 预约服务点击
         */
        volunteerBookedAdapter.setOnItemClickListener(new VolunteerBookedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle mBundle = new Bundle();
                // Type "0" opens a service detail and "1" a training detail. Any other non-empty
                // type still navigates, carrying only the shared keys below, and an empty type
                // does nothing.
                String type = serviceHistoryList.get(position).getType();
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals("0")) {//服务
                        mBundle.putString("service_id", serviceHistoryList.get(position).getId());
                        mBundle.putString("method", "/serviceItemsdetails");
                        mBundle.putString("pageName", "志愿者服务详情");
                    } else if (type.equals("1")) {//培训
                        mBundle.putString("trainId", serviceHistoryList.get(position).getId());
                        mBundle.putString("method", "/trainingTopicsDetails");
                        mBundle.putString("pageName", "志愿者培训详情");
                    }
                    mBundle.putString("admin_id", "");
                    mBundle.putString("venueId", "");
                    mBundle.putString("volunteerId", volunteerId);
                    mBundle.putString("activityId", "");
                    mBundle.putString("upPageName", "志愿者");//上个页面的名称
                    mBundle.putString("upColumnType", "99");//上一个页面的栏目类型
                    mBundle.putString("labelList", "");
                    // The area code comes from the latest reserved-list reply in
                    // volunteerServiceBean, the same reply that filled the list being clicked.
                    mBundle.putString("location", volunteerServiceBean.getAreaCode());
                    // The detail screen receives everything under "key", the same extra name this
                    // screen's own injector reads.
                    ARouter.getInstance().build("/me/aty/my/volunteerRecruitDetail").withBundle("key", mBundle).navigation();
                }
            }
        });



    }

    //请求志愿者的基本信息
    private void getInfo() {
        // Sends the stored userId with the current volunteerId and noticeID, so changing either id
        // and calling this reloads the header for that pair. onCompleted picks up the reply by its
        // allVolunteerInfoList URL.
        showProgressDialog();
        VolunteerInfoBean volunteerInfoBean = new VolunteerInfoBean();
        volunteerInfoBean.setUserId(PreferencesUtils.getString(this, "userId", ""));
        volunteerInfoBean.setVolunteerId(volunteerId);
        volunteerInfoBean.setNoticeId(noticeID);
        volunteerApi.allVolunteerInfoList(this, TokenMessageUtils.getInstance().getToken(this), volunteerInfoBean, this);
    }

    /**
     * EventBus delivers any posted String here. Only "refreshVolunteer" triggers the three
     * loaders, and other strings are ignored.
     */
    @Subscribe
    public void onEvent(String str) {
        if (str.equals("refreshVolunteer")) {
            getInfo();
            getBookedInfo();
            getVolunteerSelectServiceInfo();
        }
    }


    private void getVolunteerSelectServiceInfo() {
        // Returning before showProgressDialog means no dialog is opened for a request that is
        // never sent.
        if (!isDisplayshadowLayout) return;//不显示预约服务功能
        showProgressDialog();
        VolunteerServiceAndTrainCommitBean commitBean = new VolunteerServiceAndTrainCommitBean();
        VolunteerServiceAndTrainCommitBean.PageInfoBean pageInfoBean = new VolunteerServiceAndTrainCommitBean.PageInfoBean();
        // Asks for page booked_page of type "0" items for the current volunteerId.
        pageInfoBean.setCurrentPage(booked_page);
        commitBean.setPageInfo(pageInfoBean);
        commitBean.setType("0");
        commitBean.setVolunteerId(volunteerId);
        volunteerApi.serviceInfoAndTrainInfoList(this, TokenMessageUtils.getInstance().getToken(this), commitBean, this);
    }

    //获取预约服务列表化
    private void getBookedInfo() {
        if (!isDisplayshadowLayout) return;//不显示预约服务功能
        // onCompleted handles the reply under reservedServiceAndTrainList and replaces
        // serviceHistoryList with the returned page.
        showProgressDialog();
        VolunteerReservedCommitBean reservedCommitBean = new VolunteerReservedCommitBean();
        VolunteerReservedCommitBean.PageInfoBean pageInfoBean = new VolunteerReservedCommitBean.PageInfoBean();
        pageInfoBean.setCurrentPage(booked_page);
        reservedCommitBean.setVolunteerId(volunteerId);
        reservedCommitBean.setPageInfo(pageInfoBean);
        volunteerApi.reservedServiceAndTrainList(this, TokenMessageUtils.getInstance().getToken(this), reservedCommitBean, this);
    }

    @Override
    public void onCompleted(String url, String result) {
        // Routes each reply by a substring of its request URL. The progress dialog and both
        // top-layout indicators are cleared first, so they end whichever request finished.
        // connectSuccess classifies the body, and STATE_REFRESH means the token is renewed and the
        // same request is resent from the refresh callback.
        super.onCompleted(url, result);
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        removeProgressDialog();
        //可以预约的info信息
        if (url.contains("allVolunteerInfoList")) {
            int success = HttpRequestUtils.getInstance().connectSuccess(this, "志愿者", result);
            if (success == HttpRequestUtils.STATE_SUCCESS) {
                volunteerInfoListBean = JSON.parseObject(result, VolunteerInfoRequestBean.class);
                // The certificate entry shows only for hasCertificate "1", compared
                // case-insensitively. Empty or any other value hides it.
                if (!TextUtils.isEmpty(volunteerInfoListBean.getVolunteerInfo().getHasCertificate()) && volunteerInfoListBean.getVolunteerInfo().getHasCertificate().equalsIgnoreCase("1")) {
                    volunteerHonorLinear.setVisibility(View.VISIBLE);
                } else {
                    volunteerHonorLinear.setVisibility(View.GONE);
                }
                // Kept for the certificate click in onClick, which passes it on as hrefUrl.
                certificateUrl = volunteerInfoListBean.getVolunteerInfo().getCertificateUrl();
                // Maps volunteerType 1, 2 and 3 to the team, individual and junior labels, and any
                // other value to the "other" label.
                if (volunteerInfoListBean.getVolunteerInfo().getVolunteerType().equals("1")) {
                    volunteerTypeTv.setText("团队志愿者");
                } else if (volunteerInfoListBean.getVolunteerInfo().getVolunteerType().equals("2")) {
                    volunteerTypeTv.setText("个人志愿者");
                } else if (volunteerInfoListBean.getVolunteerInfo().getVolunteerType().equals("3")) {
                    volunteerTypeTv.setText("小志愿者");
                } else {
                    volunteerTypeTv.setText("其他志愿者");
                }

                // Both statuses are replaced from the server here. The cancel dialog checks these
                // fields, so a cancel can only go out after this reply has arrived.
                applicationStatus = volunteerInfoListBean.getVolunteerInfo().getApplicationStatus();
                volunteerStatus = volunteerInfoListBean.getVolunteerInfo().getVolunteerStatus();
                if (!TextUtils.isEmpty(applicationStatus)) {//1 待初审 2 初审未通过 3待终审  4已启用 5 终审未通过
                    // Statuses 1, 2, 3 and 5 hide the status line and show the failed-status row
                    // with its own label, while 4 does the reverse. An empty or unlisted value
                    // leaves visibility unchanged.
                    if (applicationStatus.equals("1")) {
                        volunteerServiceStatus.setVisibility(View.INVISIBLE);
                        volunteerFailedStatusLinear.setVisibility(View.VISIBLE);
                        volunteerFailedStatusTv.setText("待初审");
                    } else if (applicationStatus.equals("2")) {
                        volunteerServiceStatus.setVisibility(View.INVISIBLE);
                        volunteerFailedStatusLinear.setVisibility(View.VISIBLE);
                        volunteerFailedStatusTv.setText("初审未通过");
                    } else if (applicationStatus.equals("3")) {
                        volunteerServiceStatus.setVisibility(View.INVISIBLE);
                        volunteerFailedStatusLinear.setVisibility(View.VISIBLE);
                        volunteerFailedStatusTv.setText("待终审");
                    } else if (applicationStatus.equals("4")) {
                        volunteerServiceStatus.setVisibility(View.VISIBLE);
                        volunteerFailedStatusLinear.setVisibility(View.INVISIBLE);
                        // Any volunteerStatus outside 1 to 5 falls to the pending-withdrawal label
                        // in the last branch.
                        if (volunteerInfoListBean.getVolunteerInfo().getVolunteerStatus().equals("1")) {//志愿者状态:1:启用 2:停用 3:禁用 4:注销 5:退团
                            volunteerServiceStatus.setText("志愿者状态：启用");
                        } else if (volunteerInfoListBean.getVolunteerInfo().getVolunteerStatus().equals("2")) {
                            volunteerServiceStatus.setText("志愿者状态：停用");
                        } else if (volunteerInfoListBean.getVolunteerInfo().getVolunteerStatus().equals("3")) {
                            volunteerServiceStatus.setText("志愿者状态：禁用");
                        } else if (volunteerInfoListBean.getVolunteerInfo().getVolunteerStatus().equals("4")) {
                            volunteerServiceStatus.setText("志愿者状态：注销");
                        } else if (volunteerInfoListBean.getVolunteerInfo().getVolunteerStatus().equals("5")) {
                            volunteerServiceStatus.setText("志愿者状态：退团");
                        } else {
                            volunteerServiceStatus.setText("志愿者状态：退团待审核");
                        }
                    } else if (applicationStatus.equals("5")) {
                        volunteerServiceStatus.setVisibility(View.INVISIBLE);
                        volunteerFailedStatusLinear.setVisibility(View.VISIBLE);
                        volunteerFailedStatusTv.setText("终审未通过");
                    }
                }
                // The term row shows only when both timestamps are present, each formatted by
                // DateChange.timeStampDateTwo and joined with 至. Otherwise the row becomes
                // INVISIBLE and keeps its space.
                if (!TextUtils.isEmpty(volunteerInfoListBean.getVolunteerInfo().getStartTime()) && !TextUtils.isEmpty(volunteerInfoListBean.getVolunteerInfo().getEndTime())) {
                    volunteerTermTv.setVisibility(View.VISIBLE);
                    volunteerTermTv.setText(DateChange.timeStampDateTwo(volunteerInfoListBean.getVolunteerInfo().getStartTime()) + "至" + DateChange.timeStampDateTwo(volunteerInfoListBean.getVolunteerInfo().getEndTime()));
                } else {
                    volunteerTermTv.setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(volunteerInfoListBean.getVolunteerInfo().getName())) {
                    volunteerServiceNameTv.setVisibility(View.VISIBLE);
                    volunteerServiceNameTv.setText(volunteerInfoListBean.getVolunteerInfo().getName());
                } else {
                    volunteerServiceNameTv.setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(volunteerInfoListBean.getVolunteerInfo().getTeamName())) {
                    volunteerServiceTeamTv.setVisibility(View.VISIBLE);
                    volunteerServiceTeamTv.setText(volunteerInfoListBean.getVolunteerInfo().getTeamName());
                } else {
                    volunteerServiceTeamTv.setVisibility(View.INVISIBLE);
                }
                // The value is shown as received with the 小时 suffix, and an empty value shows 0小时.
                if (!TextUtils.isEmpty(volunteerInfoListBean.getVolunteerInfo().getCumulativeServiceMin())) {
                    volunteerTimeTv.setText(volunteerInfoListBean.getVolunteerInfo().getCumulativeServiceMin() + "小时");
                } else {
                    volunteerTimeTv.setText("0小时");
                }
            }
        }
        //预约服务
        if (url.contains("reservedServiceAndTrainList")) {
            // Ends the booked list's load-more spinner whatever the outcome.
            smartRefreshLayout_booked.finishLoadMore();
            int success = HttpRequestUtils.getInstance().connectSuccess(this, "志愿者", result);
            if (success == HttpRequestUtils.STATE_SUCCESS) {
                // Each successful reply replaces the list contents with the returned page rather
                // than adding to it.
                if (serviceHistoryList.size() != 0) {
                    serviceHistoryList.clear();
                }
                volunteerServiceBean = JSON.parseObject(result, VolunteerReservedBean.class);
                serviceHistoryList.addAll(volunteerServiceBean.getServiceRecordVos());
                // An empty page hides shadowLayout. A non-empty page shows it and notifies the
                // adapter of the new contents.
                if (serviceHistoryList.size() == 0) {
                    shadowLayout.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams relayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    relayoutParams.setMargins(0, 0, 0, 0);
                } else {
                    if (booked_page > 1) {
                        if (volunteerServiceBean.getServiceRecordVos().size() == 0) {
                            showToast(getString(R.string.no_data_more));
                        }
                    }
                    shadowLayout.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams relayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    relayoutParams.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.padding_60));
                    volunteerBookedAdapter.notifyDataSetChanged();
                }
            } else if (success == HttpRequestUtils.STATE_REFRESH) {
                // Resends the booked-list request once the token has been renewed.
                HttpRequestUtils.getInstance().refreshToken(this, "志愿者", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        getBookedInfo();
                    }
                });
            }
        }
        //点击取消预约的返回数据
        if (url.contains("cancelScene")) {
            int success = HttpRequestUtils.getInstance().connectSuccess(this, "志愿者", result);
            if (success == HttpRequestUtils.STATE_SUCCESS) {
                volunteerBookedAdapter.notifyDataSetChanged();
                showToast("服务取消成功");
                refresh();
            } else if (success == HttpRequestUtils.STATE_REFRESH) {
                HttpRequestUtils.getInstance().refreshToken(this, "志愿者", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        // Resends with the record id that cancelService kept in lastSceneId, and
                        // type "0" routes the retry back to cancelScene.
                        cancelService(lastSceneId, "0");
                    }
                });
            } else {
                // Any code other than STATE_SUCCESS or STATE_REFRESH is treated as an error body,
                // and its message is shown as a toast.
                ErrorResponseBean errorResponseBean = JSON.parseObject(result, ErrorResponseBean.class);
                String msg = errorResponseBean.getRespInfo().getErrorMessage();
                showToast(msg);
            }
        }

        //点击取消预约的返回数据
        if (url.contains("changeOrderStatus")) {
            int success = HttpRequestUtils.getInstance().connectSuccess(this, "志愿者", result);
            if (success == HttpRequestUtils.STATE_SUCCESS) {
                volunteerBookedAdapter.notifyDataSetChanged();
                showToast("培训取消成功");
                // refresh() clears the booked list and reloads the header and lists, but keeps
                // booked_page.
                refresh();
            } else if (success == HttpRequestUtils.STATE_REFRESH) {
                HttpRequestUtils.getInstance().refreshToken(this, "志愿者", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        // Training cancels come back under this URL, so the retry passes type "1"
                        // to reach changeOrderStatus again.
                        cancelService(lastSceneId, "1");
                    }
                });
            } else {
                ErrorResponseBean errorResponseBean = JSON.parseObject(result, ErrorResponseBean.class);
                String msg = errorResponseBean.getRespInfo().getErrorMessage();
                showToast(msg);
            }
        }

        removeProgressDialog();
    }

    /**
     * Latest reserved-list reply, read by onItemClick for its area code.
     */
    private VolunteerReservedBean volunteerServiceBean;
    /**
     * Latest info reply. It is null until the first success, which onClick checks before opening
     * the notice dialog.
     */
    private VolunteerInfoRequestBean volunteerInfoListBean;


    /**
     * The annotation uses R2 ids, as ButterKnife needs in library modules where R ids are not
     * compile-time constants. The comparisons below use the runtime R ids.
     */
    @OnClick({R2.id.me_volunteer_service_head_linear, R2.id.me_volunteer_booked_button, R2.id.aty_volunteer_type,R2.id.me_volunteer_failed_status_linear, R2.id.aty_volunteer_service})
        public void onClick(View view) {
        // A click arriving too soon after the previous one is dropped before any branch runs.
        if (ForbidFastClickUtil.isFastClick()) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.aty_volunteer_honor_linear) {//荣誉证书
            Bundle honorBundle = new Bundle();
            honorBundle.putString("hrefUrl", certificateUrl);
            ARouter.getInstance().build("/index/activity/openDocument").withBundle("key", honorBundle).navigation();
        } else if (viewId == R.id.me_volunteer_failed_status_linear) {//状态链接
            Bundle marqueeBundle = new Bundle();
            marqueeBundle.putString("volunteerId", volunteerId);
            ARouter.getInstance().build("/me/aty/my/volunteerSpeed").withBundle("key", marqueeBundle).navigation();
        } else if (viewId == R.id.aty_volunteer_service) {
            // 不做处理
        } else if (viewId == R.id.me_volunteer_booked_button) {
            // Worked case: with booked false, the list becomes VISIBLE, booked turns true and the
            // icon switches to volunteer_pull. The next click reverses all three.
            smartRefreshLayout_booked.setVisibility(booked ? View.GONE : View.VISIBLE);
            booked = !booked;
            bookedButton.setImageResource(booked ? R.mipmap.volunteer_pull : R.mipmap.volunteer_pull_up);
        } else if (viewId == R.id.aty_volunteer_type) {
            // The dialog opens only after an info reply has been parsed and it lists at least one
            // notice.
            if (volunteerInfoListBean != null && volunteerInfoListBean.getVolunteerInfo().getNoticeList().size() != 0) {
                new VolunteerNameDialog(VolunteerAty.this, noticeID, volunteerId, volunteerInfoListBean.getVolunteerInfo().getNoticeList(), new VolunteerNameDialog.VolunteerNameDialogListener() {
                    @Override
                    public void onVolunteerNameSelect(String noticeID, String volunteerID) {
                        // Both ids are replaced before the reloads, so getInfo and the list
                        // requests send the newly picked pair.
                        VolunteerAty.this.noticeID = noticeID;
                        VolunteerAty.this.volunteerId = volunteerID;
                        //选中之后,进行刷新
                        getInfo();
                        getBookedInfo();
                        getVolunteerSelectServiceInfo();

                        // Fragments are refreshed only if they exist, using the same flags
                        // initView used to build the pager.
                        if(meVolunteerLeftFgt!=null){
                            meVolunteerLeftFgt.onRefresh();
                        }
                        if (isDisplayTrainingModule&&meVolunteerRightFgt!=null) {
                            meVolunteerRightFgt.onRefresh();
                        }
                        if (!isDisplayshadowLayout&&meVolunteerRightTwoFgt!=null) {
                            meVolunteerRightTwoFgt.onRefresh();
                        }
                    }
                }).show();
            }
        } else {
            Log.e("LOG", "ELSE");
        }
    }

    /**
     * 切换页面 - 刷新数据
     * @param position
     */
    @Override
    public void onPageSelected(int position) {
        // Refreshes every fragment that exists, not only the one at position.
        if(meVolunteerLeftFgt!=null){
            meVolunteerLeftFgt.onRefresh();
        }
        if (isDisplayTrainingModule&&meVolunteerRightFgt!=null) {
            meVolunteerRightFgt.onRefresh();
        }
        if (!isDisplayshadowLayout&&meVolunteerRightTwoFgt!=null) {
            meVolunteerRightTwoFgt.onRefresh();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Log.e("ScrollStateChanged", state + "");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 取消预约的请求,这里需要判断类型
     */
    private void cancelService(String recordId, String type) {
        // lastSceneId is set before the request so that a token-refresh retry in onCompleted can
        // resend the same record.
        showProgressDialog();
        lastSceneId = recordId;
        CancelServiceCommitBean commitBean = new CancelServiceCommitBean();
        commitBean.setRecordId(recordId);
        commitBean.setVolunteerId(volunteerId);
        // Only type "1" goes to changeOrderStatus. Null, empty or any other type goes to
        // cancelScene, and each reply is handled in its own URL branch of onCompleted.
        if (!TextUtils.isEmpty(type) && type.equals("1")) {//1 培训
            volunteerApi.changeOrderStatus(this, TokenMessageUtils.getInstance().getToken(this), commitBean, this);//培训
        } else {
            volunteerApi.cancelScene(this, TokenMessageUtils.getInstance().getToken(this), commitBean, this);//服务
        }
    }

    //自定义埋点参数
    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // Column type "99" here matches the upColumnType sent to the detail screen from
        // onItemClick.
        return new BuryPointRequestBean.ReqPointInfoBean(this, "", "99", "志愿者", "", "99", "我的");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A full pull resets the booked page, clears the list and reloads everything. It then
        // records the refresh event and refreshes only the fragment on screen.
        booked_page = 1;
        serviceHistoryList.clear();
        getInfo();
        getVolunteerSelectServiceInfo();
        getBookedInfo();
        buryPointRefresh();//埋点

        int postion = meVolunteerViewPager.getCurrentItem();
        // Positions map to fragments in the pager order built in initView. With both flags false
        // the pager is [left, rightTwo], so case 1 reaches meVolunteerRightTwoFgt and case 2 is
        // never selected. Case 1 calls meVolunteerRightFgt without a null check, relying on it
        // existing whenever isDisplayTrainingModule is true.
        switch (postion) {
            case 0:
                // initView always creates meVolunteerLeftFgt, so it has no null check here.
                meVolunteerLeftFgt.onRefresh();
                break;
            case 1:
                if (isDisplayTrainingModule) {
                    meVolunteerRightFgt.onRefresh();
                }
                if (!isDisplayshadowLayout) {
                    if(meVolunteerRightTwoFgt!=null){
                        meVolunteerRightTwoFgt.onRefresh();
                    }
                }
                break;
            case 2:
                if (!isDisplayshadowLayout) {
                    if(meVolunteerRightTwoFgt!=null){
                        meVolunteerRightTwoFgt.onRefresh();
                    }
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen resets paging and clears the booked list, then calls both list
        // loaders, which return early while isDisplayshadowLayout is false.
        booked_page = 1;
        serviceHistoryList.clear();
        getVolunteerSelectServiceInfo();
        getBookedInfo();
    }

    private void buryPointRefresh() {
        BuryPointUtils.getInstance().buryPointRefresh(this, "志愿者", "我的");
    }

    @Override
    public void onLoginSuccess() {
        // Re-reads userId after login, then reloads the header and lists.
        userId = PreferencesUtils.getString(this, "userId");
        getInfo();
        getVolunteerSelectServiceInfo();
        getBookedInfo();
    }

    @Override
    public void onFailed(String url, int error, String message) {
        // Clears the progress dialog and the top layout's refresh and load-more indicators after a
        // failed request.
        super.onFailed(url, error, message);
        removeProgressDialog();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A matching request code reloads through refresh(), whatever the result code or data.
        if (requestCode == DETAIL_RETURN_CODE) {
            //回来的时候要求调用服务和培训列表的接口
            refresh();
        }
    }

    /**
     * Record id of the last cancel request, resent when a token refresh retries that cancel.
     */
    private String lastSceneId;

    /**
     * Unlike onRefresh, this keeps booked_page and leaves the fragments alone.
     */
    private void refresh() {
        serviceHistoryList.clear();
        getInfo();
        getVolunteerSelectServiceInfo();
        getBookedInfo();
    }

    /**
     * Lets other code end the top layout's refresh indicator.
     */
    public void finishRefresh() {
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Read access to the shared state: noticeID and volunteerId change after a notice pick, and
     * the two statuses change after each info reply.
     */
    public String getNoticeID() {
        return noticeID;
    }

    public String getVolunteerId() {
        return volunteerId;
    }

    public String getVolunteerStatus() {
        return volunteerStatus;
    }

    public String getApplicationStatus() {
        return applicationStatus;
    }

}
