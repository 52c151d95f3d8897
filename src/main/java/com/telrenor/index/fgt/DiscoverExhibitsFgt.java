/*
 * Lists the exhibits of one exhibition and venue in a two-column staggered grid, page by page, and
 * opens the exhibit detail route when a card is tapped. onActivityCreated builds the list, the
 * adapter, the empty view and the refresh listeners, then requests page 1. discoverExhibitsData is
 * the list the adapter is built with: refresh clears it, onCompleted appends each page to it, and
 * the adapter is notified after every change. The shared page counter moves forward on load-more,
 * back to 1 on refresh, and back by one when onFailed sees a failure other than "no network".
 * onCompleted and onFailed both end the refresh and load-more animations and close the progress
 * dialog.
 */
package com.telrenor.index.fgt;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseFgt;
import com.telrenor.common.api.ApiActivity;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.widget.RecyclerViewEmptySupport;
import com.telrenor.index.R;
import com.telrenor.index.adapter.DiscoverExhibitsAdapter;
import com.telrenor.index.beans.ExhibitsListBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libutils.utils.DebugLog;
import com.sylarix.libview.gridview.StaggeredGridView;

import java.util.ArrayList;
import java.util.List;

public class DiscoverExhibitsFgt extends BaseFgt implements StaggeredGridView.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    private static final String ARG_TITLE = "title";
    private static final String ARG_EXHIBITION_ID = "exhibitionId";
    private static final String ARG_VENUE_ID = "venueId";

    @BindView(R.id.fgt_discover_exhibit_refresh)
    RefreshLayout refreshLayout;
    @BindView(R.id.fgt_discover_exhibit_stagger)
    RecyclerViewEmptySupport recyclerView;
    @BindView(R.id.empty)
    LinearLayout emptyLinear;

    private String title;//标题
    private String exhibitionId;//展会ID

    private ApiActivity apiActivity;
    private String venueId;//场馆ID

    /**
     * 1-based page number sent with every request.
     */
    private int page = 1;

    private DiscoverExhibitsAdapter adapter;
    /**
     * Holds only the most recently parsed reply, not the accumulated rows.
     */
    private ExhibitsListBean exhibitsListBean;
    /**
     * The rows shown in the grid; the adapter is built with this list and is notified after each
     * change to it.
     */
    private List<ExhibitsListBean.ExhibitslistBean> discoverExhibitsData;//展品集合

    public static DiscoverExhibitsFgt newInstance(String param1, String exhibitionId, String venueId) {
        DiscoverExhibitsFgt fragment = new DiscoverExhibitsFgt();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, param1);
        args.putString(ARG_EXHIBITION_ID, exhibitionId);
        args.putString(ARG_VENUE_ID, venueId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(ARG_TITLE);
            exhibitionId = getArguments().getString(ARG_EXHIBITION_ID);
            venueId = getArguments().getString(ARG_VENUE_ID);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        //两列纵向瀑布流
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        //适配器绑定数据
        discoverExhibitsData = new ArrayList<>();
        adapter = new DiscoverExhibitsAdapter(getContext(), discoverExhibitsData);
        adapter.SetOnClickListener(new DiscoverExhibitsAdapter.HolderClickListener() {
            @Override
            public void onHolderClick(int position) {
                DebugLog.e("--------------进入展品详情页面");
                // Rapid repeat taps are ignored; the position indexes discoverExhibitsData, the
                // same list the adapter shows.
                if (!ForbidFastClickUtil.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("exhibitsId", discoverExhibitsData.get(position).getExhibitsId());
                    bundle.putString("upPageName", "展品");
                    bundle.putString("upColumnType", "99");
                    bundle.putString("venueId", discoverExhibitsData.get(position).getVenueId());
                    bundle.putString("upColumnId", "");
                    bundle.putString("columnSort", discoverExhibitsData.get(position).getExhibitionId());//栏目编号，栏目排序
                    bundle.putString("location", discoverExhibitsData.get(position).getAreaCode());//区域码
                    //开始跳转
                    ARouter.getInstance().build("/index/exhibits/details").withBundle("key", bundle).navigation();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        //设置空数据
        recyclerView.setEmptyView(emptyLinear);

        showProgressDialog();
        // Page is reset so the first request always asks for page 1.
        page = 1;
        httpRequest();
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_discover_exhibit_fgt;
    }

    @Override
    protected void initialized() {
        apiActivity = new ApiActivity();
    }

    @Override
    protected void httpRequest() {
        // Sends the current page, so callers must set page first.
        apiActivity.appExhibitsSelectByExhibitionId(getContext(), exhibitionId, venueId, page, this);
    }

    @Override
    public void onItemClick(StaggeredGridView parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putString("exhibitsId", exhibitsListBean.getExhibitslist().get(position).getExhibitionId());
        bundle.putString("upPageName", "展品");
        bundle.putString("upColumnType", "04");
        bundle.putString("venueId", venueId);

        bundle.putString("upColumnId", "");
        bundle.putString("location", exhibitsListBean.getExhibitslist().get(position).getAreaCode());//区域码
        bundle.putString("columnSort", exhibitsListBean.getExhibitslist().get(position).getExhibitionId());//栏目编号，栏目排序
        //开始跳转
        ARouter.getInstance().build("/index/exhibits/details").withBundle("key", bundle).navigation();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Emptying the rows and notifying first clears the grid at once; the page-1 reply is then
        // appended to an empty list.
        discoverExhibitsData.clear();
        adapter.notifyDataSetChanged();
        httpRequest();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before asking; onFailed steps it back if the request fails.
        page++;
        httpRequest();
    }

    @Override
    public void onFailed(String type, int httpStatus, String httpMsg) {
        super.onFailed(type, httpStatus, httpMsg);
        // A failed load-more leaves its page to be requested again.
        if (page > 1 && !"no network".equals(httpMsg)) {   // the network error view's retry asks for it again
            page--;
        }
        if ("no network".equals(httpMsg)) {
            showNetworkError(httpStatus, httpMsg);
        }
        // Both animations are finished because either gesture may have started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        removeProgressDialog();
    }

    @Override
    public void onCompleted(String type, String json) {
        super.onCompleted(type, json);
        Log.e("linye", json);
        // Replies of any other type skip straight to ending the animations.
        if (type.contains("appExhibitsSelectByExhibitionId")) {
            // For any connectSuccess result other than STATE_SUCCESS, the server's error message is
            // shown as a toast.
            int connectResult = HttpRequestUtils.getInstance().connectSuccess(getContext(), "展品", json, false);
            HttpRequestUtils.getInstance().getErrorCode(json);
            String errorMessage = HttpRequestUtils.getInstance().getErrorMessage(json);
            if (connectResult == HttpRequestUtils.STATE_SUCCESS) {
                exhibitsListBean = JSON.parseObject(json, ExhibitsListBean.class);
                // Example: an empty page 1 adds nothing and the grid is left empty, while an empty
                // page 3 only shows the "no more data" toast.
                if (exhibitsListBean.getExhibitslist().size() == 0) {
                    if (page != 1) {
                        showToast(getContext().getString(R.string.no_data_more));
                    } else {
                        discoverExhibitsData.addAll(exhibitsListBean.getExhibitslist());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Each non-empty page is appended, so pages accumulate until the next refresh
                    // clears them.
                    discoverExhibitsData.addAll(exhibitsListBean.getExhibitslist());
                    adapter.notifyDataSetChanged();
                }
            } else {
                showToast(errorMessage);
            }
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        removeProgressDialog();
        // Hides any error view left by an earlier no-network failure.
        removeNetworkError();
    }
}
