/*
 * Shows the volunteer's service entries as a paged list fetched from VolunteerApi, with load-more
 * paging and tap-to-detail navigation. onActivityCreated sets up the list, adapter and load-more
 * footer and sends the first request. onResume and onRefresh restart from page 1, and onLoadMore
 * asks for the next page. Each answer comes back through onCompleted or onFailed, which append or
 * replace rows, refresh the token and retry, or step the page back. The page counter and the row
 * list are shared by all of these paths, and the adapter renders the same list object.
 */
package com.telrenor.me.fgt;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseFgt;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.TokenMessageUtils;
import com.telrenor.common.widget.RecyclerViewEmptySupport;
import com.telrenor.me.R;
import com.telrenor.me.adapter.VolunteerAdapter;
import com.telrenor.me.api.VolunteerApi;
import com.telrenor.me.aty.my.VolunteerAty;
import com.telrenor.me.bean.ErrorResponseBean;
import com.telrenor.me.bean.VolunteerServiceBackBean;
import com.telrenor.me.bean.commit.VolunteerServiceListCommitBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MeVolunteerLeftFgt extends BaseFgt implements OnLoadMoreListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Creates the fragment with two strings stored in its argument bundle, which the framework
     * keeps when it recreates the fragment.
     */
    public static MeVolunteerLeftFgt newInstance(String param1, String param2) {
        MeVolunteerLeftFgt fragment = new MeVolunteerLeftFgt();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.fgt_volunteer_left_recycle)
    RecyclerViewEmptySupport volunteer_recycle;
    @BindView(R.id.fgt_volunteer_smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty)
    LinearLayout emptyLayout;

    /**
     * One-based number of the page last requested. onLoadMore raises it before the request,
     * onRefresh and a token refresh reset it to 1, and the failure paths lower it again.
     */
    private int page = 1;
    /**
     * Rows shown by the adapter. The code only changes this list in place with clear and addAll
     * and then calls notifyDataSetChanged, so it stays the same object that was handed to the
     * adapter.
     */
    private List<VolunteerServiceBackBean.ServiceInfoListBean> volunteerRecruitNewsListData;
    private VolunteerAdapter volunteerAdapter;
    private VolunteerApi volunteerApi;
    private VolunteerAty activity;

    @Override
    protected void initialized() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cast requires the host to be VolunteerAty; any other host throws ClassCastException
        // here. The host also supplies the volunteer id and statuses read later.
        activity = (VolunteerAty) getActivity();
        volunteerApi = new VolunteerApi();

        //加载数据
        getInfo();

        //初始化加载
        volunteer_recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        volunteerRecruitNewsListData = new ArrayList<>();
        volunteerAdapter = new VolunteerAdapter(getContext(), volunteerRecruitNewsListData);
        volunteer_recycle.setAdapter(volunteerAdapter);

        volunteer_recycle.setEmptyView(emptyLayout);

        //加载更多
        smartRefreshLayout.setEnableRefresh(false);
        // Pull-down refresh is switched off in this layout; only the bottom load-more gesture is
        // active, and it calls onLoadMore.
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnLoadMoreListener(this);
        //点击条目查看详情
        volunteerAdapter.setOnItemClickListener(new VolunteerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //防快速点击
                if (!ForbidFastClickUtil.isFastClick()) {
                    // A tap opens the detail page only when the application status is "4" and the
                    // volunteer status is "1". Any other value, including null or empty, shows the
                    // volunteer_login_out toast instead.
                    if (!TextUtils.isEmpty(activity.getApplicationStatus()) &&
                            activity.getApplicationStatus().equals("4")) {
                        if (!TextUtils.isEmpty(activity.getVolunteerStatus()) &&
                                activity.getVolunteerStatus().equals("1")) {
                            // Keys the detail page reads. The service item uses method
                            // "/serviceItemsdetails" and a real service_id, while the training
                            // list sends "/trainingTopicsDetails" with a trainId.
                            Bundle bundle = new Bundle();
                            bundle.putString("admin_id", "");
                            // position indexes the same list the adapter draws, so the tapped row
                            // and the data line up.
                            bundle.putString("venueId", volunteerRecruitNewsListData.get(position).getVenueId());
                            bundle.putString("service_id", volunteerRecruitNewsListData.get(position).getServiceId());
                            bundle.putString("volunteerId", activity.getVolunteerId());
                            bundle.putString("scene_id", "");
                            bundle.putString("activityId", "");
                            bundle.putString("venue_id", volunteerRecruitNewsListData.get(position).getVenueId());
                            bundle.putString("upPageName", "我的志愿者");
                            bundle.putString("pageName", "志愿者招募详情");
                            bundle.putString("upColumnType", "99");
                            bundle.putString("labelList", "");
                            bundle.putString("method", "/serviceItemsdetails");
                            bundle.putString("location", volunteerRecruitNewsListData.get(position).getAreaCode());
                            ARouter.getInstance()
                                    .build("/me/aty/my/volunteerRecruitDetail")
                                    .withBundle("key", bundle).navigation();
                        } else {
                            showToast(getString(R.string.volunteer_login_out));
                        }
                    } else {
                        showToast(getString(R.string.volunteer_login_out));
                    }
                }
            }
        });
    }

    /**
     * 设置布局
     */
    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_me_volunteer_left;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts from page 1, so pages loaded earlier are dropped and fetched
        // again.
        onRefresh();
    }

    @Override
    protected void httpRequest() {

    }

    @Override
    public void onFailed(String tag, int errorType, String content) {
        // Dismisses the progress dialog opened by getInfo. A failed list request also stops the
        // load-more footer and steps page back so the same page is asked for again.
        if (tag.contains("allVolunteerInfoSTList")) {
            // The bound view is set to null by the binding's unbind, so a late failure after the
            // view is gone only skips this step.
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishLoadMore();
            }
            // Example: a load-more from page 2 to 3 fails, page drops back to 2, and the next
            // onLoadMore asks for 3 again. A failed first page stays at 1.
            if (page > 1) {
                page--;
            }
        }
        // The dialog is closed whatever the tag, matching the showProgressDialog call made by
        // every getInfo.
        removeProgressDialog();
    }

    @Override
    public void onCompleted(String tag, String response) {
        if (tag.contains("allVolunteerInfoSTList")) {
            // The footer and the host's refresh indicator are stopped before the answer is judged,
            // so they stop on every outcome.
            smartRefreshLayout.finishLoadMore();
            ((VolunteerAty) getActivity()).finishRefresh();
            // connectSuccess turns the raw answer into a status code. Only STATE_SUCCESS is parsed
            // as list data.
            int errorCode = HttpRequestUtils.getInstance().connectSuccess(getContext(), "我的志愿者-服务", response);
            if (errorCode == HttpRequestUtils.STATE_SUCCESS) {
                VolunteerServiceBackBean volunteerServiceBackBean = JSON.parseObject(response, VolunteerServiceBackBean.class);
                List<VolunteerServiceBackBean.ServiceInfoListBean> serviceInfoList = volunteerServiceBackBean.getServiceInfoList();
                // Four cases by page and size. Page 1 with no rows adds nothing to the list that
                // onRefresh cleared, so the empty view remains. A later page with rows is
                // appended. A later page with no rows only shows the no_data_more toast. Page 1
                // with rows replaces the list.
                if ((serviceInfoList.size() == 0 && page == 1) || (serviceInfoList.size() != 0 && page != 1)) {
                    volunteerRecruitNewsListData.addAll(volunteerServiceBackBean.getServiceInfoList());
                    volunteerAdapter.notifyDataSetChanged();
                } else if (serviceInfoList.size() == 0 && page != 1) {
                    showToast(getContext().getString(R.string.no_data_more));
                } else if (serviceInfoList.size() != 0 && page == 1) {
                    // Clearing before adding makes a page-1 answer replace whatever is there, for
                    // example rows left by an earlier page-1 answer.
                    volunteerRecruitNewsListData.clear();
                    volunteerRecruitNewsListData.addAll(volunteerServiceBackBean.getServiceInfoList());
                    volunteerAdapter.notifyDataSetChanged();
                }
            } else if (errorCode == HttpRequestUtils.STATE_REFRESH) {
                //刷新token
                HttpRequestUtils.getInstance().refreshToken(getContext(), "我的志愿者-服务", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        // After a new token the list restarts from page 1; the adapter is notified
                        // again once the new answer arrives.
                        volunteerRecruitNewsListData.clear();
                        page = 1;
                        getInfo();
                    }
                });
            } else {
                // Any code other than STATE_SUCCESS or STATE_REFRESH is parsed as an error body and
                // its message is toasted.
                if (page > 1) {
                    // The same rollback as in onFailed, so a failed load-more asks for the same
                    // page again.
                    page--;
                }
                ErrorResponseBean errorResponseBean = JSON.parseObject(response, ErrorResponseBean.class);
                showToast(errorResponseBean.getRespInfo().getErrorMessage());
            }
        }
        removeProgressDialog();
    }

    //提交volunteerId
    private void getInfo() {
        // Each request opens the progress dialog; onCompleted or onFailed closes it.
        showProgressDialog();
        VolunteerServiceListCommitBean volunteerServiceListCommitBean = new VolunteerServiceListCommitBean();
        VolunteerServiceListCommitBean.PageInfoBean pageInfoBean = new VolunteerServiceListCommitBean.PageInfoBean();
        // Sends the current page value. Type "1" asks for the list read back through
        // getServiceInfoList, while the training fragment sends "2".
        pageInfoBean.setCurrentPage(page);
        volunteerServiceListCommitBean.setPageInfo(pageInfoBean);
        volunteerServiceListCommitBean.setVolunteerId(((VolunteerAty) getActivity()).getVolunteerId());
        volunteerServiceListCommitBean.setType("1");//服务
        // This fragment is the callback; both handlers act only on tags containing
        // allVolunteerInfoSTList.
        volunteerApi.allVolunteerInfoSTList(getContext(), TokenMessageUtils.getInstance().getToken(getContext()), volunteerServiceListCommitBean, this);
    }

    public void onRefresh() {
        // The list exists only after onActivityCreated, so the null check lets onRefresh be called
        // earlier without failing. The page still resets and a request is sent.
        if (volunteerRecruitNewsListData != null) {
            volunteerRecruitNewsListData.clear();
            volunteerAdapter.notifyDataSetChanged();
        }
        page = 1;
        getInfo();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Log.e("MeVolunteerLeftFgt", "left——loadmore");
        // The page is raised before the request and lowered again by the failure paths if the
        // request fails.
        page++;
        getInfo();
    }
}
