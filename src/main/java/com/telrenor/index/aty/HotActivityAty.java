/*
 * Shows a paged list of hot activities under a row of filter tabs, one per label group, each
 * opening a dropdown of options that narrows the list. Every fetch goes through initialized(),
 * which sends currentPage, the chosen codes in requestList and venueId, and the answer comes back
 * to onCompleted or onFailed. The first successful answer builds the tabs and keeps the label data
 * in inOne, which later tab and option taps read. Later answers only replace or append rows, as
 * selectOrLoadMore decides. Row taps open a detail screen picked by activity type, and the search
 * icon opens the search screen.
 */
package com.telrenor.index.aty;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.api.ApiActivity;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.index.R;
import com.telrenor.index.R2;
import com.telrenor.index.adapter.HotActivitiesAdapter;
import com.telrenor.index.adapter.HotActivitySelectAdapter;
import com.telrenor.index.adapter.HotActivityTabAdapter;
import com.telrenor.index.beans.ActivityThreeInOne;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;
import com.sylarix.libview.listview.LinearListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 热门活动
 */
@Route(path = "/index/hot/activity")
public class HotActivityAty extends BaseNoTitleAty implements HotActivityTabAdapter.OnItemClickListener
        , OnLoadMoreListener
        , AdapterView.OnItemClickListener
        , LinearListView.OnItemClickListener
        , OnRefreshListener {
    @BindView(R2.id.aty_layout_head_search)
    RelativeLayout relativeLayoutBar;
    @BindView(R2.id.aty_hot_activity_recycler_view_bar)
    RecyclerView recyclerViewTopBar;
    @BindView(R2.id.aty_hot_activity_list)
    ListView listView;
    /**
     * Overlay shown behind the open dropdown; tapping it closes the dropdown through onClick.
     */
    @BindView(R2.id.aty_hot_activity_v_black)
    View vBlack;
    @BindView(R2.id.aty_hot_activity_smart_refresh)
    RefreshLayout smartRefreshLayout;
    @BindView(R2.id.aty_hot_activity_linear_list)
    LinearListView linearListView;

    /**
     * Filled from the launch intent's "key" extra and may be null, which initBundleData allows
     * for.
     */
    @Autowired(name = "key")
    Bundle venuesBundle;


    @BindView(R2.id.fgt_play_tv_empty)
    TextView tvEmpty;
    @BindView(R2.id.layout_head_transparent_search_title)
    TextView headTitle;

    private ApiActivity apiActivity;
    /**
     * One map per label group, in label order, with keys "title", "isSelected" (some option in the
     * group is chosen) and "isSelectedArrow" (this tab's dropdown is open); the tab adapter draws
     * from it.
     */
    private List<Map<String, String>> tabList;
    private HotActivityTabAdapter topTabAdapter;
    /**
     * Answer of the first successful fetch; its label groups back the tabs and dropdown, and their
     * isSelected flags record the chosen options.
     */
    private ActivityThreeInOne inOne;
    /**
     * Holds each later answer, read only for its activity rows.
     */
    private ActivityThreeInOne inOneActivity;
    private HotActivitiesAdapter activitiesAdapter;
    private HotActivitySelectAdapter selectAdapter;
    /**
     * 1-based page sent with each fetch; set back to 1 on refresh or on a filter change.
     */
    private int currentPage = 1;
    /**
     * Chosen option codes sent as filters, kept by the option tap handler at one code per label
     * group.
     */
    private List<String> requestList;
    /**
     * True means the next answer's rows are appended as a load more; false means they replace the
     * list.
     */
    private boolean selectOrLoadMore = true;
    /**
     * Index of the label group whose dropdown was last opened; option taps act on this group.
     */
    private int outPosition;
    /**
     * Stays true until a fetch succeeds, so only the first successful answer builds the tabs.
     */
    private boolean isFirstRequest = true;
    private String venueId; //场馆id  场馆详情
    /**
     * Empty defaults give the tracking data a value when no bundle arrives.
     */
    private String location = "";

    private String upPageName = "";

    @Override
    protected int setBackButtonId() {
        return R.id.layout_head_transparent_search_back;
    }

    @OnClick({R2.id.layout_head_transparent_search_img, R2.id.aty_hot_activity_v_black})
    public void onClick(View v) {
        // Taps for which isFastClick reports true are ignored; the view binder routes both ids
        // here.
        if (!ForbidFastClickUtil.isFastClick()) {
            if (v.getId() == R.id.layout_head_transparent_search_img) {
                // The search screen gets "HD" as request and source type plus the venue id, which
                // may be null.
                Bundle bundle = new Bundle();
                bundle.putString("requestType", "HD");
                bundle.putString("sourceType", "HD");
                bundle.putString("venueId", venueId);
                ARouter.getInstance()
                        .build("/index/search")
                        .withBundle("key", bundle)
                        .navigation();
            } else if (v.getId() == R.id.aty_hot_activity_v_black) {
                // Closing the dropdown clears every tab's arrow, redraws the tabs and hides the
                // option list and overlay.
                resetTabStatus();
                topTabAdapter.refresh(tabList);
                resetSelectList();
            }
        }
    }


    @Override
    protected int getLayoutContent() {
        return R.layout.activity_hot_aty;
    }

    @Override
    public void initBundleData() {
        // Bundle.getString returns null for a missing key, so location and upPageName can become
        // null here despite their empty defaults.
        if (venuesBundle != null) {
            venueId = venuesBundle.getString("venueId");
            location = venuesBundle.getString("location");
            upPageName = venuesBundle.getString("upPageName");
        }
    }

    @Override
    public void initView() {
        setImmerseLayout(relativeLayoutBar);
        headTitle.setText("热门活动");
        // The lists are created before any fetch because onCompleted adds to tabList and
        // initialized sends requestList.
        apiActivity = new ApiActivity();
        tabList = new ArrayList<>();
        requestList = new ArrayList<>();
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // The row adapter starts empty and is filled by onCompleted.
        activitiesAdapter = new HotActivitiesAdapter(this);
        linearListView.setAdapter(activitiesAdapter);
        linearListView.setOnItemClickListener(this);
    }

    @Override
    protected void initialized() {
        // Shared by the first load, refresh, load more and filter changes; this activity is the
        // callback, and onCompleted removes the dialog.
        showProgressDialog();
        apiActivity.selectActivityListAll3(this, currentPage, requestList, venueId, this);
    }


    @Override
    public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
        // Runs when an option in the open dropdown is tapped; it reads inOne at outPosition, both
        // set once a tab has been opened.
        if (!ForbidFastClickUtil.isFastClick()) {
            // A filter change starts again at page 1 and replaces the rows.
            selectOrLoadMore = false;
            currentPage = 1;
            // Tapping the option already chosen clears it and drops its code from requestList.
            if ("true".equals(inOne.getLabel().get(outPosition).getData().get(position).getIsSelected())) {
                inOne.getLabel().get(outPosition).getData().get(position).setIsSelected("false");
                for (int i = 0; i < requestList.size(); i++) {
                    if (inOne.getLabel().get(outPosition).getData().get(position).getCodeValue().equals(requestList.get(i))) {
                        requestList.remove(i);
                        break;
                    }
                }
            } else {
                // Choosing a new option first removes the group's earlier code, the first
                // requestList entry equal to any code in this group. Example: group codes A and B,
                // requestList [X, A], tap B: X matches nothing, A matches and is removed, then B
                // is added, giving [X, B].
                for (int i = 0; i < requestList.size(); i++) {
                    boolean isItemRemove = false;
                    for (int j = 0; j < inOne.getLabel().get(outPosition).getData().size(); j++) {
                        if (inOne.getLabel().get(outPosition).getData().get(j).getCodeValue().equals(requestList.get(i))) {
                            requestList.remove(i);
                            isItemRemove = true;
                            break;
                        }
                    }
                    if (isItemRemove) {
                        break;
                    }
                }
                // Every option in the group is cleared so that only the tapped one stays selected.
                for (int i = 0; i < inOne.getLabel().get(outPosition).getData().size(); i++) {
                    inOne.getLabel().get(outPosition).getData().get(i).setIsSelected("false");
                }
                inOne.getLabel().get(outPosition).getData().get(position).setIsSelected("true");
                requestList.add(inOne.getLabel().get(outPosition).getData().get(position).getCodeValue());
            }

            // The tab's isSelected ends "true" if any option in the group is selected, else
            // "false"; an empty group leaves the map as it was since the loop never runs.
            for (int i = 0; i < inOne.getLabel().get(outPosition).getData().size(); i++) {
                if ("true".equals(inOne.getLabel().get(outPosition).getData().get(i).getIsSelected())) {
                    tabList.get(outPosition).put("isSelected", "true");
                    break;
                }
                tabList.get(outPosition).put("isSelected", "false");
            }
            // Then the arrows are cleared, the tabs redrawn, page 1 fetched with the new filters
            // and the dropdown hidden.
            resetTabStatus();
            topTabAdapter.refresh(tabList);
            showProgressDialog();
            Log.e("HotActivityAty", requestList.toString());
            apiActivity.selectActivityListAll3(this, currentPage, requestList, venueId, this);
            resetSelectList();
        }

    }

    /**
     * Clears the open-dropdown arrow on every tab; callers redraw through topTabAdapter.refresh.
     */
    private void resetTabStatus() {
        for (int i = 0; i < tabList.size(); i++) {
            tabList.get(i).put("isSelectedArrow", "false");
        }
    }

    @Override
    public void onItemClick(int position) {
        outPosition = position;

        tabList.get(position).put("isSelectedArrow", "true");
        for (int i = 0; i < tabList.size(); i++) {
            if (i == position) {
                tabList.get(i).put("isSelectedArrow", "true");
            } else {
                tabList.get(i).put("isSelectedArrow", "false");
            }
        }

        topTabAdapter.refresh(tabList);
        listView.setVisibility(View.VISIBLE);
        // The option adapter is made on the first open and reused with new data afterwards; this
        // activity is registered for option taps only then.
        if (selectAdapter == null) {
            selectAdapter = new HotActivitySelectAdapter(inOne.getLabel().get(position).getData());
            listView.setAdapter(selectAdapter);
            listView.setOnItemClickListener(this);
        } else {
            selectAdapter.refresh(inOne.getLabel().get(position).getData());
        }
        vBlack.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        if (!ForbidFastClickUtil.isFastClick()) {
            String activityType = activitiesAdapter.getActivityListBean(position).getActivityType();
            String activityId = activitiesAdapter.getActivityListBean(position).getActivityId();
            String areaCode = activitiesAdapter.getActivityListBean(position).getAreaCode();

            int typeIndex = -1;
            switch (activityType) {
                case "1":
                    typeIndex = 0;
                    break;
                case "2":
                    typeIndex = 1;
                    break;
                case "3":
                    typeIndex = 2;
                    break;
                case "5":
                    typeIndex = 3;
                    break;
                case "4":
                    typeIndex = 4;
                    break;
                default:
                    break;
            }
            if (typeIndex == 0 || typeIndex == 1 || typeIndex == 2 || typeIndex == 3) {
                Bundle bundle = new Bundle();
                bundle.putString("activityId", activityId);
                bundle.putString("activityType", activityType);
                bundle.putString("upPageName", "热门活动");
                bundle.putString("upColumnType", "01");
                // This branch passes the row's own venue id and area code, while the volunteer
                // branch passes this page's venueId.
                bundle.putString("venueId", activitiesAdapter.getActivityListBean(position).getVenueId());
                if (activitiesAdapter.getActivityListBean(position).getAcLabelList().size() == 0) {
                    bundle.putString("labelList", "");
                } else {
                    // Labels are joined with commas and the trailing comma is cut: ["a", "b"]
                    // gives "a,b," then "a,b". The size check above keeps substring from running
                    // on an empty builder.
                    StringBuilder labelSB = new StringBuilder();
                    for (String label : activitiesAdapter.getActivityListBean(position).getAcLabelList()) {
                        labelSB.append(label + ",");
                    }
                    bundle.putString("labelList", labelSB.substring(0, labelSB.length() - 1));
                }
                bundle.putString("upColumnId", "");
                bundle.putString("location", activitiesAdapter.getActivityListBean(position).getAreaCode());
                ARouter.getInstance()
                        .build("/index/activity/detail")
                        .withBundle("key", bundle)
                        .navigation();
            } else if (typeIndex == 4) {
                Bundle bundle = new Bundle();
                bundle.putString("admin_id", "");
                bundle.putString("venueId", venueId);
                bundle.putString("service_id", "");
                bundle.putString("upPageName", "热门活动");
                bundle.putString("pageName", "活动详情");
                bundle.putString("upColumnType", "01");
                // The saved volunteer id is sent, or empty when none is stored, and the method
                // path ends with the activity id.
                bundle.putString("volunteerId", PreferencesUtils.getString(HotActivityAty.this, "volunteerId", ""));
                bundle.putString("method", "/volunteerRecruitInfo?id=" + activityId);
                bundle.putString("activityId", activityId);
                if (activitiesAdapter.getActivityListBean(position).getAcLabelList().size() == 0) {
                    bundle.putString("labelList", "");
                } else {
                    StringBuilder labelSB = new StringBuilder();
                    for (String label : activitiesAdapter.getActivityListBean(position).getAcLabelList()) {
                        labelSB.append(label + ",");
                    }
                    bundle.putString("labelList", labelSB.substring(0, labelSB.length() - 1));
                }
                bundle.putString("location", areaCode);
                ARouter.getInstance()
                        .build("/me/aty/my/volunteerRecruitDetail")
                        .withBundle("key", bundle)
                        .navigation();
            } else {
                showToast("暂不支持类型");
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        selectOrLoadMore = false;
        currentPage = 1;
        initialized();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        selectOrLoadMore = true;
        currentPage++;
        initialized();
    }

    @Override
    public void onFailed(String method, int code, String msg) {
        super.onFailed(method, code, msg);
        // Undoes a failed load more's page step so the next try asks for the same page: at page 3
        // it drops to 2, and the next load more requests 3 again. Page 1 is never lowered.
        if (selectOrLoadMore && currentPage > 1) {
            currentPage--;
        }
        // Both indicators are stopped because either gesture could have started this request.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onCompleted(String method, String resultInfo) {

        // The answer holds a "RespInfo" JSON string that is parsed again for errorCode and
        // errorMessage; "00000000" counts as success.
        Map<String, String> mapAll = JSONUtils.parseKeyAndValueToMap(resultInfo);
        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(mapAll.get("RespInfo"));

        if ("00000000".equals(map.get("errorCode"))) {
            if (method.contains("selectActivityListAll3")) {
                if (isFirstRequest) {
                    inOne = JSON.parseObject(resultInfo, ActivityThreeInOne.class);

                    List<String> images = new ArrayList<>();
                    for (int i = 0; i < inOne.getRotationchartList().size(); i++) {
                        images.add(inOne.getRotationchartList().get(i).getAcCoverPath());
                        if (images.size() == 5) {
                            break;
                        }
                    }
                    // Every option starts unselected and each label group becomes one tab titled
                    // with its code type name, in answer order.
                    for (int i = 0; i < inOne.getLabel().size(); i++) {
                        for (int j = 0; j < inOne.getLabel().get(i).getData().size(); j++) {
                            inOne.getLabel().get(i).getData().get(j).setIsSelected("false");
                        }
                        ActivityThreeInOne.LabelBean label = inOne.getLabel().get(i);
                        Map<String, String> tab = new HashMap<>();
                        tab.put("title", label.getCodeTypeName());
                        tab.put("isSelected", "false");
                        tabList.add(tab);
                    }
                    // The tab row scrolls sideways, and this activity receives tab taps.
                    LinearLayoutManager manager = new LinearLayoutManager(this);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    topTabAdapter = new HotActivityTabAdapter(this, tabList);
                    recyclerViewTopBar.setLayoutManager(manager);
                    recyclerViewTopBar.setAdapter(topTabAdapter);
                    topTabAdapter.setOnItemClickListener(this);


                    // Rows replace the list, and the empty text shows only when there are none.
                    activitiesAdapter.refresh(inOne.getActivityList());
                    if (!inOne.getActivityList().isEmpty()) {
                        tvEmpty.setVisibility(View.GONE);
                    } else {
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                    // Cleared only here, so after a failed first load the next success still
                    // builds the tabs.
                    isFirstRequest = false;
                } else {
                    inOneActivity = JSON.parseObject(resultInfo, ActivityThreeInOne.class);
                    // Load more appends the page's rows; a filter change or refresh replaces them.
                    if (selectOrLoadMore) {
                        if (!inOneActivity.getActivityList().isEmpty()) {
                            activitiesAdapter.loadMore(inOneActivity.getActivityList());
                        } else {
                            // An empty page on load-more leaves the current rows in place, shows a
                            // toast and steps the page back.
                            showToast(getString(R.string.no_data_more));
                            currentPage--;
                        }
                        smartRefreshLayout.finishLoadMore();
                    } else {
                        activitiesAdapter.refresh(inOneActivity.getActivityList());
                        if (!inOneActivity.getActivityList().isEmpty()) {
                            tvEmpty.setVisibility(View.GONE);
                        } else {
                            tvEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } else {
            // An error code rolls back a load more page as onFailed does and shows the server's
            // errorMessage.
            if (selectOrLoadMore && currentPage > 1) {
                currentPage--;
            }
            smartRefreshLayout.finishLoadMore();
            showToast(map.get("errorMessage"));
        }
        // Reached on every answer, so the refresh indicator and progress dialog close whatever the
        // outcome.
        smartRefreshLayout.finishRefresh();
        removeProgressDialog();

    }

    /**
     * Empties the option list and hides it with its overlay; the adapter is kept for the next
     * open.
     */
    private void resetSelectList() {
        if (selectAdapter != null) {
            selectAdapter.refresh(null);
        }
        listView.setVisibility(View.GONE);
        vBlack.setVisibility(View.GONE);
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        BuryPointRequestBean.ReqPointInfoBean buryPointRequest = new BuryPointRequestBean.ReqPointInfoBean(
                this,
                "",
                "01",
                "热门活动",
                "",
                "05",
                upPageName);

        buryPointRequest.setVenueId(venueId);
        buryPointRequest.setColumSort("0404");

        // An empty or null location is sent as "000000".
        if (TextUtils.isEmpty(location)) {
            buryPointRequest.setLocation("000000");
        } else {
            buryPointRequest.setLocation(location);
        }

        return buryPointRequest;
    }
}
