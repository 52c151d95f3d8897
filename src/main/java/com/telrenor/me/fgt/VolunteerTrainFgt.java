/*
 * Shows a paged list of training records for the volunteer held by the host activity, and lets the
 * user open a record's detail page or cancel a booked one. Every reload path (onResume,
 * pull-to-refresh, updateInfo, a successful cancel) sets page to 1, clears serviceList and calls
 * getInfo, while load-more increments page first. Results arrive in onCompleted or onFailed, which
 * tell list responses from cancel responses by URL and roll page back when a later page fails or
 * comes back empty. The host must be a VolunteerServiceAty, and onActivityCreated must run before
 * any loading because it creates the API object, the list and the adapter.
 */
package com.telrenor.me.fgt;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.telrenor.me.adapter.VolunteerTrainAdapter;
import com.telrenor.me.api.VolunteerApi;
import com.telrenor.me.aty.my.VolunteerServiceAty;
import com.telrenor.me.bean.ErrorResponseBean;
import com.telrenor.me.bean.FootBean;
import com.telrenor.me.bean.VolunteerServiceTrainBackBean;
import com.telrenor.me.bean.commit.CancelServiceCommitBean;
import com.telrenor.me.bean.commit.VolunteerServiceAndTrainCommitBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class VolunteerTrainFgt extends BaseFgt implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R2.id.fgt_volunteer_train_list)
    ListView volunteerTrainList;

    @BindView(R2.id.fgt_volunteer_train_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.empty)
    LinearLayout emptyView;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Cast from getActivity in onActivityCreated; supplies the volunteer id and the application
     * and volunteer status checks.
     */
    private VolunteerServiceAty activity;

    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than replaced.
     */
    private List<VolunteerServiceTrainBackBean.RecordListBean> serviceList;
    private VolunteerTrainAdapter volunteerTrainAdapter;

    private List<FootBean.DataBean> footHallListData;
    private VolunteerApi volunteerApi;

    /**
     * Sent as currentPage; starts at 1 and only goes above 1 through onLoadMore.
     */
    private int page = 1;//訪問頁碼

    boolean isCurrentFgt = false;

    /**
     * Kept in a field so a cancel can be resent with the same id after a token refresh.
     */
    private String recordId="";

    public VolunteerTrainFgt() {
        // Required empty public constructor
    }

    /**
     * Packs both strings into the argument bundle under ARG_PARAM1 and ARG_PARAM2.
     */
    public static VolunteerTrainFgt newInstance(String param1, String param2) {
        VolunteerTrainFgt fragment = new VolunteerTrainFgt();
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
        activity = (VolunteerServiceAty) getActivity();
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        serviceList = new ArrayList<>();
        volunteerTrainAdapter = new VolunteerTrainAdapter(serviceList, getContext());
        // The empty view appears whenever the adapter has zero rows, for example after an empty
        // first page.
        volunteerTrainList.setEmptyView(emptyView);
        volunteerTrainList.setAdapter(volunteerTrainAdapter);
        volunteerTrainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Repeated quick taps are dropped so only one detail page opens.
                if(!ForbidFastClickUtil.isFastClick()) {
                    Bundle trainBundle = new Bundle();
                    trainBundle.putString("admin_id", "");
                    trainBundle.putString("venueId", "");
                    trainBundle.putString("service_id", serviceList.get(position).getId());
                    trainBundle.putString("volunteerId", activity.getVolunteerId());
                    trainBundle.putString("activityId", "");
                    trainBundle.putString("method", "/trainingTopicsDetails");
                    trainBundle.putString("upPageName","服务与培训");
                    trainBundle.putString("pageName","培训详情");
                    // The same record id is passed as both service_id and trainId.
                    trainBundle.putString("trainId", serviceList.get(position).getId());
                    trainBundle.putString("upColumnType", "99");
                    trainBundle.putString("labelList", "");
                    trainBundle.putString("location", "");
                    // Request code 101 lets the activity receive the detail page's result.
                    ARouter.getInstance().build("/me/aty/my/volunteerRecruitDetail").withBundle("key", trainBundle).navigation(activity, 101);
                }
            }
        });
        volunteerTrainAdapter.SetOnClickListener(new VolunteerTrainAdapter.HolderClickListener() {
            @Override
            public void onHolderClick(int position) {
                // Cancelling is offered only for records whose recordStatus is "1"; taps on other
                // rows do nothing.
                if(!ForbidFastClickUtil.isFastClick()&&serviceList.get(position).getRecordStatus().equals("1")) {
                    CommonDialog commonDialog = new CommonDialog(activity,"是否取消预约", "否", "是", new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onCommonDialog(String tag) {
                            // Only the "right" tag continues; any other tag closes the dialog
                            // without a request.
                            if (tag.equals("right")) {
                                // A cancel is sent only when the application status is "4" and the
                                // volunteer status is "1"; a null or empty application status
                                // fails the first check and shows the logged-out message.
                                if (TextUtils.isEmpty(activity.getApplicationStatus()) || !activity.getApplicationStatus().equals("4")) {
                                    showToast(getString(R.string.volunteer_login_out));
                                } else {
                                    if (activity.getVolunteerStatus().equals("1")) {
                                        // Stored before the request so the token-refresh retry can
                                        // reuse it.
                                        recordId=serviceList.get(position).getRecordId();
                                        cancelService(recordId);
                                    } else {
                                        showToast(getString(R.string.volunteer_login_out));
                                    }
                                }
                            }
                        }
                    });
                    if(!commonDialog.isShowing()) {
                        commonDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Clears the rows and notifies the adapter before requesting page 1, so old rows are gone
     * while the request is in flight.
     */
    public void updateInfo() {
        page = 1;
        serviceList.clear();
        volunteerTrainAdapter.notifyDataSetChanged();
        getInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
            // Reloads from page 1 each time the fragment resumes, such as on return from the
            // detail page.
            page =1;
            serviceList.clear();
            volunteerTrainAdapter.notifyDataSetChanged();
            getInfo();
    }

    /**
     * Sends the current page with type "1", the volunteer id and the current token; page is not
     * changed here, and this fragment receives the result.
     */
    private void getInfo() {
        VolunteerServiceAndTrainCommitBean bean = new VolunteerServiceAndTrainCommitBean();
        VolunteerServiceAndTrainCommitBean.PageInfoBean pageInfoBean = new VolunteerServiceAndTrainCommitBean.PageInfoBean();
        pageInfoBean.setCurrentPage(page);
        bean.setPageInfo(pageInfoBean);
        bean.setType("1");
        bean.setVolunteerId(activity.getVolunteerId());
        volunteerApi.serviceInfoAndTrainInfoList(getContext(), TokenMessageUtils.getInstance().getToken(getContext()), bean, this);
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_volunteer_train_fgt;
    }

    @Override
    protected void initialized() {
        footHallListData = new ArrayList<>();
    }

    @Override
    protected void httpRequest() {
    }

    @Override
    public void onCompleted(String url, String json) {
        // One callback serves both requests, so each branch is chosen by a substring of the URL.
        if (url.contains("serviceInfoAndTrainInfoList")) {
            int success = HttpRequestUtils.getInstance().connectSuccess(getContext(),"服务与培训-培训",json);
            if (success == HttpRequestUtils.STATE_SUCCESS) {
                VolunteerServiceTrainBackBean serviceInfoBackBean = JSON.parseObject(json, VolunteerServiceTrainBackBean.class);
                List<VolunteerServiceTrainBackBean.RecordListBean> list = serviceInfoBackBean.getRecordList();
                // Four cases: page 1 empty adds nothing and leaves the empty view; a later page
                // with rows is appended; a later empty page decrements page (page 3 empty goes
                // back to 2, so the next load-more asks for 3 again); page 1 with rows clears and
                // then fills the list.
                if ((list.size() == 0 && page == 1) || (list.size() != 0 && page != 1)) {
                    serviceList.addAll(serviceInfoBackBean.getRecordList());
                    volunteerTrainAdapter.notifyDataSetChanged();
                } else if(list.size() == 0 && page != 1) {
                    page--;
                    showToast(getContext().getString(R.string.no_data_more));
                } else if(list.size() != 0 && page == 1) {
                    serviceList.clear();
                    serviceList.addAll(serviceInfoBackBean.getRecordList());
                    volunteerTrainAdapter.notifyDataSetChanged();
                }
            } else if(success == HttpRequestUtils.STATE_REFRESH ) {
                // After the token is renewed, the list is reloaded from page 1.
                HttpRequestUtils.getInstance().refreshToken(getContext(), "服务与培训-培训", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        page = 1;
                        serviceList.clear();
                        getInfo();
                    }
                });
            } else if (page > 1) {
                page--;
            }
        }
        if(url.contains("changeOrderStatus")){
            int success = HttpRequestUtils.getInstance().connectSuccess(getContext(), "服务与培训-培训", json);
            if (success == HttpRequestUtils.STATE_SUCCESS) {
                volunteerTrainAdapter.notifyDataSetChanged();
                showToast("培训取消成功");
                // Reloads page 1 so the cancelled record's new status is shown.
                updateInfo();
            } else if (success == HttpRequestUtils.STATE_REFRESH) {
                HttpRequestUtils.getInstance().refreshToken(getContext(), "服务与培训-培训", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        // Resends the cancel for the saved record id with the new token.
                        cancelService(recordId);
                    }
                });
            }else{
                // Any other state is read as an error body, and its message is shown.
                ErrorResponseBean errorResponseBean = JSON.parseObject(json, ErrorResponseBean.class);
                showToast(errorResponseBean.getRespInfo().getErrorMessage());
            }
        }
        // Runs after every response, so the progress dialog and both indicators stop whichever
        // request finished.
        removeProgressDialog();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onFailed(String url, int state, String message) {
        super.onFailed(url, state, message);
        removeProgressDialog();
        // Only a failed list request moves page back, and only from above 1.
        if (url.contains("serviceInfoAndTrainInfoList") && page > 1) {
            page--;
        }
        // The binding's unbind sets this field to null, so a failure that arrives after unbind
        // skips the indicator calls.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With nothing loaded, the footer is stopped at once and page stays unchanged.
        if (serviceList.size() == 0) {
            smartRefreshLayout.finishLoadMore();
            return;
        }
        // Incremented before the request; onCompleted or onFailed decrement it again if this page
        // fails or is empty.
        page++;
        getInfo();
        buryPointRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        updateInfo();
        buryPointRefresh();
    }

    /**
     * Records a refresh event labelled with this page's name for both refresh and load-more.
     */
    private void buryPointRefresh() {
        BuryPointUtils.getInstance().buryPointRefresh(getContext(), "服务与培训-培训", "志愿者");
    }

    public void deleteMyfootprint() {
        updateInfo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCurrentFgt = isVisibleToUser;
    }
    /**
     * Shows a progress dialog that onCompleted or onFailed removes once the cancel request
     * finishes.
     */
    private void cancelService(String recordId) {
        showProgressDialog();
        CancelServiceCommitBean bean=new CancelServiceCommitBean();
        bean.setRecordId(recordId);
        bean.setVolunteerId(activity.getVolunteerId());
        volunteerApi.changeOrderStatus(getContext(), TokenMessageUtils.getInstance().getToken(getContext()), bean, this);
    }

}
