/*
 * Shows a venue's custom routes in a non-scrolling list inside a NestedScrollView, loaded through
 * IndexApi with the stored login token. The routed Bundle supplies the venue id, venue name and a
 * table value. When the table value is "my", it selects the plain empty view and hides both
 * custom-route buttons after each response. getAddressInfo sends the request, and onCompleted
 * dispatches on the response tag: route lists are appended to recommendedRouteListData, and any
 * other handled tag only redraws or finishes the indicators. Rename and delete requests are public
 * entry points that reuse this activity as the callback. onRestart reloads the list each time the
 * activity comes back to the foreground.
 */
package com.telrenor.index.aty;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.beans.BuryPointUtils;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.widget.RecyclerViewEmptySupport;
import com.telrenor.index.R;
import com.telrenor.index.R2;
import com.telrenor.index.adapter.HistoryRouteAdapter;
import com.telrenor.index.api.IndexApi;
import com.telrenor.index.beans.HistoryRouteBean;
import com.telrenor.index.beans.request.SelectSutraRouteRequestBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libutils.other.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 历史路线页面
 */
@Route(path = "/index/historyRoute")
public class HistoryRouteAty extends BaseNoTitleAty implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R2.id.aty_history_route_body_bg_img)
    ImageView historyRouteBodyBgImg;//背景图
    @BindView(R2.id.aty_history_route_refresh)
    SmartRefreshLayout historyRouteRefresh;//上拉刷新
    @BindView(R2.id.aty_history_route_rves)
    RecyclerViewEmptySupport historyRouteRves;//历史路线列表
    @BindView(R2.id.aty_history_route_scroll)
    NestedScrollView historyScroll;//滑动
    @Autowired(name = "key")
    Bundle venueData;//传递的参数
    @BindView(R2.id.empty)
    LinearLayout emptyLinear;

    private HistoryRouteAdapter historyRouteAdapter;
    /**
     * onCompleted reads page to decide between a toast and a redraw, but getAddressInfo sends
     * fixed page info, so this value never reaches the request.
     */
    private int page = 1;//页码
    private String venueId = "";//场馆id
    private String venueName = "";//场馆名称
    private IndexApi indexApi;//网络请求接口
    private List<HistoryRouteBean.RouteListBean> recommendedRouteListData;//推荐路线集合
    private String routId;//路线id
    /**
     * The table value read from the Bundle. "my" selects the plain empty view and hides mBtn and
     * mBtn2 after every response.
     */
    private String theTable;
    private ImageView mBack;
    private Button mBtn;
    private Button mBtn2;
    /**
     * 初始化布局
     */
    @Override
    protected int getLayoutContent() {
        return R.layout.activity_history_route_aty;
    }

    /**
     * 设置返回按钮的id
     */
    @Override
    protected int setBackButtonId() {
        return R.id.layout_head_transparent_imgv_back;
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        // These two buttons are looked up directly rather than bound, and both open the
        // customize-route page.
        mBtn = findViewById(R.id.history_btn);
        mBtn2 = findViewById(R.id.history_btn2);

        // The back view gets its own listener that finishes the activity.
        mBack = findViewById(R.id.layout_head_transparent_imgv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The venue fields are read when the button is clicked, so this listener sees the
                // values set from venueData further down in initView.
                Bundle bundle = new Bundle();
                bundle.putString("venueId", venueId);
                bundle.putString("venueName", venueName);
                //跳转自定义路线
                ARouter.getInstance().build("/index/customizeRoute").withBundle("key", bundle).navigation();
            }
        });
        mBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("venueId", venueId);
                bundle.putString("venueName", venueName);
                //跳转自定义路线
                ARouter.getInstance().build("/index/customizeRoute").withBundle("key", bundle).navigation();
            }
        });
        // getString returns null for an absent key, which can turn the empty-string defaults into
        // null.
        if (venueData != null) {
            venueId = venueData.getString("venueId");
            venueName = venueData.getString("venueName");
            theTable = venueData.getString("table");
        }
        indexApi = new IndexApi();
        //刷新加载监听
        historyRouteRefresh.setOnLoadMoreListener(this);
        historyRouteRefresh.setOnRefreshListener(this);
        // With both gestures disabled here, onRefresh and onLoadMore run only if another part of
        // the code enables them again.
        historyRouteRefresh.setEnableRefresh(false);
        historyRouteRefresh.setEnableLoadMore(false);
        //数据源
        recommendedRouteListData = new ArrayList<>();
        // Both calls move the outer scroll view to the top when the page opens.
        historyScroll.scrollTo(0, 0);
        historyScroll.smoothScrollTo(0, 0);
        //列表不单独滑动
        historyRouteRves.setLayoutManager(new LinearLayoutManager(HistoryRouteAty.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        //适配器
        historyRouteAdapter = new HistoryRouteAdapter(HistoryRouteAty.this, recommendedRouteListData);
        // A null table value takes the else branch, which also hands both buttons to the
        // empty-view support.
        if("my".equals(theTable)){
            historyRouteRves.setEmptyView(emptyLinear);
        }else {
            historyRouteRves.setEmptyView2(emptyLinear,mBtn,mBtn2);
        }
        historyRouteRves.setAdapter(historyRouteAdapter);
        //点击列表子项
        historyRouteAdapter.setHistoryRouteItemClickListener(new HistoryRouteAdapter.OnHistoryRouteItemClickListener() {
            @Override
            public void onHistoryRouteItemClick(int position) {
                // Quick repeated taps are dropped. The route id is taken from the tapped position
                // in the shared list.
                if (!ForbidFastClickUtil.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("venueId", venueId);//场馆id
                    bundle.putString("routeId", recommendedRouteListData.get(position).getRouteId());//路线id
                    bundle.putString("type", "2");
                    //跳转路线详情
                    ARouter.getInstance().build("/index/routeDetails").withBundle("key", bundle).navigation();
                }
            }
        });
    }

    /**
     * 加载数据
     */
    @Override
    protected void initialized() {
        //查询推荐路线列表
        getAddressInfo();
    }

    /**
     * 查询路线列表
     */
    private void getAddressInfo() {
        showProgressDialog();
        SelectSutraRouteRequestBean selectRouteRequestBean = new SelectSutraRouteRequestBean();
        // Every call sends the same page info, whatever the page field holds.
        SelectSutraRouteRequestBean.PageInfoBean pageInfoBean = new SelectSutraRouteRequestBean.PageInfoBean(1, 20, 0, 0);
        selectRouteRequestBean.setPageInfo(pageInfoBean);
        selectRouteRequestBean.setVenueId(venueId);
        // The token stored under "token" is used, or an empty string when none is stored.
        String token = PreferencesUtils.getString(HistoryRouteAty.this, "token", "");
        indexApi.queryCustomRouteList(this, token, selectRouteRequestBean, this);
    }

    /**
     * 更新路线名称
     *
     * @param routeId    路线id
     * @param routeTitle 路线名称
     */
    public void updateNameInfo(String routeId, String routeTitle) {
        routId = routeId;
        HistoryRouteBean.RouteListBean routeListBean = new HistoryRouteBean.RouteListBean();
        routeListBean.setRouteId(routeId);
        routeListBean.setName(routeTitle);
        String token = PreferencesUtils.getString(HistoryRouteAty.this, "token", "");
        indexApi.upDataRouteName(this, token, routeListBean, this);
    }

    /**
     * 删除路线数据
     *
     * @param routeId 路线id
     */
    public void delectressInfo(String routeId) {
        // The delete request sends only the route id, through selectCustomRouteList.
        routId = routeId;
        HistoryRouteBean.RouteListBean routeListBean = new HistoryRouteBean.RouteListBean();
        routeListBean.setRouteId(routeId);
        String token = PreferencesUtils.getString(HistoryRouteAty.this, "token", "");
        indexApi.selectCustomRouteList(this, token, routeListBean, this);
    }

    /**
     * 请求完成
     *
     * @param tag      tag
     * @param response 数据
     */
    @Override
    public void onCompleted(String tag, String response) {
        super.onCompleted(tag, response);
        // The dialog is removed first for every tag, including tags that no branch below handles.
        removeProgressDialog();
        //查询路线
        if (tag.contains("queryCustomRouteList")) {
            if (HttpRequestUtils.getInstance().connectSuccess(HistoryRouteAty.this,
                    "推荐路线", response, false) == HttpRequestUtils.STATE_SUCCESS) {
                HistoryRouteBean historyRouteBean = JSON.parseObject(response, HistoryRouteBean.class);
                if (historyRouteBean.getRouteList().size() == 0) {
                    // An empty page after the first shows a toast and steps the page back. An empty
                    // first page still notifies the adapter so the cleared list is redrawn.
                    if (page != 1) {
                        showToast(getString(R.string.no_data_more));
                        page--;
                    } else {
                        historyRouteAdapter.notifyDataSetChanged();
                    }
                } else {
                    recommendedRouteListData.addAll(historyRouteBean.getRouteList());
                    historyRouteAdapter.notifyDataSetChanged();
                }
            } else if (page > 1) {
                page--;
            }
            //删除路线
        } else if (tag.contains("removeDiyRoute")) {
            historyRouteAdapter.notifyDataSetChanged();
        }
        // Both indicators are finished for every tag, whichever action sent the request.
        historyRouteRefresh.finishRefresh();
        historyRouteRefresh.finishLoadMore();
        // This runs after every response, so the buttons stay hidden in "my" mode even if the
        // empty view shows them.
        if (theTable != null) {
            if (theTable.equals("my")) {
                mBtn.setVisibility(View.GONE);
                mBtn2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 加载
     *
     * @param refreshLayout 上拉刷新
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page only changes which branch onCompleted takes, because the request itself is
        // unchanged.
        page++;
        //查询推荐路线列表
        getAddressInfo();
        buryPointRefresh();
    }

    /**
     * 刷新
     *
     * @param refreshLayout 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh resets page to 1 and reloads the list through updateInfo.
        updateInfo();
        buryPointRefresh();
    }

    /**
     * 埋点刷新
     */
    private void buryPointRefresh() {
        // Logs a refresh tracking event for "推荐路线" with the current venue name.
        BuryPointUtils.getInstance().buryPointRefresh(this, "推荐路线", venueName);
    }

    /**
     * 刷新路线
     */
    public void updateInfo() {
        // updateInfo is public, so it can reload from outside the gestures. It clears the list
        // first so the next response does not append to old rows.
        page = 1;
        recommendedRouteListData.clear();
        historyRouteAdapter.notifyDataSetChanged();
        //查询推荐路线列表
        getAddressInfo();
    }

    /**
     * 请求失败
     *
     * @param tag          tag
     * @param errorNo      返回码
     * @param strMessage   返回信息
     */
    @Override
    public void onFailed(String tag, int errorNo, String strMessage) {
        // On failure only the dialog is removed. page and the list are left as they were.
        super.onFailed(tag, errorNo, strMessage);
        removeProgressDialog();
    }

    /**
     * 重新进入页面时重新加载列表
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // The list is cleared and requested again every time the activity restarts, while page
        // keeps its current value.
        recommendedRouteListData.clear();
        historyRouteAdapter.notifyDataSetChanged();
        getAddressInfo();
    }
}
