/*
 * Shows a paged list of announcement articles and opens an article's detail page when a row is
 * tapped. The venue and announcement ids come from the fragment arguments in onCreate.
 * onActivityCreated wires pull-to-refresh and load-more, and sends the first request only when an
 * announcement id is present. Every request goes through httpRequest with the shared page counter.
 * The reply lands in onCompleted or onFailed: onCompleted replaces or extends the adapter rows,
 * onFailed rolls the page back, and both end the refresh animations and the progress dialog. The
 * view fields are filled and later cleared by AnnouncementFgt_ViewBinding.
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
import com.telrenor.index.R;
import com.telrenor.index.adapter.AnnouncementAdapter;
import com.telrenor.index.beans.NewsAndAnnounceBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 公告页面
 *
 */
public class AnnouncementFgt extends BaseFgt implements AdapterView.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.fgt_announcement_linear_list)
    ListView listView;
    @BindView(R.id.fgt_announcement_smart_refresh)
    RefreshLayout refreshLayout;
    @BindView(R.id.fgt_announcement_tv_empty)
    TextView tvEmpty;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * 1-based page sent with every request: refresh sets it to 1, load-more adds one before
     * asking, and onFailed takes one back.
     */
    private int page = 1;
    private String venueId;//场馆
    private String announcementId;//新闻
    /**
     * Created in initialized; httpRequest dereferences it, so it must exist before the first
     * request.
     */
    private ApiActivity apiActivity;

    private AnnouncementAdapter adapter;

    /**
     * The ids travel in the arguments bundle rather than fields, so Android hands them back when
     * it recreates the fragment.
     */
    public static AnnouncementFgt newInstance(String venueId, String announcementId) {
        AnnouncementFgt fgt = new AnnouncementFgt();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, venueId);
        args.putString(ARG_PARAM2, announcementId);
        fgt.setArguments(args);
        return fgt;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids stay null, and onActivityCreated then shows only the empty
        // text.
        if (getArguments() != null) {
            venueId = getArguments().getString(ARG_PARAM1);
            announcementId = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // TextUtils.isEmpty treats null and "" alike; with no id no request is made here, though a
        // pull-to-refresh still calls httpRequest.
        if (!TextUtils.isEmpty(announcementId)) {
            showProgressDialog();
            httpRequest();
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
        }
        // The adapter starts with no rows; onCompleted supplies them through refresh on page 1 and
        // loadMore on later pages.
        adapter = new AnnouncementAdapter(null);
        listView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_announcement_fgt;
    }

    @Override
    protected void initialized() {
        apiActivity = new ApiActivity();
    }

    @Override
    protected void httpRequest() {
        // Sends whatever page currently holds, so callers set or adjust page before calling.
        apiActivity.queryAppArticleList(getContext(), announcementId, page, venueId, "0", this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rapid repeat taps are dropped; this listener is only attached in onCompleted after a
        // successful reply, so rows do nothing before that.
        if (!ForbidFastClickUtil.isFastClick()) {

            String announceId = adapter.getItem(position).getArticleId();
            Bundle bundle = new Bundle();
            bundle.putString("announceId", announceId);
            bundle.putString("title", adapter.getItem(position).getArticleTitle());
            bundle.putString("upColumnType", "08");
            bundle.putString("upColumnId", "");
            bundle.putString("upPageName", "公告资讯");
            bundle.putString("venueId", adapter.getItem(position).getVueneId());
            bundle.putString("columnSortLabel", "资讯");
            bundle.putString("columnSort", adapter.getItem(position).getColumnId());
            bundle.putString("location", adapter.getItem(position).getAreaCode());
            // All details ride in one bundle under the key "key" to the notice detail route.
            ARouter.getInstance().build("/index/notice/detail").withBundle("key", bundle).navigation();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        httpRequest();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before asking; if the request fails, onFailed steps it back.
        page++;
        httpRequest();
    }

    @Override
    public void onFailed(String type, int httpStatus, String httpMsg) {
        super.onFailed(type, httpStatus, httpMsg);
        // Example: a load-more for page 3 fails with any other message, page drops to 2, and the
        // next load-more asks for page 3 again.
        if (page > 1 && !"no network".equals(httpMsg)) {   // the network error view's retry asks for it again
            page--;
        }
        if ("no network".equals(httpMsg)) {
            showNetworkError(httpStatus, httpMsg);
        }
        // The views are null after unbinding, so a reply arriving after the view is gone skips the
        // animations.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        removeProgressDialog();
    }

    @Override
    public void onCompleted(String type, String json) {
        // Views are null once the binding has been cleared, so a late response only closes the dialog.
        if (refreshLayout == null) {
            removeProgressDialog();
            return;
        }
        if (type.contains("queryAppArticleList")) {
            NewsAndAnnounceBean bean = JSON.parseObject(json, NewsAndAnnounceBean.class);
            // Only this error code counts as success; any other reply leaves the rows untouched
            // but still ends the animations below.
            if ("00000000".equals(bean.getRespInfo().getErrorCode())) {
                // Page 1 replaces every row and toggles the empty text; later pages append, and an
                // empty later page only shows a toast.
                if (page == 1) {
                    if (bean.getArticleListInfo().isEmpty()) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        adapter.refresh(bean.getArticleListInfo());
                    } else {
                        tvEmpty.setVisibility(View.GONE);
                        adapter.refresh(bean.getArticleListInfo());
                    }
                } else {
                    if (!bean.getArticleListInfo().isEmpty()) {
                        adapter.loadMore(bean.getArticleListInfo());
                    } else {
                        showToast(getString(R.string.no_data_more));
                    }
                }
                // Set on each successful reply; a later call just replaces the same listener.
                listView.setOnItemClickListener(this);//添加点击事件
            }
        }
        // Both are finished because either gesture may have started this request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        removeProgressDialog();
        // Hides any error view left by an earlier no-network failure.
        removeNetworkError();
    }
}
