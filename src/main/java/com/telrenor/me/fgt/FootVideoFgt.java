/*
 * Shows one user's paged browsing history in a pull-to-refresh list and opens a movie detail
 * screen when a row is tapped. onActivityCreated wires the refresh layout, adapter and click
 * handler, then requests page 1. getFootInfo sends the request for the current page with this
 * fragment as the callback. onCompleted appends the returned rows to the list the adapter shares,
 * and onFailed rolls back the page counter. Pull-to-refresh and deleteMyfootprint both go through
 * updateInfo, which clears the list and starts again at page 1. The host must be FootPrintAty,
 * because the fragment casts getActivity() to it for the user id and the clear button.
 */
package com.telrenor.me.fgt;

import android.os.Bundle;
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
import com.sylarix.libutils.utils.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 浏览记录-影讯
 */
public class FootVideoFgt extends BaseFgt implements OnLoadMoreListener, OnRefreshListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R2.id.fgt_foot_video_list)
    ListView footVideoList;
    @BindView(R2.id.fgt_foot_video_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.empty)
    LinearLayout emptyView;
    /**
     * 1-based number of the page last asked for. onLoadMore raises it before the request and a
     * failure lowers it again, so after an error it is back on the last page that loaded.
     */
    private int page = 1;
    private FootApi footApi;
    private FootAdapter footVideoAdapter;
    /**
     * Holds the last setUserVisibleHint value; results update the host's clear button only while
     * it is true.
     */
    boolean isCurrentFgt = false;
    /**
     * The adapter holds this same list, so every change must be followed by notifyDataSetChanged.
     * Successful pages are appended, and only updateInfo empties it.
     */
    private List<FootBean.DataBean> footVideoListData;
    private FootPrintAty activity;

    public static FootVideoFgt newInstance(String param1, String param2) {
        FootVideoFgt fragment = new FootVideoFgt();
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
        // Kept for getFootInfo's user id; a host of any other type makes this cast throw
        // ClassCastException.
        activity = (FootPrintAty) getActivity();
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        footVideoListData = new ArrayList<>();
        footVideoAdapter = new FootAdapter(footVideoListData, getContext(), FootAdapter.FootFlag.VIDEO);
        // The ListView switches to emptyView by itself whenever the adapter has no rows, so the
        // response handlers need no empty-state code.
        footVideoList.setEmptyView(emptyView);
        footVideoList.setAdapter(footVideoAdapter);
        footVideoAdapter.SetOnClickListener(new FootAdapter.HolderClickListener() {
            @Override
            public void onHolderClick(Object info) {
                // Drops taps that isFastClick reports as too close together, so a double tap
                // cannot open two detail screens.
                if (ForbidFastClickUtil.isFastClick()) return;
                // The adapter built with the VIDEO flag passes the film item; any other object
                // type would throw here.
                FootBean.DataBean.FilmListBean filmListBean = (FootBean.DataBean.FilmListBean) info;
                // Items with validStatus "1" or onState "0" only get a toast and are not opened.
                if (filmListBean.getValidStatus().equals("1") || filmListBean.getOnState().equals("0")) {
                    showToast(getContext().getString(R.string.foot_no_movie));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("upPageName", "浏览记录");
                    bundle.putString("movieId", filmListBean.getFilmId());
                    bundle.putString("venueId", filmListBean.getVenueId());
                    bundle.putString("upColumnType", "99");
                    bundle.putString("upColumnId", "");
                    bundle.putString("location", filmListBean.getAreaCode());
                    // All values travel in one Bundle stored under the key "key", so the receiving
                    // screen must read them from there.
                    ARouter.getInstance()
                            .build("/index/movie/detail")
                            .withBundle("key", bundle)
                            .navigation();
                }
            }
        });
        // Starts from the first page; the list was just created empty, so the first result is
        // appended to nothing.
        page = 1;
        getFootInfo();
    }

    /**
     * Requests one page of 20 items for the host's user id. The progress dialog shown here is
     * removed again in onCompleted or onFailed.
     */
    private void getFootInfo() {
        FootRequestBean footRequestBean = new FootRequestBean();
        footRequestBean.setPageNo(String.valueOf(page));
        footRequestBean.setPageSize(String.valueOf(20));
        footRequestBean.setUserId(activity.getUserId_2());
        // The type string is the only request field that differs from the volunteer fragment's
        // getFootInfo.
        footRequestBean.setFootprintType("YX");
        showProgressDialog();
        footApi.Foot(getActivity(), TokenMessageUtils.getInstance().getToken(getContext()), footRequestBean, this);
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_foot_video_fgt;
    }

    @Override
    protected void initialized() {
        // Gives the field a non-null list. onActivityCreated also assigns one, and the adapter
        // keeps whichever list the field holds when the adapter is built.
        footVideoListData = new ArrayList<>();
    }
    @Override
    public void onFailed(String requestCode, int responseCode, String responseString) {
        super.onFailed(requestCode, responseCode, responseString);
        removeProgressDialog();
        // Only the footprint request moves the counter. For example, a failed load-more at page 3
        // drops it back to 2, so the next pull asks for 3 again; page 1 is never lowered.
        if (requestCode.contains("footprint") && page > 1) {
            page--;
        }
        // The binding sets this field to null on unbind, so a failure that arrives after that
        // skips the spinner calls.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onCompleted(String requestCode, String response) {
        removeProgressDialog();
        if (requestCode.contains("footprint")) {
            // After a token refresh the same page is retried. Any other value leaves the list
            // unchanged.
            int status = HttpRequestUtils.getInstance().connectSuccess(getContext(), "浏览记录-影讯", response);
            if (status == HttpRequestUtils.STATE_SUCCESS) {
                // Success appends rather than replaces, which is why updateInfo clears the list
                // before asking for page 1.
                List<FootBean.DataBean> DataBeans = JSON.parseObject(response, FootBean.class).getData();
                // An empty page 1 just redraws, so emptyView shows. An empty later page only
                // toasts and leaves page raised; after an empty page 3, the next load-more asks
                // for page 4.
                if (DataBeans.size() == 0) {
                    if (page != 1) {
                        showToast(getContext().getString(R.string.no_data_more));
                    } else {
                        footVideoAdapter.notifyDataSetChanged();
                    }
                } else {
                    footVideoListData.addAll(DataBeans);
                    footVideoAdapter.notifyDataSetChanged();
                }
                // Only the visible tab updates the host's clear button, and the button is shown
                // only while the list has rows.
                if (isCurrentFgt) {
                    ((FootPrintAty) getActivity()).showClearButton(footVideoListData.size() > 0);
                }
            } else if (status == HttpRequestUtils.STATE_REFRESH) {
                HttpRequestUtils.getInstance().refreshToken(getContext(), "浏览记录-影讯", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        getFootInfo();
                    }
                });
            } else if (page > 1) {
                page--;
            }
            // Both spinners are stopped whatever the status, because the same response may be
            // ending either a refresh or a load-more.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
        // Handles another request code in the same callback. The response's RespInfo object is
        // parsed into a second map, and an ErrorCode equal to this literal leads to the success
        // toast; any other code shows ErrorMessage.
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
        // With no rows loaded there is nothing to page after, so the spinner is stopped and page
        // stays unchanged.
        if (footVideoListData.size() == 0) {
            smartRefreshLayout.finishLoadMore();
        } else {
            // Raised before the request; onFailed or a non-success response lowers it back.
            page++;
            getFootInfo();
            buryPointRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Goes through updateInfo, so page is reset to 1 and the list is cleared before the
        // request.
        updateInfo();
        buryPointRefresh();
    }

    /**
     * Records a refresh event with this screen's label and a section label. Both pull-to-refresh
     * and load-more send it.
     */
    private void buryPointRefresh() {
        BuryPointUtils.getInstance().buryPointRefresh(getContext(), "浏览记录-影讯", "我的");
    }

    @Override
    protected void httpRequest() {

    }

    //删除足迹后要更新信息
    public void deleteMyfootprint() {
        updateInfo();
    }

    /**
     * Resets to page 1 and empties the shared list, then redraws at once so old rows vanish before
     * the new first page arrives. deleteMyfootprint also calls it.
     */
    public void updateInfo() {
        page = 1;
        footVideoListData.clear();
        footVideoAdapter.notifyDataSetChanged();
        getFootInfo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stores visibility for onCompleted. On becoming visible it sets the clear button from the
        // current row count, and the null check covers calls made before the list exists.
        isCurrentFgt = isVisibleToUser;
        if (isCurrentFgt && footVideoListData != null)
            ((FootPrintAty) getActivity()).showClearButton(isCurrentFgt && footVideoListData.size() > 0);
    }
}
