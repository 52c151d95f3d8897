/*
 * Lists the user's collected popular-science articles in a ListView, loading twenty per page from
 * the collection API with pull-to-refresh and load-more. onActivityCreated wires the adapter, item
 * clicks and empty view, then fetches page 1 through getCollectHallInfo. Replies arrive in
 * onCompleted or onFailed, which append items, retry after a token refresh, or move the page
 * counter back. Refresh resets page to 1 and clears collectListData; load-more raises page first.
 * A tap opens the article detail route unless the item's status fields rule it out.
 */
package com.telrenor.me.fgt;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.telrenor.me.adapter.CollectScienceAdapter;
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
 * 我的收藏-科普
 */
public class CollectHallFgt extends BaseFgt implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Keys that newInstance uses to put its two strings into the arguments bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Assigned by CollectHallFgt_ViewBinding and nulled by its unbind; onFailed checks
     * smartRefreshLayout for null for this reason.
     */
    @BindView(R2.id.fgt_collect_hall_list)
    ListView CollectList;
    @BindView(R2.id.fgt_collect_hall_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.empty)
    LinearLayout emptyView;

    /**
     * Cast in onActivityCreated, so hosting this fragment in anything but a CollectAty throws
     * ClassCastException. It supplies the user id for requests.
     */
    private CollectAty activity;

    private MyCollectApi myCollect;
    private CollectScienceAdapter collectScienceAdapter;

    /**
     * 1-based page sent as pageNo. A failed or empty load-more moves it back, so it tracks the
     * last page that actually loaded.
     */
    private int page = 1;

    /**
     * Handed to the adapter and changed only in place, with notifyDataSetChanged after each
     * change.
     */
    private List<CollectBean.AuditoriumListBean> collectListData;

    public static CollectHallFgt newInstance(String param1, String param2) {
        CollectHallFgt fragment = new CollectHallFgt();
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
        myCollect = new MyCollectApi();
        activity = (CollectAty) getActivity();
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        collectListData = new ArrayList<>();
        collectScienceAdapter = new CollectScienceAdapter(collectListData, getContext());
        // The empty view shows while collectListData has no items, for example after a first page
        // that returns nothing.
        CollectList.setEmptyView(emptyView);
        CollectList.setAdapter(collectScienceAdapter);
        CollectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rapid repeat taps are ignored. position is used directly as an index into
                // collectListData.
                if (!ForbidFastClickUtil.isFastClick()) {
                    // A toast replaces navigation when validStatus is "1" or isRelease is "0".
                    if (collectListData.get(position).getValidStatus().equals("1") || collectListData.get(position).getIsRelease().equals("0")) {
                        showToast(getContext().getString(R.string.foot_no_hall));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("upPageName", "我的收藏");
                        bundle.putString("articleId", collectListData.get(position).getAuditoriumId());
                        // When the item has no label list, whether null or empty, the fixed label
                        // "科普" is sent instead.
                        if (TextUtils.isEmpty(collectListData.get(position).getLabelList())) {
                            bundle.putString("columSortLabel", "科普");
                        } else {
                            bundle.putString("columSortLabel", collectListData.get(position).getLabelList());
                        }
                        bundle.putString("columnId", collectListData.get(position).getColumnId());
                        bundle.putString("upColumnId", "");
                        ARouter.getInstance().build("/hall/aty/hallArticleDetail")
                                .withBundle("key", bundle)
                                .navigation();
                    }
                }
            }
        });
        page = 1;
        getCollectHallInfo();
    }

    /**
     * Builds the request for the current page with an empty interfaceType, content type "KP",
     * twenty items per page, and the user id in both places. The fragment is the callback, and the
     * dialog shown here is removed in onCompleted or onFailed.
     */
    private void getCollectHallInfo() {
        CollectRequestBean collectRequestBean = new CollectRequestBean();
        CollectRequestBean.ReqInfoBean reqInfoBean = new CollectRequestBean.ReqInfoBean();
        reqInfoBean.setInterfaceType("");
        reqInfoBean.setRequestType("I006");
        reqInfoBean.setUser(activity.getUserId_2());
        collectRequestBean.setReqInfo(reqInfoBean);
        collectRequestBean.setUserId(activity.getUserId_2());
        collectRequestBean.setContentType("KP");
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
        return R.layout.fragment_collect_hall_fgt;
    }

    @Override
    public void onCompleted(String url, String result) {
        removeProgressDialog();
        // Replies whose url lacks "myCollection" are ignored, apart from the dialog removal above.
        if (url.contains("myCollection")) {
            // Any other value steps page back and stops the indicators.
            int connectSuccess = HttpRequestUtils.getInstance().connectSuccess(getContext(), "我的收藏-科普", result);
            if (connectSuccess == HttpRequestUtils.STATE_SUCCESS) {
                CollectBean collectBean = JSON.parseObject(result, CollectBean.class);
                // If load-more gets an empty page, page steps back and a "no more data" toast
                // shows. For example, an empty page 4 sets page to 3. An empty page 1 only
                // refreshes the adapter, so the empty view appears.
                if (collectBean.getAuditoriumList().size() == 0) {
                    if (page != 1) {
                        page--;
                        showToast(getContext().getString(R.string.no_data_more));
                    } else {
                        collectScienceAdapter.notifyDataSetChanged();
                    }
                } else {
                    collectListData.addAll(collectBean.getAuditoriumList());
                    collectScienceAdapter.notifyDataSetChanged();
                }
            } else if (connectSuccess == HttpRequestUtils.STATE_REFRESH) {
                HttpRequestUtils.getInstance().refreshToken(getContext(), "我的收藏-科普", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        getCollectHallInfo();
                    }
                });
            } else if (page > 1) {
                page--;
            }
            // Runs after every handled reply, so both refresh and load-more indicators stop.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onFailed(String url, int code, String error) {
        super.onFailed(url, code, error);
        removeProgressDialog();
        // Reverses the increment made in onLoadMore; page stays at least 1.
        if (page > 1) {
            page--;
        }
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves to the next page and requests it before recording the event, so the new items are
        // appended to the list.
        page++;
        getCollectHallInfo();
        buryPointRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        updateInfo();
        buryPointRefresh();
    }

    /**
     * 埋点
     */
    private void buryPointRefresh() {
        BuryPointUtils.getInstance().buryPointRefresh(getContext(), "我的收藏-科普"
                , "我的");
    }

    /**
     * Public, so it can also be called from outside this fragment. Clearing the list first makes
     * page 1 replace the old items instead of adding to them.
     */
    public void updateInfo() {
        page = 1;
        collectListData.clear();
        collectScienceAdapter.notifyDataSetChanged();
        getCollectHallInfo();
    }

    @Override
    protected void httpRequest() {

    }
}
