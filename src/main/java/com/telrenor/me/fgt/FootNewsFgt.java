/*
 * Shows the user's news footprint as a paged list, twenty entries at a time, with pull-to-refresh
 * and load-more. onActivityCreated wires the refresh layout and the adapter to one shared list,
 * then getFootInfo asks for the current page with footprint type "XW". The answer comes back
 * through onCompleted or onFailed, which append rows, step the page counter back on failure and
 * stop the refresh indicators. The page field and footNewsListData are shared state: updateInfo
 * resets both before asking again, and onLoadMore moves on only once something is loaded.
 * setUserVisibleHint decides whether the host FootPrintAty's clear button is updated.
 */
package com.telrenor.me.fgt;

import android.os.Bundle;
import android.util.Log;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh and load-more listener, and is passed as the callback to FootApi.Foot,
 * so the onCompleted and onFailed overrides below receive the footprint responses.
 */
public class FootNewsFgt extends BaseFgt implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R2.id.fgt_foot_news_list)
    ListView footNewsList;

    @BindView(R2.id.fgt_foot_news_refresh)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R2.id.empty)
    LinearLayout emptyView;

    /**
     * Built over footNewsListData in onActivityCreated; every change made to that list in this
     * class is followed by notifyDataSetChanged.
     */
    private FootAdapter footNewsAdapter;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private FootPrintAty activity;
    private FootApi footApi;
    /**
     * Page number sent as pageNo, starting at 1; onLoadMore raises it before the request and a
     * failed request lowers it again, e.g. a failed load of page 3 leaves it at 2 so the next
     * load-more asks for 3 again.
     */
    private int page = 1;
    /**
     * Rows of every loaded page in arrival order; only updateInfo empties it.
     */
    private List<FootBean.DataBean> footNewsListData;
    /**
     * Set from setUserVisibleHint; while false, results do not touch the host's clear button.
     */
    boolean isCurrentFgt = false;

    public FootNewsFgt() {
        // Required empty public constructor
    }

    /**
     * Packs both strings into the fragment arguments under ARG_PARAM1 and ARG_PARAM2.
     */
    public static FootNewsFgt newInstance(String param1, String param2) {
        FootNewsFgt fragment = new FootNewsFgt();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_foot_news_fgt;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        footApi = new FootApi();
        // The host must be a FootPrintAty; getFootInfo reads the user id from it, so this
        // assignment has to come before the first request at the end of this method.
        this.activity = ((FootPrintAty) getActivity());

        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        footNewsListData = new ArrayList<>();
        footNewsAdapter = new FootAdapter(footNewsListData, getContext(), FootAdapter.FootFlag.NEWS);
        // With an empty view set, the ListView shows emptyView whenever the adapter has no rows,
        // e.g. right after updateInfo clears the list.
        footNewsList.setEmptyView(emptyView);
        footNewsList.setAdapter(footNewsAdapter);
        footNewsAdapter.SetOnClickListener(new FootAdapter.HolderClickListener() {
            @Override
            public void onHolderClick(Object data) {
                // Drops taps that ForbidFastClickUtil reports as too quick, so a double tap does
                // not open the detail page twice.
                if (ForbidFastClickUtil.isFastClick()){
                    return;
                }
                // In NEWS mode the clicked item is cast to NewsListBean; an item of any other type
                // would throw ClassCastException here.
                FootBean.DataBean.NewsListBean bean = (FootBean.DataBean.NewsListBean) data;

                // Invalid or unreleased news cannot be opened
                if (bean.getValidStatus().equals("1") || bean.getIsRelease().equals("0")){
                    showToast(getContext().getString(R.string.foot_no_news));
                }else {
                    // All values travel as one Bundle nested under "key" in the ARouter
                    // navigation; the news title is sent both as title and as content.
                    Bundle bundle = new Bundle();
                    bundle.putString("upPageName","浏览记录");
                    bundle.putString("newsId",bean.getNewsId());
                    bundle.putString("venueId",bean.getVenueId());
                    bundle.putString("upColumnType","99");
                    bundle.putString("upColumnId","");
                    bundle.putString("type","news");
                    bundle.putString("columnSort",bean.getColumnId());
                    bundle.putString("title",bean.getNewsTitle());//新闻标题
                    bundle.putString("columnSortLabel","新闻");
                    bundle.putString("content",bean.getNewsTitle());
                    bundle.putString("newsImg",bean.getNewsImg());
                    bundle.putString("location",bean.getAreaCode());
                    ARouter.getInstance().build("/index/news/detail")
                            .withBundle("key",bundle)
                            .navigation();
                }
            }
        });
        // The first request goes out only after the views, list and adapter exist, since
        // onCompleted writes to all of them.
        page = 1;
        getFootInfo();

    }

    /**
     * Builds the request from the current page, a fixed size of 20 and the host's user id, shows
     * the progress dialog and sends it with the stored token. Callers set page first; onCompleted
     * or onFailed removes the dialog.
     */
    private void getFootInfo() {
        FootRequestBean bean = new FootRequestBean();
        bean.setPageNo(String.valueOf(page));
        bean.setPageSize(String.valueOf(20));
        bean.setUserId(activity.getUserId_2());
        bean.setFootprintType("XW");
        showProgressDialog();
        footApi.Foot(getActivity(), TokenMessageUtils.getInstance().getToken(getContext()), bean, this);
    }


    @Override
    protected void httpRequest() {

    }

    @Override
    protected void initialized() {
        footNewsListData = new ArrayList<>();
    }

    @Override
    public void onFailed(String url, int code, String errorMsg) {
        super.onFailed(url, code, errorMsg);

        removeProgressDialog();
        // Page 1 is never decremented, so the counter cannot drop below 1.
        if (page > 1) {
            page--;
        }
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onCompleted(String url, String json) {
        removeProgressDialog();

        // Only footprint responses are handled; other urls reaching this callback change nothing,
        // not even the indicators.
        if (url.contains("footprint")){
            Log.e("=====足迹新闻_json=====",json);
            Log.e("=====足迹新闻_url=====", url);
            int success = HttpRequestUtils.getInstance().connectSuccess(getContext(), "浏览记录-影讯", json);
            // After a token refresh the same page is requested again. Other results only stop the
            // refresh indicators.
            if (success == HttpRequestUtils.STATE_SUCCESS){
                FootBean footNewsBean = JSON.parseObject(json, FootBean.class);
                List<FootBean.DataBean> footNewsListBean = footNewsBean.getData();
                // An empty page after the first only shows the no-more-data toast; an empty first
                // page still notifies the adapter so the empty view appears.
                if (footNewsListBean.size() == 0) {
                    if (page != 1){
                        showToast(getContext().getString(R.string.no_data_more));
                    }else {
                        footNewsAdapter.notifyDataSetChanged();
                    }
                } else {
                    footNewsListData.addAll(footNewsListBean);
                    footNewsAdapter.notifyDataSetChanged();
                }
                // The host shows its clear button only while this page is the visible one and has
                // at least one row.
                if (isCurrentFgt){
                    ((FootPrintAty) getActivity()).showClearButton(footNewsListData.size() > 0);
                }
            }else if (success == HttpRequestUtils.STATE_REFRESH){
                HttpRequestUtils.getInstance().refreshToken(getContext(), "浏览记录-新闻", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        getFootInfo();
                    }
                });
            } else if (page > 1) {
                page--;
            }
            // Runs for every footprint response, including the token-refresh case, so the spinners
            // stop before the retry answers.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With nothing loaded there is no next page to ask for, so the gesture just ends;
        // otherwise the next page is requested, e.g. page 2 after the first load.
        if (footNewsListData.size() == 0){
            smartRefreshLayout.finishLoadMore();
        }else {
            page++;
            getFootInfo();
            buryPointRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh drops all pages and reloads from page 1 through updateInfo.
        updateInfo();
        buryPointRefresh();
    }

    private void buryPointRefresh(){
        BuryPointUtils.getInstance().buryPointRefresh(getContext(), "浏览记录-新闻", "我的");
    }


    /**
     * Reloads the list from page 1 through updateInfo.
     */
    public void deleteMyfootprint() {
        updateInfo();
    }


    /**
     * Clears the rows and notifies the adapter before the request, so old rows disappear at once
     * and page 1 is appended to an empty list.
     */
    public void updateInfo() {
        page = 1;
        footNewsListData.clear();
        footNewsAdapter.notifyDataSetChanged();
        getFootInfo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isCurrentFgt = isVisibleToUser;
        // The null check skips the update while the list has not been created yet; the cast again
        // requires a FootPrintAty host.
        if (this.isCurrentFgt && footNewsListData != null) {
            ((FootPrintAty) getActivity()).showClearButton(isCurrentFgt && footNewsListData.size() > 0);
        }

    }
}
