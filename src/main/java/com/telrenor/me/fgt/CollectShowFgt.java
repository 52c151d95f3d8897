/*
 * Lists the user's favourited exhibitions page by page in a pull-to-refresh list, and opens the
 * exhibition details screen for a tapped entry. The flow matches the activity tab.
 * onActivityCreated sets up the adapter over collectListData and loads page 1, and
 * getCollectShowInfo sends a request with content type "ZL" and this fragment as the callback.
 * onCompleted or onFailed then append the rows, correct page and stop the indicators. updateInfo
 * restarts from page 1 on pull to refresh, while onLoadMore advances page first.
 */
package com.telrenor.me.fgt;

import android.os.Bundle;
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
import com.telrenor.me.adapter.CollectShowAdapter;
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

public class CollectShowFgt extends BaseFgt implements OnLoadMoreListener, OnRefreshListener{

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R2.id.aty_collect_show_list)
    ListView CollectList;
    @BindView(R2.id.fgt_collect_show_refresh)
    SmartRefreshLayout smartRefreshLayout;
    private CollectShowAdapter collectShowAdapter;
    /**
     * Shared with the adapter and changed only in place, so notifyDataSetChanged is enough to
     * redraw it.
     */
    private List<CollectBean.ExhibitionListBean> collectListData;
    /**
     * One-based page number; it steps back after an empty or failed later page.
     */
    private int page = 1;
    /**
     * Must be a CollectAty, since every request takes its user id from it.
     */
    private CollectAty activity;
    private MyCollectApi myCollect;
    @BindView(R2.id.empty)
    LinearLayout emptyView;

    public static CollectShowFgt newInstance(String param1, String param2) {
        CollectShowFgt fragment = new CollectShowFgt();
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
        // Assigned before getCollectShowInfo runs at the end of this method, because that call
        // depends on both.
        myCollect = new MyCollectApi();
        activity = (CollectAty) getActivity();
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        collectListData = new ArrayList<>();
        collectShowAdapter = new CollectShowAdapter(collectListData, getContext());
        // emptyView shows whenever the adapter has no rows.
        CollectList.setEmptyView(emptyView);
        CollectList.setAdapter(collectShowAdapter);
        CollectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ForbidFastClickUtil.isFastClick()) return;
                // An entry opens only when its validStatus is not "1" and its publishStatus is not
                // "0"; any other entry shows a toast instead.
                if (!collectListData.get(position).getValidStatus().equals("1")&&!collectListData.get(position).getPublishStatus().equals("0")) {
                    Bundle bundle=new Bundle();
                    bundle.putString("exhibitionId", collectListData.get(position).getExhibitionId());
                    bundle.putString("upPageName","我的收藏");
                    bundle.putString("venueId", collectListData.get(position).getVenueId());
                    bundle.putString("upColumnType","99");
                    bundle.putString("location", collectListData.get(position).getAreaCode());
                    // The extras travel as one bundle under "key", the same as in the activity
                    // tab.
                    ARouter.getInstance().build("/index/exhibition/details").withBundle("key",bundle).navigation();
                } else {
                    showToast(getContext().getString(R.string.foot_no_exhibition));
                }
            }
        });
        page = 1;
        getCollectShowInfo();
    }

    /**
     * Same request as the activity tab except for content type "ZL". The user id is set in both
     * places and the page size is 20; the dialog is removed in onCompleted or onFailed.
     */
    private void getCollectShowInfo() {
        CollectRequestBean bean = new CollectRequestBean();
        CollectRequestBean.ReqInfoBean reqInfoBean=new CollectRequestBean.ReqInfoBean();
        reqInfoBean.setInterfaceType("");
        reqInfoBean.setRequestType("I006");
        reqInfoBean.setUser(activity.getUserId_2());
        bean.setReqInfo(reqInfoBean);
        bean.setUserId(activity.getUserId_2());
        bean.setContentType("ZL");
        bean.setPageNo(page);
        bean.setPageSize(20);
        showProgressDialog();
        myCollect.myCollect(getContext(), TokenMessageUtils.getInstance().getToken(getContext()), bean, this);
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_collect_show_fgt;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void httpRequest() {

    }

    @Override
    public void onCompleted(final String client, String data) {
            // Dismissed before the client check, so every response closes it.
            removeProgressDialog();
            //MyCollection
            if (client.contains("myCollection")) {
                // After a token refresh the request is repeated for the same page. Any other state
                // steps page back and stops the indicators.
                int connectState = HttpRequestUtils.getInstance().connectSuccess(getContext(), "我的收藏-展览", data);
                if (connectState == HttpRequestUtils.STATE_SUCCESS) {
                    CollectBean collectBean = JSON.parseObject(data, CollectBean.class);
                    // If a later page is empty, page drops back one: when page 3 is empty, page is
                    // left at 2 and the next load more asks for 3 again. An empty page 1 only
                    // notifies the adapter, so the empty view shows.
                    if (collectBean.getExhibitionList().size() == 0) {
                        if (page != 1) {
                            page--;
                            showToast(getContext().getString(R.string.no_data_more));
                        } else {
                            collectShowAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Appends; on a refresh, updateInfo has already cleared the list.
                        collectListData.addAll(collectBean.getExhibitionList());
                        collectShowAdapter.notifyDataSetChanged();
                    }
                } else if (connectState == HttpRequestUtils.STATE_REFRESH) {
                    HttpRequestUtils.getInstance().refreshToken(getContext(), "我的收藏-展览", new HttpRequestUtils.TokenRefeshedListener() {
                        @Override
                        public void onTokenRefreshed() {
                            getCollectShowInfo();
                        }
                    });
                } else if (page > 1) {
                    page--;
                }
                // Reached for every myCollection response, so both indicators stop.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances before requesting, so the first load more after page 1 sends pageNo 2.
        page++;
        getCollectShowInfo();
        buryPointRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        updateInfo();
        buryPointRefresh();
    }

    private void buryPointRefresh() {
        BuryPointUtils.getInstance().buryPointRefresh(getContext(),"我的收藏-展览","我的");
    }

    /**
     * Clears the rows at once, then reloads from page 1.
     */
    public void updateInfo() {
        page = 1;
        collectListData.clear();
        collectShowAdapter.notifyDataSetChanged();
        getCollectShowInfo();
    }

    @Override
    public void onFailed(String client, int code, String errorMessage) {
        super.onFailed(client, code, errorMessage);
        removeProgressDialog();
        // A failed later page is requested again on the next load more.
        if (client != null && client.contains("myCollection") && page > 1) {
            page--;
        }
        // Guards against view fields that unbind has already cleared when a failure arrives late.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }
}
