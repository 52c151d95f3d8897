/*
 * Shows a paged, pull-to-refresh list of surveys for one venue and opens a survey's detail page on
 * tap. initView reads the venue from the route bundle, wires the refresh layout and adapter, and
 * requests page 1. getInfo sends the request for the current page, and onCompleted appends the
 * results, undoes the page step on failure and ends the refresh, load-more and progress states.
 * onRefresh and onRestart reset to page 1 and clear the list, while onLoadMore advances it.
 */
package com.telrenor.index.aty;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseAty;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.BuryPointUtils;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.index.R;
import com.telrenor.index.R2;
import com.telrenor.index.adapter.QuestionnaireAdapter;
import com.telrenor.index.api.IndexApi;
import com.telrenor.index.beans.QuestionnaireBean;
import com.telrenor.index.beans.request.QuestionnaireRequestBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libutils.other.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:调查问卷列表
 */
@Route(path = "/index/questionnaire")
public class QuestionnaireAty extends BaseAty implements  OnRefreshListener, OnLoadMoreListener {

    @Autowired(name = "key")
    Bundle idBundle;

    @BindView(R2.id.empty)
    LinearLayout emptyLinear;
    @BindView(R2.id.aty_questionnaire_refresh)
    SmartRefreshLayout questionnaireRefresh;
    @BindView(R2.id.aty_questionnaire_lv)
    ListView questionnaireLv;

    private QuestionnaireAdapter questionnaireAdapter;
    private List<QuestionnaireBean.SurveyInfoListBean> questListData;
    /**
     * 1-based page used by getInfo. onLoadMore raises it before requesting, and onCompleted lowers
     * it again when a later page fails or comes back empty.
     */
    private int page=1;
    private IndexApi indexApi;

    /**
     * These default to empty, but initView replaces them with the bundle values, which are null
     * when a key is absent.
     */
    private String venueId="";
    private String venueName="";
    @Override
    protected int getLayoutContent() {
        return R.layout.activity_questionnaire_aty;
    }



    @Override
    public void initView() {

        tvBaseTitle.setText("调查问卷列表");
        if(idBundle != null){
            venueId = idBundle.getString("venueId");
            venueName = idBundle.getString("venueName");
        }
        questionnaireRefresh.setOnRefreshListener(this);
        questionnaireRefresh.setOnLoadMoreListener(this);

        questListData=new ArrayList<>();
        questionnaireAdapter=new QuestionnaireAdapter(this,questListData);
        questionnaireLv.setEmptyView(emptyLinear);
        questionnaireLv.setAdapter(questionnaireAdapter);

        questionnaireLv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Taps the fast-click guard rejects are dropped, so rapid taps don't open the
                // detail page twice.
                if (ForbidFastClickUtil.isFastClick()) {
                    return;
                }else {

                    if (questListData==null){
                        return;
                    }else {
                        // The detail route reads exactly these two keys from the bundle under
                        // "key", so renaming either one here must be matched in
                        // QuestionnaireDetailAty.initBundleData.
                        Bundle bundle = new Bundle();
                        bundle.putString("surveyId", questListData.get(position).getSurveyId());//调查问卷id
                        bundle.putString("venueId", venueId);//场馆id
                        ARouter.getInstance().build("/index/questionnaire/detail").
                                withBundle("key", bundle).navigation();
                    }
                }
            }
        });

        indexApi = new IndexApi();
        // The first load starts here, since initialized is left empty.
        getInfo();
    }

    @Override
    public void onCompleted(String methodName, String json) {
        // Callbacks for other methods skip parsing but still reach the cleanup below.
        if (methodName.contains("selectAppSurveyList")) {
            int i = HttpRequestUtils.getInstance().connectSuccess(QuestionnaireAty.this, "调查问卷列表", json);
            if (i == HttpRequestUtils.STATE_SUCCESS) {
                QuestionnaireBean questionnaireBean = JSON.parseObject(json, QuestionnaireBean.class);
                // An empty page after the first shows a "no more data" toast and steps the page
                // back. On page 1 the adapter is refreshed, so the cleared list falls back to the
                // empty view.
                if (questionnaireBean.getSurveyInfoList().size() == 0) {
                    if (page != 1) {
                        showToast(getString(R.string.no_data_more));
                        page--;
                    } else {
                        questionnaireAdapter.notifyDataSetChanged();
                    }
                } else {
                    questListData.addAll(questionnaireBean.getSurveyInfoList());
                    questionnaireAdapter.notifyDataSetChanged();
                }
            } else if (i == HttpRequestUtils.STATE_REFRESH) {
                // Repeats the request for the current page once the token is refreshed.
                HttpRequestUtils.getInstance().refreshToken(QuestionnaireAty.this, "调查问卷列表", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        getInfo();
                    }
                });
            } else if (page > 1) {
                page--;
            }
        }
        // Runs for every callback, success or not, so the refresh and load-more spinners and the
        // progress dialog are closed after each reply.
        questionnaireRefresh.finishRefresh();
        questionnaireRefresh.finishLoadMore();
        removeProgressDialog();
        removeNetworkError();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        // Records a refresh bury point with the venue name before the next page is requested.
        buryPointRefresh();
        getInfo();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each return from the stopped state, such as coming back from a detail page, reloads from
        // page 1, so the list is rebuilt rather than appended to.
        page=1;
        questListData.clear();
        questionnaireAdapter.notifyDataSetChanged();
        getInfo();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-down discards every loaded page and starts over from page 1, recording the same
        // bury point as load-more.
        page=1;
        questListData.clear();
        questionnaireAdapter.notifyDataSetChanged();
        buryPointRefresh();
        getInfo();
    }

    private void getInfo() {
        // Shows the progress dialog that onCompleted removes. The request carries the current
        // page, the stored userId and the venue, and its reply comes back to onCompleted on this
        // activity.
        showProgressDialog();
        QuestionnaireRequestBean questionnaireRequestBean = new QuestionnaireRequestBean();
        QuestionnaireRequestBean.PageInfoBean pageInfoBean = new QuestionnaireRequestBean.PageInfoBean();
        pageInfoBean.setCurrentPage(page);
        questionnaireRequestBean.setPageInfo(pageInfoBean);
        questionnaireRequestBean.setUserId(PreferencesUtils.getString(QuestionnaireAty.this, "userId", ""));
        questionnaireRequestBean.setVenueId(venueId);
        indexApi.selectAppSurveyList(QuestionnaireAty.this, PreferencesUtils.getString(QuestionnaireAty.this, "token", ""), questionnaireRequestBean, QuestionnaireAty.this);
    }
    //埋点
    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {

        return  new BuryPointRequestBean.ReqPointInfoBean(this,"", "99","调查问卷","", "05", venueName);
    }
    //刷新埋点
    private void buryPointRefresh(){
        BuryPointUtils.getInstance().buryPointRefresh(this, "调查问卷",venueName);
    }

    @Override
    protected void initialized() {
    }
}
