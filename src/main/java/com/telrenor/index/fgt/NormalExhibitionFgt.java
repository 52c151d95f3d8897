/*
 * Fetches a venue's exhibitions through ApiActivity and feeds them into a pull-to-refresh list.
 * The field page is the shared cursor: the first load and each pull-down set it to 1, each pull-up
 * adds 1, and httpRequest sends whatever it holds. Both result callbacks stop the refresh and
 * load-more indicators and remove the progress dialog, whatever the outcome. httpRequest depends
 * on apiActivity from initialized(), and onCompleted depends on the adapter built in
 * onActivityCreated.
 */
package com.telrenor.index.fgt;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseFgt;
import com.telrenor.common.api.ApiActivity;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.widget.RecyclerViewEmptySupport;
import com.telrenor.index.R;
import com.telrenor.index.R2;
import com.telrenor.index.adapter.NormalExhibitionAdapter;
import com.telrenor.index.beans.HotExhibitionBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Paged list of the exhibitions of one venue (20 a page); a tap opens the exhibition details.
 */
public class NormalExhibitionFgt extends BaseFgt implements NormalExhibitionAdapter.OnNormalExhibitionItemClickListener,
        OnRefreshListener, OnLoadMoreListener {

    private static final String ARG_TITLE = "title";
    private static final String ARG_VENUE_ID = "venueId";

    @BindView(R2.id.fgt_normal_exhibition_refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R2.id.fgt_normal_exhibition_recycler_view)
    RecyclerViewEmptySupport recyclerView;
    @BindView(R2.id.empty)
    LinearLayout emptyLinear;

    private String title;
    private String venueId;
    /**
     * 1-based number of the page last requested. onFailed steps it back so a failed pull-up is
     * retried with the same number.
     */
    private int page = 1;
    private ApiActivity apiActivity;
    private NormalExhibitionAdapter adapter;

    /**
     * Values travel as arguments rather than constructor parameters so the framework can restore
     * them when it re-creates the fragment.
     */
    public static NormalExhibitionFgt newInstance(String title, String venueId) {
        NormalExhibitionFgt fragment = new NormalExhibitionFgt();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_VENUE_ID, venueId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and venueId is then passed to the request as
        // null.
        if (getArguments() != null) {
            title = getArguments().getString(ARG_TITLE);
            venueId = getArguments().getString(ARG_VENUE_ID);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NormalExhibitionAdapter(getContext(), null);
        adapter.setNormalExhibitionItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(emptyLinear);
        // Closed again in onCompleted or onFailed, whichever answers the first request.
        showProgressDialog();
        page = 1;
        httpRequest();
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_normal_exhibition_fgt;
    }

    @Override
    protected void initialized() {
        apiActivity = new ApiActivity();
    }

    @Override
    protected void httpRequest() {
        // Page size is fixed at 20, and the answer comes back to this fragment's onCompleted or
        // onFailed.
        apiActivity.appExhibitionListSelect(getContext(), page, 20, venueId, this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        httpRequest();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: with page 2 shown, a pull-up asks for 3. If that fails, onFailed sets page back
        // to 2, so the next pull-up asks for 3 again.
        page++;
        httpRequest();
    }

    @Override
    public void onNormalExhibitionItemClick(int position, String exhibitionId, String venueId, String location) {
        if (ForbidFastClickUtil.isFastClick()) {
            return;
        }
        // venueId here is the tapped item's parameter, which shadows the fragment's field. title
        // goes on as the previous page's name, and the column type is a fixed value.
        Bundle bundle = new Bundle();
        bundle.putString("exhibitionId", exhibitionId);
        bundle.putString("upPageName", title);
        bundle.putString("venueId", venueId);
        bundle.putString("upColumnType", "03");
        bundle.putString("location", location);
        ARouter.getInstance().build("/index/exhibition/details").withBundle("key", bundle).navigation();
    }

    @Override
    public void onFailed(String apiName, int code, String error) {
        super.onFailed(apiName, code, error);
        // Page 1 is never lowered, so a failed first load or refresh leaves page at 1.
        if (apiName.contains("appExhibitionListSelect") && page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        removeProgressDialog();
    }

    @Override
    public void onCompleted(String apiName, String responseData) {
        super.onCompleted(apiName, responseData);
        if (apiName.contains("appExhibitionListSelect")) {
            HotExhibitionBean hotExhibitionBean = JSON.parseObject(responseData, HotExhibitionBean.class);
            if ("00000000".equals(hotExhibitionBean.getRespInfo().getErrorCode())) {
                // Page 1 replaces the list, so a refresh drops earlier pages. A later page is
                // appended, and an empty one only shows the no-more-data toast.
                if (page == 1) {
                    adapter.refresh(hotExhibitionBean.getExhibitonlist());
                } else if (!hotExhibitionBean.getExhibitonlist().isEmpty()) {
                    adapter.loadMore(hotExhibitionBean.getExhibitonlist());
                } else {
                    showToast(getString(R.string.no_data_more));
                }
            } else {
                showToast(hotExhibitionBean.getRespInfo().getErrorMessage());
            }
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        removeProgressDialog();
    }
}
