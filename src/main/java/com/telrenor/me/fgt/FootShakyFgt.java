/*
 * Shows a paged list of footprint records of type "HD", loaded 20 at a time through FootApi, with
 * pull-to-refresh and load-more driven by the SmartRefreshLayout. onActivityCreated builds the
 * adapter over footShakyListData and asks for page 1; getFootInfo sends the request for the
 * current page, and the reply lands in onCompleted or onFailed. Those callbacks append rows, retry
 * after a token refresh or step page back, then end both refresh animations. updateInfo resets to
 * page 1 and empties the list before fetching, and is shared by pull-to-refresh and
 * deleteMyfootprint. The host must be a FootPrintAty, because it is cast to supply the user id and
 * to toggle the clear button.
 */
package com.telrenor.me.fgt;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseFgt;
import com.telrenor.common.api.ApiAdapter;
import com.telrenor.common.beans.BuryPointUtils;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.TokenMessageUtils;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.adapter.FootAdapter;
import com.telrenor.me.api.FootApi;
import com.telrenor.me.aty.my.FootPrintAty;
import com.telrenor.me.bean.FootBean;
import com.telrenor.me.bean.commit.FootRequestBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 活动足迹fragment
 */

public class FootShakyFgt extends BaseFgt implements OnLoadMoreListener,OnRefreshListener{

    /**
     * Shows emptyView instead of rows whenever footShakyAdapter has no items.
     */
    @BindView(R2.id.fgt_foot_shaky_list)
    ListView footShakyList;
    @BindView(R2.id.fgt_foot_shaky_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.empty)
    LinearLayout emptyView;

    /**
     * Host cast in onActivityCreated; getFootInfo reads the user id from it, so requests must not
     * start before that cast.
     */
    private FootPrintAty activity;
    private FootApi footApi;
    private FootAdapter footShakyAdapter;
    /**
     * Rows shared with footShakyAdapter; onCompleted appends to it and updateInfo clears it, and
     * each change is followed by notifyDataSetChanged so the list view stays in step.
     */
    private List<FootBean.DataBean> footShakyListData;
    private ApiAdapter apiAdapter;

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * One-based number of the page most recently requested: onLoadMore raises it, updateInfo
     * resets it to 1, and a failed reply lowers it again when above 1.
     */
    private int page = 1;
    /**
     * Set from setUserVisibleHint; onCompleted only touches the activity's clear button while this
     * is true.
     */
    boolean isCurrentFgt = false;
    public FootShakyFgt() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FootShakyFgt.
     */
    public static FootShakyFgt newInstance(String param1, String param2) {
        // The two strings go into the argument bundle under ARG_PARAM1 and ARG_PARAM2.
        FootShakyFgt fragment = new FootShakyFgt();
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
        footApi = new FootApi();
        apiAdapter = new ApiAdapter();
        activity  = (FootPrintAty)getActivity();
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        // The adapter is built over the list assigned here, so later appends and clears must go
        // through this same field.
        footShakyListData = new ArrayList<>();
        footShakyAdapter = new FootAdapter(footShakyListData,getContext(),FootAdapter.FootFlag.SHAKY);
        // The empty view is attached before the adapter, so a list with no rows shows it from the
        // first layout.
        footShakyList.setEmptyView(emptyView);
        footShakyList.setAdapter(footShakyAdapter);
        footShakyAdapter.SetOnClickListener(new FootAdapter.HolderClickListener() {
            @Override
            public void onHolderClick(Object object) {
                // Taps that isFastClick reports as too quick are ignored, so a double tap opens
                // one screen.
                if(!ForbidFastClickUtil.isFastClick()){
                    // The listener assumes the clicked object is an ActivityListBean; any other
                    // type throws ClassCastException here.
                    FootBean.DataBean.ActivityListBean activityListBean = (FootBean.DataBean.ActivityListBean) object;
                    // A record with validStatus "1" or activityStatus "3" or "5" is not opened;
                    // only a toast is shown.
                    if(activityListBean.getValidStatus().equals("1")||activityListBean.getActivityStatus().equals("3")||activityListBean.getActivityStatus().equals("5")){
                        showToast(getContext().getString(R.string.foot_no_activity));
                    }else {
                        // Type "4" routes to the volunteer recruit detail screen, whose method
                        // path carries the id, e.g. id 12 gives "/volunteerRecruitInfo?id=12".
                        if(activityListBean.getActivityType().equals("4")){
                            Bundle bundle = new Bundle();
                            bundle.putString("admin_id", "");
                            bundle.putString("venueId", activityListBean.getVenueId());
                            bundle.putString("service_id", "");
                            bundle.putString("upPageName", "浏览足迹");
                            bundle.putString("pageName", "活动详情");
                            bundle.putString("upColumnType","01");
                            bundle.putString("volunteerId", PreferencesUtils.getString(getContext(), "volunteerId", ""));
                            bundle.putString("method", "/volunteerRecruitInfo?id="+activityListBean.getActivityId());
                            bundle.putString("activityId", activityListBean.getActivityId());
                            // Labels are joined with commas and the trailing comma is cut off,
                            // e.g. ["a","b"] builds "a,b," and stores "a,b"; no labels store "".
                            if(activityListBean.getAcLabelList().size()==0){
                                bundle.putString("labelList","");
                            }else {
                                StringBuilder stringBuilder = new StringBuilder();
                                for (String label:activityListBean.getAcLabelList()){
                                    stringBuilder.append(label+",");
                                }
                                bundle.putString("labelList",stringBuilder.toString().substring(0,stringBuilder.length()-1));
                            }
                            bundle.putString("location",activityListBean.getAreaCode());
                            ARouter.getInstance().build("/me/aty/my/volunteerRecruitDetail").withBundle("key", bundle).navigation();
                        }else {
                            Bundle bundle = new Bundle();
                            bundle.putString("activityId",activityListBean.getActivityId());
                            bundle.putString("activityType",activityListBean.getActivityType());
                            bundle.putString("upPageName", "浏览记录");
                            bundle.putString("upColumnType","99");
                            bundle.putString("venueId",activityListBean.getVenueId());
                            if(activityListBean.getAcLabelList().size()==0){
                                bundle.putString("labelList","");
                            }else {
                                StringBuilder stringBuilder = new StringBuilder();
                                for (String label:activityListBean.getAcLabelList()){
                                    stringBuilder.append(label+",");
                                }
                                bundle.putString("labelList",stringBuilder.toString().substring(0,stringBuilder.length()-1));
                            }
                            bundle.putString("upColumnId", "");
                            bundle.putString("location",activityListBean.getAreaCode());
                            ARouter.getInstance().build("/index/activity/detail").withBundle("key", bundle).navigation();
                        }
                    }
                }
            }
        });
        // Starts from page 1 and loads the first page as soon as the views and adapter exist.
        page =1;
        getFootInfo();
    }

    /**
     * Requests the current page with 20 rows for the host's user id; this fragment is the
     * callback, so the reply reaches onCompleted with a tag containing "footprint".
     */
    private void getFootInfo(){
        FootRequestBean footRequestBean = new FootRequestBean();
        footRequestBean.setPageNo(String.valueOf(page));
        footRequestBean.setPageSize(String.valueOf(20));
        footRequestBean.setUserId(activity.getUserId_2());
        footRequestBean.setFootprintType("HD");
        // The dialog opened here is closed in onCompleted or onFailed.
        showProgressDialog();
        footApi.Foot(getActivity(), TokenMessageUtils.getInstance().getToken(getContext()),footRequestBean,this);
    }
    @Override
    protected void httpRequest() {

    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_foot_shaky_fgt;
    }

    @Override
    protected void initialized() {
        // Gives the field a list before onActivityCreated runs, so the null check in
        // setUserVisibleHint sees a list.
        footShakyListData = new ArrayList<>();

    }

    @Override
    public void onCompleted(String tag, String strResult) {
        // Closes the dialog for every tag, including the collection reply.
        removeProgressDialog();
        if (tag.contains("footprint")) {
            // After a token refresh the same page is requested again. Any other value leaves the
            // list unchanged.
            int success = HttpRequestUtils.getInstance().connectSuccess(getContext(), "浏览记录-活动", strResult);
            if(success == HttpRequestUtils.STATE_SUCCESS){
                FootBean footListBean =  JSON.parseObject(strResult,FootBean.class);
                List<FootBean.DataBean> dataBeen = footListBean.getData();
                // An empty page 1 only refreshes the adapter so the empty view appears; an empty
                // later page shows a "no more data" toast instead.
                if(dataBeen.size()==0){
                    if(page!=1)
                    showToast(getContext().getString(R.string.no_data_more));
                    else {
                        footShakyAdapter.notifyDataSetChanged();
                    }
                }else {
                    footShakyListData.addAll(dataBeen);
                    footShakyAdapter.notifyDataSetChanged();
                }
                // The clear button is shown only while this tab is visible and at least one row is
                // loaded.
                if(isCurrentFgt)
                    ((FootPrintAty)getActivity()).showClearButton(footShakyListData.size()>0?true:false);

            }else if(success == HttpRequestUtils.STATE_REFRESH){
                HttpRequestUtils.getInstance().refreshToken(getContext(), "浏览记录-活动", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        getFootInfo();
                    }
                });

            }else if(page>1){
                page--;
            }
            // Both animations are ended, whichever gesture started the request.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
        // Collection replies are read as a map whose RespInfo entry is itself parsed; a matching
        // ErrorCode shows the success text, otherwise the server's ErrorMessage.
        if (tag.contains("starCollection")) {
            Map<String, String> responseMap = JSONUtils.parseKeyAndValueToMap(strResult);
            Map<String, String> RespInfo = JSONUtils.parseKeyAndValueToMap(responseMap.get("RespInfo"));
            if(RespInfo.get("ErrorCode").equals("05230100")){
                showToast(getResources().getString(R.string.collect_success));
            }else {
                showToast(RespInfo.get("ErrorMessage"));
            }
        }
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // With no rows loaded there is nothing to continue from, so the spinner stops and page
        // stays unchanged.
        if(footShakyListData.size() == 0){
            smartRefreshLayout.finishLoadMore();
            return;
        }
        page ++;
        getFootInfo();
        buryPointRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        updateInfo();
        buryPointRefresh();
    }
    private void buryPointRefresh(){
        BuryPointUtils.getInstance().buryPointRefresh(getContext(), "浏览记录-活动", "我的");

    }

    /**
     * Reloads from page 1 like pull-to-refresh, but without the analytics call.
     */
    public void deleteMyfootprint(){
        updateInfo();
    }
    /**
     * Clears and notifies before fetching so old rows vanish while page 1 loads.
     */
    public void updateInfo(){
        page =1;
        footShakyListData.clear();
        footShakyAdapter.notifyDataSetChanged();
        getFootInfo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//fragment可见时，更新清除按钮
        // Visibility can be reported before the list exists, so the button update is skipped while
        // the list is null.
        super.setUserVisibleHint(isVisibleToUser);
        isCurrentFgt = isVisibleToUser;
        if(isCurrentFgt&&footShakyListData!=null){
            ((FootPrintAty)getActivity()).showClearButton(isCurrentFgt&&footShakyListData.size()>0);
        }


    }

    @Override
    public void onFailed(String tag, int errorCode, String errorMsg) {
        super.onFailed(tag, errorCode, errorMsg);
        removeProgressDialog();
        // Only a failed footprint request moves page back, which keeps the page number in step
        // with loaded data.
        if(tag.contains("footprint")&&page>1){
            page--;
        }
        // The refresh layout is null once the view binding has been cleared, so the animations are
        // ended only while it is still bound.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }
}
