/*
 * Shows the user's collected exhibits in a two-column vertical staggered grid, loaded twenty per
 * page from the collection API, with pull-to-refresh and load-more. onActivityCreated sets up the
 * adapter, listeners and empty view, then requests page 1. getCollectExhibitInfo posts a request
 * for the current page, and the reply comes back through onCompleted or onFailed. The page counter
 * and collectListData are shared state: load-more raises page before requesting, refresh resets it
 * to 1 and clears the list, and replies either append items or move page back. Tapping an item
 * opens the exhibit detail route unless the item's status fields block it.
 */
package com.telrenor.me.fgt;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseFgt;
import com.telrenor.common.beans.BuryPointUtils;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.TokenMessageUtils;
import com.telrenor.common.widget.RecyclerViewEmptySupport;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.adapter.CollectExhibitAdapter;
import com.telrenor.me.api.MyCollectApi;
import com.telrenor.me.aty.my.CollectAty;
import com.telrenor.me.bean.CollectBean;
import com.telrenor.me.bean.commit.CollectRequestBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏-展品界面
 */
public class CollectExhibitFgt extends BaseFgt implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Keys under which newInstance stores its two strings in the arguments bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * These three fields are filled by CollectExhibitFgt_ViewBinding and set back to null by its
     * unbind, which is why onFailed checks smartRefreshLayout for null.
     */
    @BindView(R2.id.fgt_collect_exhibit_stagger)
    RecyclerViewEmptySupport stagger;
    @BindView(R2.id.fgt_collect_exhibit_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.empty)
    LinearLayout emptyView;

    /**
     * Cast in onActivityCreated, so the host must be a CollectAty or a ClassCastException is
     * thrown; every request takes its user id from it.
     */
    private CollectAty activity;

    private MyCollectApi myCollect;
    private CollectExhibitAdapter collectExhibitAdapter;

    /**
     * 1-based page number sent as pageNo. It is raised before a load-more request and lowered when
     * that page comes back empty or fails, so it ends on the last page that actually loaded.
     */
    private int page = 1;

    /**
     * Passed to the adapter and only changed in place through addAll and clear, each followed by
     * notifyDataSetChanged.
     */
    private List<CollectBean.ExhibitsListBean> collectListData;

    /**
     * Stores both strings in the fragment arguments, which the framework keeps when it recreates
     * the fragment.
     */
    public static CollectExhibitFgt newInstance(String param1, String param2) {
        CollectExhibitFgt fragment = new CollectExhibitFgt();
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
        // The list and adapter must exist before the request at the end of this method, because
        // onCompleted appends to collectListData.
        myCollect = new MyCollectApi();
        activity = (CollectAty) getActivity();
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        collectListData = new ArrayList<>();
        collectExhibitAdapter = new CollectExhibitAdapter(collectListData, getContext());
        stagger.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        stagger.setEmptyView(emptyView);
        stagger.setAdapter(collectExhibitAdapter);
        collectExhibitAdapter.SetOnClickListener(new CollectExhibitAdapter.HolderClickListener() {
            @Override
            public void onHolderClick(int position) {
                // isFastClick filters out rapid repeat taps. position indexes collectListData
                // directly.
                if (!ForbidFastClickUtil.isFastClick()) {
                    // Either validStatus "1" or onState "0" is enough to show a toast instead of
                    // navigating.
                    if (collectListData.get(position).getValidStatus().equals("1") || collectListData.get(position).getOnState().equals("0")) {
                        showToast(getContext().getString(R.string.foot_no_exhibits));
                    } else {
                        // The detail route gets these values inside a bundle under "key".
                        // columnSort carries the exhibition id and location carries the area code.
                        Bundle bundle = new Bundle();
                        bundle.putString("exhibitsId", collectListData.get(position).getExhibitsId());
                        bundle.putString("upPageName", "我的收藏");
                        bundle.putString("upColumnType", "99");
                        bundle.putString("venueId", collectListData.get(position).getVenueId());
                        bundle.putString("upColumnId", "");
                        bundle.putString("columnSort", collectListData.get(position).getExhibitionId());
                        bundle.putString("location", collectListData.get(position).getAreaCode());
                        ARouter.getInstance().build("/index/exhibits/details")
                                .withBundle("key", bundle)
                                .navigation();
                    }
                }
            }
        });
        page = 1;
        getCollectExhibitInfo();
    }

    /**
     * Builds the request for the current page: twenty items per page, content type "ZP", and the
     * same user id in both reqInfo and the body. The fragment passes itself as the callback, and
     * the progress dialog shown here is removed in onCompleted or onFailed.
     */
    private void getCollectExhibitInfo() {
        CollectRequestBean collectRequestBean = new CollectRequestBean();
        CollectRequestBean.ReqInfoBean reqInfoBean = new CollectRequestBean.ReqInfoBean();
        reqInfoBean.setRequestType("I006");
        reqInfoBean.setUser(activity.getUserId_2());
        collectRequestBean.setReqInfo(reqInfoBean);
        collectRequestBean.setUserId(activity.getUserId_2());
        collectRequestBean.setContentType("ZP");
        collectRequestBean.setPageNo(page);
        collectRequestBean.setPageSize(20);
        showProgressDialog();
        myCollect.myCollect(getContext(), TokenMessageUtils.getInstance().getToken(getContext())
                , collectRequestBean, this);
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_collect_exhibit_fgt;
    }

    @Override
    public void onCompleted(String url, String result) {
        removeProgressDialog();
        // Only replies whose url contains "myCollection" are handled. For any other reply the
        // dialog is still removed, but the refresh indicators are left running.
        if (url.contains("myCollection")) {
            // Any other value steps page back and stops the refresh indicators below.
            int connectSuccess = HttpRequestUtils.getInstance().connectSuccess(getContext(), "我的收藏-展品", result);
            if (connectSuccess == HttpRequestUtils.STATE_SUCCESS) {
                CollectBean collectBean = JSON.parseObject(result, CollectBean.class);
                // An empty page after page 1 means there is no more data. For example, if page 3
                // returns nothing, page drops to 2, so the next load-more asks for 3 again. An
                // empty page 1 leaves the list empty and the empty view shows.
                if (collectBean.getExhibitsList().size() == 0) {
                    if (page != 1) {
                        page--;
                        showToast(getContext().getString(R.string.no_data_more));
                    } else {
                        collectListData.addAll(collectBean.getExhibitsList());
                        collectExhibitAdapter.notifyDataSetChanged();
                    }
                } else {
                    collectListData.addAll(collectBean.getExhibitsList());
                    collectExhibitAdapter.notifyDataSetChanged();
                }
            } else if (connectSuccess == HttpRequestUtils.STATE_REFRESH) {
                HttpRequestUtils.getInstance().refreshToken(getContext(), "我的收藏-展品", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        getCollectExhibitInfo();
                    }
                });
            } else if (page > 1) {
                page--;
            }
            // Runs for every handled reply, whatever the state, so both indicators always stop.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onFailed(String url, int code, String error) {
        super.onFailed(url, code, error);
        removeProgressDialog();
        // Undoes the increment from onLoadMore; page never goes below 1.
        if (page > 1) {
            page--;
        }
        if (smartRefreshLayout!=null){
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Records a refresh event, then asks for the next page, whose items are appended to the
        // existing list.
        buryPointRefresh();
        page++;
        getCollectExhibitInfo();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        buryPointRefresh();
        updateInfo();
    }

    private void buryPointRefresh() {
        BuryPointUtils.getInstance().buryPointRefresh(getContext(), "我的收藏-展品"
                , "我的");
    }

    /**
     * Also called from outside this fragment. The list is cleared before the request so page 1
     * replaces the old items instead of being added to them.
     */
    public void updateInfo() {
        page = 1;
        collectListData.clear();
        collectExhibitAdapter.notifyDataSetChanged();
        getCollectExhibitInfo();
    }

    @Override
    protected void httpRequest() {

    }
}
