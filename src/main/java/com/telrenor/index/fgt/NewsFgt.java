/*
 * Shows a paged list of news articles for the venue and news column given in the arguments, with
 * pull-to-refresh, load-more and taps that open a news detail route. Each request sends the column
 * id, page and venue id to ApiActivity.queryAppArticleList, and the reply comes back through
 * onCompleted or onFailed. Rows build up in allList, which the adapter was given, so a refresh
 * clears it and a successful page appends to it before notifying. With no column id no request is
 * made, and only the empty text shows.
 */
package com.telrenor.index.fgt;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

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
import com.telrenor.index.adapter.NewsAdapter;
import com.telrenor.index.beans.NewsAndAnnounceBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻
 */
public class NewsFgt extends BaseFgt implements AdapterView.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R2.id.fgt_news_refresh)
    RefreshLayout refreshLayout;
    @BindView(R2.id.fgt_news_list)
    ListView listView;
    @BindView(R2.id.fgt_news_tv_empty)
    TextView tvEmpty;

    /**
     * Read from the first argument and sent as the venue filter on every request.
     */
    private String venueId;
    private String newsId; //新闻栏目的id
    /**
     * One-based page number; it goes up before load-more and back down after a failure other than
     * "no network".
     */
    private int page = 1;
    private ApiActivity apiActivity;
    private List<NewsAndAnnounceBean.ArticleListInfoBean> allList;
    private NewsAdapter newsAdapter;

    public static NewsFgt newInstance(String param1, String param2) {
        NewsFgt fragment = new NewsFgt();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            venueId = getArguments().getString(ARG_PARAM1);
            newsId = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The first request is made only when a column id was passed in; otherwise the empty text
        // replaces the list.
        if (!TextUtils.isEmpty(newsId)) {
            showProgressDialog();
            httpRequest();
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        // The adapter gets allList as its data, so later code changes the rows by editing allList
        // and then calling notifyDataSetChanged.
        newsAdapter = new NewsAdapter(getContext(), null, allList);
        listView.setAdapter(newsAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_news_fgt;
    }

    @Override
    protected void initialized() {
        apiActivity = new ApiActivity();
        // Created here, before the adapter is built, so the adapter and the reply handler work on
        // the same list.
        allList = new ArrayList<>();
    }

    @Override
    protected void httpRequest() {
        // Requests the current page for this column and venue, with this fragment as the callback.
        apiActivity.queryAppArticleList(getContext(), newsId, page, venueId, "0", this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Paging restarts at 1, and the old rows are cleared before the new request so stale rows
        // do not stay on screen.
        page = 1;
        allList.clear();
        newsAdapter.notifyDataSetChanged();
        httpRequest();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the next page; the result is appended in onCompleted.
        page++;
        httpRequest();
    }

    @Override
    public void onFailed(String method, int errorCode, String errorMsg) {
        super.onFailed(method, errorCode, errorMsg);
        if ("no network".equals(errorMsg)) {
            showNetworkError(errorCode, errorMsg);
        }
        if (page > 1 && !"no network".equals(errorMsg)) {   // the network error view's retry asks for it again
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        removeProgressDialog();
    }

    @Override
    public void onCompleted(String apiName, String t) {
        if (apiName.contains("queryAppArticleList")) {
            int code = HttpRequestUtils.getInstance().connectSuccess(getContext(), "公告资讯-新闻", t, false);
            // Only STATE_SUCCESS changes the list. Any other code just closes the spinners and the
            // dialog below.
            if (code == HttpRequestUtils.STATE_SUCCESS) {
                NewsAndAnnounceBean newsAndAnnounceBean = JSON.parseObject(t, NewsAndAnnounceBean.class);
                if (newsAndAnnounceBean.getArticleListInfo().size() == 0) {
                    // An empty later page shows a toast and keeps the rows already loaded, while
                    // an empty first page swaps the list for the empty text.
                    if (page != 1) {
                        showToast(getContext().getString(R.string.no_data_more));
                        tvEmpty.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    } else {
                        //加载数据为空
                        newsAdapter.notifyDataSetChanged();
                        tvEmpty.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                } else {
                    // Appends the new page; for example, 10 loaded rows plus a page of 10 gives
                    // 20.
                    allList.addAll(newsAndAnnounceBean.getArticleListInfo());
                    newsAdapter.notifyDataSetChanged();
                    tvEmpty.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
            }
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        removeProgressDialog();
        removeNetworkError();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //防止快速双击
        if (!ForbidFastClickUtil.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("upColumnType", "06");
            bundle.putString("upPageName", "公告资讯");
            // Every value is read from allList at the tapped position, so the list has to match
            // the adapter's rows.
            bundle.putString("venueId", allList.get(position).getVueneId());
            bundle.putString("newsId", allList.get(position).getArticleId());
            bundle.putString("title", allList.get(position).getArticleTitle());
            bundle.putString("content", allList.get(position).getArticleContent());
            bundle.putString("upColumnId", "");
            bundle.putString("type", "news");
            bundle.putString("columnSort", allList.get(position).getColumnId());//栏目id
            bundle.putString("columnSortLabel", "新闻");//栏目名称
            bundle.putString("location", allList.get(position).getAreaCode());
            bundle.putString("newsImg", allList.get(position).getImageUrl());
            // All details go to the route inside one bundle under "key".
            ARouter.getInstance().build("/index/news/detail").withBundle("key", bundle).navigation();
        }
    }
}
