/*
 * Shows the user's points titles in a list, with an empty view while it has no rows. initView sets
 * up the header and binds an adapter to an empty list, with pull-to-refresh and load-more both
 * switched off. initialized then requests page 1 with 20 rows. onCompleted appends the returned
 * titles to that same list and tells the adapter to redraw. The refresh and load-more callbacks
 * only end their animations.
 */
package com.telrenor.me.aty.my;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.api.IntegralApi;
import com.telrenor.common.beans.me.IntegralTitleListQuestBean;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.me.R;
import com.telrenor.me.adapter.IntegralTitleAdapter;
import com.telrenor.me.bean.IntegralTitleBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libutils.other.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc  我的积分名号
 */
@Route(path = "/me/integralTitle")
public class IntegralTitleAty extends BaseNoTitleAty implements OnLoadMoreListener, OnRefreshListener{
    @BindView(R.id.aty_layout_head)
    RelativeLayout integralHeadRelative;
    @BindView(R.id.layout_head_title)
    TextView integralHeadTitle;
    @BindView(R.id.fgt_integral_title_refresh)
    SmartRefreshLayout integralTitleRefresh;
    @BindView(R.id.aty_integral_title_lv)
    ListView integralTitleLv;
    @BindView(R.id.empty)
    LinearLayout emptyLinear;

    private IntegralApi integralApi;

    private IntegralTitleAdapter integralTitleAdapter;
    private List<IntegralTitleBean.IntegralTitleListInfoAPPBean> integralTitleListData;

    @Override
    protected int setBackButtonId() {
        return R.id.layout_head_transparent_imgv_back;
    }

    @Override
    public void initView() {
        setImmerseLayout(integralHeadRelative);
        integralHeadTitle.setText("积分称号");
        // With both gestures off, getTitleInfo is the only request made, and it always asks for
        // the first page.
        integralTitleRefresh.setEnableLoadMore(false);
        integralTitleRefresh.setEnableRefresh(false);
        // The adapter holds this same list instance, so later rows are added to it in place and no
        // new adapter is needed.
        integralTitleListData = new ArrayList<>();
        integralTitleAdapter = new IntegralTitleAdapter(this,integralTitleListData);
        // The empty view stays visible until a successful reply adds at least one row.
        integralTitleLv.setEmptyView(emptyLinear);
        integralTitleLv.setAdapter(integralTitleAdapter);
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_integral_title_aty;
    }

    @Override
    protected void initialized() {
        integralApi = new IntegralApi();
        getTitleInfo();

    }

    /**
     * Always page 1 with a page size of 20. The stored token is sent, or an empty string if none
     * is saved.
     */
    private void getTitleInfo(){
        IntegralTitleListQuestBean integralTitleListQuestBean = new IntegralTitleListQuestBean();
        IntegralTitleListQuestBean.PageInfoBean pageInfoBean = new IntegralTitleListQuestBean.PageInfoBean();
        pageInfoBean.setCurrentPage(1);
        pageInfoBean.setPageSize(20);
        integralTitleListQuestBean.setPageInfo(pageInfoBean);
        integralApi.queryIntegralTitleListAPP(this,PreferencesUtils.getString(this,"token",""),integralTitleListQuestBean,this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Ends the load-more animation at once without fetching anything; onRefresh does the same
        // for refresh.
        integralTitleRefresh.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        integralTitleRefresh.finishRefresh();
    }

    @Override
    public void onCompleted(String tag, String result) {
        super.onCompleted(tag, result);
        // Only this tag is handled, and only a STATE_SUCCESS status changes the list. Rows are
        // appended after whatever the list already holds.
        if(tag.contains("integralTitleAPP/queryIntegralTitleListAPP")){
            int status = HttpRequestUtils.getInstance().connectSuccess(this,"积分称号",result);
            if(status == HttpRequestUtils.STATE_SUCCESS){
                IntegralTitleBean integralTitleBean = JSON.parseObject(result,IntegralTitleBean.class);
                integralTitleListData.addAll(integralTitleBean.getIntegralTitleListInfoAPP());
                integralTitleAdapter.notifyDataSetChanged();
            }
        }
    }
}
