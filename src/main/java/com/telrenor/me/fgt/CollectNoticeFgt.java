/*
 * Shows the user's collected notices (资讯) as a paged list, requesting 20 per page from
 * MyCollectApi with content type "ZX" and appending each reply. onActivityCreated sets up the
 * adapter, the empty view and the refresh listeners, then loads page 1. Replies come back to this
 * fragment through onCompleted or onFailed. The page field moves up on load-more and back down on
 * an empty or failed reply, and it returns to 1 with the rows cleared on refresh or updateInfo.
 * Tapping an available row opens the notice detail route through ARouter.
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
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.TokenMessageUtils;
import com.telrenor.me.R;
import com.telrenor.me.adapter.CollectNoticeAdapter;
import com.telrenor.me.api.MyCollectApi;
import com.telrenor.me.aty.my.CollectAty;
import com.telrenor.me.bean.CollectBean;
import com.telrenor.me.bean.commit.CollectRequestBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏 -- 资讯
 */

public class CollectNoticeFgt extends BaseFgt implements OnLoadMoreListener,OnRefreshListener {

    /**
     * Assigned by CollectNoticeFgt_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.fgt_collect_notice_list)
    ListView collectNoticeList;

    @BindView(R.id.fgt_collect_notice_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty)
    LinearLayout emptyView;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * One-based page number sent as pageNo. It is lowered again when a later page comes back empty
     * or fails.
     */
    private int page = 1;

    private MyCollectApi myCollect;

    /**
     * The host, cast to CollectAty for getUserId_2; another host type makes the cast throw.
     */
    private CollectAty activity;

    private CollectNoticeAdapter collectNoticeAdapter;

    /**
     * The list handed to the adapter, changed in place and followed by notifyDataSetChanged.
     */
    private List<CollectBean.NoticeListBean> collectNoticeListData;

    public CollectNoticeFgt() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle.
     */
    public static CollectNoticeFgt newInstance(String param1, String param2) {
        CollectNoticeFgt fragment = new CollectNoticeFgt();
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

    /**
     * Empty, because setup and loading are done in onActivityCreated.
     */
    @Override
    protected void initialized() {

    }

    @Override
    protected void httpRequest() {

    }



    /**
     * The API, the adapter and the listeners exist before the first request, so its reply can
     * update the list.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        myCollect = new MyCollectApi();
        activity = (CollectAty)getActivity();
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        collectNoticeListData = new ArrayList<>();
        collectNoticeAdapter = new CollectNoticeAdapter(collectNoticeListData,getContext());
        collectNoticeList.setAdapter(collectNoticeAdapter);
        collectNoticeList.setEmptyView(emptyView);
        collectNoticeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps that isFastClick flags as too quick do nothing.
                if(!ForbidFastClickUtil.isFastClick()){
                    // A validStatus of "1" or an isRelease of "0" marks the notice as unavailable,
                    // and only a toast is shown.
                    if (collectNoticeListData.get(position).getValidStatus().equals("1") || collectNoticeListData.get(position).getIsRelease().equals("0")){
                        showToast(getContext().getString(R.string.foot_no_notice));
                    } else {
                            // The notice id goes under "announceId", and the whole Bundle travels
                            // under "key".
                            Bundle bundle = new Bundle();
                            bundle.putString("columnSortLabel","资讯");
                            bundle.putString("columnSort", collectNoticeListData.get(position).getColumnId());
                            bundle.putString("announceId", collectNoticeListData.get(position).getNoticeId());
                            bundle.putString("title", collectNoticeListData.get(position).getNoticeTitle());
                            bundle.putString("upColumnType","99");
                            bundle.putString("upPageName","我的收藏");
                            bundle.putString("upColumnId","");
                            bundle.putString("venueId",collectNoticeListData.get(position).getVenueId());
                            bundle.putString("location", collectNoticeListData.get(position).getAreaCode());
                            // Opens "/index/notice/detail" with the bundle built above.
                            ARouter.getInstance()
                                    .build("/index/notice/detail")
                                    .withBundle("key",bundle)
                                    .navigation();
                    }
                }
            }
        });

        // The first load always asks for page 1.
        page = 1;
        getCollectWorkSheetInfo();

    }

    /**
     * Builds the request with request type "I006", the same user id in reqInfo.user and userId,
     * and the current page. It shows the progress dialog that the callbacks close, and passes the
     * fragment as the callback.
     */
    private void getCollectWorkSheetInfo() {
        CollectRequestBean collectRequestBean = new CollectRequestBean();
        CollectRequestBean.ReqInfoBean reqInfoBean = new CollectRequestBean.ReqInfoBean();
        reqInfoBean.setInterfaceType("");
        reqInfoBean.setRequestType("I006");
        reqInfoBean.setUser(activity.getUserId_2());
        collectRequestBean.setReqInfo(reqInfoBean);
        collectRequestBean.setUserId(activity.getUserId_2());
        collectRequestBean.setContentType("ZX");
        collectRequestBean.setPageNo(page);
        collectRequestBean.setPageSize(20);
        showProgressDialog();
        myCollect.myCollect(getContext(),TokenMessageUtils.getInstance().getToken(getContext()),collectRequestBean,this);
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_collect_notice_fgt;
    }



    @Override
    public void onCompleted(String url, String result) {
        removeProgressDialog();
        // Replies for other URLs only close the dialog.
        if(url.contains("myCollection")){
            // connectSuccess sorts the reply into success, token refresh, or any other state.
            int success = HttpRequestUtils.getInstance().connectSuccess(getContext(),"我的收藏-资讯",result);
            // After a token refresh the same page is requested again.
            if(success == HttpRequestUtils.STATE_SUCCESS){
                CollectBean collectBean = JSON.parseObject(result, CollectBean.class);
                // An empty page past the first steps page back and shows a "no more data" toast. An
                // empty first page redraws, so the empty view appears.
                if (collectBean.getNoticeList().size()==0){
                    if (page!=1){
                        page--;
                        showToast(getContext().getString(R.string.no_data_more));
                    }else {
                        collectNoticeAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Appended after the existing rows. For example, page 3 of 20 fills rows 41 to
                    // 60.
                    collectNoticeListData.addAll(collectBean.getNoticeList());
                    collectNoticeAdapter.notifyDataSetChanged();
                }
            } else if(success == HttpRequestUtils.STATE_REFRESH){
                // Once the token is refreshed, the same page is requested again.
                HttpRequestUtils.getInstance().refreshToken(getContext(), "我的收藏-资讯", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        getCollectWorkSheetInfo();
                    }
                });
            } else if (page > 1) {
                // Any other state gives a load-more page back.
                page--;
            }
            // Stops both animations, whichever one triggered the request.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();

        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before asking. For example, 1 becomes 2, and an empty reply returns it to 1 with
        // a toast.
        page++;
        getCollectWorkSheetInfo();
        buryPointRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets and redraws before the request, so stale rows vanish at once and page 1 is not
        // added after them.
        page = 1;
        collectNoticeListData.clear();
        collectNoticeAdapter.notifyDataSetChanged();
        getCollectWorkSheetInfo();
        buryPointRefresh();
    }

    /**
     * Records a refresh event through BuryPointUtils under the labels given here.
     */
    private void buryPointRefresh() {
        BuryPointUtils.getInstance().buryPointRefresh(getContext(),"我的收藏-学习单","我的");
    }

    @Override
    public void onFailed(String url, int responseCode, String responseMsg) {
        super.onFailed(url, responseCode, responseMsg);
        removeProgressDialog();
        // A failed later page is given back, so the next load-more asks for it again.
        if (page > 1) {
            page--;
        }
        // May be null once the binding's unbind has run.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }
    /**
     * A public reload that does the same reset and request as onRefresh, and also logs the refresh
     * event.
     */
    public void updateInfo(){
        page = 1;
        collectNoticeListData.clear();
        collectNoticeAdapter.notifyDataSetChanged();
        getCollectWorkSheetInfo();
        buryPointRefresh();
    }
}
