/*
 * Shows a paged list of points detail records for one category, loaded from the
 * user/queryCredictsDetailed endpoint through IntegralApi. The category label comes from the first
 * fragment argument and is turned into a query type each time a request is built. Returned rows
 * are appended to the list that backs the adapter. Refresh and updateInfo restart at page 1 with
 * the rows cleared, while load-more moves the page counter forward first. onCompleted and onFailed
 * stop the indicators and move the counter back when a later page fails.
 */
package com.telrenor.me.fgt;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseFgt;
import com.telrenor.common.api.IntegralApi;
import com.telrenor.common.beans.BuryPointUtils;
import com.telrenor.common.beans.me.IntegralDetailCommitBean;
import com.telrenor.common.beans.me.ReqInfoCommonBean;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.adapter.IntegralDetailsAdapter;
import com.telrenor.me.aty.my.IntegralDetailsAty;
import com.telrenor.me.bean.IntegralDetailBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libutils.other.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailFgt extends BaseFgt implements ViewPager.OnPageChangeListener, OnLoadMoreListener, OnRefreshListener {

    @BindView(R2.id.aty_integral_details_list)
    ListView integralDetailsList;
    @BindView(R2.id.aty_integral_refresh_layout)
    SmartRefreshLayout intergralDetailRefresh;
    @BindView(R2.id.empty)
    LinearLayout emptyView;

    private IntegralDetailsAdapter integralDetailsAdapter;//积分明细适配器
    private List<IntegralDetailBean.ResultInfoBean.DataListBean> integralDetailsListData;//积分明细数据集合
    private IntegralApi integralApi;
    private IntegralDetailsAty activity;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * 1-based page sent as pageNo; onLoadMore raises it before requesting, and failure paths lower
     * it again, never below 1.
     */
    private int page = 1;//分页数

    private String integralType = "";//点击的是，全部 ，获得， 扣减
    /**
     * Query type sent with each request and recomputed from integralType in integralGetInfo; a
     * label matching none of the three known values keeps the previous value.
     */
    private String integralStatus = "";//全部""；获得1；扣减-1

    public static IntegralDetailFgt newInstance(String param1, String param2) {
        IntegralDetailFgt fragment = new IntegralDetailFgt();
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
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        integralType = getArguments().getString(ARG_PARAM1);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        integralApi = new IntegralApi();
        // The host must be IntegralDetailsAty, since the cast fails otherwise, and its getUserId_2
        // supplies the user id for every request.
        activity = (IntegralDetailsAty) getActivity();
        intergralDetailRefresh.setOnLoadMoreListener(this);
        intergralDetailRefresh.setOnRefreshListener(this);

        // This is the list handed to the adapter; later code changes it in place with addAll and
        // clear and then calls notifyDataSetChanged.
        integralDetailsListData = new ArrayList<>();
        integralDetailsAdapter = new IntegralDetailsAdapter(integralDetailsListData, getContext());
        integralDetailsList.setEmptyView(emptyView);
        integralDetailsList.setAdapter(integralDetailsAdapter);
        page = 1;
        integralGetInfo();
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_integral_details_fgt;
    }

    @Override
    protected void initialized() {

    }

    /**
     * 积分明细请求接口
     */
    private void integralGetInfo() {
        // Maps the category label to the query type, for example 获得 gives "1" and 扣减 gives "-1",
        // while 全部明细 resets it to the empty string.
        if("全部明细".equals(integralType)){
            integralStatus="";
        }else if ("获得".equals(integralType)){
            integralStatus="1";
        }else if("扣减".equals(integralType)){
            integralStatus="-1";
        }
        IntegralDetailCommitBean integralDetailCommitBean = new IntegralDetailCommitBean();

        ReqInfoCommonBean reqInfo = new ReqInfoCommonBean();
        reqInfo.setInterfaceType("Q001");
        reqInfo.setPasswd("PASSWD_PLACEHOLDER");
        reqInfo.setRequestType("101010");
        reqInfo.setUser("coder");
        reqInfo.setUserId(activity.getUserId_2());

        integralDetailCommitBean.setPageSize(10);
        integralDetailCommitBean.setPageNo(page);
        integralDetailCommitBean.setUserId(activity.getUserId_2());
        integralDetailCommitBean.setQueryType(integralStatus);
        integralDetailCommitBean.setReqInfo(reqInfo);
        showProgressDialog();
        // The saved token, or an empty string when none is stored, goes with the request, and this
        // fragment is the callback that later receives onCompleted or onFailed.
        integralApi.IntegralDetail(getActivity(), PreferencesUtils.getString(getContext(), "token", ""), integralDetailCommitBean, this);
    }

    @Override
    protected void httpRequest() {

    }

    @Override
    public void onFailed(String url, int errorCode, String errorMessage) {
        super.onFailed(url, errorCode, errorMessage);
        removeProgressDialog();
        // Moves back the step made by onLoadMore, so the failed page is requested again next time.
        // For example, a failed load of page 3 sets page to 2, and the next load-more asks for
        // page 3 again. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        // The binding's unbind sets this field to null, so a failure that arrives late must not
        // touch it.
        if (intergralDetailRefresh != null) {
            intergralDetailRefresh.finishRefresh();
            intergralDetailRefresh.finishLoadMore();
        }
    }

    @Override
    public void onCompleted(String url, String result) {
        removeProgressDialog();
        super.onCompleted(url, result);
        // Only replies from the points detail endpoint are handled here; other URLs go only to
        // BaseFgt.
        if(url.contains("user/queryCredictsDetailed")){
            int retCode = HttpRequestUtils.getInstance().connectSuccess(getContext(), "积分明细-"+integralType, result);
            // If retCode is not STATE_SUCCESS the rows stay as they were, but the refresh and
            // load-more indicators below still stop.
            if (retCode == HttpRequestUtils.STATE_SUCCESS) {
                // 请求成功
                IntegralDetailBean integralDetailBean = JSON.parseObject(result, IntegralDetailBean.class);
                List<IntegralDetailBean.ResultInfoBean.DataListBean> datalist=integralDetailBean.getResultInfo().getDataList();
                // An empty later page means the end was reached and only shows a toast; an empty
                // first page just redraws so the ListView can show its empty view.
                if(datalist.size()==0){
                    if(page!=1){
                        showToast(getContext().getString(R.string.no_data_more));
                    }else {
                        integralDetailsAdapter.notifyDataSetChanged();
                    }
                }else {
                    // New rows are appended after earlier pages; clearing happens only in
                    // updateInfo.
                    integralDetailsListData.addAll(datalist);
                    integralDetailsAdapter.notifyDataSetChanged();
                }
            } else if (page > 1) {
                page--;
            }
            intergralDetailRefresh.finishLoadMore();
            intergralDetailRefresh.finishRefresh();
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request so integralGetInfo sends the next page number.
        page++;
        integralGetInfo();
        buryPointRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh goes through updateInfo, so it restarts at page 1 with an emptied list.
        updateInfo();
        buryPointRefresh();
    }

    //积分明细加载埋点
    private void buryPointRefresh() {
        String buryPont = "积分明细";
        String moduleName = "积分";
        BuryPointUtils.getInstance().buryPointRefresh(getContext(), buryPont, moduleName);
    }

    public String getIntegralType() {
        return integralType;
    }

    /**
     * Callable from outside to reload the category from page 1: it resets page, empties the rows
     * and redraws the list, then sends the request.
     */
    public void updateInfo(){
        page = 1;
        integralDetailsListData.clear();
        integralDetailsAdapter.notifyDataSetChanged();
        integralGetInfo();
    }
}
