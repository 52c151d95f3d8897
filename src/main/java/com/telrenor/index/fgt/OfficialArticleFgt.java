/*
 * Lists the articles of one column for a venue, page by page, with pull-to-refresh, load-more and
 * taps that open an article detail route. newInstance stores four strings as arguments; columnId
 * and venueId go into every ApiActivity.queryAppArticleList request, and lastId goes to the
 * adapter. officialArticleData is created when the view is set up and shared with the adapter;
 * refresh clears it, and each successful page is appended to it. A reply whose code is not success
 * shows the server's error message as a toast.
 */
package com.telrenor.index.fgt;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseFgt;
import com.telrenor.common.api.ApiActivity;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.index.R;
import com.telrenor.index.R2;
import com.telrenor.index.adapter.OfficialArticleAdapter;
import com.telrenor.index.beans.OfficialArticleBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 官网文章列表
 */
public class OfficialArticleFgt extends BaseFgt implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_COLUMN_ID = "columnId";
    private static final String ARG_VENUE_ID = "venueId";
    private static final String ARG_LAST_ID = "lastId";

    @BindView(R2.id.fgt_official_lv)
    ListView officialLv;
    @BindView(R2.id.fgt_official_refresh)
    RefreshLayout refreshLayout;

    private String title;
    private String columnId;
    private String venueId;
    private String lastId;
    private ApiActivity apiActivity;
    /**
     * One-based page number; it goes up on load-more and back down after a failure other than "no
     * network".
     */
    private int page = 1;
    private OfficialArticleBean officialArticleBean;
    private List<OfficialArticleBean.ArticleListInfoBean> officialArticleData;
    private OfficialArticleAdapter officialArticleAdapter;

    /**
     * The parameters are stored in this order: title, column id, venue id, last id.
     */
    public static OfficialArticleFgt newInstance(String param1, String param2, String param3, String param4) {
        OfficialArticleFgt fragment = new OfficialArticleFgt();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, param1);
        args.putString(ARG_COLUMN_ID, param2);
        args.putString(ARG_VENUE_ID, param3);
        args.putString(ARG_LAST_ID, param4);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(ARG_TITLE);
            columnId = getArguments().getString(ARG_COLUMN_ID);
            venueId = getArguments().getString(ARG_VENUE_ID);
            lastId = getArguments().getString(ARG_LAST_ID);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The list and the adapter are built together, so the adapter's rows are exactly this
        // list.
        officialArticleData = new ArrayList<>();
        officialArticleAdapter = new OfficialArticleAdapter(getContext(), lastId, officialArticleData);
        officialLv.setAdapter(officialArticleAdapter);

        //item点击事件
        officialLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores taps that come too quickly after the previous one, so one tap opens one
                // detail page.
                if (!ForbidFastClickUtil.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("upPageName", "官网文章");
                    // The article and column ids come from the tapped row of the shared list; the
                    // other values are fixed.
                    bundle.putString("articleId", officialArticleData.get(position).getArticleId());
                    bundle.putString("columnId", officialArticleData.get(position).getColumnId());
                    bundle.putString("upColumnId", "");
                    bundle.putString("pageName", "科普详情");
                    bundle.putString("status", "1");
                    // The details go to the route inside one bundle under "key".
                    ARouter.getInstance().build("/hall/aty/hallArticleDetail").withBundle("key", bundle).navigation();
                }

            }
        });
        // Shows the dialog and loads page 1; onCompleted or onFailed removes the dialog.
        showProgressDialog();
        page = 1;
        httpRequest();
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_official_article_fgt;
    }

    @Override
    protected void initialized() {
        apiActivity = new ApiActivity();
    }

    @Override
    protected void httpRequest() {
        // Sends the column id, current page and venue id, with this fragment as the callback.
        apiActivity.queryAppArticleList(getContext(), columnId, page, venueId, "0", this);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Paging restarts at 1, and old rows are cleared before the request so they do not stay on
        // screen.
        page = 1;
        officialArticleData.clear();
        officialArticleAdapter.notifyDataSetChanged();
        httpRequest();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The next page is appended in onCompleted.
        page++;
        httpRequest();
    }

    @Override
    public void onFailed(String method, int errorCode, String errorMsg) {
        super.onFailed(method, errorCode, errorMsg);
        if (page > 1 && !"no network".equals(errorMsg)) {   // the network error view's retry asks for it again
            page--;
        }
        // Only a "no network" failure shows the network-error view; the spinners and the dialog
        // are closed for every failure.
        if ("no network".equals(errorMsg)) {
            showNetworkError(errorCode, errorMsg);
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        removeProgressDialog();
    }

    @Override
    public void onCompleted(String apiName, String t) {
        // The base class sees the reply first, before this list handles it.
        super.onCompleted(apiName, t);
        if (apiName.contains("queryAppArticleList")) {
            int code = HttpRequestUtils.getInstance().connectSuccess(getContext(), "官网文章", t, false);
            HttpRequestUtils.getInstance().getErrorCode(t);
            // The message is read up front and shown as a toast only when code is not
            // STATE_SUCCESS.
            String errorMessage = HttpRequestUtils.getInstance().getErrorMessage(t);
            if (code == HttpRequestUtils.STATE_SUCCESS) {
                officialArticleBean = JSON.parseObject(t, OfficialArticleBean.class);
                // An empty later page only shows a toast and keeps the rows already loaded; an
                // empty first page adds nothing and leaves the list empty.
                if (officialArticleBean.getArticleListInfo().size() == 0) {
                    if (page != 1) {
                        showToast(getContext().getString(R.string.no_data_more));
                    } else {
                        officialArticleData.addAll(officialArticleBean.getArticleListInfo());
                        officialArticleAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Appends the page; for example, a second page of 10 after 10 loaded rows
                    // gives 20 rows.
                    officialArticleData.addAll(officialArticleBean.getArticleListInfo());
                    officialArticleAdapter.notifyDataSetChanged();
                }
            } else {
                showToast(errorMessage);
            }
        }
        // Stops both spinners and removes the dialog and the network-error view after every reply.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        removeProgressDialog();
        removeNetworkError();
    }
}
