/*
 * Shows a venue's exhibitions as a paged list with pull-to-refresh and load-more, and opens the
 * detail or search screens from it. The venuesBundle injected under "key" supplies venueId,
 * location and upPageName in initBundleData. venueId must be set before initialized() sends it.
 * initialized() requests a page of 20 through ApiActivity, and onRefresh and onLoadMore reuse it
 * after changing the shared page counter. onCompleted replaces or appends the adapter's data, and
 * onFailed winds the counter back, so page always names the last page actually shown.
 */
package com.telrenor.index.aty;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.api.ApiActivity;
import com.telrenor.common.beans.BuryPointRequestBean;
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
 * 热门展览界面
 */
@Route(path = "/index/hot/exhibition")
public class HotExhibitionAty extends BaseNoTitleAty implements NormalExhibitionAdapter.OnNormalExhibitionItemClickListener,
        OnRefreshListener, OnLoadMoreListener {

    /**
     * This field is null when the Intent has no "key" extra, which is why initBundleData guards
     * it.
     */
    @Autowired(name = "key")
    Bundle venuesBundle;
    @BindView(R2.id.aty_layout_head_search)
    RelativeLayout relativeLayoutBar;
    @BindView(R2.id.layout_head_transparent_search_title)
    TextView headTitle;
    @BindView(R2.id.aty_hot_exhibition_refresh)
    RefreshLayout refreshLayout;
    @BindView(R2.id.aty_hot_exhibition_recycler_view)
    RecyclerViewEmptySupport recyclerView;
    @BindView(R2.id.empty)
    LinearLayout emptyLinear;

    private NormalExhibitionAdapter adapter;
    /**
     * The page number is 1-based and shared by the request and both callbacks. onLoadMore raises
     * it before the response arrives, so every failure path lowers it again. For example, if
     * loading page 3 fails, page goes back to 2 and the next load-more asks for 3 again.
     */
    private int page = 1;
    private ApiActivity apiActivity;
    /**
     * These start as "", but Bundle.getString returns null for an absent key, so after
     * initBundleData they may be null. initBuryPointDate treats null and "" alike for location.
     */
    private String venueId, location = "", upPageName = "";

    @Override
    public void initView() {
        setImmerseLayout(relativeLayoutBar);
        headTitle.setText("展览");
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // The adapter starts with no data; the first page-1 response fills it through refresh.
        adapter = new NormalExhibitionAdapter(this, null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(emptyLinear);
        adapter.setNormalExhibitionItemClickListener(this);
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_hot_exhibition_aty;
    }

    @Override
    protected int setBackButtonId() {
        return R.id.layout_head_transparent_search_back;
    }

    @Override
    public void initBundleData() {
        if (null != venuesBundle) {
            venueId = venuesBundle.getString("venueId");
            location = venuesBundle.getString("location");
            upPageName = venuesBundle.getString("upPageName");
        }
    }

    @Override
    protected void initialized() {
        // A fresh ApiActivity is made on every load, including refresh and load-more. The page
        // size is fixed at 20.
        apiActivity = new ApiActivity();
        showProgressDialog();
        // The reply is handled in onCompleted or onFailed, which pick it out by the api name
        // "appExhibitionListSelect".
        apiActivity.appExhibitionListSelect(this, page, 20, venueId, this);
    }

    @OnClick({R2.id.layout_head_transparent_search_img})
    public void onClick(View v) {
        if (ForbidFastClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.layout_head_transparent_search_img) {
            Bundle bundle = new Bundle();
            // The search screen gets the same "key" Bundle wrapper this screen receives, with
            // request type "ZL" and the current venueId.
            bundle.putString("requestType", "ZL");
            bundle.putString("venueId", venueId);
            ARouter.getInstance().build("/index/search").withBundle("key", bundle).navigation();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes onCompleted replace the list instead of appending to it.
        page = 1;
        initialized();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        initialized();
    }

    @Override
    public void onNormalExhibitionItemClick(int position, String exhibitionId, String venueId, String location) {
        if (ForbidFastClickUtil.isFastClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("exhibitionId", exhibitionId);
        bundle.putString("upPageName", "热门展览");
        bundle.putString("venueId", venueId);
        bundle.putString("upColumnType", "03");
        bundle.putString("location", location);
        ARouter.getInstance().build("/index/exhibition/details").withBundle("key", bundle).navigation();
    }

    @Override
    public void onFailed(String apiName, int code, String error) {
        super.onFailed(apiName, code, error);
        // The counter is rolled back only for this list request and never below 1. For example, a
        // failed load of page 2 sets page back to 1, while a failed first load keeps it at 1.
        if (apiName.contains("appExhibitionListSelect") && page > 1) {
            page--;
        }
        // Both indicators are stopped, since either a refresh or a load-more may be running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onCompleted(String apiName, String responseData) {
        if (apiName.contains("appExhibitionListSelect")) {
            HotExhibitionBean hotExhibitionBean = JSON.parseObject(responseData, HotExhibitionBean.class);
            // Only the code "00000000" touches the list; any other code steps a later page back
            // and stops the indicators below.
            if ("00000000".equals(hotExhibitionBean.getRespInfo().getErrorCode())) {
                // A page-1 reply, from the first load or a refresh, replaces the whole list; later
                // pages append to it.
                if (page == 1) {
                    adapter.refresh(hotExhibitionBean.getExhibitonlist());
                } else {
                    if (!hotExhibitionBean.getExhibitonlist().isEmpty()) {
                        adapter.loadMore(hotExhibitionBean.getExhibitonlist());
                    } else {
                        // An empty later page counts as the end of the list: the page number steps
                        // back, so the next load-more asks for the same page again.
                        showToast(getString(R.string.no_data_more));
                        page--;
                    }
                }
            } else if (page > 1) {
                page--;
            }
        }
        // This runs for every api name, so the indicators and the progress dialog are cleared
        // whatever reply arrives.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        removeProgressDialog();
    }

    /**
     * 初始化埋点数据
     */
    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        BuryPointRequestBean.ReqPointInfoBean pointInfoBean = new BuryPointRequestBean.
                ReqPointInfoBean(this, "", "03", "热门展览", "", "05", upPageName);
        pointInfoBean.setVenueId(venueId);
        // A null or empty location is reported as "000000".
        if (TextUtils.isEmpty(location)) {
            pointInfoBean.setLocation("000000");
        } else {
            pointInfoBean.setLocation(location);
        }
        pointInfoBean.setColumSort("0202");
        return pointInfoBean;
    }
}
