/*
 * Shows the user's exhibit browsing history as a paged list grouped by date inside FootPrintAty,
 * with pull-to-refresh and load-more. onActivityCreated wires the refresh layout, the adapter and
 * the item click, then fetches page 1. Every fetch goes through getFootExhibitInfo, and the
 * results come back to onCompleted or onFailed, which append data, undo a page advance or retry
 * after a token refresh. The page counter, the data list and isCurrentFgt are shared by these
 * callbacks, and the host activity's clear button tracks whether the list has items while this tab
 * is visible.
 */
package com.telrenor.me.fgt;

import android.os.Bundle;
import android.util.Log;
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
import com.telrenor.me.adapter.FootAdapter;
import com.telrenor.me.api.FootApi;
import com.telrenor.me.aty.my.FootPrintAty;
import com.telrenor.me.bean.FootBean;
import com.telrenor.me.bean.commit.FootRequestBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libutils.utils.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FootExhibitFgt extends BaseFgt implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R2.id.fgt_foot_exhibit_list)
    ListView footExhibitList;
    @BindView(R2.id.fgt_foot_exhibit_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.empty)
    LinearLayout emptyView;

    private FootApi footApi;

    private FootAdapter footExhibitAdapter;
    private List<FootBean.DataBean> footExhibitData;

    private FootPrintAty activity;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public static FootExhibitFgt newInstance(String param1, String param2) {
        FootExhibitFgt fragment = new FootExhibitFgt();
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
        // The cast requires the host to be FootPrintAty, otherwise it throws ClassCastException;
        // getFootExhibitInfo later reads the user id through this reference.
        activity = (FootPrintAty) getActivity();

        // The fragment handles both gestures itself: load-more advances the page, and refresh
        // restarts from page 1 through updateInfo.
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);

        // The list is not created here; the adapter gets whatever initialized() has assigned to
        // footExhibitData.
        footExhibitAdapter = new FootAdapter(footExhibitData, getContext(), FootAdapter.FootFlag.EXHIBIT);
        footExhibitList.setEmptyView(emptyView);
        footExhibitList.setAdapter(footExhibitAdapter);
        footExhibitAdapter.SetOnClickListener(new FootAdapter.HolderClickListener() {
            @Override
            public void onHolderClick(Object data) {
                // Taps that isFastClick reports as too quick are ignored.
                if(!ForbidFastClickUtil.isFastClick()){
                    FootBean.DataBean.ExhibitsListBean bean = (FootBean.DataBean.ExhibitsListBean) data;
                    // Items with validStatus "1" or onState "0" only show a not-available toast
                    // and do not navigate.
                    if(bean.getValidStatus().equals("1") || bean.getOnState().equals("0")){
                        FootExhibitFgt.this.showToast(getContext().getString(R.string.foot_no_exhibits));
                    } else {
                        Bundle exhibitBundle = new Bundle();
                        exhibitBundle.putString("exhibitsId", bean.getExhibitsId());
                        exhibitBundle.putString("upPageName", "浏览记录");
                        exhibitBundle.putString("upColumnType", "99");
                        exhibitBundle.putString("venueId", bean.getVenueId());
                        exhibitBundle.putString("upColumnId", "");
                        //特殊参数传递方式
                        exhibitBundle.putString("columnSort", bean.getExhibitionId());
                        exhibitBundle.putString("location", bean.getAreaCode());
                        // All parameters travel to the details route as one bundle under the extra
                        // name "key".
                        ARouter.getInstance().build("/index/exhibits/details").withBundle("key", exhibitBundle).navigation();
                    }
                }
            }
        });

        page = 1;
        getFootExhibitInfo();
    }

    /**
     * Requests the page held in page, 20 items per page, for the activity's user id. The progress
     * dialog opened here is closed in onCompleted or onFailed. Callers set page first: updateInfo
     * sets 1, onLoadMore increments it, and a token-refresh retry reuses the current value.
     */
    private void getFootExhibitInfo() {
        FootRequestBean bean = new FootRequestBean();
        bean.setPageNo(String.valueOf(page));
        bean.setPageSize(String.valueOf(20));
        bean.setUserId(activity.getUserId_2());
        // This type code selects the exhibit list; FootHallFgt sends "KP" through the same API.
        bean.setFootprintType("ZP");

        showProgressDialog();
        footApi.Foot(getActivity(), TokenMessageUtils.getInstance().getToken(getContext()), bean, FootExhibitFgt.this);
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_foot_exhibit_fgt;
    }

    @Override
    protected void initialized() {
        footExhibitData = new ArrayList<>();
    }

    @Override
    protected void httpRequest() {
    }


    @Override
    public void onCompleted(String requestUrl, String result) {
        removeProgressDialog();
        // This callback serves every request that names this fragment as listener, so the URL
        // picks the branch; the two checks are separate ifs.
        if (requestUrl.contains("footprint")) {
            Log.e("=====足迹展品_json=====", result);
            Log.e("=====足迹展品_url=====", requestUrl);
            // Any other value changes no data, but the refresh indicators are still stopped below.
            int success = HttpRequestUtils.getInstance().connectSuccess(getContext(), "浏览记录-展品", result);
            if (success == HttpRequestUtils.STATE_SUCCESS) { //无token失效
                List<FootBean.DataBean> data = JSON.parseObject(result, FootBean.class).getData();
                // An empty page 1 only notifies the adapter so the empty view shows; an empty
                // later page shows a no-more-data toast and leaves page unchanged.
                if (data.size() == 0) {
                    if (page != 1) {
                        showToast(getContext().getString(R.string.no_data_more));
                    } else {
                        footExhibitAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A day's group can be split across two pages. If the last stored group and
                    // the first new group share a date, the new items join the stored group and
                    // the first new group is dropped. Example: stored last group D has 3 exhibits,
                    // new page holds D with 2 and then E; stored D ends with 5 and only E is
                    // appended.
                    if (footExhibitData.size() > 0) {
                        if (footExhibitData.get(footExhibitData.size() - 1).getDate().equals(data.get(0).getDate())) {
                            footExhibitData.get(footExhibitData.size() - 1).getExhibitsList().addAll(data.get(0).getExhibitsList());
                            data.remove(0);
                        }
                    }
                    footExhibitData.addAll(data);
                    footExhibitAdapter.notifyDataSetChanged();
                }
                // Only the visible tab updates the activity's clear button, which is shown when at
                // least one group is stored.
                if (isCurrentFgt) {
                    boolean showClearButton = (footExhibitData != null && footExhibitData.size() > 0);
                    ((FootPrintAty) getActivity()).showClearButton(showClearButton);
                }
            } else if (success == HttpRequestUtils.STATE_REFRESH) { //有token失效
                HttpRequestUtils.getInstance().refreshToken(getContext(), "浏览记录-展品", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        // The retry reuses the current page, so a load-more hit by token expiry
                        // asks for the same page again.
                        getFootExhibitInfo();
                    }
                });
            } else if (page > 1) {
                // Undoes the increment from onLoadMore so the next load-more repeats the page:
                // page 3 failing drops back to 2, and the next pull requests 3.
                page--;
            }
            // Runs for every footprint outcome, including a pending token refresh, so both
            // spinners stop.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
        if (requestUrl.contains("starCollection")) {
            Log.e("FootExhibitFgt", result);
            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(result);
            // RespInfo holds a nested JSON object, so it is parsed a second time to reach
            // ErrorCode and ErrorMessage.
            map = JSONUtils.parseKeyAndValueToMap(map.get("RespInfo"));
            // Only this one code is treated as a successful collect; any other code shows the
            // server's ErrorMessage.
            if (map.get("ErrorCode").equals("05230100")) {
                showToast(getResources().getString(R.string.collect_success));
            } else {
                showToast(map.get("ErrorMessage"));
            }
        }
    }


    /******************************************************************************
     * 上拉加载下拉刷新
     ******************************************************************************/
    private int page = 1;

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page moves forward before the request; a failed fetch moves it back in onCompleted or
        // onFailed.
        page++;
        getFootExhibitInfo();

        buryPointRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        updateInfo();

        buryPointRefresh();
    }

    private void buryPointRefresh(){
        BuryPointUtils.getInstance().buryPointRefresh(getContext(), "浏览记录-展品", "我的");
    }


    /**
     * Holds the last setUserVisibleHint value; onCompleted reads it before touching the activity's
     * clear button.
     */
    boolean isCurrentFgt = false;

    public void deleteMyfootprint() {
        updateInfo();
    }

    public void updateInfo() {
        // The list is cleared and the adapter notified before fetching, so old rows disappear at
        // once and page 1 is not merged into a stale date group.
        page = 1;
        footExhibitData.clear();
        footExhibitAdapter.notifyDataSetChanged();
        getFootExhibitInfo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCurrentFgt = isVisibleToUser;
        // The null check covers a hint that arrives before the list has been created.
        if (isCurrentFgt && footExhibitData != null)
            ((FootPrintAty) getActivity()).showClearButton(isCurrentFgt && footExhibitData.size() > 0);
    }

    @Override
    public void onFailed(String requestUrl, int statusCode, String exMessage) {
        super.onFailed(requestUrl, statusCode, exMessage);
        removeProgressDialog();
        // Only footprint requests move the page back, matching onCompleted; a failed collect
        // request leaves it alone.
        if (requestUrl.contains("footprint") && page > 1) {
            page--;
        }
        // unbind() in the binding sets this field to null, so a failure arriving after unbinding
        // must not call into it.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }
}
