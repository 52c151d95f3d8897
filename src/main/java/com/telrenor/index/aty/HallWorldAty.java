/*
 * Lists popular-science articles for one column and venue, with pull-to-refresh and paged
 * load-more. The routed Bundle supplies the column id, venue id and previous page name that every
 * request and the tracking bean use. Control moves from getInfo, which sends the request for the
 * shared page counter, to onCompleted, which appends the results to hallWorldListData or steps
 * page back. Refresh, onPause and initialized all restart from page 1, and the first two also
 * clear the list first. Tapping an item builds a Bundle and routes to a panorama page or an
 * article detail page.
 */
package com.telrenor.index.aty;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.index.R;
import com.telrenor.index.R2;
import com.telrenor.index.adapter.HallWorldAdapter;
import com.telrenor.index.beans.HallWorldBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 科普天地
 */
@Route(path = "/index/hallWorld")
public class HallWorldAty extends BaseNoTitleAty implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R2.id.aty_layout_head)
    RelativeLayout hallWorldHeadRelative;//头部
    @BindView(R2.id.layout_head_title)
    TextView hallWorldHeadTitle;//标题
    @BindView(R2.id.layout_head_right)
    ImageView hallWorldHeadRight;//头部右侧按钮
    @BindView(R2.id.aty_hall_world_refresh)
    SmartRefreshLayout hallWorldRefresh;//刷新加载
    @BindView(R2.id.aty_hall_world_lv)
    ListView hallWorldLv;//全部科普列表
    @Autowired(name = "key")
    Bundle venuesBundle;//传递的参数
    @BindView(R2.id.empty)
    LinearLayout empty;//空数据

    /*适配器*/
    private HallWorldAdapter hallWorldAdapter;
    /*数据源*/
    private List<HallWorldBean.ArticleListInfoBean> hallWorldListData;
    /**
     * The 1-based page sent with each request. onLoadMore raises it before asking, and onCompleted
     * lowers it again when a later page fails or comes back empty. For example, if page 3 is
     * empty, page returns to 2, so the next load-more asks for 3 again.
     */
    private int page = 1;
    private ApiActivity apiActivity;//接口
    /**
     * These fields start as empty strings, but Bundle.getString returns null for an absent key.
     * When a Bundle is passed without a key, the field becomes null.
     */
    private String hallWorldColumnId = "";//科普天地的栏目id
    private String venueId = "";//场馆id
    private String upPageName = "";//上个页面名称
    private String location = "";//位置

    /**
     * 初始化布局
     */
    @Override
    protected int getLayoutContent() {
        return R.layout.activity_hall_world_aty;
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
        //设置沉浸式布局
        setImmerseLayout(hallWorldHeadRelative);
        hallWorldHeadTitle.setText("科普天地");
        hallWorldHeadRight.setVisibility(View.VISIBLE);
        if (venuesBundle != null) {
            // When no Bundle was passed, these reads are skipped and the empty-string defaults are
            // what the request and the tracking bean send.
            hallWorldColumnId = venuesBundle.getString("hallWorldColumnId");
            venueId = venuesBundle.getString("venueId");
            upPageName = venuesBundle.getString("upPageName");
            location = venuesBundle.getString("location");
        }
        // This activity is the listener for both gestures, so onRefresh and onLoadMore drive the
        // paging.
        hallWorldRefresh.setOnRefreshListener(this);
        hallWorldRefresh.setOnLoadMoreListener(this);
        //数据源
        hallWorldListData = new ArrayList<>();
        //适配器
        hallWorldAdapter = new HallWorldAdapter(this, hallWorldListData);
        // The ListView shows this layout whenever the adapter has no rows, for example after
        // refresh clears the list or when an empty first page arrives.
        hallWorldLv.setEmptyView(empty);
        hallWorldLv.setAdapter(hallWorldAdapter);
        apiActivity = new ApiActivity();
        //设置监听
        hallWorldLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Taps that isFastClick reports as too quick after the previous one are ignored,
                // so one tap cannot open the next page twice.
                if (!ForbidFastClickUtil.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("upPageName", "科普天地");//上一个页面来源
                    bundle.putString("articleId", hallWorldListData.get(i).getArticleId());//科普id
                    //标签
                    if (hallWorldListData != null && hallWorldListData.get(i).getLabelList().size() != 0) {
                        StringBuilder stringBuffer = new StringBuilder();
                        for (String label : hallWorldListData.get(i).getLabelList()) {
                            stringBuffer.append(label + ",");
                        }
                        bundle.putString("columSortLabel", stringBuffer.toString().substring(0, stringBuffer.length() - 1));
                    } else {
                        bundle.putString("columSortLabel", "科普");
                    }
                    bundle.putString("columnId", hallWorldListData.get(i).getColumnId());//栏目id
                    bundle.putString("upColumnId", "");
                    bundle.putString("listSource", "spWorld");//列表来源
                    bundle.putString("pageName", "科普详情");//当前页面名称
                    bundle.putString("status", "1");
                    // An item with a non-empty tencentUrl opens the panorama route with that url
                    // added. Any other item opens the article detail route. Both routes receive
                    // the same Bundle under "key".
                    if (!TextUtils.isEmpty(hallWorldListData.get(i).getTencentUrl())) {
                        bundle.putString("url", hallWorldListData.get(i).getTencentUrl());
                        ARouter.getInstance().build("/index/panorama").withBundle("key", bundle).navigation();
                    } else {
                        //跳转科普详情页面
                        ARouter.getInstance().build("/hall/aty/hallArticleDetail").withBundle("key", bundle).navigation();
                    }
                }
            }
        });
    }

    /**
     * 加载第一页数据
     */
    @Override
    protected void initialized() {
        // The first load always asks for page 1, whatever value page holds.
        page = 1;
        getInfo();
    }

    /**
     * 头部右侧按钮
     */
    @OnClick({R2.id.layout_head_right})
    public void onClick(View view) {
        // The id check means only the bound head-right button opens search. It passes the request
        // type and the current venue id.
        if (view.getId() == R.id.layout_head_right) {
            Bundle bundle = new Bundle();
            bundle.putString("requestType", "KPTD");//科普条件
            bundle.putString("venueId", venueId);//场馆id
            ARouter.getInstance().build("/index/search").withBundle("key", bundle).navigation();
        }
    }

    /**
     * 请求完成
     */
    @Override
    public void onCompleted(String url, String response) {
        // Only responses whose URL contains "queryAppArticleList" are parsed, and only when
        // connectSuccess returns STATE_SUCCESS.
        super.onCompleted(url, response);
        //查询科普天地
        if (url.contains("queryAppArticleList")) {
            //解析返回数据
            if (HttpRequestUtils.getInstance().connectSuccess(this, "科普天地", response, false) == HttpRequestUtils.STATE_SUCCESS) {
                // After connectSuccess reports success, the whole response is parsed into the
                // bean.
                HallWorldBean hallWorldBean = JSON.parseObject(response, HallWorldBean.class);
                //判断没有数据
                if (hallWorldBean.getArticleListInfo().size() == 0) {
                    // An empty page after the first shows a toast and steps the page back. An empty
                    // first page still notifies the adapter so the cleared list and the empty view
                    // are redrawn.
                    if (page != 1) {
                        showToast(getString(R.string.no_data_more));
                        page--;
                    } else {
                        hallWorldAdapter.notifyDataSetChanged();
                    }
                } else {
                    //加载数据
                    hallWorldListData.addAll(hallWorldBean.getArticleListInfo());
                    hallWorldAdapter.notifyDataSetChanged();
                }
            } else if (page > 1) {
                page--;
            }
        }
        // Both indicators are finished for every response, whichever gesture started the request.
        // The progress dialog and the network-error view are removed as well.
        hallWorldRefresh.finishRefresh();
        hallWorldRefresh.finishLoadMore();
        removeProgressDialog();
        removeNetworkError();
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The list is cleared before the request so that the addAll in onCompleted starts from an
        // empty list rather than appending to old rows.
        page = 1;
        hallWorldListData.clear();
        hallWorldAdapter.notifyDataSetChanged();
        getInfo();
    }

    /**
     * 加载
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The increment happens before the request. onCompleted undoes it if the new page is empty
        // or fails.
        page++;
        getInfo();
    }

    /**
     * 暂停时重新加载第一页数据
     */
    @Override
    protected void onPause() {
        // On every pause, the list is cleared and page 1 is requested again. Returning from a
        // detail or search page therefore shows a freshly loaded first page.
        super.onPause();
        page = 1;
        hallWorldListData.clear();
        hallWorldAdapter.notifyDataSetChanged();
        getInfo();
    }

    /**
     * 查询科普天地
     */
    private void getInfo() {
        // The dialog shown here is removed in onCompleted. The final argument makes this activity
        // the callback that receives the response.
        showProgressDialog();
        apiActivity.queryAppArticleList(HallWorldAty.this, hallWorldColumnId, page, venueId, "1", this);
    }

    /**
     * 埋点数据
     */
    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // The tracking bean carries the column id, venue id and previous page name, all taken from
        // the routed Bundle.
        return new BuryPointRequestBean.ReqPointInfoBean(HallWorldAty.this, hallWorldColumnId, "99", "科普天地", venueId, "05", upPageName);
    }
}
