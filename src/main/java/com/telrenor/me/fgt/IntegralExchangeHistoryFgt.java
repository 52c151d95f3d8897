/*
 * Shows a two-column grid of points exchange records, loaded page by page from the
 * commodityAPP/appSellCommodityList endpoint through IntegralApi. Two filters shape each request:
 * a use status taken from the label in the first argument, and a commodity type taken from
 * whichever of three radio buttons is checked. Switching buttons, refreshing and calling
 * updateInfo all clear the records and restart at page 1, while load-more advances the page and
 * appends. A reply asking for a token refresh renews the token and then reloads everything.
 * Tapping a record opens a detail route with its ids.
 */
package com.telrenor.me.fgt;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseFgt;
import com.telrenor.common.api.IntegralApi;
import com.telrenor.common.beans.BuryPointUtils;
import com.telrenor.common.beans.me.IntegralExchangeHistoryRequestBean;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.widget.RecyclerViewEmptySupport;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.adapter.IntegralExchangeHistoryAdapter;
import com.telrenor.me.bean.IntegralExchangeHistoryBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libutils.other.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class IntegralExchangeHistoryFgt extends BaseFgt implements OnLoadMoreListener, OnRefreshListener, AdapterView.OnItemClickListener {
    @BindView(R2.id.fgt_integral_rb_left)
    RadioButton radioButtonLeft;
    @BindView(R2.id.fgt_integral_rb_middle)
    RadioButton radioButtonMiddle;
    @BindView(R2.id.fgt_integral_rb_right)
    RadioButton radioButtonRight;
    @BindView(R2.id.fgt_integral_radio_group)
    RadioGroup integralExchangeHistoryRadioGroup;
    @BindView(R2.id.fgt_integral_rv)
    RecyclerViewEmptySupport integralExchangeHistoryRecycler;
    @BindView(R2.id.fgt_integral_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.empty)
    LinearLayout emptyView;

    private List<IntegralExchangeHistoryBean.SellCommodityListBean> integralChangeListData;//积分兑换记录数据集合
    private IntegralExchangeHistoryAdapter integralExchangeHistoryAdapter;//积分兑换记录适配器
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * 1-based page sent as currentPage; raised by onLoadMore and lowered again by failure paths,
     * never below 1.
     */
    private int page = 1;//列表分页数
    /**
     * Status label taken from the first argument in onCreate; getIntegralChangeInfo maps it to
     * useStatus.
     */
    private String integralExchangeType = "未使用";
    /**
     * useStatus and commodityType keep their last values between requests and are recomputed
     * before each one in getIntegralChangeInfo.
     */
    private String useStatus = "0";
    private String commodityType = "0";
    /**
     * Created in initialized(); it has to exist before onActivityCreated sends the first request.
     */
    private IntegralApi integralApi;

    public static IntegralExchangeHistoryFgt newInstance(String param1, String param2) {
        IntegralExchangeHistoryFgt fragment = new IntegralExchangeHistoryFgt();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        integralExchangeType = getArguments().getString(ARG_PARAM1);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        integralChangeListData = new ArrayList<>();
        //设置加粗效果
        radioButtonLeft.getPaint().setFakeBoldText(true);
        // The left button starts bold, matching commodity type 0, which is also the type used when
        // no button is checked.
        integralExchangeHistoryRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each branch bolds only the checked button's text and reloads. The right branch
                // does not reset page itself, but updateInfo sets it to 1 anyway.
                if (checkedId == R.id.fgt_integral_rb_left) {
                    //设置加粗效果
                    radioButtonLeft.getPaint().setFakeBoldText(true);
                    radioButtonMiddle.getPaint().setFakeBoldText(false);
                    radioButtonRight.getPaint().setFakeBoldText(false);
                    page = 1;
                    updateInfo();
                }
                if (checkedId == R.id.fgt_integral_rb_middle) {
                    page = 1;
                    updateInfo();
                    radioButtonLeft.getPaint().setFakeBoldText(false);
                    radioButtonMiddle.getPaint().setFakeBoldText(true);
                    radioButtonRight.getPaint().setFakeBoldText(false);
                }
                if (checkedId == R.id.fgt_integral_rb_right) {
                    updateInfo();
                    radioButtonLeft.getPaint().setFakeBoldText(false);
                    radioButtonMiddle.getPaint().setFakeBoldText(false);
                    radioButtonRight.getPaint().setFakeBoldText(true);
                }
            }
        });
        // Two columns laid out vertically in a staggered grid.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        integralExchangeHistoryRecycler.setFocusable(false);
        integralExchangeHistoryRecycler.setLayoutManager(layoutManager);
        integralExchangeHistoryRecycler.setEmptyView(emptyView);
        integralExchangeHistoryAdapter = new IntegralExchangeHistoryAdapter(getContext(), integralChangeListData);
        integralExchangeHistoryRecycler.setAdapter(integralExchangeHistoryAdapter);
        integralExchangeHistoryAdapter.SetOnClickListener(new IntegralExchangeHistoryAdapter.HolderClickListener() {
            @Override
            public void onHolderClick(int position) {
                // Only taps for which isFastClick returns false navigate. The position indexes the
                // list that backs the adapter. The commodity id, commodity type and exchange id go
                // to the /me/integralFilterDetails route in a bundle stored under "key".
                if(!ForbidFastClickUtil.isFastClick()){
                    Bundle bundle = new Bundle();
                    bundle.putString("commodityId",integralChangeListData.get(position).getCommodityId());
                    bundle.putString("commodityType",integralChangeListData.get(position).getCommodityType());
                    bundle.putString("exchangeId",integralChangeListData.get(position).getExchangeId());
                    ARouter.getInstance().build("/me/integralFilterDetails").withBundle("key", bundle).navigation();
                }
            }
        });
        page = 1;
        getIntegralChangeInfo();

    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_integral_exchange_history_fgt;
    }

    @Override
    protected void initialized() {
        integralApi = new IntegralApi();
    }

    @Override
    public void onCompleted(String url, String result) {
        removeProgressDialog();
        super.onCompleted(url, result);
        // Stops here if the fragment is no longer attached, before getContext or the views are
        // used.
        if(!isAdded()){
            return;
        }

        if (url.contains("commodityAPP/appSellCommodityList")) {
            int retCode = HttpRequestUtils.getInstance().connectSuccess(getContext(), "兑换记录-" + integralExchangeType, result);
            if (retCode == HttpRequestUtils.STATE_SUCCESS) {
                // 请求成功
                IntegralExchangeHistoryBean integralExchangeHistoryBean = JSON.parseObject(result, IntegralExchangeHistoryBean.class);
                List<IntegralExchangeHistoryBean.SellCommodityListBean> listData = integralExchangeHistoryBean.getSellCommodityList();
                // An empty later page shows a no-more-data toast and keeps the page number; an
                // empty first page notifies the adapter with the list still empty.
                if (listData.isEmpty()) {
                    if (page != 1) {
                        showToast(getContext().getResources().getString(R.string.no_data_more));
                    } else {
                        integralChangeListData.addAll(listData);
                        integralExchangeHistoryAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Rows are appended after earlier pages; only updateInfo clears them.
                    integralChangeListData.addAll(listData);
                    integralExchangeHistoryAdapter.notifyDataSetChanged();
                }
            } else if (retCode == HttpRequestUtils.STATE_REFRESH) {
                // On STATE_REFRESH the token is renewed, and once that is done the whole list
                // reloads from page 1 through updateInfo.
                HttpRequestUtils.getInstance().refreshToken(getContext(), "兑换记录-" + integralExchangeType, new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        updateInfo();
                    }
                });
            } else if (page > 1) {
                // Any other code on a later page moves back the load-more step; for example page 4
                // returns to 3, so the next load-more asks for 4 again.
                page--;
            }
            // The indicators stop for every reply from this endpoint, including codes other than
            // STATE_SUCCESS and STATE_REFRESH.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request so getIntegralChangeInfo sends the next page.
        page++;
        getIntegralChangeInfo();
        buryPointRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        updateInfo();
        buryPointRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    //兑换记录加载埋点
    private void buryPointRefresh() {
        // The event name joins the module and the status label, for example 兑换记录-未使用 for the
        // default label.
        String buryPont = "兑换记录" + "-" + integralExchangeType;
        String moduleName = "兑换记录";
        BuryPointUtils.getInstance().buryPointRefresh(getContext(), buryPont, moduleName);
    }

    //外部更新
    public void updateInfo(){
        page = 1;
        // Clears and redraws only when the list exists and holds rows; the first-page request is
        // sent either way.
        if(integralChangeListData != null && integralChangeListData.size() != 0){
            integralChangeListData.clear();
            integralExchangeHistoryAdapter.notifyDataSetChanged();
        }
        getIntegralChangeInfo();
    }

    public String getIntegralExchangeType() {
        return integralExchangeType;
    }

    @Override
    protected void httpRequest() {

    }

    //积分兑换记录接口
    private void getIntegralChangeInfo() {
        showProgressDialog();
        // Maps the label to a use status: 未使用 gives 0, 已使用 gives 1 and 已过期 gives 2; any other
        // label keeps the previous value.
        if (integralExchangeType.equals("未使用")) {
            useStatus = "0";
        } else if (integralExchangeType.equals("已使用")) {
            useStatus = "1";
        } else if (integralExchangeType.equals("已过期")) {
            useStatus = "2";
        }
        // Commodity type follows the checked button: left 0, middle 1, right 2, and 0 when none is
        // checked.
        if (radioButtonLeft.isChecked()) {
            commodityType = "0";
        } else if (radioButtonMiddle.isChecked()) {
            commodityType = "1";
        } else if (radioButtonRight.isChecked()) {
            commodityType = "2";
        } else {
            commodityType = "0";
        }
        IntegralExchangeHistoryRequestBean requestBean = new IntegralExchangeHistoryRequestBean();
        IntegralExchangeHistoryRequestBean.PageInfoBean pageInfoBean = new IntegralExchangeHistoryRequestBean.PageInfoBean();
        pageInfoBean.setCurrentPage(page);
        IntegralExchangeHistoryRequestBean.ReqInfoBean reqInfoBean = new IntegralExchangeHistoryRequestBean.ReqInfoBean();
        // The user comes from the saved userId preference, or an empty string if it is absent; the
        // token below is read the same way.
        reqInfoBean.setUser(PreferencesUtils.getString(getContext(), "userId", ""));
        requestBean.setPageInfo(pageInfoBean);
        requestBean.setReqInfo(reqInfoBean);
        requestBean.setUseStatus(useStatus);
        requestBean.setCommodityType(commodityType);
        integralApi.appSellCommodityList(getContext(), PreferencesUtils.getString(getContext(), "token", ""), requestBean, this);
    }

    @Override
    public void onFailed(String url, int errorCode, String error) {
        super.onFailed(url, errorCode, error);
        removeProgressDialog();
        // Moves back the load-more step, so the failed page is requested again on the next
        // load-more; page 1 stays 1.
        if (page > 1) {
            page--;
        }
        // The layout field may already be null from unbinding when a late failure arrives.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

}
