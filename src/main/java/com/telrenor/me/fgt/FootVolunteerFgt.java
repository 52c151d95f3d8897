/*
 * Shows one user's paged volunteer browsing history in a pull-to-refresh list and opens a
 * recruitment or news detail screen when a row is tapped. onActivityCreated sets up the refresh
 * layout, adapter and click handler, then loads page 1 through getFootInfo. getFootInfo passes
 * this fragment as the callback. onCompleted appends each successful page to the list the adapter
 * shares, while a non-success response or onFailed steps the page counter back. Refresh and
 * deleteMyfootprint both reload through updateInfo, which empties the list first. The host must be
 * FootPrintAty, since the fragment casts to it for the user id and clear button.
 */
package com.telrenor.me.fgt;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseFgt;
import com.telrenor.common.beans.BuryPointUtils;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.TokenMessageUtils;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.adapter.FootAdapter;
import com.telrenor.me.api.FootApi;
import com.telrenor.me.aty.my.FootPrintAty;
import com.telrenor.me.bean.FootBean;
import com.telrenor.me.bean.commit.FootRequestBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 浏览记录-志愿者
 */
public class FootVolunteerFgt extends BaseFgt implements OnLoadMoreListener, OnRefreshListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R2.id.fgt_foot_volunteer_list)
    ListView footVolunteerList;
    @BindView(R2.id.fgt_foot_volunteer_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.empty)
    LinearLayout emptyView;
    /**
     * 1-based page last requested. onLoadMore raises it first, and a failed request lowers it, so
     * it settles on the last page that actually loaded.
     */
    private int page = 1;
    private FootApi footApi;
    private FootAdapter footVolunteerAdapter;
    /**
     * Last visibility passed to setUserVisibleHint; only while true do results update the host's
     * clear button.
     */
    boolean isCurrentFgt = false;
    /**
     * Shared with the adapter, so each change needs notifyDataSetChanged. Pages are appended on
     * success, and updateInfo is the only place it is emptied.
     */
    private List<FootBean.DataBean> footVolunteerListData;
    private FootPrintAty activity;

    public static FootVolunteerFgt newInstance(String param1, String param2) {
        FootVolunteerFgt fragment = new FootVolunteerFgt();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        footApi = new FootApi();
        // Kept for the user id in getFootInfo; any host other than FootPrintAty makes this cast
        // throw ClassCastException.
        activity = (FootPrintAty) getActivity();
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        footVolunteerListData = new ArrayList<>();
        footVolunteerAdapter = new FootAdapter(footVolunteerListData, getContext(), FootAdapter.FootFlag.VOLUNTEER);
        // The ListView shows emptyView by itself whenever the adapter is empty.
        footVolunteerList.setEmptyView(emptyView);
        footVolunteerList.setAdapter(footVolunteerAdapter);
        footVolunteerAdapter.SetOnClickListener(new FootAdapter.HolderClickListener() {
            @Override
            public void onHolderClick(Object info) {
                // Ignores taps that isFastClick reports as too fast, so one double tap opens at
                // most one screen.
                if (ForbidFastClickUtil.isFastClick()) return;
                // The adapter built with the VOLUNTEER flag passes the volunteer item; any other
                // object type throws here.
                FootBean.DataBean.VolunteerListBean volunteerListBean = (FootBean.DataBean.VolunteerListBean) info;
                // Status "1" only shows a toast. An empty or null type passes neither branch, so
                // the tap does nothing, and only items with a type reach the detail screen.
                if (volunteerListBean.getStatus().equals("1")) {
                    showToast(getContext().getString(R.string.foot_no_volunteer));
                } else if (!TextUtils.isEmpty(volunteerListBean.getType())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("admin_id", "");
                    bundle.putString("venueId", volunteerListBean.getVenueId());
                    bundle.putString("service_id", "");
                    // Read from preferences, with an empty string passed as the fallback for a
                    // missing key.
                    bundle.putString("volunteerId", PreferencesUtils.getString(getContext(), "volunteerId", ""));
                    bundle.putString("activityId", volunteerListBean.getId());//活动Id
                    bundle.putString("upPageName", volunteerListBean.getVenueName());
                    bundle.putString("upColumnType", "99");//栏目类型
                    bundle.putString("labelList", "");
                    bundle.putString("location", volunteerListBean.getAreaCode());
                    // Type "0" picks the recruitment method and page name. Every other non-empty
                    // type, such as "1", takes the news branch.
                    if (volunteerListBean.getType().equals("0")) {
                        //招募详情
                        bundle.putString("method", "/recruitmentDetails");
                        bundle.putString("pageName", "志愿者招募详情");
                    } else {
                        //新闻
                        bundle.putString("method", "/newsInformation");
                        bundle.putString("pageName", "志愿者新闻详情");
                    }
                    // One route serves both kinds of item; the receiver reads every value from the
                    // Bundle stored under "key" and tells them apart by "method".
                    ARouter.getInstance()
                            .build("/me/aty/my/volunteerRecruitDetail")
                            .withBundle("key", bundle)
                            .navigation();
                }
            }
        });
        // Begins at page 1 with the freshly created empty list.
        page = 1;
        getFootInfo();

    }

    /**
     * Requests one page of 20 items for the host's user id. The dialog shown here is closed again
     * in onCompleted or onFailed.
     */
    private void getFootInfo() {
        FootRequestBean footRequestBean = new FootRequestBean();
        footRequestBean.setPageNo(String.valueOf(page));
        footRequestBean.setPageSize(String.valueOf(20));
        footRequestBean.setUserId(activity.getUserId_2());
        // Apart from this type string, the request matches the video fragment's getFootInfo field
        // for field.
        footRequestBean.setFootprintType("ZYZ");
        showProgressDialog();
        footApi.Foot(getActivity(), TokenMessageUtils.getInstance().getToken(getContext()), footRequestBean, this);
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_foot_volunteer_fgt;
    }

    @Override
    protected void initialized() {
        // Gives the field a non-null list early. onActivityCreated also assigns one, and the
        // adapter keeps whichever list the field holds when the adapter is built.
        footVolunteerListData = new ArrayList<>();
    }

    @Override
    public void onCompleted(String requestCode, String response) {
        removeProgressDialog();
        if (requestCode.contains("footprint")) {
            int status = HttpRequestUtils.getInstance().connectSuccess(getContext(), "浏览记录-志愿者", response);
            if (status == HttpRequestUtils.STATE_SUCCESS) {
                // Rows are appended, not swapped in, so updateInfo must clear the list before
                // reloading page 1.
                List<FootBean.DataBean> DataBeans = JSON.parseObject(response, FootBean.class).getData();
                // An empty page 1 just redraws so emptyView appears. An empty later page only
                // toasts, and page stays raised, so after an empty page 2 the next pull asks for
                // 3.
                if (DataBeans.size() == 0) {
                    if (page != 1) {
                        showToast(getContext().getString(R.string.no_data_more));
                    } else {
                        footVolunteerAdapter.notifyDataSetChanged();
                    }
                } else {
                    footVolunteerListData.addAll(DataBeans);
                    footVolunteerAdapter.notifyDataSetChanged();
                }
                // Only the visible tab sets the host's clear button, and the button shows only
                // while rows exist.
                if (isCurrentFgt) {
                    ((FootPrintAty) getActivity()).showClearButton(footVolunteerListData.size() > 0);
                }
            } else if (status == HttpRequestUtils.STATE_REFRESH) {
                HttpRequestUtils.getInstance().refreshToken(getContext(), "浏览记录-志愿者", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        getFootInfo();
                    }
                });
            } else if (page > 1) {
                page--;
            }
            // Stopped for every status, because the response may close either a refresh or a
            // load-more.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
        // Same handling as in the video fragment for the other request code: an ErrorCode equal to
        // this literal gives the success toast, and any other code shows ErrorMessage from
        // RespInfo.
        if (requestCode.contains("starCollection")) {
            Map<String, String> resultMap = JSONUtils.parseKeyAndValueToMap(response);
            Map<String, String> respInfo = JSONUtils.parseKeyAndValueToMap(resultMap.get("RespInfo"));
            if (respInfo.get("ErrorCode").equals("05230100")) {
                showToast(getResources().getString(R.string.collect_success));
            } else {
                showToast(respInfo.get("ErrorMessage"));
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Nothing is loaded yet, so paging further makes no sense; the spinner is stopped and page
        // is left alone.
        if (footVolunteerListData.size() == 0) {
            smartRefreshLayout.finishLoadMore();
        } else {
            // Raised before the request; a failure or non-success response lowers it back.
            page++;
            getFootInfo();
            buryPointRefresh();

        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // updateInfo resets the page and clears the list before requesting page 1.
        updateInfo();
        buryPointRefresh();
    }

    /**
     * Records a refresh event under this screen's label; both pull gestures send it.
     */
    private void buryPointRefresh() {
        BuryPointUtils.getInstance().buryPointRefresh(getContext(), "浏览记录-志愿者", "我的");
    }

    @Override
    protected void httpRequest() {

    }

    //删除足迹后要更新信息
    public void deleteMyfootprint() {
        updateInfo();
    }

    /**
     * Puts page back to 1 and empties the shared list, then redraws immediately so stale rows
     * disappear while the first page loads. deleteMyfootprint calls it as well.
     */
    public void updateInfo() {
        page = 1;
        footVolunteerListData.clear();
        footVolunteerAdapter.notifyDataSetChanged();
        getFootInfo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Saved for onCompleted. When the tab becomes visible, the clear button follows the
        // current row count, and the null check guards calls made before the list is assigned.
        isCurrentFgt = isVisibleToUser;
        if (isCurrentFgt && footVolunteerListData != null)
            ((FootPrintAty) getActivity()).showClearButton(isCurrentFgt && footVolunteerListData.size() > 0);
    }

    @Override
    public void onFailed(String requestCode, int responseCode, String responseString) {
        super.onFailed(requestCode, responseCode, responseString);
        removeProgressDialog();
        // Only the footprint request moves the counter. A failed load of page 4 returns it to 3,
        // and page 1 is never lowered.
        if (requestCode.contains("footprint") && page > 1) {
            page--;
        }
        // unbind sets this field to null, so a failure that arrives afterwards skips the spinner
        // calls.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }
}
