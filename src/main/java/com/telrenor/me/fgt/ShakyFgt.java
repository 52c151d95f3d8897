/*
 * Lists the user's activities for one tab with pull-to-refresh and load-more paging. The tab label
 * arrives as the first argument and selects the status code sent with each request. getShakyInfo
 * builds a request for the current page of 20 records, and onCompleted appends the returned rows
 * to the list behind the adapter, or steps page back on failure. Tapping a row opens the
 * activity's sign-up detail unless the row's status marks it invalid, and the adapter's question
 * button opens the linked questionnaire.
 */
package com.telrenor.me.fgt;

import android.os.Bundle;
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
import com.telrenor.common.beans.me.ReqInfoCommonBean;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.TokenMessageUtils;
import com.telrenor.me.R;
import com.telrenor.me.adapter.ShakyAdapter;
import com.telrenor.me.api.ShakyApi;
import com.telrenor.me.bean.ShakyBean;
import com.telrenor.me.bean.commit.MyShakyRequestBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libutils.other.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ShakyFgt#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ShakyFgt extends BaseFgt implements OnLoadMoreListener,
        OnRefreshListener, AdapterView.OnItemClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.empty)
    LinearLayout emptyView;
    @BindView(R.id.shaky_list)
    ListView shakyList;
    @BindView(R.id.shaky_refresh)
    SmartRefreshLayout smartRefreshLayout;
    private ShakyAdapter shakyAdapter;
    private String userId;

    /**
     * The tab label read from the first argument. It selects reqStatus and is appended to the page
     * names used for analytics and navigation.
     */
    private String shakyType = "";

    private ShakyApi shakyApi;

    private String reqStatus = "7";//7全部,6待参加,5待评论

    /**
     * Rows for the adapter. initialized creates this list, loading appends to it and updateInfo
     * empties it.
     */
    private List<ShakyBean.MyActivitytListBean> shakyListData;

    /**
     * The current 1-based page. onLoadMore raises it before requesting, and failures lower it
     * again but never below 1.
     */
    private int page = 1;

    public ShakyFgt() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment ShakyFgt.
     */
    public static ShakyFgt newInstance(String param1, String param2) {
        ShakyFgt fragment = new ShakyFgt();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments bundle set by newInstance. Without that bundle, getArguments
        // returns null and this line throws.
        shakyType = getArguments().getString(ARG_PARAM1);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        // The adapter is given shakyListData. onCompleted changes that list and then calls
        // notifyDataSetChanged.
        shakyAdapter = new ShakyAdapter(shakyListData, getContext());
        // ListView shows the empty view whenever the adapter reports no items.
        shakyList.setEmptyView(emptyView);
        shakyList.setAdapter(shakyAdapter);
        shakyList.setOnItemClickListener(this);

        shakyAdapter.SetOnClickListener(new ShakyAdapter.HolderQuestionClickListener() {
            @Override
            public void onQuestionHolderClick(int position) {

                if (!ForbidFastClickUtil.isFastClick()) {
                    if (shakyListData != null) {
                        Bundle bundle = new Bundle();
                        // The questionnaire detail route gets the survey ID and the venue ID of
                        // the tapped row.
                        bundle.putString("surveyId", shakyListData.get(position).getSurvey_Id());
                        bundle.putString("venueId",shakyListData.get(position).getVenueId());
                        ARouter.getInstance().build("/index/questionnaire/detail")
                                .withBundle("key", bundle)
                                .navigation();
                    }
                }
            }
        });
        // Each time the activity is created, loading starts again from page 1.
        page = 1;
        getShakyInfo();
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_shaky_fgt;
    }

    @Override
    protected void initialized() {
        shakyListData = new ArrayList<>();
        shakyApi = new ShakyApi();
        userId = PreferencesUtils.getString(getActivity(), "userId", "");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows with status "1", or with activity status "5" or "3", are not opened. They only show
        // a toast that the activity is no longer valid.
        if (shakyAdapter.getItem(position).getStatus().equals("1") || shakyAdapter.getItem(position).getActivityStatus().equals("5") ||
                shakyAdapter.getItem(position).getActivityStatus().equals("3")) {
            showToast("该活动已失效");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("activityId", shakyAdapter.getItem(position).getActivityId());
            // Appending the tab label gives each tab its own source page name.
            bundle.putString("upPageName", "我的活动-" + shakyType);
            bundle.putString("upColumnType", shakyAdapter.getItem(position).getActivityType());
            bundle.putString("venueId", shakyAdapter.getItem(position).getVenueId());
            bundle.putString("sceneId", shakyAdapter.getItem(position).getSceneID());
            bundle.putString("location", shakyAdapter.getItem(position).getAreaCode());
            bundle.putString("activityType", shakyAdapter.getItem(position).getActivityType());
            // Labels are joined with commas and the trailing comma is cut off. For example, ["A",
            // "B"] builds "A,B," and sends "A,B". An empty label list sends an empty string.
            if (shakyAdapter.getItem(position).getAcLabelList().size() == 0) {
                bundle.putString("labelList", "");
            } else {
                StringBuilder labelList = new StringBuilder();
                for (String label : shakyAdapter.getItem(position).getAcLabelList()) {
                    labelList.append(label + ",");
                }
                bundle.putString("labelList", labelList.toString().substring(0, labelList.length() - 1));
            }
            ARouter.getInstance().build("/me/activitySignUpDetail")
                    .withBundle("key", bundle)
                    .navigation();
        }
    }

    @Override
    public void onCompleted(String method, String result) {
        // The dialog is dismissed before the attach check, so it also closes when the fragment has
        // been detached.
        removeProgressDialog();
        super.onCompleted(method, result);
        // A detached fragment has no context, so the response is dropped without touching the
        // views or the list.
        if (!isAdded()) {
            return;
        }
        if (method.contains("myActivity")) {
            int success = HttpRequestUtils.getInstance().connectSuccess(getContext(), "活动-" + shakyType, result);
            if (success == HttpRequestUtils.STATE_SUCCESS) {
                ShakyBean shakyBean = JSON.parseObject(result, ShakyBean.class);
                List<ShakyBean.MyActivitytListBean> myActivitytList = shakyBean.getMyActivitytList();
                // An empty page 1 still goes through addAll and notify, so the empty view shows.
                // An empty later page only toasts no_data_more and keeps page at that number.
                if (myActivitytList.isEmpty()) {
                    if (page != 1) {
                        showToast(getContext().getResources().getString(R.string.no_data_more));
                    } else {
                        shakyListData.addAll(myActivitytList);
                        shakyAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Non-empty pages are always appended. A fresh first page therefore needs the
                    // list to be emptied beforehand, as updateInfo does.
                    shakyListData.addAll(myActivitytList);
                    shakyAdapter.notifyDataSetChanged();
                }
            } else if (success == HttpRequestUtils.STATE_REFRESH) {
                // After the token refresh the same page is requested again without clearing the
                // list.
                HttpRequestUtils.getInstance().refreshToken(getContext(), "活动-" + shakyType, new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        getShakyInfo();
                    }
                });
            } else if (page > 1) {
                // Other results step page back, so the next load-more retries the same page.
                page--;
            }
            // Both animations are ended for every myActivity response, whichever branch ran.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onFailed(String url, int errorType, String error) {
        super.onFailed(url, errorType, error);
        removeProgressDialog();
        // Any failure steps page back, whatever URL failed.
        if (page > 1) {
            page--;
        }
        // The null check skips the animation calls when the views are no longer available.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void httpRequest() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the request. onCompleted or onFailed lowers it again if that page
        // cannot be loaded.
        page++;
        getShakyInfo();
        buryPointRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {//刷新/更新数据
        // Reloads from page 1. Both refresh and load-more also record a refresh event for this
        // tab.
        updateInfo();
        buryPointRefresh();
    }

    private void buryPointRefresh() {
        //埋点
        BuryPointUtils.getInstance().buryPointRefresh(getContext(), "我的活动-" + shakyType, "我的");
    }

    public String getShakyType() {
        return shakyType;
    }

    /**
     * Resets paging and empties the list and the adapter first, so the new first page does not
     * stack onto old rows.
     */
    public void updateInfo() {
        page = 1;
        if (shakyListData != null && shakyListData.size() != 0) {
            shakyListData.clear();
            shakyAdapter.notifyDataSetChanged();
        }
        getShakyInfo();
    }

    private void getShakyInfo() {
        // Maps the tab label to the status code sent to the server. Any other label keeps the
        // previous reqStatus, which starts as "7".
        if (shakyType.equals("全部")) {
            reqStatus = "7";
        } else if (shakyType.equals("待参加")) {
            reqStatus = "6";
        } else if (shakyType.equals("待评论")) {
            reqStatus = "5";
        }
        MyShakyRequestBean bean = new MyShakyRequestBean();
        MyShakyRequestBean.PageInfoBean pageInfoBean = new MyShakyRequestBean.PageInfoBean();
        // Each request asks for 20 records together with the current page number.
        pageInfoBean.setPageSize(20);
        pageInfoBean.setCurrentPage(page);
        ReqInfoCommonBean reqInfoCommonBean = new ReqInfoCommonBean();
        // The user ID is read from preferences for every request instead of from the userId field.
        reqInfoCommonBean.setUserId(PreferencesUtils.getString(getActivity(), "userId", ""));
        reqInfoCommonBean.setInterfaceType("q");
        bean.setPageInfo(pageInfoBean);
        bean.setReqInfo(reqInfoCommonBean);
        bean.setReqStatus(reqStatus);
        showProgressDialog();
        // The result comes back through onCompleted or onFailed on this fragment.
        shakyApi.MyShaky(getActivity(), TokenMessageUtils.getInstance().getToken(getContext()), bean, this);
    }
}
