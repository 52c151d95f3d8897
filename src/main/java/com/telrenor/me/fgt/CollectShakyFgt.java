/*
 * Lists the user's favourited activities page by page in a pull-to-refresh list, and opens a
 * detail screen when an entry is tapped. onActivityCreated sets up the listeners and the adapter
 * over collectListData, then asks for page 1. getCollectShakyInfo sends each request with this
 * fragment as the callback, and onCompleted or onFailed append the rows, correct page and stop the
 * refresh indicators. Pull to refresh goes through updateInfo, which clears the list and restarts
 * at page 1, while load more advances page before it sends the request. page is shared by all
 * these methods and steps back when a later page comes back empty or fails, so the next load more
 * asks for that page again.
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
import com.telrenor.me.R2;
import com.telrenor.me.adapter.CollectShakyAdapter;
import com.telrenor.me.api.MyCollectApi;
import com.telrenor.me.aty.my.CollectAty;
import com.telrenor.me.bean.CollectBean;
import com.telrenor.me.bean.commit.CollectRequestBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libutils.other.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectShakyFgt extends BaseFgt implements OnLoadMoreListener, OnRefreshListener{

    /**
     * Bundle keys under which newInstance stores its two string arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R2.id.aty_collect_shaky_list)
    ListView CollectList;
    @BindView(R2.id.fgt_collect_shaky_refresh)
    SmartRefreshLayout smartRefreshLayout;
    private CollectShakyAdapter collectShakyAdapter;
    /**
     * This is the one list the adapter reads. It is changed only in place (addAll, clear), so the
     * adapter still sees it after notifyDataSetChanged; assigning a new list here would leave the
     * adapter showing the old one.
     */
    private List<CollectBean.ActivityListBean> collectListData;
    /**
     * One-based page number, sent as pageNo on every request.
     */
    private int page = 1;
    /**
     * Set by casting the host in onActivityCreated, and used for the user id in every request. The
     * fragment must be hosted by CollectAty, or the cast throws ClassCastException.
     */
    private CollectAty activity;
    private MyCollectApi myCollect;
    @BindView(R2.id.empty)
    LinearLayout emptyView;

    /**
     * Packs both strings into the argument bundle before the fragment is attached.
     */
    public static CollectShakyFgt newInstance(String param1, String param2) {
        CollectShakyFgt fragment = new CollectShakyFgt();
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
        // myCollect and activity are assigned first because getCollectShakyInfo, called at the end
        // of this method, uses both.
        myCollect = new MyCollectApi();
        activity = (CollectAty) getActivity();
        // This fragment handles both gestures: a pull down ends in onRefresh and a pull up ends in
        // onLoadMore.
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        collectListData = new ArrayList<>();
        collectShakyAdapter = new CollectShakyAdapter(collectListData, getContext());
        // The list shows emptyView whenever the adapter has no rows, for example after updateInfo
        // clears the data or when page 1 returns nothing.
        CollectList.setEmptyView(emptyView);
        CollectList.setAdapter(collectShakyAdapter);
        CollectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps that come too quickly after the last one are dropped, so a route is not
                // opened twice.
                if (ForbidFastClickUtil.isFastClick()) return;
                // An entry opens only when its validStatus is not "1" and its activityStatus is
                // neither "3" nor "5". Any other entry only shows a toast.
                if (!collectListData.get(position).getValidStatus().equals("1")&&!collectListData.get(position).getActivityStatus().equals("3")&&!collectListData.get(position).getActivityStatus().equals("5")) {
                    // Entries of activityType "4" go to the volunteer recruitment route with their
                    // own set of extras; all other types go to the general activity detail route.
                    if(collectListData.get(position).getActivityType().equals("4")){
                        //志愿者招募
                        Bundle volunteerBundle=new Bundle();
                        volunteerBundle.putString("admin_id","");
                        volunteerBundle.putString("venueId", collectListData.get(position).getVenueId());
                        volunteerBundle.putString("service_id","");
                        volunteerBundle.putString("upPageName","我的收藏");
                        volunteerBundle.putString("pageName","活动详情");
                        volunteerBundle.putString("upColumnType","01");
                        // Falls back to an empty string when no volunteerId has been saved in
                        // preferences.
                        String volunteerId= PreferencesUtils.getString(getContext(),"volunteerId","");
                        volunteerBundle.putString("volunteerId",volunteerId);
                        // Relative path that carries the activity id as a query parameter; an id
                        // of 17 gives "/volunteerRecruitInfo?id=17".
                        volunteerBundle.putString("method","/volunteerRecruitInfo?id=" +collectListData.get(position).getActivityId());
                        volunteerBundle.putString("activityId", collectListData.get(position).getActivityId());
                        // An empty label list is stored as an empty string and handled on its own,
                        // because cutting the trailing comma from an empty builder would call
                        // substring(0, -1) and throw.
                        if(collectListData.get(position).getAcLabelList().size()==0){
                            volunteerBundle.putString("labelList","");
                        }else{
                            // Each label is followed by a comma and the last character is then cut
                            // off, so ["park", "free"] becomes "park,free," and then "park,free".
                            StringBuilder labelListStr=new StringBuilder();
                            for(String sl:collectListData.get(position).getAcLabelList()){
                                labelListStr.append(sl+",");
                            }
                            String joinedLabels=labelListStr.toString().substring(0,labelListStr.length()-1);
                            volunteerBundle.putString("labelList",joinedLabels);
                        }
                        volunteerBundle.putString("location", collectListData.get(position).getAreaCode());
                        // The detail screen receives all extras as one bundle under the key "key".
                        ARouter.getInstance().build("/me/aty/my/volunteerRecruitDetail").withBundle("key",volunteerBundle).navigation();
                    }else{
                        Bundle activityBundle=new Bundle();
                        activityBundle.putString("activityId", collectListData.get(position).getActivityId());
                        activityBundle.putString("activityType", collectListData.get(position).getActivityType());
                        activityBundle.putString("upPageName","我的收藏");
                        activityBundle.putString("upColumnType","99");
                        activityBundle.putString("venueId",collectListData.get(position).getVenueId());
                        if(collectListData.get(position).getAcLabelList().size()==0){
                            activityBundle.putString("labelList","");
                        }else{
                            // Same comma join as in the volunteer branch; an empty list was
                            // handled just above.
                            StringBuilder labelListStr=new StringBuilder();
                            for(String sl:collectListData.get(position).getAcLabelList()){
                                labelListStr.append(sl+",");
                            }
                            String joinedLabels=labelListStr.toString().substring(0,labelListStr.length()-1);
                            activityBundle.putString("labelList",joinedLabels);
                        }
                        activityBundle.putString("upColumnId","");
                        activityBundle.putString("location", collectListData.get(position).getAreaCode());
                        // As in the volunteer branch, the extras travel as one bundle under "key".
                        ARouter.getInstance().build("/index/activity/detail").withBundle("key",activityBundle).navigation();
                    }
                } else {
                    showToast(getContext().getString(R.string.foot_no_activity));
                }
            }
        });
        page = 1;
        getCollectShakyInfo();
    }

    /**
     * Builds the favourites request for the current page. The host's user id goes into both
     * reqInfo and the top-level userId, the content type is "HD" and the page size is fixed at 20.
     * The progress dialog shown here is removed in onCompleted or onFailed, which receive the
     * result because this fragment is passed as the callback.
     */
    private void getCollectShakyInfo() {
        CollectRequestBean bean = new CollectRequestBean();
        CollectRequestBean.ReqInfoBean reqInfoBean=new CollectRequestBean.ReqInfoBean();
        reqInfoBean.setInterfaceType("");
        reqInfoBean.setRequestType("I006");
        reqInfoBean.setUser(activity.getUserId_2());
        bean.setReqInfo(reqInfoBean);
        bean.setUserId(activity.getUserId_2());
        bean.setContentType("HD");
        bean.setPageNo(page);
        bean.setPageSize(20);
        showProgressDialog();
        myCollect.myCollect(getContext(), TokenMessageUtils.getInstance().getToken(getContext()), bean, this);
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_collect_shaky_fgt;
    }

    /**
     * Left empty; all set-up happens in onActivityCreated.
     */
    @Override
    protected void initialized() {

    }

    @Override
    protected void httpRequest() {

    }

    @Override
    public void onCompleted(final String client, String data) {
        // The dialog is dismissed before the client check, so every response closes it.
        removeProgressDialog();
        //MyCollection
        if (client.contains("myCollection")) {
            // After a token refresh the request is repeated for the same page. Any other state
            // steps page back and stops the indicators.
            int connectState = HttpRequestUtils.getInstance().connectSuccess(getContext(), "我的收藏-活动", data);
            if (connectState == HttpRequestUtils.STATE_SUCCESS) {
                // Parses the whole body into CollectBean; only its activity list is read here.
                CollectBean collectBean = JSON.parseObject(data, CollectBean.class);
                // An empty page after the first means the end was reached. page goes back one so
                // the next load more asks for the same page again: if page 4 is empty, page is
                // left at 3. An empty first page only notifies the adapter, so the empty view
                // appears.
                if (collectBean.getActivityList().size() == 0) {
                    if (page != 1) {
                        page--;
                        showToast(getContext().getString(R.string.no_data_more));
                    } else {
                        collectShakyAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Rows are appended, not replaced, so a fresh load relies on updateInfo having
                    // cleared the list first.
                    collectListData.addAll(collectBean.getActivityList());
                    collectShakyAdapter.notifyDataSetChanged();
                }
            }else if(connectState == HttpRequestUtils.STATE_REFRESH){
                HttpRequestUtils.getInstance().refreshToken(getContext(), "我的收藏-活动", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        getCollectShakyInfo();
                    }
                });
            }else if(page > 1){
                page--;
            }
            // Reached on every path through the myCollection branch, so neither indicator keeps
            // spinning.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page advances before the request, so the request asks for the next page; the first load
        // more after page 1 sends pageNo 2.
        page++;
        getCollectShakyInfo();
        // Reports the gesture through BuryPointUtils with this tab's page names, the same as for a
        // pull to refresh.
        buryPointRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        updateInfo();
        buryPointRefresh();
    }

    private void buryPointRefresh() {
        BuryPointUtils.getInstance().buryPointRefresh(getContext(),"我的收藏-活动","我的");
    }

    /**
     * Being public, it can also be called from outside the fragment. It resets to page 1, clears
     * the shared list and notifies the adapter so the old rows vanish before the new request
     * returns.
     */
    public void updateInfo() {
        page = 1;
        collectListData.clear();
        collectShakyAdapter.notifyDataSetChanged();
        getCollectShakyInfo();
    }

    @Override
    public void onFailed(String client, int code, String errorMessage) {
        super.onFailed(client, code, errorMessage);
        removeProgressDialog();
        // A failed later page steps back so the next load more repeats it; page 1 is left as it
        // is.
        if (page > 1) {
            page--;
        }
        // The null check covers a failure that arrives after unbind has cleared the view fields.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }
}
