/*
 * Shows the user's collected news as a paged list, requesting 20 items per page from MyCollectApi
 * with content type "XW" and appending each reply to the list. onActivityCreated wires the list,
 * adapter and refresh layout, then asks for page 1. Replies come back to this fragment through
 * onCompleted or onFailed. The page field is the shared cursor: load-more raises it before asking,
 * an empty or failed reply lowers it again, and refresh or updateInfo reset it to 1 and clear the
 * rows. Tapping an available row opens the news detail route through ARouter.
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
import com.telrenor.me.adapter.CollectNewsAdapter;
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
 * 我的收藏 -- 新闻
 */

public class CollectNewsFgt extends BaseFgt implements OnLoadMoreListener,OnRefreshListener {

    /**
     * Assigned by CollectNewsFgt_ViewBinding when views are bound and set back to null by its
     * unbind.
     */
    @BindView(R.id.aty_collect_news_list)
    ListView collectNewsList;

    @BindView(R.id.fgt_collect_news_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty)
    LinearLayout emptyView;
    /**
     * Bundle keys that newInstance stores its two strings under.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * One-based page number sent as pageNo. Example: two successful load-mores take it from 1 to
     * 3, and an empty third page puts it back to 2.
     */
    private int page = 1;

    private MyCollectApi myCollect;

    /**
     * Host activity, cast so getUserId_2 can supply the user id for every request; a host of
     * another type makes the cast throw ClassCastException.
     */
    private CollectAty activity;

    private CollectNewsAdapter collectNewsAdapter;

    /**
     * The list object handed to the adapter at creation; the code changes it in place and then
     * calls notifyDataSetChanged.
     */
    private List<CollectBean.NewsListBean> collectNewsListData;

    public CollectNewsFgt() {
        // Required empty public constructor
    }

    /**
     * Packs both strings into the arguments Bundle before returning the new fragment.
     */
    public static CollectNewsFgt newInstance(String param1, String param2) {
        CollectNewsFgt fragment = new CollectNewsFgt();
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
     * Left empty because the setup and first request happen in onActivityCreated.
     */
    @Override
    protected void initialized() {

    }

    @Override
    protected void httpRequest() {

    }



    /**
     * The API, the listeners and the adapter are all created before getCollectHallInfo runs, so
     * the reply finds myCollect and the adapter ready.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        myCollect = new MyCollectApi();
        activity = (CollectAty)getActivity();
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        collectNewsListData = new ArrayList<>();
        collectNewsAdapter = new CollectNewsAdapter(collectNewsListData,getContext());
        // The ListView shows emptyView whenever the adapter reports no rows.
        collectNewsList.setEmptyView(emptyView);
        collectNewsList.setAdapter(collectNewsAdapter);

        collectNewsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps that isFastClick reports as too quick are dropped.
                if(!ForbidFastClickUtil.isFastClick()){
                    // A row whose validStatus is "1" or whose isRelease is "0" is treated as
                    // unavailable, and only a toast is shown.
                    if (collectNewsListData.get(position).getValidStatus().equals("1") || collectNewsListData.get(position).getIsRelease().equals("0")){
                        showToast(getContext().getString(R.string.foot_no_news));
                    } else {
                                // The detail route receives these values inside one Bundle under
                                // "key"; "content" carries the news title again.
                                Bundle bundle = new Bundle();
                                bundle.putString("upPageName","我的收藏");
                                bundle.putString("newsId",collectNewsListData.get(position).getNewsId());
                                bundle.putString("venueId",collectNewsListData.get(position).getVenueId());

                                bundle.putString("upColumnType","99");
                                bundle.putString("upColumnId","");
                                bundle.putString("type","news");
                                bundle.putString("columnSort",collectNewsListData.get(position).getColumnId());
                                bundle.putString("title", collectNewsListData.get(position).getNewsTitle());
                                bundle.putString("columnSortLabel","新闻");
                            bundle.putString("content", collectNewsListData.get(position).getNewsTitle());
                            bundle.putString("newsImg", collectNewsListData.get(position).getNewsImg());
                            bundle.putString("location", collectNewsListData.get(position).getAreaCode());
                            // Opens "/index/news/detail" with the bundle built above.
                            ARouter.getInstance()
                                        .build("/index/news/detail")
                                        .withBundle("key",bundle)
                                        .navigation();
                    }
                }
            }
        });



        // The first load always starts from page 1.
        page = 1;
        getCollectHallInfo();

    }

    /**
     * Both reqInfo.user and userId carry the same user id, with request type "I006" and the
     * current page. The progress dialog shown here is removed in onCompleted or onFailed, and the
     * fragment itself is passed as the callback.
     */
    private void getCollectHallInfo() {
        CollectRequestBean collectRequestBean = new CollectRequestBean();
        CollectRequestBean.ReqInfoBean reqInfoBean = new CollectRequestBean.ReqInfoBean();
        reqInfoBean.setInterfaceType("");
        reqInfoBean.setRequestType("I006");
        reqInfoBean.setUser(activity.getUserId_2());
        collectRequestBean.setReqInfo(reqInfoBean);
        collectRequestBean.setUserId(activity.getUserId_2());
        collectRequestBean.setContentType("XW");
        collectRequestBean.setPageNo(page);
        collectRequestBean.setPageSize(20);
        showProgressDialog();
        myCollect.myCollect(getContext(), TokenMessageUtils.getInstance().getToken(getContext()),collectRequestBean,this);
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_collect_news_fgt;
    }



    @Override
    public void onCompleted(String url, String result) {
        removeProgressDialog();
        // Replies whose URL lacks "myCollection" are ignored apart from closing the dialog.
        if(url.contains("myCollection")){
            // connectSuccess sorts the reply into success, token refresh, or any other state.
            int success = HttpRequestUtils.getInstance().connectSuccess(getContext(),"我的收藏-新闻",result);
            // After a token refresh the same page is requested again.
            if(success == HttpRequestUtils.STATE_SUCCESS){
                CollectBean collectBean = JSON.parseObject(result, CollectBean.class);
                // An empty page past the first steps page back and shows a "no more data" toast. An
                // empty first page redraws, so the empty view appears.
                if (collectBean.getNewsList().size()==0){
                    if (page!=1){
                        page--;
                        showToast(getContext().getString(R.string.no_data_more));
                    }else {
                        collectNewsAdapter.notifyDataSetChanged();
                    }
                } else {
                    // New rows go after the old ones. For example, a second page of 20 becomes
                    // rows 21 to 40.
                    collectNewsListData.addAll(collectBean.getNewsList());
                    collectNewsAdapter.notifyDataSetChanged();

                }
                }else if(success == HttpRequestUtils.STATE_REFRESH){
                // The listener runs getCollectHallInfo again with page unchanged.
                HttpRequestUtils.getInstance().refreshToken(getContext(), "我的收藏-新闻", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        getCollectHallInfo();
                    }
                });
            } else if (page > 1) {
                // Any other state also gives back a load-more page, so the next try repeats it.
                page--;
            }
            // Both the refresh and the load-more animations are stopped, whichever one started the
            // request.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();

        }
    }

    @Override
    public void onFailed(String url, int responseCode, String responseMsg) {
        super.onFailed(url, responseCode, responseMsg);
        removeProgressDialog();
        // A failed load-more gives its page back, so the next attempt asks for the same block.
        if (page > 1) {
            page--;
        }
        // The binding's unbind sets this field to null, so the layout may already be gone when a
        // late failure arrives.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * The page is raised before the request. For example, page 2 is asked for next, and an empty
     * reply puts it back to 1.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getCollectHallInfo();
        buryPointRefresh();
    }

    /**
     * updateInfo does the reset and reload; the refresh event is logged here because updateInfo
     * does not log it.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        updateInfo();
        buryPointRefresh();
    }

    /**
     * Records a refresh event through BuryPointUtils under the two labels given here.
     */
    private void buryPointRefresh() {
        BuryPointUtils.getInstance().buryPointRefresh(getContext(),"我的收藏-新闻","我的");
    }

    /**
     * Clearing and redrawing before the request removes the old rows at once, so page 1 never
     * lands on top of stale data.
     */
    public void updateInfo(){
        page = 1;
        collectNewsListData.clear();
        collectNewsAdapter.notifyDataSetChanged();
        getCollectHallInfo();
    }
}
