/*
 * Loads pages of volunteer recruitment entries for the host VolunteerAty's venue into a list with
 * load-more. getInfo sends the current page number, type "1" and the venue ID. The reply comes
 * back to onCompleted, which appends the parsed entries. onLoadMore moves the page forward before
 * it requests, and onRefresh is called from outside to clear the list and start again at page 1. A
 * failed load-more, or an empty later page, moves the page back one, so the next load-more asks
 * for the same page again. Tapping an entry opens its detail screen through ARouter.
 */
package com.telrenor.index.fgt;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseFgt;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.widget.RecyclerViewEmptySupport;
import com.telrenor.index.R;
import com.telrenor.index.R2;
import com.telrenor.index.adapter.VolunteerLeftAdapter;
import com.telrenor.index.api.IndexApi;
import com.telrenor.index.aty.VolunteerAty;
import com.telrenor.index.beans.VolunteerRecruitNewsBean;
import com.telrenor.index.beans.request.VolunteerRecruitAndNewsCommitBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.sylarix.libutils.other.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 志愿者-左侧fragment
 */

public class VolunteerLeftFgt extends BaseFgt implements OnLoadMoreListener {

    @BindView(R2.id.fgt_volunteer_left_recycle)
    RecyclerViewEmptySupport volunteer_recycle;
    @BindView(R2.id.fgt_volunteer_smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.empty)
    LinearLayout emptyLayout;

    /**
     * One-based page number sent as currentPage. It never drops below 1, because it is only moved
     * back while it is above 1.
     */
    private int page = 1;
    private IndexApi indexApi;
    private VolunteerLeftAdapter volunteerLeftAdapter;
    private List<VolunteerRecruitNewsBean.RecruitNewsListBean> volunteerRecruitNewsListData;
    /**
     * Set in onActivityCreated. It supplies the venue ID for requests and for detail navigation.
     */
    private VolunteerAty activity;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    public VolunteerLeftFgt() {
        // Required empty public constructor
    }


    public static VolunteerLeftFgt newInstance(String param1, String param2) {
        VolunteerLeftFgt fragment = new VolunteerLeftFgt();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_volunteer_left;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void httpRequest() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a VolunteerAty, or this cast throws ClassCastException.
        activity = (VolunteerAty) getActivity();
        indexApi = new IndexApi();
        // The request goes out before the list and adapter exist. onCompleted uses both, so the
        // response must arrive after this method has finished.
        getInfo();
        volunteer_recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        volunteerRecruitNewsListData = new ArrayList<>();
        volunteerLeftAdapter = new VolunteerLeftAdapter(getContext(), volunteerRecruitNewsListData);
        volunteer_recycle.setAdapter(volunteerLeftAdapter);
        // The empty layout shows while the list has no items, for example after page 1 comes back
        // empty.
        volunteer_recycle.setEmptyView(emptyLayout);
        // Pull-to-refresh is off here. Refresh is driven through onRefresh, and the host's
        // finishRefresh is called when each request ends.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // The tapped entry supplies activityId and location. volunteerId comes from preferences
        // and defaults to an empty string.
        volunteerLeftAdapter.setOnVolunteerRecruitItemClickListener(new VolunteerLeftAdapter.OnVolunteerRecruitItemClickListener() {
            @Override
            public void onVolunteerRecruitItemClickListener(int position) {
                //点击item进入详情页面
                Bundle bundle = new Bundle();
                bundle.putString("admin_id", "");
                bundle.putString("venueId", activity.getVenueId());
                bundle.putString("service_id", "");
                bundle.putString("volunteerId", PreferencesUtils.getString(getContext(), "volunteerId", ""));
                bundle.putString("method", "/recruitmentDetails");
                bundle.putString("activityId", volunteerRecruitNewsListData.get(position).getId());
                bundle.putString("upPageName", "志愿者");
                bundle.putString("pageName", "志愿者招募详情");
                bundle.putString("upColumnType", "99");
                bundle.putString("labelList", "");
                bundle.putString("location", volunteerRecruitNewsListData.get(position).getAreaCode());
                ARouter.getInstance().build("/me/aty/my/volunteerRecruitDetail").withBundle("key", bundle).navigation();
            }
        });
    }

    @Override
    public void onFailed(String url, int errorCode, String errorMsg) {
        // Only recruitment-list failures, and only while attached, stop the loaders and roll the
        // page back. For example, a load-more from 2 to 3 that fails returns page to 2, so the
        // next load-more asks for page 3 again.
        if (url.contains("recruitAndNews") && isAdded()) {
            smartRefreshLayout.finishLoadMore();
            ((VolunteerAty) getActivity()).finishRefresh();
            if (page > 1) {
                page--;
            }
        }
        // The progress dialog is hidden for every failed URL, not just the recruitment list.
        removeProgressDialog();
    }

    @Override
    public void onCompleted(String url, String json) {
        if (url.contains("recruitAndNews")) {
            smartRefreshLayout.finishLoadMore();
            ((VolunteerAty) getActivity()).finishRefresh();
            Log.e("=====recruit_url====", url);
            Log.e("=====recruit_json====", json);
            // Only a STATE_SUCCESS result from connectSuccess is parsed; any other result leaves
            // the list unchanged.
            if (HttpRequestUtils.getInstance().connectSuccess(getContext(), "志愿者-志愿者招募", json) == HttpRequestUtils.STATE_SUCCESS) {
                VolunteerRecruitNewsBean volunteerRecruitNewsBean = JSON.parseObject(json, VolunteerRecruitNewsBean.class);
                // An empty reply beyond page 1 shows a "no more data" toast and rolls the page
                // back, e.g. 4 to 3. On page 1 the empty list is appended and the adapter
                // notified, which leaves the empty view showing.
                if (volunteerRecruitNewsBean.getRecruitNewsList().size() == 0) {
                    if (page != 1) {
                        showToast(getContext().getString(R.string.no_data_more));
                        page--;
                    } else {
                        volunteerRecruitNewsListData.addAll(volunteerRecruitNewsBean.getRecruitNewsList());
                        volunteerLeftAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Entries are appended rather than replaced. Only onRefresh clears the list
                    // before page 1 is fetched again.
                    volunteerRecruitNewsListData.addAll(volunteerRecruitNewsBean.getRecruitNewsList());
                    volunteerLeftAdapter.notifyDataSetChanged();
                }
            }
        }
        // Hidden for every URL, whether or not the response parsed.
        removeProgressDialog();
    }

    //请求服务
    private void getInfo() {
        // The progress dialog is shown on every request, including load-more, and the callbacks
        // hide it again.
        showProgressDialog();
        VolunteerRecruitAndNewsCommitBean volunteerRecruitAndNewsCommitBean = new VolunteerRecruitAndNewsCommitBean();
        VolunteerRecruitAndNewsCommitBean.PageInfoBean pageInfoBean = new VolunteerRecruitAndNewsCommitBean.PageInfoBean();
        pageInfoBean.setCurrentPage(page);
        volunteerRecruitAndNewsCommitBean.setPageInfo(pageInfoBean);
        // The type is always "1" here, so only one category of entries is requested.
        volunteerRecruitAndNewsCommitBean.setType("1");
        volunteerRecruitAndNewsCommitBean.setVenueId(activity.getVenueId());
        indexApi.recruitAndNews(getContext(), volunteerRecruitAndNewsCommitBean, this);
    }

    //刷新
    public void onRefresh() {
        Log.e("=====1","left——refresh");
        volunteerRecruitNewsListData.clear();
        volunteerLeftAdapter.notifyDataSetChanged();
        page = 1;
        getInfo();
    }

    //加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Log.e("=====1","left——loadmore");
        // The page moves forward before the request. Failure or an empty page moves it back in the
        // callbacks.
        page++;
        getInfo();
    }
}
