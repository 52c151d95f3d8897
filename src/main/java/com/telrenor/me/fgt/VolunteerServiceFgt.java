/*
 * Shows a paged list of the volunteer's service records, with pull-to-refresh, load-more and
 * cancelling a record. getInfo requests the current page, and onCompleted merges the reply into
 * serviceList, the list the adapter displays. The page field is shared by every path. Resume,
 * refresh and a successful cancel reset it to 1, load-more raises it, and an empty or failed later
 * page lowers it again. A tap on a row opens a detail screen; a holder tap on a record whose
 * status is "1" asks for confirmation and then calls cancelService. An expired token triggers a
 * token refresh, after which the request is sent again.
 */
package com.telrenor.me.fgt;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.TokenMessageUtils;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.adapter.VolunteerServiceAdapter;
import com.telrenor.me.api.VolunteerApi;
import com.telrenor.me.aty.my.VolunteerServiceAty;
import com.telrenor.me.bean.VolunteerServiceTrainBackBean;
import com.telrenor.me.bean.commit.CancelServiceCommitBean;
import com.telrenor.me.bean.commit.VolunteerServiceAndTrainCommitBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的--我的服务
 */

public class VolunteerServiceFgt extends BaseFgt implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R2.id.fgt_volunteer_service_list)
    ListView volunteerServiceList;


    @BindView(R2.id.fgt_volunteer_service_refresh)
    SmartRefreshLayout smartRefreshLayout;

    //空布局
    @BindView(R2.id.empty)
    LinearLayout emptyView;

    private VolunteerApi volunteerApi;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private VolunteerServiceAty activity;
    /**
     * This is the list given to the adapter; reloads clear and refill it in place so the adapter
     * sees each change.
     */
    private List<VolunteerServiceTrainBackBean.RecordListBean> serviceList;
    /**
     * This is the 1-based page number that getInfo sends. Every decrement is guarded by page > 1
     * or page != 1, so it never drops below 1.
     */
    private int page = 1;
    private VolunteerServiceAdapter volunteerServiceAdapter;
    boolean isCurrentFgt = false;
    /**
     * This holds the record picked for cancelling, so a retry after a token refresh cancels the
     * same record.
     */
    private String recordId = "";

    /**
     * The two values go into the fragment's argument Bundle, so they are kept when the system
     * recreates the fragment.
     */
    public static VolunteerServiceFgt newInstance(String param1, String param2) {
        VolunteerServiceFgt fragment = new VolunteerServiceFgt();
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
        volunteerApi = new VolunteerApi();
        // The cast requires the host to be a VolunteerServiceAty, which supplies the volunteer id
        // and the statuses checked before cancelling.
        activity = (VolunteerServiceAty) getActivity();
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        serviceList = new ArrayList<>();
        volunteerServiceAdapter = new VolunteerServiceAdapter(serviceList, getContext());
        // The ListView shows emptyView whenever the adapter has no rows, for example after a
        // reload cleared the list.
        volunteerServiceList.setEmptyView(emptyView);
        volunteerServiceList.setAdapter(volunteerServiceAdapter);
        volunteerServiceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Rapid repeat taps are ignored, so one tap cannot open the detail screen twice.
                if (!ForbidFastClickUtil.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("admin_id", "");
                    bundle.putString("venueId", "");
                    // The position indexes serviceList directly, because no header views are added
                    // to this list.
                    bundle.putString("service_id", serviceList.get(position).getId());
                    bundle.putString("volunteerId", activity.getVolunteerId());
                    bundle.putString("activityId", "");
                    bundle.putString("method", "/serviceItemsdetails");
                    bundle.putString("upPageName", "服务与培训");
                    bundle.putString("pageName", "服务详情");
                    bundle.putString("upColumnType", "99");
                    bundle.putString("labelList", "");
                    bundle.putString("location", "");
                    // Navigation starts the detail screen with request code 101, so any result
                    // goes back to the hosting activity.
                    ARouter.getInstance().build("/me/aty/my/volunteerRecruitDetail").withBundle("key", bundle).navigation(activity, 101);
                }

            }
        });
        volunteerServiceAdapter.SetOnClickListener(new VolunteerServiceAdapter.HolderClickListener() {
            @Override
            public void onHolderClick(final int position) {
                if (!ForbidFastClickUtil.isFastClick()) {
                    // Only records with status "1" react to the holder tap; other statuses do
                    // nothing.
                    if (serviceList.get(position).getRecordStatus().equals("1")) {
                        //确认取消预约
                        CommonDialog commonDialog = new CommonDialog(activity, "是否取消预约", "否", "是", new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onCommonDialog(String type) {
                                // Only the "right" choice goes on to the status checks; any other
                                // type closes the dialog without action.
                                if (type.equals("right")) {
                                    // Cancelling needs application status "4" and volunteer status
                                    // "1". Each other combination only shows the same toast.
                                    if (!TextUtils.isEmpty(activity.getApplicationStatus()) && activity.getApplicationStatus().equals("4")) {

                                        if (activity.getVolunteerStatus().equals("1")) {
                                            recordId = serviceList.get(position).getRecordId();
                                            //取消预约
                                            cancelService(serviceList.get(position).getRecordId());
                                        } else {
                                            showToast(getString(R.string.volunteer_login_out));
                                        }
                                    } else {
                                        showToast(getString(R.string.volunteer_login_out));
                                    }
                                }
                            }
                        });
                        commonDialog.changeButtonBg();
                        if (!commonDialog.isShowing()) {
                            commonDialog.show();
                        }
                    }

                }
            }
        });

    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_volunteer_service_fgt;
    }

    @Override
    protected void httpRequest() {

    }

    @Override
    protected void initialized() {
        serviceList = new ArrayList<>();


    }

    @Override
    public void onCompleted(String method, String result) {
        if (method.contains("serviceInfoAndTrainInfoList")) {
            Log.e("linye", result);
            int connectResult = HttpRequestUtils.getInstance().connectSuccess(getContext(), "服务与培训-服务", result);
            if (connectResult == HttpRequestUtils.STATE_SUCCESS) {
                VolunteerServiceTrainBackBean backBean = JSON.parseObject(result, VolunteerServiceTrainBackBean.class);

                List<VolunteerServiceTrainBackBean.RecordListBean> backBeanList = backBean.getRecordList();
                // The first branch covers an empty page 1 (nothing is added, so the empty view
                // shows) and a non-empty later page. For example, page 2 with 10 rows is appended
                // after page 1's rows.
                if (backBeanList.size() == 0 && page == 1 || backBeanList.size() != 0 && page != 1) {
                    serviceList.addAll(backBean.getRecordList());
                    volunteerServiceAdapter.notifyDataSetChanged();
                } else if (backBeanList.size() == 0 && page != 1) {
                    // An empty later page shows a toast and steps page back so it is requested again.
                    page--;
                    showToast(getContext().getString(R.string.no_data_more));
                } else if (backBeanList.size() != 0 && page == 1) {
                    // A non-empty page 1 replaces the list, so rows already present are dropped
                    // before the new ones are added.
                    serviceList.clear();
                    serviceList.addAll(backBean.getRecordList());
                    volunteerServiceAdapter.notifyDataSetChanged();
                }
            } else if (connectResult == HttpRequestUtils.STATE_REFRESH) {
                //token过期
                HttpRequestUtils.getInstance().refreshToken(getContext(), "服务与培训-服务", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        // After the token refresh, loading restarts from page 1 with an empty
                        // list.
                        page = 1;
                        serviceList.clear();
                        getInfo();
                    }
                });
            } else if (page > 1) {
                // For other failures, a later page steps back, so the next load-more asks for the
                // same page again.
                page--;
            }
        }
        if (method.contains("cancelScene")) {
            int connectResult = HttpRequestUtils.getInstance().connectSuccess(getContext(), "服务与培训-服务", result);
            if (connectResult == HttpRequestUtils.STATE_SUCCESS) {
                page = 1;
                serviceList.clear();
                // A successful cancel reloads from page 1, so the changed record shows its new
                // state.
                getInfo();
            } else if (connectResult == HttpRequestUtils.STATE_REFRESH) {
                //token过期
                HttpRequestUtils.getInstance().refreshToken(getContext(), "服务与培训-服务", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        // The retry uses the recordId field, because the position tapped may no
                        // longer match the list.
                        cancelService(recordId);
                    }
                });
            }
        }
        // This cleanup runs for every method name, so the progress dialog and both refresh
        // animations always end.
        removeProgressDialog();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including the return from the detail screen, rebuilds the list from page 1.
        page = 1;
        serviceList.clear();
        volunteerServiceAdapter.notifyDataSetChanged();
        getInfo();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With nothing loaded, load-more only stops its animation and leaves page at 1 instead of
        // skipping to page 2.
        if (serviceList.size() == 0) {
            smartRefreshLayout.finishLoadMore();
        } else {
            // For example, with page 1 loaded this requests page 2. If that page comes back empty
            // or fails, page returns to 1.
            page++;
            buryPointRefresh();
            getInfo();
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        updateInfo();
        buryPointRefresh();
    }

    private void buryPointRefresh() {
        BuryPointUtils.getInstance().buryPointRefresh(getContext(), "服务与培训-服务", "志愿者");
    }

    public void deleteMyfootprint() {
        updateInfo();
    }

    /**
     * This is the shared reset path for pull-to-refresh and deleteMyfootprint. It clears the list
     * and notifies the adapter before the request, so old rows vanish at once.
     */
    public void updateInfo() {
        page = 1;
        serviceList.clear();
        volunteerServiceAdapter.notifyDataSetChanged();
        getInfo();
    }

    /**
     * The reply comes back through onCompleted or onFailed, because this fragment is passed as the
     * callback. Type is fixed at "0", and the page comes from the shared page field.
     */
    private void getInfo() {
        VolunteerServiceAndTrainCommitBean commitBean = new VolunteerServiceAndTrainCommitBean();
        VolunteerServiceAndTrainCommitBean.PageInfoBean pageInfoBean = new VolunteerServiceAndTrainCommitBean.PageInfoBean();
        pageInfoBean.setCurrentPage(page);
        commitBean.setPageInfo(pageInfoBean);
        commitBean.setType("0");
        commitBean.setVolunteerId(activity.getVolunteerId());
        volunteerApi.serviceInfoAndTrainInfoList(getContext(), TokenMessageUtils.getInstance().getToken(getContext()), commitBean, this);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isCurrentFgt = isVisibleToUser;
    }

    @Override
    public void onFailed(String method, int errType, String errMsg) {
        super.onFailed(method, errType, errMsg);
        // Only a failed list request beyond page 1 steps back; for example, a failed page 3 leaves
        // page at 2.
        if (method.contains("serviceInfoAndTrainInfoList") && page > 1) {
            page--;
        }
        removeProgressDialog();
        volunteerServiceAdapter.notifyDataSetChanged();
        // The null check covers a failure arriving when the bound views have already been cleared.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    private void cancelService(String recordId) {
        // The dialog shown here is removed in onCompleted or onFailed when the cancel call
        // answers.
        showProgressDialog();
        CancelServiceCommitBean commitBean = new CancelServiceCommitBean();
        commitBean.setRecordId(recordId);
        commitBean.setVolunteerId(activity.getVolunteerId());
        volunteerApi.cancelScene(getContext(), TokenMessageUtils.getInstance().getToken(getContext()), commitBean, this);
    }


}
