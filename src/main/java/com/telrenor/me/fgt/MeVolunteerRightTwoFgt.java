/*
 * Shows a paged list of the volunteer's service records, with load-more paging, and lets the user
 * open a record's detail page or cancel a booked record. getInfo sends the current page to the
 * service-and-training list request. onCompleted appends rows to the list behind the adapter or
 * replaces them, and steps page back when a later page fails. A confirmed cancellation goes
 * through cancelService, and its success resets page to 1 and reloads. The host activity must be a
 * VolunteerAty, which supplies the volunteer ID and the status values that decide whether
 * cancelling is allowed.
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
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.TokenMessageUtils;
import com.telrenor.common.widget.RecyclerViewEmptySupport;
import com.telrenor.me.R;
import com.telrenor.me.adapter.VolunteerRightTWOAdapter;
import com.telrenor.me.api.VolunteerApi;
import com.telrenor.me.aty.my.VolunteerAty;
import com.telrenor.me.bean.VolunteerServiceTrainBackBean;
import com.telrenor.me.bean.commit.CancelServiceCommitBean;
import com.telrenor.me.bean.commit.VolunteerServiceAndTrainCommitBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MeVolunteerRightTwoFgt#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MeVolunteerRightTwoFgt extends BaseFgt implements OnLoadMoreListener {


    /**
     * These three fields are set by MeVolunteerRightTwoFgt_ViewBinding when the layout is bound,
     * and set back to null on unbind.
     */
    @BindView(R.id.fgt_volunteer_right_recycle)
    RecyclerViewEmptySupport volunteer_recycle;
    @BindView(R.id.empty)
    LinearLayout emptyLayout;
    @BindView(R.id.fgt_volunteer_smart_refresh)
    SmartRefreshLayout smartRefreshLayout;


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Cast from the host in onActivityCreated. It supplies the volunteer ID, the status checks,
     * the dialog context and the navigation source.
     */
    private VolunteerAty activity;

    private VolunteerRightTWOAdapter volunteerAdapter;
    /**
     * Rows handed to the adapter. The list is created in onActivityCreated and emptied whenever
     * loading restarts from page 1.
     */
    private List<VolunteerServiceTrainBackBean.RecordListBean> volunteerRecruitNewsListData;
    private VolunteerApi volunteerApi;
    /**
     * The 1-based number of the last requested page. onLoadMore raises it before the request, and
     * failed list requests lower it again but never below 1.
     */
    private int page = 1;
    /**
     * Kept so the token-refresh path of the cancel response can resend the same cancellation.
     */
    private String recordId = "";//取消的记录ID


    public MeVolunteerRightTwoFgt() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MeVolunteerRightTwoFgt.
     */
    public static MeVolunteerRightTwoFgt newInstance(String param1, String param2) {
        MeVolunteerRightTwoFgt fragment = new MeVolunteerRightTwoFgt();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A host other than VolunteerAty makes this cast throw ClassCastException.
        activity = (VolunteerAty) getActivity();

        volunteer_recycle.setLayoutManager(new LinearLayoutManager(getContext()));

        volunteerRecruitNewsListData = new ArrayList<>();

        volunteerAdapter = new VolunteerRightTWOAdapter(getContext(), volunteerRecruitNewsListData);
        volunteer_recycle.setAdapter(volunteerAdapter);
        // The empty layout replaces the list whenever the adapter has no rows, including after a
        // first page that returns nothing.
        volunteer_recycle.setEmptyView(emptyLayout);

        // Pull-to-refresh is off. Reloads from page 1 come instead from onResume, onHiddenChanged
        // and a successful cancellation.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnLoadMoreListener(this);

        volunteerApi = new VolunteerApi();

        // Page 1 is requested here, and again by onResume, which follows onActivityCreated.
        getInfo();

        volunteerAdapter.setOnItemClickListener(new VolunteerRightTWOAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!ForbidFastClickUtil.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("admin_id","");
                    bundle.putString("venueId","");
                    // Only the service ID and the volunteer ID carry record data. The other keys
                    // are empty or fixed labels for the detail page.
                    bundle.putString("service_id", volunteerRecruitNewsListData.get(position).getId());
                    bundle.putString("volunteerId", activity.getVolunteerId());
                    bundle.putString("activityId","");
                    bundle.putString("method", "/serviceItemsdetails");
                    bundle.putString("upPageName","服务与培训");
                    bundle.putString("pageName","服务详情");
                    bundle.putString("upColumnType","99");
                    bundle.putString("labelList","");
                    bundle.putString("location","");
                    // Passing the activity and request code 101 sends the result back to the
                    // host's onActivityResult.
                    ARouter.getInstance().build("/me/aty/my/volunteerRecruitDetail")
                            .withBundle("key",bundle)
                            .navigation(activity, 101);
                }
            }

            @Override
            public void onCancelItemClick(int position) {
                if (!ForbidFastClickUtil.isFastClick()) {
                    // Cancellation is offered only for records with status "1". Taps on other
                    // records do nothing here.
                    if (volunteerRecruitNewsListData.get(position).getRecordStatus().equals("1")) {
                        CommonDialog commonDialog = new CommonDialog(activity, "是否取消预约", "否", "是", new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onCommonDialog(String which) {
                                // Only the right-hand button goes on toward cancelling.
                                if (which.equals("right")) {
                                    // The host must also report application status "4" and
                                    // volunteer status "1". Otherwise the volunteer_login_out
                                    // message is shown and no request is sent.
                                    if (!TextUtils.isEmpty(activity.getApplicationStatus()) && activity.getApplicationStatus().equals("4")) {
                                        if (activity.getVolunteerStatus().equals("1")) {
                                            recordId = volunteerRecruitNewsListData.get(position).getRecordId();
                                            cancelService(volunteerRecruitNewsListData.get(position).getRecordId());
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
                        // The guard keeps an already visible dialog from being shown a second
                        // time.
                        if (!commonDialog.isShowing()) {
                            commonDialog.show();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_me_volunteer_right;
    }

    /**
     * 请求我的志愿者-个人管理信息
     */
    private void getInfo() {

        showProgressDialog();

        VolunteerServiceAndTrainCommitBean volunteerServiceAndTrainCommitBean = new VolunteerServiceAndTrainCommitBean();
        VolunteerServiceAndTrainCommitBean.PageInfoBean pageInfoBean = new VolunteerServiceAndTrainCommitBean.PageInfoBean();
        // Only the page number is set in the page info; no page size is sent from here.
        pageInfoBean.setCurrentPage(page);
        volunteerServiceAndTrainCommitBean.setPageInfo(pageInfoBean);
        volunteerServiceAndTrainCommitBean.setType("0");//服务记录为0
        volunteerServiceAndTrainCommitBean.setVolunteerId(activity.getVolunteerId());

        // This fragment is passed as the callback, so the response comes back later through
        // onCompleted or onFailed.
        volunteerApi.serviceInfoAndTrainInfoList(getContext(), TokenMessageUtils.getInstance().getToken(getContext()), volunteerServiceAndTrainCommitBean, this);
    }

    @Override
    public void onCompleted(String method, String result) {
        // Both request kinds report here, and the method name picks the branch. The cleanup of the
        // dialog and the refresh layout at the end runs for every response.
        if (method.contains("serviceInfoAndTrainInfoList")) {
            Log.e("devtag", result);
            int success = HttpRequestUtils.getInstance().connectSuccess(getContext(), "我的志愿者-个人管理", result);
            if (success == HttpRequestUtils.STATE_SUCCESS) {
                VolunteerServiceTrainBackBean volunteerServiceTrainBackBean = JSON.parseObject(result, VolunteerServiceTrainBackBean.class);
                List<VolunteerServiceTrainBackBean.RecordListBean> recordList = volunteerServiceTrainBackBean.getRecordList();
                // Worked cases. Page 1 with no rows adds nothing, so the empty view shows. Page 3
                // with 5 rows appends them under the rows of pages 1 and 2.
                if ((recordList.size() == 0 && page == 1) || (recordList.size() != 0 && page != 1)) {
                    volunteerRecruitNewsListData.addAll(volunteerServiceTrainBackBean.getRecordList());
                    volunteerAdapter.notifyDataSetChanged();
                } else if (recordList.size() == 0 && page != 1) {
                    showToast(getContext().getString(R.string.no_data_more));
                } else if (recordList.size() != 0 && page == 1) {
                    if (volunteerRecruitNewsListData.size() != 0) {
                        volunteerRecruitNewsListData.clear();
                    }
                    volunteerRecruitNewsListData.addAll(volunteerServiceTrainBackBean.getRecordList());
                    volunteerAdapter.notifyDataSetChanged();
                }
            } else if (success == HttpRequestUtils.STATE_REFRESH) {
                // After the token refresh, loading restarts from page 1 with a cleared list.
                HttpRequestUtils.getInstance().refreshToken(getContext(), "我的志愿者-个人管理", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        page = 1;
                        if (volunteerRecruitNewsListData.size() != 0) {
                            volunteerRecruitNewsListData.clear();
                        }
                        getInfo();
                    }
                });
            } else if (page > 1) {
                // Any other result steps page back, so the next load-more asks for the same page
                // again.
                page--;
            }
        }
        if (method.contains("cancelScene")) {
            int success = HttpRequestUtils.getInstance().connectSuccess(getContext(), "我的志愿者-个人管理", result);
            if (success == HttpRequestUtils.STATE_SUCCESS) {
                // After a successful cancellation the list is rebuilt from page 1 with the records
                // the server now returns.
                page = 1;
                if (volunteerRecruitNewsListData.size() != 0) {
                    volunteerRecruitNewsListData.clear();
                }
                getInfo();
            } else if (success == HttpRequestUtils.STATE_REFRESH) {
                HttpRequestUtils.getInstance().refreshToken(getContext(), "我的志愿者-个人管理", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        // Retries with the ID saved in recordId, because this callback has no
                        // access to the tapped position.
                        cancelService(recordId);
                    }
                });
            }
        }
        // This runs even when neither branch matched. It ends the progress dialog and any pending
        // refresh or load-more animation.
        removeProgressDialog();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onFailed(String url, int errorType, String error) {
        // Only list failures move page back, and a failed cancellation leaves paging alone. The
        // null check protects the contains call.
        if (url != null && url.contains("serviceInfoAndTrainInfoList") && page > 1) {
            page--;
        }
        removeProgressDialog();
        // The views are null after unbind, so a late failure skips the animation cleanup.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
        showToast(error);
    }

    public void onRefresh() {
        updateInfo();
    }

    /**
     * Resets to page 1 and empties the visible list at once, then requests the first page again.
     */
    public void updateInfo() {
        page = 1;
        // The list is null until onActivityCreated creates it, so earlier calls skip the clearing
        // step.
        if (volunteerRecruitNewsListData != null) {
            volunteerRecruitNewsListData.clear();
            volunteerAdapter.notifyDataSetChanged();
        }
        getInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume drops the loaded pages and reloads from page 1.
        onRefresh();
    }

    @Override
    protected void httpRequest() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With no rows there is nothing to page after. The load-more animation is ended and page
        // is left unchanged.
        if (volunteerRecruitNewsListData.size() == 0) {
            smartRefreshLayout.finishLoadMore();
        } else {
            page++;
            getInfo();
        }
    }

    @UiThread
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a change to visible restyles the status bar and reloads from page 1. Hiding does
        // nothing more than the base class does.
        if (!hidden) {
            setTransparentBarTextColor(true);//修改状态栏,字体颜色
            onRefresh();
        }
    }

    /**
     * 取消服务
     */
    private void cancelService(String recordId) {

        showProgressDialog();

        // The response arrives in onCompleted under a method name containing cancelScene, where
        // success triggers a reload from page 1.
        CancelServiceCommitBean cancelServiceCommitBean = new CancelServiceCommitBean();
        cancelServiceCommitBean.setRecordId(recordId);
        cancelServiceCommitBean.setVolunteerId(activity.getVolunteerId());

        volunteerApi.cancelScene(getContext(), TokenMessageUtils.getInstance().getToken(getContext()), cancelServiceCommitBean, this);
    }
}
