/*
 * Shows the user's auditorium article browsing history as a paged list inside FootPrintAty, with
 * pull-to-refresh and load-more. onActivityCreated wires the views and the item click, then loads
 * page 1; getFootInfo issues each request, and onCompleted or onFailed append results, undo a page
 * advance or retry after a token refresh. Unlike FootExhibitFgt, pages are appended without
 * merging date groups, load-more is ignored while nothing is loaded, and a tap opens either a
 * panorama or an article page.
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

import java.util.ArrayList;
import java.util.List;

public class FootHallFgt extends BaseFgt implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R2.id.fgt_foot_hall_list)
    ListView footHallList;
    @BindView(R2.id.fgt_foot_hall_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.empty)
    LinearLayout emptyView;

    private FootApi footApi;

    private FootAdapter footHallAdapter;
    private List<FootBean.DataBean> footHallListData;

    private FootPrintAty activity;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public static FootHallFgt newInstance(String param1, String param2) {
        FootHallFgt fragment = new FootHallFgt();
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
        // The host must be FootPrintAty or the cast throws; getFootInfo reads the user id through
        // this reference.
        activity = (FootPrintAty) getActivity();

        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);

        // A new list is made just before the adapter, so the adapter never gets null here; any
        // list assigned earlier by initialized() is replaced.
        footHallListData = new ArrayList<>();
        footHallAdapter = new FootAdapter(footHallListData, getContext(), FootAdapter.FootFlag.HALL);
        footHallList.setEmptyView(emptyView);
        footHallList.setAdapter(footHallAdapter);
        footHallAdapter.SetOnClickListener(new FootAdapter.HolderClickListener() {
            @Override
            public void onHolderClick(Object data) {
                if(!ForbidFastClickUtil.isFastClick()){
                    FootBean.DataBean.AuditoriumListBean bean = (FootBean.DataBean.AuditoriumListBean) data;
                    // Items with validStatus "1" or isRelease "0" only show a not-available toast
                    // and do not navigate.
                    if(bean.getValidStatus().equals("1") || bean.getIsRelease().equals("0")){
                        FootHallFgt.this.showToast(getContext().getString(R.string.foot_no_hall));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("upPageName", "浏览记录");
                        bundle.putString("articleId", bean.getAuditoriumId());

                        // A null or empty label list falls back to the fixed label "科普".
                        if(TextUtils.isEmpty(bean.getLabelList())){
                            bundle.putString("columSortLabel", "科普");
                        }else {
                            bundle.putString("columSortLabel", bean.getLabelList());
                        }
                        bundle.putString("columnId", bean.getColumnId());
                        bundle.putString("upColumnId", "");
                        bundle.putString("pageName", "科普详情");
                        bundle.putString("status", "1");


                        // A non-empty Tencent URL routes to the panorama page with that URL;
                        // otherwise the same bundle opens the article detail route.
                        if(!TextUtils.isEmpty(bean.getTencentUrl())){
                            bundle.putString("url", bean.getTencentUrl());
                            ARouter.getInstance().build("/index/panorama").withBundle("key", bundle).navigation();
                        }else {
                            ARouter.getInstance().build("/hall/aty/hallArticleDetail").withBundle("key", bundle).navigation();
                        }

                    }
                }
            }
        });

        page = 1;
        getFootInfo();
    }



    /**
     * Requests the current page, 20 items at a time, with footprint type "KP" and the activity's
     * user id; the progress dialog is closed in onCompleted or onFailed.
     */
    private void getFootInfo(){
        FootRequestBean bean = new FootRequestBean();
        bean.setPageNo(String.valueOf(page));
        bean.setPageSize(String.valueOf(20));
        bean.setUserId(activity.getUserId_2());
        bean.setFootprintType("KP");
        showProgressDialog();
        footApi.Foot(getActivity(), TokenMessageUtils.getInstance().getToken(getContext()), bean, FootHallFgt.this);
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_foot_hall_fgt;
    }

    @Override
    protected void initialized() {
        footHallListData = new ArrayList<>();
    }

    @Override
    protected void httpRequest() {
    }


    @Override
    public void onCompleted(String requestUrl, String result) {
        removeProgressDialog();
        if(requestUrl.contains("footprint")){
            // After a token refresh the request is retried. Other values leave the data unchanged.
            int success = HttpRequestUtils.getInstance().connectSuccess(getContext(), "浏览记录-科普", result);
            if(success == HttpRequestUtils.STATE_SUCCESS){ //无token失效
                List<FootBean.DataBean> data = JSON.parseObject(result, FootBean.class).getData();
                // An empty page 1 only notifies the adapter so the empty view appears; an empty
                // later page shows a no-more-data toast.
                if(data.size() == 0){
                    if (page != 1){
                        showToast(getContext().getString(R.string.no_data_more));
                    }else {
                        footHallAdapter.notifyDataSetChanged();
                    }
                }else {
                    // Each page is appended as it arrives, with no merging of groups by date.
                    footHallListData.addAll(data);
                    footHallAdapter.notifyDataSetChanged();
                }
                // Only the visible tab updates the activity's clear button, shown when the list
                // has at least one group.
                if(isCurrentFgt){
                    boolean showClearButton = (footHallListData != null && footHallListData.size() > 0) ;
                    ((FootPrintAty) getActivity()).showClearButton(showClearButton);
                }
            }else if(success == HttpRequestUtils.STATE_REFRESH){ //有token失效
                HttpRequestUtils.getInstance().refreshToken(getContext(), "浏览记录-科普", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        // The retry keeps the current page value, so the same page is requested
                        // again.
                        getFootInfo();
                    }
                });
            }else if(page > 1){
                // Undoes the load-more increment: page 4 failing returns to 3, and the next pull
                // asks for 4 again.
                page--;
            }
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    /******************************************************************************
     * 上拉加载下拉刷新
     ******************************************************************************/
    private int page = 1;

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With nothing loaded, load-more only stops its spinner, so page stays at 1 and no page 2
        // is requested before page 1 has data.
        if(footHallListData.size() == 0){
            smartRefreshLayout.finishLoadMore();
            return;
        }
        page++;
        getFootInfo();
        buryPointRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        updateInfo();

        buryPointRefresh();
    }

    private void buryPointRefresh(){
        BuryPointUtils.getInstance().buryPointRefresh(getContext(), "浏览记录-科普", "我的");
    }

    /**
     * Tracks the last visibility hint; onCompleted checks it before updating the clear button.
     */
    boolean isCurrentFgt = false;
    public void deleteMyfootprint(){
        updateInfo();
    }

    public void updateInfo(){
        // Resetting to page 1 and clearing first makes the reloaded list start empty instead of
        // appending to old rows.
        page = 1;
        footHallListData.clear();
        footHallAdapter.notifyDataSetChanged();
        getFootInfo();
    }




    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCurrentFgt = isVisibleToUser;
        // The null check covers a hint that arrives before the list exists.
        if(isCurrentFgt && footHallListData != null)
            ((FootPrintAty)getActivity()).showClearButton(isCurrentFgt && footHallListData.size() > 0);
    }

    @Override
    public void onFailed(String requestUrl, int statusCode, String exMessage) {
        super.onFailed(requestUrl, statusCode, exMessage);
        removeProgressDialog();
        // Here any failure moves the page back, since the footprint fetch is the only request this
        // class makes.
        if(page > 1){
            page--;
        }
        // unbind() sets this field to null, so a late failure must not call into it.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }
}
