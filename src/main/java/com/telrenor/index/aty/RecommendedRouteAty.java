/*
 * Shows a paged list of recommended routes for one venue, whose details arrive as a router bundle
 * under "key". initView reads the venue fields and wires the list, its adapter and the
 * pull-to-refresh listeners; initialized sends the route-list request for the current page, and
 * onCompleted parses the reply, appends rows and stops the refresh and load animations.
 * Pull-to-refresh goes back to page 1 with an empty list, while load-more moves to the next page
 * and steps back if that page fails. Tapping a row opens route details, and the history and create
 * buttons need the stored login flag or else offer a login dialog. The activity also receives
 * share callbacks, closing the share dialog and showing a toast for each outcome.
 */
package com.telrenor.index.aty;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.aty.ScanAty;
import com.telrenor.common.beans.ShareBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.dialog.ShareDialog;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.ToastUtil;
import com.telrenor.index.R;
import com.telrenor.index.adapter.RecommendRouteAdapter;
import com.telrenor.index.adapter.RecommendedRoutePagerAdapter;
import com.telrenor.index.api.IndexApi;
import com.telrenor.index.beans.QueryClassicalRouteBean;
import com.telrenor.index.beans.QueryRouteInfoBean;
import com.telrenor.index.beans.request.SelectSutraRouteRequestBean;
import com.telrenor.index.fgt.RecommendedRouteFgt;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libutils.other.PreferencesUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐路线
 */
@Route(path = "/index/recommendedRoute")
public class RecommendedRouteAty extends BaseNoTitleAty implements UMShareListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * Counter read by updateRouteImageInfo: a value of 2 or more, or 1 when fragmentArrayList
     * holds a single fragment, lets refreshImgList run.
     */
    public int initFgtNum = 0;
    private RecommendedRoutePagerAdapter hallContentAdapter;
    private ArrayList<String> tabsSelect;
    private ArrayList<RecommendedRouteFgt> fragmentArrayList;
    /**
     * Request code passed to requestPermissions in getPress and matched again in
     * onRequestPermissionsResult.
     */
    private static final int CAMERA_OK = 1;
    /**
     * These start empty and are overwritten in initView from venueData; Bundle.getString gives
     * null for a missing key, so after that they can be null rather than "".
     */
    private String venueId = "";
    private String venueName = "";
    private String areaCode = "";//场馆所属城市区域编码
    private String routeId = "";
    private List<QueryRouteInfoBean.RouteInfoBean.ImgListBean> imageList;
    private ShareDialog shareDialog;
    private RecommendRouteAdapter recommendRouteAdapter;
    /**
     * The same list instance is handed to the adapter, so every change made here (append in
     * onCompleted, clear in updateInfo) must be followed by a notify call to reach the screen.
     */
    private List<QueryClassicalRouteBean.SutraRouteListBean> routeListBeans;
    @Override
    protected int setBackButtonId() {
        return 0;
    }

    private QueryClassicalRouteBean queryClassicalRouteBean;
    private int routePosition = -1;//回显的路线item
    private int scrollX = 0;
    private ArrayList<View> bolds;
    /**
     * Filled from the route extra "key" by ARouter injection; the click handler writes into this
     * same bundle and forwards it, so it is expected to be present there.
     */
    @Autowired(name = "key")
    Bundle venueData;
    @BindView(R.id.empty)
    LinearLayout emptyLinear;
    @BindView(R.id.layout_head_transparent_imgv_back)
    ImageView mLayout_back;        //返回按钮
    @BindView(R.id.mRecView)//列表
            RecyclerView mRecView;
    @BindView(R.id.route_made_btn)
    ImageView mRoute_made_btn;    //创建路线
    @BindView(R.id.aty_custom_route_create)
            TextView aty_custom_route_create;

    @BindView(R.id.sm)
    SmartRefreshLayout mSm;
    private IndexApi indexApi;

    /**
     * One-based page number sent with each request: raised by onLoadMore, reset to 1 by
     * updateInfo, and lowered again by onCompleted when a later page fails.
     */
    private int page;

    /**
     * 获取布局文件id
     *
     * @return 布局文件id
     */
    @Override
    protected int getLayoutContent() {
        return R.layout.activity_recomended_route_aty;
    }

    @Override
    public void initView() {
        // Set before initialized runs, so the first request always asks for page 1.
        page=1;
        mSm.setOnLoadMoreListener(this);
        mSm.setOnRefreshListener(this);

        // Without a bundle the venue fields keep their empty defaults and the first request goes
        // out with venueId "".
        if (venueData != null) {
            venueId = venueData.getString("venueId");
            venueName = venueData.getString("venueName");
            areaCode = venueData.getString("areaCode");
            routeId = venueData.getString("routeId");
        }
        indexApi = new IndexApi();
        mRecView.setLayoutManager(new LinearLayoutManager(this));
        routeListBeans = new ArrayList<>();
        recommendRouteAdapter = new RecommendRouteAdapter(RecommendedRouteAty.this, routeListBeans);
        mRecView.setAdapter(recommendRouteAdapter);
        // position indexes routeListBeans, the list the adapter draws, so it matches the tapped
        // row; details open with the venue id, that row's routeId and type "1".
        recommendRouteAdapter.setOnItemClickListener(new RecommendRouteAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("venueId", venueId);
                bundle.putString("routeId", routeListBeans.get(position).getRouteId());
                bundle.putString("type", "1");
                ARouter.getInstance().build("/index/routeDetails").withBundle("key", bundle).navigation();
            }
        });

    }

    @Override
    protected void initialized() {
        // The dialog is removed in onCompleted once the reply comes back.
        showProgressDialog();
        SelectSutraRouteRequestBean selectSutraRouteRequestBean = new SelectSutraRouteRequestBean();
        SelectSutraRouteRequestBean.ReqInfoBean reqInfoBean = new SelectSutraRouteRequestBean.ReqInfoBean();
        reqInfoBean.setVenueId(venueId);
        // The request objects are rebuilt on every call, so each request carries the value page
        // has at that moment, with a page size of 20.
        SelectSutraRouteRequestBean.PageInfoBean pageInfoBean = new SelectSutraRouteRequestBean.PageInfoBean(
                page,20,0,0);
        selectSutraRouteRequestBean.setReqInfo(reqInfoBean);
        selectSutraRouteRequestBean.setPageInfo(pageInfoBean);
        selectSutraRouteRequestBean.setVenueId(venueId);
        // The activity is passed as the callback; the reply comes back through onCompleted, which
        // picks it out by the URL containing "querySutraRouteList".
        indexApi.querySutraRouteList(this, selectSutraRouteRequestBean, this);

    }

    private void refreshImgList() {
    }


    @OnClick({R.id.layout_head_transparent_imgv_back, R.id.route_made_btn,R.id.aty_custom_route_create})
    void onClick(View view) {
        // Clicks that isFastClick judges too quick are dropped entirely, with no feedback.
        if (!ForbidFastClickUtil.isFastClick()) {
            if (view.getId() == R.id.layout_head_transparent_imgv_back) {//返回
                finish();
            }else if (view.getId() == R.id.route_made_btn) {//我的历史路线 跳转
                // Only the stored string "true" counts as logged in; an empty value or anything
                // else leads to the login dialog.
                if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "login_status", "")) && PreferencesUtils.getString(this, "login_status", "").equals("true")) {
                    // The current venue fields plus table "ReCommended" are written back into the
                    // received bundle, and that same bundle is forwarded; areaCode is read from
                    // the bundle itself, so it keeps whatever value it already held.
                    venueData.putString("venueId", venueId);
                    venueData.putString("venueName", venueName);
                    venueData.putString("areaCode", venueData.getString("areaCode"));
                    venueData.putString("table", "ReCommended");
                    ARouter.getInstance().build("/index/historyRoute").withBundle("key", venueData).navigation();
                } else {
                    ARouterToLoginAty();
                }
            } else if (view.getId() == R.id.aty_custom_route_create) {//路线创建 跳转
                // Uses the same login check and builds the same bundle as the history button, then
                // opens the same "/index/historyRoute" path.
                if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "login_status", "")) && PreferencesUtils.getString(this, "login_status", "").equals("true")) {
                    venueData.putString("venueId", venueId);
                    venueData.putString("venueName", venueName);
                    venueData.putString("areaCode", venueData.getString("areaCode"));
                    venueData.putString("table", "ReCommended");
                    ARouter.getInstance().build("/index/historyRoute").withBundle("key", venueData).navigation();
                } else {
                    ARouterToLoginAty();
                }
            }
        }
    }

    /**
     * A new confirm dialog is built on each call; only the "right" tag opens the login route,
     * carrying this page's name and column type "05", and any other tag just closes it.
     */
    private void ARouterToLoginAty() {
        CommonDialog notLoginDialog = new CommonDialog(this, getString(R.string.login_user), getString(R.string.cancel), getString(R.string.go_login), new CommonDialog.CommonDialogListener() {
            @Override
            public void onCommonDialog(String msgTag) {
                if (msgTag.equals("right")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("upPageName", "推荐路线");
                    bundle.putString("upColumnType", "05");
                    ARouter.getInstance().build("/me/aty/login/login").withBundle("key", bundle).navigation();
                }
            }
        });
        if (!notLoginDialog.isShowing()) {
            notLoginDialog.show();
        }
    }

    /**
     * 刷新路线显示
     */
    public void updateRouteImageInfo() {
        // Example: initFgtNum 1 with one fragment passes, initFgtNum 1 with two fragments does
        // not, and initFgtNum 2 passes whatever the size.
        if (initFgtNum >= 2 || (initFgtNum == 1 && fragmentArrayList.size() == 1)) {
            refreshImgList();
        }
    }



    /**
     * On API 23 and above it asks for the camera at runtime when the permission is missing and
     * otherwise opens ScanAty; on API 22 and below it does nothing.
     */
    private void getPress() {
        if (Build.VERSION.SDK_INT > 22) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_OK);
            } else {
                Intent intent = new Intent(this, ScanAty.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request is handled; a denial shows a toast, and a grant opens nothing
        // here, so the scanner starts on the next getPress call.
        if (requestCode == CAMERA_OK) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请同意权限授予", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /*
     * *
     * @param url 请求API
     * @param returnData 返回报文
     *
     * */
    @Override
    public void onCompleted(String url, String returnData) {
        super.onCompleted(url, returnData);
        removeProgressDialog();
        //推荐路线
        if (url.contains("querySutraRouteList")) {
            // A STATE_SUCCESS result from connectSuccess is the only case that parses the body.
            if (HttpRequestUtils.getInstance().connectSuccess(this, "推荐路线", returnData, false) == HttpRequestUtils.STATE_SUCCESS) {
                queryClassicalRouteBean = JSON.parseObject(returnData, QueryClassicalRouteBean.class);
                Log.e("RouteLog", queryClassicalRouteBean.toString());
                // A null list on the first page shows the empty view; on later pages nothing
                // changes apart from stopping the animations below.
                if (queryClassicalRouteBean.getSutraRouteList() == null) {
                    if (page == 1) {
                        emptyLinear.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty list prints as "[]", so this shows the empty view for an empty
                    // first page; the size check below decides the rest.
                    if(queryClassicalRouteBean.getSutraRouteList().toString().equals("[]")&&page==1){
                        emptyLinear.setVisibility(View.VISIBLE);
                    }
                    // An empty later page shows a no-more-data toast without rolling page back, so
                    // the next load-more asks for the page after it.
                    if(queryClassicalRouteBean.getSutraRouteList().size() == 0){
                        if(page != 1){
                            showToast(getString(R.string.no_data_more));
                        }else{
                            recommendRouteAdapter.notifyDataSetChanged();
                        }
                    }else{
                        // Rows are appended, not replaced; a refresh starts from a list already
                        // cleared by updateInfo, so page 1 does not duplicate earlier rows.
                        routeListBeans.addAll(queryClassicalRouteBean.getSutraRouteList());
                        recommendRouteAdapter.notifyDataSetChanged();
                        emptyLinear.setVisibility(View.GONE);
                    }

                }

            } else if (page > 1) {
                page--;
            }
        }
        // Both finish calls run for every URL and outcome, so whichever of refresh or load-more
        // started the request stops its animation.
        mSm.finishRefresh();
        mSm.finishLoadMore();
        removeProgressDialog();

    }

    //微信等三方分享回调函数
    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    /*
     * 分享成功
     *
     * */
    @Override
    public void onResult(SHARE_MEDIA platform) {
        // Each share outcome closes the share dialog only if one exists and is showing, then
        // reports the result with a toast.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        ToastUtil.showToast(this, "分享成功");
    }

    /*
     * 分享出错
     *
     * */
    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        ToastUtil.showToast(this, "分享失败");
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    /*
     * 分享取消
     *
     * */
    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtil.showToast(this, "分享取消");
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }


    private void clickScrollButton(boolean direction) {
    }

    /**
     * A non-empty image URL is used as the share picture, otherwise the default logo; the link
     * carries the title, content and image, and results come back to this activity's share
     * callbacks.
     */
    private void thirdShare(SHARE_MEDIA platform, ShareBean shareData) {
        UMImage image;
        if (shareData.getImgUrl() != null && !TextUtils.isEmpty(shareData.getImgUrl())) {
            image = new UMImage(getApplicationContext(), shareData.getImgUrl());
        } else {
            image = loadDefShareImg();
        }
        UMWeb web = new UMWeb(shareData.getShareUrl(), shareData.getTitle(), shareData.getContent(), image);
        new ShareAction(this)
                .setPlatform(platform)
                .withText(shareData.getTitle())
                .withMedia(web)
                .setCallback(this)
                .share();
    }

    private UMImage loadDefShareImg() {
        return new UMImage(getApplicationContext(), com.telrenor.common.R.mipmap.project_logo);//分享默认图片
    }

    /**
     * page is raised before the request is sent, so onCompleted sees the new value and can step it
     * back if the request fails.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        initialized();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        updateInfo();
    }

    public void updateInfo(){
        // Resetting the page and clearing rows before the request lets the response refill the
        // list from scratch. The adapter is notified of the cleared list right away.
        page = 1;
        routeListBeans.clear();
        recommendRouteAdapter.notifyDataSetChanged();
        initialized();
    }

}
