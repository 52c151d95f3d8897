/*
 * Shows the volunteer's training entries as a paged list from VolunteerApi, asking with type "2"
 * and reading getTrainList. onActivityCreated builds the list, adapter and load-more footer before
 * sending the first request. onResume, onRefresh and becoming visible again reload from page 1,
 * and onLoadMore asks for the next page. Answers return through onCompleted or onFailed, which
 * append or replace rows, refresh the token and retry, or roll back the page counter. That counter
 * and the row list are shared by every path, and the adapter renders the same list object.
 */
package com.telrenor.me.fgt;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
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
import com.telrenor.me.adapter.VolunteerRightAdapter;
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

public class MeVolunteerRightFgt extends BaseFgt implements OnLoadMoreListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * Creates the fragment with two strings stored in its arguments, which the framework keeps
     * across recreation.
     */
    public static MeVolunteerRightFgt newInstance(String param1, String param2) {
        MeVolunteerRightFgt fragment = new MeVolunteerRightFgt();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.fgt_volunteer_right_recycle)
    RecyclerViewEmptySupport volunteer_recycle;
    @BindView(R.id.fgt_volunteer_smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty)
    LinearLayout emptyLayout;

    /**
     * One-based number of the page last requested. It is raised by onLoadMore, reset by onRefresh
     * and token refresh, and lowered on failure.
     */
    private int page = 1;
    /**
     * Rows drawn by the adapter. It is only changed in place with clear and addAll followed by
     * notifyDataSetChanged, so it stays the object given to the adapter.
     */
    private List<VolunteerServiceBackBean.TrainListBean> volunteerRecruitNewsListData;
    private VolunteerRightAdapter volunteerAdapter;
    private VolunteerApi volunteerApi;
    private VolunteerAty activity;


    @Override
    protected void initialized() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host must be VolunteerAty, or this cast throws. It supplies the volunteer id and the
        // two statuses checked on tap.
        activity = (VolunteerAty) getActivity();
        volunteer_recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        volunteerRecruitNewsListData = new ArrayList<>();
        volunteerAdapter = new VolunteerRightAdapter(getContext(), volunteerRecruitNewsListData);
        volunteer_recycle.setAdapter(volunteerAdapter);
        volunteer_recycle.setEmptyView(emptyLayout);
        // Pull-down refresh is off here; only load-more is enabled, and it calls onLoadMore.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnLoadMoreListener(this);
        volunteerApi = new VolunteerApi();
        //查询数据
        getInfo();
        volunteerAdapter.setOnItemClickListener(new VolunteerRightAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //防快速点击
                if (!ForbidFastClickUtil.isFastClick()) {
                    // Detail opens only for application status "4" and volunteer status "1".
                    // Anything else, null and empty included, shows the volunteer_login_out toast.
                    if (!TextUtils.isEmpty(activity.getApplicationStatus()) &&
                            activity.getApplicationStatus().equals("4")) {
                        if (!TextUtils.isEmpty(activity.getVolunteerStatus()) &&
                                activity.getVolunteerStatus().equals("1")) {
                            // Training rows send an empty service_id plus a trainId, and method
                            // "/trainingTopicsDetails", to the same detail route the service list
                            // uses.
                            Bundle bundle = new Bundle();
                            bundle.putString("admin_id", "");
                            // position indexes the list the adapter draws, so the tapped row
                            // matches the data.
                            bundle.putString("venueId", volunteerRecruitNewsListData.get(position).getVenueId());
                            bundle.putString("service_id", "");
                            bundle.putString("volunteerId", activity.getVolunteerId());
                            Log.e("devtag", activity.getVolunteerId());
                            bundle.putString("scene_id", "");
                            bundle.putString("activityId", "");
                            bundle.putString("venue_id", volunteerRecruitNewsListData.get(position).getVenueId());
                            bundle.putString("upPageName", "我的志愿者");
                            bundle.putString("pageName", "志愿者培训详情");
                            bundle.putString("upColumnType", "99");
                            bundle.putString("labelList", "");
                            bundle.putString("trainId", volunteerRecruitNewsListData.get(position).getTrainId());
                            bundle.putString("method", "/trainingTopicsDetails");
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

    @Override
    protected void httpRequest() {

    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_me_volunteer_right;
    }

    private void getInfo() {
        showProgressDialog();
        VolunteerServiceListCommitBean volunteerServiceListCommitBean = new VolunteerServiceListCommitBean();
        VolunteerServiceListCommitBean.PageInfoBean pageInfoBean = new VolunteerServiceListCommitBean.PageInfoBean();
        // Sends the current page. Type "2" is the value this fragment reads back through
        // getTrainList.
        pageInfoBean.setCurrentPage(page);
        volunteerServiceListCommitBean.setPageInfo(pageInfoBean);
        volunteerServiceListCommitBean.setVolunteerId(((VolunteerAty) getActivity()).getVolunteerId());
        volunteerServiceListCommitBean.setType("2");//培训
        // Results return to this fragment's onCompleted and onFailed, which act only on tags
        // containing allVolunteerInfoSTList.
        volunteerApi.allVolunteerInfoSTList(getContext(), TokenMessageUtils.getInstance().getToken(getContext()), volunteerServiceListCommitBean, this);
    }

    @Override
    public void onFailed(String tag, int code, String message) {
        if (tag.contains("allVolunteerInfoSTList")) {
            // unbind in the view binding nulls this field, so a late failure after the view is
            // gone just skips stopping the footer.
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishLoadMore();
            }
            // Example: going from page 3 to 4 fails, page returns to 3, and the next load-more
            // asks for 4 again. Page 1 never drops lower.
            if (page > 1) {
                page--;
            }
        }
        // Closed for any tag, pairing with the showProgressDialog in every getInfo.
        removeProgressDialog();
    }

    @Override
    public void onCompleted(String tag, String response) {
        if (tag.contains("allVolunteerInfoSTList")) {
            // The footer and the host's refresh indicator stop before the answer is judged, so
            // they stop on every outcome.
            smartRefreshLayout.finishLoadMore();
            ((VolunteerAty) getActivity()).finishRefresh();
            int errorCode = HttpRequestUtils.getInstance().connectSuccess(getContext(), "我的志愿者-服务", response);
            if (errorCode == HttpRequestUtils.STATE_SUCCESS) {
                VolunteerServiceBackBean volunteerServiceBackBean = JSON.parseObject(response, VolunteerServiceBackBean.class);
                List<VolunteerServiceBackBean.TrainListBean> trainList = volunteerServiceBackBean.getTrainList();
                // Page 1 with no rows adds nothing to the list onRefresh cleared, leaving the
                // empty view. A later page with rows is appended. A later empty page only toasts
                // no_data_more. Page 1 with rows replaces the list.
                if ((trainList.size() == 0 && page == 1) || (trainList.size() != 0 && page != 1)) {
                    volunteerRecruitNewsListData.addAll(volunteerServiceBackBean.getTrainList());
                    volunteerAdapter.notifyDataSetChanged();
                } else if (trainList.size() == 0 && page != 1) {
                    showToast(getContext().getString(R.string.no_data_more));
                } else if (trainList.size() != 0 && page == 1) {
                    // Clearing first means a page-1 answer replaces any rows already there instead
                    // of doubling them.
                    volunteerRecruitNewsListData.clear();
                    volunteerRecruitNewsListData.addAll(volunteerServiceBackBean.getTrainList());
                    volunteerAdapter.notifyDataSetChanged();
                }
            } else if (errorCode == HttpRequestUtils.STATE_REFRESH) {
                //刷新token
                HttpRequestUtils.getInstance().refreshToken(getContext(), "我的志愿者-服务", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        // After a new token the list restarts at page 1 with a fresh request.
                        volunteerRecruitNewsListData.clear();
                        page = 1;
                        getInfo();
                    }
                });
            } else {
                // Any code other than STATE_SUCCESS or STATE_REFRESH is parsed as an error body and
                // its message is toasted.
                if (page > 1) {
                    // The same rollback as onFailed, so the same page is asked for on the next
                    // load-more.
                    page--;
                }
                ErrorResponseBean errorResponseBean = JSON.parseObject(response, ErrorResponseBean.class);
                // The error body is parsed from the same response text, and its message is shown
                // as the toast.
                showToast(errorResponseBean.getRespInfo().getErrorMessage());
            }
        }
        removeProgressDialog();
    }

    public void onRefresh() {
        // Before onActivityCreated the list is null, so only the page reset and request run.
        if (volunteerRecruitNewsListData != null) {
            volunteerRecruitNewsListData.clear();
            volunteerAdapter.notifyDataSetChanged();
        }
        page = 1;
        getInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, discarding earlier pages.
        onRefresh();
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised first and lowered by the failure paths if the request fails.
        page++;
        getInfo();
    }

    @UiThread
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again after being hidden, the bar text color is set and the
        // list reloads from page 1. Being hidden does nothing.
        if (!hidden) {
            setTransparentBarTextColor(true);
            onRefresh();
        }
    }
}
