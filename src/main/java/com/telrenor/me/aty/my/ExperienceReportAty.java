/*
 * Shows the user's experience reports as a paged list with pull-to-refresh and swipe-to-delete,
 * plus an image that opens the yearly report. initView builds the list and starts two requests:
 * the report list and the home yearly-report info. Every response comes back through onCompleted,
 * which picks a branch by checking whether the load tag contains a request name. The page counter
 * and the row list are shared state. Load-more increments the page and appends. Refresh, deletion
 * and token renewal reset to page 1 and clear the rows before fetching again.
 */
package com.telrenor.me.aty.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.telrenor.common.BaseAty;
import com.telrenor.common.api.ApiAdapter;
import com.telrenor.common.beans.HomeReportBean;
import com.telrenor.common.beans.SelectHomeReportBean;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.widget.SpacesItemDecoration;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.adapter.ExperienceReportAdapter;
import com.telrenor.me.api.MyApi;
import com.telrenor.me.bean.ExperienceBean;
import com.telrenor.me.bean.commit.ExperienceReportDeleteBean;
import com.telrenor.me.bean.commit.ExperienceReportRequestBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libutils.other.PreferencesUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for row taps, refresh, load-more, swipe-menu creation and
 * swipe-menu clicks, so all of those callbacks act on the same page and row state.
 */
@Route(path = "/me/experienceReport")
public class ExperienceReportAty extends BaseAty implements ExperienceReportAdapter.OnMessageItemListener, OnRefreshListener, OnLoadMoreListener, SwipeMenuCreator, SwipeMenuItemClickListener {

    @BindView(R2.id.aty_experience_report_refresh)
    SmartRefreshLayout experienceReportRefresh;
    @BindView(R2.id.aty_experience_report_recycler)
    SwipeMenuRecyclerView experienceReportRecycler;
    @BindView(R2.id.empty)
    LinearLayout empty;
    private ExperienceReportAdapter experienceReportAdapter;

    /**
     * Rows shown so far, built up across pages; it is the list passed to the adapter, and
     * onMessageItemClick reads it by row position.
     */
    private List<ExperienceBean.ReportTimesListBean> experienceListData;
    /**
     * 1-based page number sent by the next getInfo call.
     */
    private int page = 1;
    @BindView(R2.id.aty_experience_year_report)
    ImageView experienceYearReport;
    @BindView(R2.id.aty_experience_report_num)
    LinearLayout experienceReportNumLinear;
    private MyApi myApi;
    /**
     * Id of the yearly report that the image opens; it stays empty until a list response carries
     * at least one year entry.
     */
    private String userReportId ="";
    @Override
    protected void initialized() {

    }

    /**
     * myApi must be created before getInfo, which uses it at once; both the list request and the
     * yearly-report request start here with page 1.
     */
    @Override
    public void initView() {
        tvBaseTitle.setText("体验报告");
        experienceListData = new ArrayList<>();
        experienceReportRefresh.setOnLoadMoreListener(this);
        experienceReportRefresh.setOnRefreshListener(this);
        experienceReportAdapter = new ExperienceReportAdapter(experienceListData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        experienceReportRecycler.setLayoutManager(linearLayoutManager);
        experienceReportRecycler.addItemDecoration(new SpacesItemDecoration(30));
        experienceReportRecycler.setSwipeMenuCreator(this);
        experienceReportRecycler.setSwipeMenuItemClickListener(this);
        experienceReportRecycler.setAdapter(experienceReportAdapter);
        experienceReportAdapter.setOnMessageItemListener(this);
        myApi = new MyApi();
        getInfo();
        getYearReportView();
    }

    /**
     * Gives every row a single delete action on the right, 140 wide and as tall as the row.
     */
    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(this).setBackground(R.drawable.shape_message_delete_bg).setImage(R.mipmap.aty_message_tv_delete).setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setWidth(140);
        rightMenu.addMenuItem(deleteItem);
    }

    /**
     * Deletes the row whose menu was tapped, using the id from the adapter's list at that
     * position. Rows are not removed here; the removeReportAppInfo branch of onCompleted reloads
     * from page 1 once the server confirms. The local userReportId shadows the field, so the
     * yearly report id is left unchanged.
     */
    @Override
    public void onItemClick(SwipeMenuBridge menuBridge) {
        int adapterPosition = menuBridge.getAdapterPosition();
        ExperienceBean.ReportTimesListBean reportTimesListBean = experienceReportAdapter.getList().get(adapterPosition);
        String userReportId = reportTimesListBean.getUserReportId();
        showProgressDialog();
        ExperienceReportDeleteBean deleteBean = new ExperienceReportDeleteBean();
        deleteBean.setUserReportId(userReportId);
        myApi.removeReportAppInfo(this, deleteBean,ExperienceReportAty.this);
        menuBridge.closeMenu();
    }

    /**
     * Opens the detail screen for a single report; the router bundle under key "key" carries its
     * generation time and id, with yearReport false.
     */
    @Override
    public void onMessageItemClick(int position, String repairsType, String repairsSrc) {
        Bundle bundle = new Bundle();
        bundle.putString("generateTime", experienceListData.get(position).getGenerateTime());
        bundle.putString("userReportId", experienceListData.get(position).getUserReportId());
        bundle.putBoolean("yearReport",false);
        ARouter.getInstance().build("/me/repotDetail").withBundle("key", bundle).navigation();
    }

    /**
     * Opens the same detail screen in yearly mode with an empty generation time; if no year entry
     * has arrived yet, the id sent is the empty string.
     */
    @OnClick(R2.id.aty_experience_year_report)
    void onClick(View view) {
        if (ForbidFastClickUtil.isFastClick()) return;
        if (view.getId() == R.id.aty_experience_year_report) {
            Bundle bundle = new Bundle();
            bundle.putString("generateTime", "");
            bundle.putString("userReportId", userReportId);
            bundle.putBoolean("yearReport",true);
            ARouter.getInstance().build("/me/repotDetail").withBundle("key", bundle).navigation();
        }
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_experience_report_aty;
    }

    /**
     * Requests one page of 20 reports at the current page; user id and token come from preferences
     * and fall back to empty strings when they are absent.
     */
    private void getInfo() {
        showProgressDialog();
        ExperienceReportRequestBean infoBean = new ExperienceReportRequestBean();
        ExperienceReportRequestBean.PageInfoBean pageInfoBean = new ExperienceReportRequestBean.PageInfoBean();
        pageInfoBean.setCurrentPage(page);
        pageInfoBean.setPageSize(20);
        infoBean.setPageInfo(pageInfoBean);
        infoBean.setUserId(PreferencesUtils.getString(this, "userId", ""));
        myApi.selectReportAppList(this, PreferencesUtils.getString(this, "token", ""), infoBean, this);
    }

    /**
     * Asks for the home yearly-report info only when login_status is exactly "true" and a user id
     * is stored. Otherwise nothing is sent and the image keeps its current visibility.
     */
    private void getYearReportView() {
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "login_status", "")) && PreferencesUtils.getString(this, "login_status", "").equals("true") && !TextUtils.isEmpty(PreferencesUtils.getString(this, "userId", ""))) {
            SelectHomeReportBean  bean = new SelectHomeReportBean();
            bean.setUserId(PreferencesUtils.getString(this, "userId", ""));
            ApiAdapter apiAdapter = new ApiAdapter();
            apiAdapter.selectReportAppHomeInfo(this, bean,this);
        }
    }

    /**
     * The page is advanced before fetching, so the response is appended after the rows already
     * shown.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getInfo();
    }

    /**
     * Resets to page 1 and clears the rows before fetching again, so the reply replaces the list
     * instead of adding to it; the yearly-report info is reloaded too.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getYearReportView();
        experienceListData.clear();
        getInfo();
    }



    @Override
    public void onCompleted(String loadTag, String json) {
        super.onCompleted(loadTag, json);
        Log.e("reportDebug",json);
        if (loadTag.contains("selectReportAppList")) {
            int flag = HttpRequestUtils.getInstance().connectSuccess(this, "场地预约", json);
            if (flag == HttpRequestUtils.STATE_SUCCESS) {
                ExperienceBean experienceBean = JSON.parseObject(json,ExperienceBean.class);
                // An empty page ends paging. With 25 reports, page 1 returns 20 and page 2 returns
                // 5, and both leave load-more on. Page 3 returns 0 and takes the page != 1 path,
                // which turns load-more off and shows the no-more toast while keeping the list
                // visible.
                if (experienceBean.getReportTimesList().size() == 0) {
                    experienceReportNumLinear.setVisibility(View.GONE);
                    if (page != 1) {
                        experienceReportRefresh.setEnableLoadMore(false);
                        showToast(getString(R.string.no_data_more));
                        empty.setVisibility(View.GONE);
                        experienceReportRecycler.setVisibility(View.VISIBLE);
                    } else {
                        experienceReportRefresh.setEnableLoadMore(false);
                        empty.setVisibility(View.VISIBLE);
                        experienceReportRecycler.setVisibility(View.GONE);
                        experienceListData.addAll(experienceBean.getReportTimesList());
                        experienceReportAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Any non-empty page turns load-more back on, even one shorter than 20 rows.
                    experienceReportNumLinear.setVisibility(View.VISIBLE);
                    experienceReportRefresh.setEnableLoadMore(true);
                    empty.setVisibility(View.GONE);
                    experienceReportRecycler.setVisibility(View.VISIBLE);
                    experienceListData.addAll(experienceBean.getReportTimesList());
                    experienceReportAdapter.notifyDataSetChanged();
                }
                // The home-info response also sets this image's visibility, so whichever of the
                // two responses arrives last decides it; only the first year entry's id is kept.
                if (experienceBean.getReportYearList().size() == 0) {
                    experienceYearReport.setVisibility(View.GONE);
                } else {
                    experienceYearReport.setVisibility(View.VISIBLE);
                    userReportId = experienceBean.getReportYearList().get(0).getUserReportId();

                }
            } else if (flag == HttpRequestUtils.STATE_REFRESH) {
                // After the token refresh, the list reloads from page 1 and rows loaded earlier are
                // dropped.
                HttpRequestUtils.getInstance().refreshToken(this, "体验报告", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        page = 1;
                        experienceListData.clear();
                        getInfo();
                    }
                });
            }
        }
        // After the server confirms a delete, the whole list is rebuilt from page 1 instead of
        // removing the single row locally.
        if (loadTag.contains("removeReportAppInfo")) {
            int flag = HttpRequestUtils.getInstance().connectSuccess(this, "场地预约", json);
            if (flag == HttpRequestUtils.STATE_SUCCESS) {
                showToast("删除成功");
                page = 1;
                experienceListData.clear();
                getInfo();
            } else if (flag == HttpRequestUtils.STATE_REFRESH) {
                HttpRequestUtils.getInstance().refreshToken(this, "场地预约", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        page = 1;
                        experienceListData.clear();
                        getInfo();
                    }
                });
            }
        }
        // An isHomeShow of "1" or "0" shows the image, loaded from reportUrl with the default
        // picture while loading or on error; any other value hides it. This branch makes no
        // connectSuccess check.
        if (loadTag.contains("selectReportAppHomeInfo")) {
            HomeReportBean homeReportBean = JSON.parseObject(json,HomeReportBean.class);
            if (homeReportBean.getIsHomeShow().equals("1")||homeReportBean.getIsHomeShow().equals("0")) {
                experienceYearReport.setVisibility(View.VISIBLE);
                Glide.with(this).load(homeReportBean.getReportUrl()).placeholder(R.mipmap.ic_hot_default).error(R.mipmap.ic_hot_default).into(experienceYearReport);
            } else {
                experienceYearReport.setVisibility(View.GONE);
            }
        }
        // Runs after every response, whichever branch matched, so the indicators stop and the
        // progress dialog closes.
        experienceReportRefresh.finishLoadMore();
        experienceReportRefresh.finishRefresh();
        removeProgressDialog();
    }

    /**
     * Only closes the dialog and stops the indicators; the rows stay as they were. The null check
     * covers the refresh layout after unbind has set it to null.
     */
    @Override
    public void onFailed(String loadTag, int status, String msg) {
        super.onFailed(loadTag, status, msg);
        removeProgressDialog();
        if (experienceReportRefresh!=null){
            experienceReportRefresh.finishRefresh();
            experienceReportRefresh.finishLoadMore();
        }
    }
}
