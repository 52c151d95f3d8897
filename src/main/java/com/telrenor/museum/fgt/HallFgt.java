/*
 * Runs a tabbed hall screen with a four-column top-bar grid and a ViewPager of HallDetailFgt
 * pages: a fixed first tab plus one tab per column returned by the chart request. getHallInfo
 * sends that request and onCompleted handles the reply. It either swaps the top bar and refreshes
 * the current page and its neighbours, or rebuilds the whole tab set, depending on the shared
 * flags isRefresh and isInitSuccess. Retry, login events and the label editor's result clear
 * isRefresh so the tabs get rebuilt. The first load waits for the network check or, on first
 * launch, for the two-tap guide overlay to close.
 */
package com.telrenor.museum.fgt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseFgt;
import com.telrenor.common.api.ApiAdapter;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.BuryPointUtils;
import com.telrenor.common.beans.LoginSuccessEventBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.widget.SlidingTabLayout;
import com.telrenor.hall.api.HallIndexApi;
import com.telrenor.hall.aty.HallLabEditAty;
import com.telrenor.hall.bean.request.HallScienceChartRequestBean;
import com.telrenor.museum.R;
import com.telrenor.museum.adapter.HallTopBarAdapter;
import com.telrenor.museum.adapter.HallViewPagerAdapter;
import com.telrenor.museum.beans.HallScienceChartBean;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libutils.https.NetWorkUtil;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 科普堂
 */
public class HallFgt extends BaseFgt implements ViewPager.OnPageChangeListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Time of the last title-bar tap that did not count as a double tap; a tap less than 200 ms
     * later scrolls the current page to the top.
     */
    private long firstTime = 0;

    /**
     * Counts taps on the guide overlay: 0 swaps the label hint for the edit hint, 1 closes the
     * guide and starts loading, and later values match no case.
     */
    private int clickTime = 0;

    /**
     * Tab titles, kept index-aligned with fragmentArrayList so a page position can look up its
     * title in onPageSelected.
     */
    private ArrayList<String> tabsSelect;

    /**
     * Stores both strings in the arguments bundle so onCreate can read them back, also after the
     * fragment is recreated.
     */
    public static HallFgt newInstance(String param1, String param2) {
        HallFgt fragment = new HallFgt();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    private String[] tabs;
    @BindView(R.id.fgt_hall_relative_bar)
    RelativeLayout relativeLayoutBar;
    @BindView(R.id.fgt_hall_bar_recycler)
    RecyclerView recyclerViewBar;
    @BindView(R.id.fgt_hall_viewpager)
    ViewPager list_content;
    @BindView(R.id.fgt_hall_tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.fgt_hall_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fgt_hall_appbar)
    AppBarLayout appBarLayout;
    //引导页模块
    @BindView(R.id.fgt_hall_viewstub)
    ViewStub viewStubGuide;
    //网络异常
    @BindView(R.id.layout_network_error)
    LinearLayout netwrokErrorView;
    @BindView(R.id.fgt_hall_imgv_search)
    ImageView searchButton;

    /**
     * Top-bar items from the latest successful response; the adapter is rebuilt from this list on
     * every success.
     */
    private List<HallScienceChartBean.ScienceChartsUpBean> hallScienceChartUpData;
    /**
     * Created empty in initialized and appended to on each successful response, without ever being
     * cleared.
     */
    private List<HallScienceChartBean.ScienceChartsUpBean> hallScienceChartListDate;
    private HallViewPagerAdapter hallContentAdapter;
    private HallTopBarAdapter hallTopBarAdapter;
    private ApiAdapter apiAdapter;
    private HallIndexApi hallIndexApi;
    private ArrayList<Fragment> fragmentArrayList;
    private HashMap<String, String> tabsTtile;
    private String userId;
    private String login_status;
    /**
     * Set by pull-to-refresh and cleared by retry, login and editor results; together with
     * isInitSuccess it picks the partial-refresh path in onCompleted.
     */
    private boolean isRefresh = false;
    /**
     * Becomes true once tabs have been built from a response, so a pull-to-refresh before that
     * still does a full rebuild.
     */
    private boolean isInitSuccess = false;
    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_hall_fgt;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration here is matched by the unregister in onDestroy; onEvent receives login
        // notices only while registered.
        EventBus.getDefault().register(this);
        setImmerseLayout(relativeLayoutBar);
        setTransparentBarTextColor(true);
        buryPoint("P10001");
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The first data load starts from here, either at once or after the guide is dismissed.
        showHallGuide();
    }

    /**
     * Builds the chart request with a fixed request type and venue id, plus the stored user id
     * (empty when not logged in), and passes this fragment as the callback, so the reply arrives
     * in onCompleted or onFailed.
     */
    public void getHallInfo(){
        HallScienceChartRequestBean hallScienceChartRequestBean = new HallScienceChartRequestBean();
        HallScienceChartRequestBean.ReqInfoBean reqInfoBean = new HallScienceChartRequestBean.ReqInfoBean();
        reqInfoBean.setRequestType("I010");
        hallScienceChartRequestBean.setVenueId("42");
        hallScienceChartRequestBean.setUserId(PreferencesUtils.getString(getContext(), "userId",""));
        hallScienceChartRequestBean.setReqInfo(reqInfoBean);
        hallIndexApi.HallChart(getContext(),"",hallScienceChartRequestBean,this);
    }

    @Override
    protected void httpRequest() {
    }

    /**
     * Installs a single default tab before any response arrives, so the pager and tab strip are
     * never empty while the request runs.
     */
    @Override
    public void initialized() {
        netwrokErrorView.setVisibility(View.GONE);
        hallIndexApi = new HallIndexApi();
        hallScienceChartListDate = new ArrayList<>();
        apiAdapter = new ApiAdapter();
        recyclerViewBar.setLayoutManager(new GridLayoutManager(getContext(),4));
        fragmentArrayList = new ArrayList<>();
        tabsSelect = new ArrayList<>();
        //默认猜你喜欢
        fragmentArrayList.add(HallDetailFgt.newInstance("猜你喜欢","CNXH"));
        tabsSelect.add("猜你喜欢");
        hallContentAdapter = new HallViewPagerAdapter(getFragmentManager(), fragmentArrayList);
        list_content.setAdapter(hallContentAdapter);
        // The title array must be the same length as fragmentArrayList, because both are indexed
        // by page position.
        tablayout.setViewPager(list_content,tabsSelect.toArray(new String[0]));
        hallTopBarAdapter = new HallTopBarAdapter(getContext(),hallScienceChartListDate);
        recyclerViewBar.setAdapter(hallTopBarAdapter);
        list_content.addOnPageChangeListener(this);
    }

    @UiThread
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again it reloads, but only when online; otherwise
        // getNetState swaps in the error view.
        if(!hidden){
            setTransparentBarTextColor(true);
            if(getNetState()){
                retryInit();
            }
        }
    }

    /**
     * 当重试 初始化时
     *
     */
    private void retryInit(){
        // Clearing both flags forces onCompleted down the full-rebuild path.
        isInitSuccess = false;
        isRefresh = false;
        getHallInfo();
    }

    /**
     * Has a side effect as well as a result: it shows the error view and hides the search button
     * and content when offline, and does the reverse when online.
     */
    private boolean getNetState(){
        if(!NetWorkUtil.isNetworkConnected(getActivity())){
            netwrokErrorView.setVisibility(View.VISIBLE);
            searchButton.setVisibility(View.INVISIBLE);
            refreshLayout.setVisibility(View.GONE);
            return false;
        }else{
            netwrokErrorView.setVisibility(View.GONE);
            searchButton.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
            return true;
        }
    }

    @OnClick({R.id.layout_network_error_imgv_refresh,R.id.fgt_hall_edit,R.id.fgt_hall_imgv_search,R.id.fgt_hall_relative_bar})
    public void onClick(View view){
        //判断防止深度点击
        if(ForbidFastClickUtil.isFastClick()){

        }else{
            Bundle bundle ;
            switch (view.getId()){
                case R.id.layout_network_error_imgv_refresh:
                    if(getNetState()){
                        retryInit();
                    }else{
                        showToast("检测到您的网络未开启哦");
                    }
                    break;
                case R.id.fgt_hall_edit:
                    // Only a stored value of exactly "true" counts as logged in; a missing, empty
                    // or other value opens the login prompt.
                    if(TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "login_status","")) || !PreferencesUtils.getString(getContext(), "login_status","").equals("true")){
                        ARouterToLoginAty();
                    }else{
                        // Request code 512 is the one onActivityResult checks for to reload after
                        // labels are edited.
                        startActivityForResult(new Intent(getActivity(), HallLabEditAty.class),512);
                    }
                    break;
                case R.id.fgt_hall_imgv_search:
                    bundle = new Bundle();
                    bundle.putString("requestType", "KP");
                    bundle.putString("venueId", "");
                    ARouter.getInstance().build("/index/search").withBundle("key",bundle).navigation();
                    break;
                case R.id.fgt_hall_relative_bar:
                    // Double-tap check, for example: taps at 1000 ms and 1150 ms give 150 < 200,
                    // so the page scrolls. firstTime stays 1000, so a third tap at 1300 ms (300
                    // apart) only records 1300.
                    if(System.currentTimeMillis() - firstTime < 200){
                        scrollToTop();
                    }else{
                        firstTime = System.currentTimeMillis();
                    }
                    break;
                default:
                    Log.e("LOG","DEFAULT");
                    break;
            }
        }

    }

    /**
     * 滑动到顶部
     */
    private void scrollToTop(){
        ((HallDetailFgt)fragmentArrayList.get(list_content.getCurrentItem())).scrollTop();
    }

    /**
     * 跳转到登陆页面
     */
    private void ARouterToLoginAty(){
        // Only the "right" button of the dialog navigates to the login screen, passing this page's
        // name and column type; any other choice just closes the dialog.
        CommonDialog commonDialog = new CommonDialog(getContext(), getString(R.string.login_user),getString(R.string.cancel),getString(R.string.go_login), new CommonDialog.CommonDialogListener() {
            @Override
            public void onCommonDialog(String type) {
                if(type.equals("right")){
                    Bundle bundle = new Bundle();
                    bundle.putString("upPageName", "科普堂");
                    bundle.putString("upColumnType", "99");
                    ARouter.getInstance().build("/me/aty/login/login").withBundle("key", bundle).navigation();
                }
            }
        });
        if(!commonDialog.isShowing()){
            commonDialog.show();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The analytics label uses the title at the same index, so tabsSelect must match the
        // pager's pages.
        buryPoint("科普堂-" + tabsSelect.get(position), "P10001");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the label editor with RESULT_OK reloads with isRefresh false, so the tabs
        // are rebuilt from the edited columns.
        if(requestCode == 512 && resultCode == Activity.RESULT_OK){
            isRefresh = false;
            getHallInfo();
        }
    }

    @Override
    public void onCompleted(String url, String result) {
        // Stops the pull-to-refresh spinner whether or not the reply parses, because failure codes
        // also arrive here.
        if(url.contains("scienceChart")){
            refreshLayout.finishRefresh();
            int connectSuccess = HttpRequestUtils.getInstance().connectSuccess(getContext(), "科普堂", result);
            // Parsing proceeds only when connectSuccess returns STATE_SUCCESS.
            if(connectSuccess == HttpRequestUtils.STATE_SUCCESS){
                JSONUtils.parseKeyAndValueToMap(result);
                HallScienceChartBean hallScienceChartBean = JSON.parseObject(result, HallScienceChartBean.class);
                hallScienceChartUpData = hallScienceChartBean.getScienceChartsUp();
                // The top bar is replaced on both paths below, so labels refresh even when the
                // tabs are kept.
                hallTopBarAdapter = new HallTopBarAdapter(getContext(),hallScienceChartUpData);
                hallScienceChartListDate.addAll(hallScienceChartBean.getScienceChartsUp());
                recyclerViewBar.setAdapter(hallTopBarAdapter);
                // Partial refresh keeps the tabs and refreshes the current page and the pages
                // either side that exist. With 4 tabs on page 0, pages 1 and 0 refresh; on page 3,
                // pages 2 and 3 refresh.
                if(isRefresh && isInitSuccess){
                    int currentItem = list_content.getCurrentItem();
                    if(currentItem != 0){
                        ((HallDetailFgt)hallContentAdapter.getItem(currentItem - 1)).refresh();
                    }
                    if(currentItem != hallContentAdapter.getCount() - 1){
                        ((HallDetailFgt)hallContentAdapter.getItem(currentItem + 1)).refresh();
                    }
                    ((HallDetailFgt)hallContentAdapter.getItem(currentItem)).refresh();
                }else{
                    // Full rebuild: both lists are cleared and refilled in the same order, with
                    // the default tab at index 0 and then one tab per down column.
                    isInitSuccess = true;
                    fragmentArrayList.clear();
                    tabsSelect.clear();
                    fragmentArrayList.add(HallDetailFgt.newInstance("猜你喜欢","CNXH"));
                    tabsSelect.add("猜你喜欢");
                    // A null or empty column list leaves only the default tab.
                    if(hallScienceChartBean.getScienceChartsDown() != null && hallScienceChartBean.getScienceChartsDown().size() != 0){
                        for(HallScienceChartBean.ScienceChartsDownBean scienceChartsDown : hallScienceChartBean.getScienceChartsDown()){
                            fragmentArrayList.add(HallDetailFgt.newInstance(scienceChartsDown.getColumnName(),scienceChartsDown.getColumnId()));
                            String name = "";
                            // Titles over five characters are cut and marked with an ellipsis; for
                            // example "ABCDEFG" shows as "ABCDE...". The full name and the id
                            // still go to the page fragment.
                            if(scienceChartsDown.getColumnName().length() > 5){
                                name = scienceChartsDown.getColumnName().substring(0,5) + "...";
                            }else{
                                name = scienceChartsDown.getColumnName();
                            }
                            tabsSelect.add(name);

                        }
                    }
                    // A new adapter is set so the pager drops the old fragment list and shows the
                    // rebuilt one.
                    hallContentAdapter = new HallViewPagerAdapter(getFragmentManager(), fragmentArrayList);
                    list_content.setAdapter(hallContentAdapter);
                    tablayout.setViewPager(list_content,tabsSelect.toArray(new String[0]));
                    // With more than one tab, it selects tab 1 and then tab 0, so the strip ends
                    // on the default tab.
                    if(tabsSelect.size() > 1){
                        tablayout.setCurrentTab(1);
                        tablayout.setCurrentTab(0);
                    }
                }
            }
        }
    }
    @Subscribe
    public void onEvent(LoginSuccessEventBean loginSuccessEventBean){
        // Only the "login_success" message reloads; both flags are cleared so the tabs are rebuilt
        // for the logged-in user.
        if(loginSuccessEventBean.getMessage().equals("login_success")){
            isRefresh = false;
            isInitSuccess =false;
            getHallInfo();
        }
    }
    @Override
    public void onFailed(String url, int statusCode, String error) {
        super.onFailed(url, statusCode, error);
        // Only the chart request stops the spinner here; other failures are left to the
        // superclass.
        if(url.contains("scienceChart")){
            refreshLayout.finishRefresh();
        }
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // Analytics info for the default tab, using the same page name as the login prompt.
        return new BuryPointRequestBean.ReqPointInfoBean(getActivity(), "", "99", "科普堂-猜你喜欢", "", "99", "科普堂");
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        buryPointRefresh();
        // Marks the next reply as a partial refresh, which only takes effect once isInitSuccess is
        // already true.
        isRefresh = true;
        getHallInfo();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        buryPointRefresh();
        // An empty page list ends load-more at once; otherwise the current page handles it and
        // gets the field refreshLayout, which the same-named parameter hides without this.
        if(fragmentArrayList.size() <= 0){
            this.refreshLayout.finishLoadMore();
        }else{

            ((HallDetailFgt)fragmentArrayList.get(list_content.getCurrentItem())).onLoadMore(this.refreshLayout);
        }
    }

    /**
     * 埋点刷新
     */
    private void buryPointRefresh(){
        BuryPointUtils.getInstance().buryPointRefresh(getContext(),"科普堂","");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onActivityCreated so the bus drops this fragment when it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 科普堂引导页
     */

    private void showHallGuide(){
        // A missing key defaults to "true", so the guide shows on first open until the second tap
        // stores "false".
        String isFirst = PreferencesUtils.getString(getContext(), "isFirstOpenHall", "true");
        if("true".equals(isFirst)){
            viewStubGuide.inflate();
            final ImageView imgv_edit = getView().findViewById(R.id.fgt_hall_guide_imgv_edit);
            final RelativeLayout relativeRoot = getView().findViewById(R.id.fgt_hall_guide_relative_root);
            final ImageView imgv_label = getView().findViewById(R.id.fgt_hall_guide_imgv_label);
            RelativeLayout.LayoutParams paramsLabel = (RelativeLayout.LayoutParams) imgv_label.getLayoutParams();
            // Both hint images are moved down by the status bar height so they sit below it on the
            // immersive layout.
            paramsLabel.setMargins(paramsLabel.leftMargin,paramsLabel.topMargin + getStatusBarHeight(getContext()),0,0);
            RelativeLayout.LayoutParams paramsEdits = (RelativeLayout.LayoutParams) imgv_edit.getLayoutParams();
            paramsEdits.setMargins(0,paramsEdits.topMargin + getStatusBarHeight(getContext()),paramsEdits.rightMargin,0);
            relativeRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (clickTime){
                        case 0:
                            imgv_label.setVisibility(View.GONE);
                            imgv_edit.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            imgv_edit.setVisibility(View.GONE);
                            relativeRoot.setVisibility(View.GONE);
                            // Saving "false" keeps the guide from showing again; the first load
                            // then starts without a network check.
                            PreferencesUtils.putString(getContext(), "isFirstOpenHall", "false");
                            getHallInfo();
                            break;
                    }
                    clickTime++;
                }
            });
        }else {
            // When the guide has already been seen, loading starts only if the network is
            // connected.
            if(getNetState()){
                getHallInfo();
            }
        }
    }
}
