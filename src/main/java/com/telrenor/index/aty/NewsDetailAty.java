/*
 * Shows one news article in a web view and lets a logged-in user like, collect or share it. The
 * article's fields arrive in the routed "key" bundle and are copied into fields by initBundleData.
 * initialized then builds the page path from them and queries the like and collect state. Clicks
 * on the icons call likeOrCollect, which sends an add or delete request chosen from likeState or
 * collectState. Both server replies return through onCompleted, which updates the icons and the
 * two flags, and the page can open another article through h5UseNativeMethod.
 */
package com.telrenor.index.aty;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telrenor.common.BaseWebNotitleViewAty;
import com.telrenor.common.api.ApiAdapter;
import com.telrenor.common.api.IntegralApi;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.ShareBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.index.R;
import com.telrenor.index.R2;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;
import com.tencent.smtt.sdk.WebView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 *@ description 新闻详情
 */

@Route(path = "/index/news/detail")
public class NewsDetailAty extends BaseWebNotitleViewAty {
    @BindView(R2.id.aty_news_detail_relative_bar)
    RelativeLayout relativeLayoutBar;

    @BindView(R2.id.aty_news_detail_imgv_liked)
    ImageView imgvLiked;
    @BindView(R2.id.aty_news_detail_imgv_collect)
    ImageView imgvCollect;
    @BindView(R2.id.aty_news_detail_imgv_share)
    ImageView imgvShare;

    @BindView(R2.id.aty_news_detail_webview)
    WebView webView;

    /**
     * Created in initialized; initView and the token-refresh retries call it, so they depend on
     * initialized having run first.
     */
    private ApiAdapter apiAdapter;
    private IntegralApi integralApi;//积分相关

    /**
     * Filled by the generated injector from the intent extra "key". When it is null,
     * initBundleData keeps every field at its default.
     */
    @Autowired(name = "key") Bundle dataBundle;

    /**
     * Relative page path built in initialized; setWebViewUrl returns it and the share link reuses
     * it.
     */
    private String url;

    private String newsId = "";
    private String upColumnType = "";//上个页面的栏目类型
    private String upPageName = "";//上个页面名称
    private String venueId = "";
    private String userId = "";
    private String upColumnId = "";//上个页面的栏目id
    private String columnSort = "";//上个页面的栏目分类
    private String columnSortLabel = "";//上个页面的栏目分类标签
    private String newsImg = "";
    /**
     * initBundleData replaces this with the bundle's value, which is null if the key is absent;
     * initBuryPointDate turns null or empty back into 000000.
     */
    private String location = "000000";

    private boolean collectState = false;//收藏状态 true：已收藏
    private boolean likeState = false;//点赞状态 true：已点赞

    /**
     * Set by onClick before each request, so onCompleted and the token-refresh retry know whether
     * a starCollection reply is for a collect (true) or a like (false).
     */
    private boolean likeOrCollect = false;//点赞或收藏 true：收藏 false：点赞

    private String integralValue = ""; //积分值

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_news_detail_aty;
    }

    @Override
    public void initView() {
        setImmerseLayout(relativeLayoutBar);
        // userId stays empty until initialized reads it from preferences, so this query runs only
        // if initialized has already run; apiAdapter is also created there.
        if (!TextUtils.isEmpty(userId)) {
            showProgressDialog();
            apiAdapter.queryLisksState(this, newsId, userId, this);//查询收藏和点赞状态
        }

        setWebView(webView);

        integralApi = new IntegralApi();

        setShowToast(false);


    }

    @Override
    protected int setBackButtonId() {
        return R.id.aty_news_detail_imgv_back;
    }

    @Override
    public void initBundleData() {
        // Bundle.getString returns null for an absent key, so each missing key replaces the
        // empty-string default with null.
        if (dataBundle != null) {
            newsId = dataBundle.getString("newsId");
            venueId = dataBundle.getString("venueId");
            upPageName = dataBundle.getString("upPageName");
            upColumnType = dataBundle.getString("upColumnType");
            upColumnId = dataBundle.getString("upColumnId");
            columnSort = dataBundle.getString("columnSort");
            columnSortLabel = dataBundle.getString("columnSortLabel");
            newsImg = dataBundle.getString("newsImg");
            location = dataBundle.getString("location");
        }

    }



    @Override
    protected void initialized() {
        apiAdapter = new ApiAdapter();
        // An empty value means no logged-in user, which skips the state query here and makes
        // likeOrCollect show the login dialog.
        userId = PreferencesUtils.getString(this, "userId", "");
        if (!TextUtils.isEmpty(userId)) {
            showProgressDialog();
            apiAdapter.queryLisksState(this, newsId, userId, this);//查询收藏和点赞状态
        }
        // Example: newsId 42, columnSortLabel 新闻 and columnSort 3 give
        // /newsDetail?articleId=42&newTag=新闻&newsType=3&location=…; location comes from the
        // areaCode preference, not from the bundle's location.
        url = "/newsDetail?articleId="
                + newsId
                + "&newTag="+ columnSortLabel
                + "&newsType=" + columnSort
                + "&location=" + PreferencesUtils.getString(this,"areaCode","000000")
                + "&newsType=" + columnSort
                + "&userId=" + PreferencesUtils.getString(this, "userId", "")
                + "&isWifi=" + GetForMessageUtils.getAPNType(this)
                + "&venueId=" + venueId;

        // Called after url is built, so anything the superclass reads through setWebViewUrl sees
        // the finished path.
        super.initialized();
    }


    @Override
    public String setWebViewUrl() {
        Log.e("NewsDetailAty", "-------11111111111url:" + url);
        return url;
    }

    @Override
    public String useH5MethodOnPageFinished() {
        return null;
    }

    @Override
    public void h5UseNativeMethod(String params) {
        // params is a JSON string; only the method value "venue" is handled, and any other value
        // is ignored.
        Map<String, String> jsonMap = JSONUtils.parseKeyAndValueToMap(params);
        String methodStr = jsonMap.get("method");
        switch (methodStr) {
            case "venue" ://跳转模块
                // The article to open is nested twice: params holds a JSON string item, which
                // carries newsId, newsTitle, newsImg, columnId and areaCode.
                Map<String,String> paramsMap = JSONUtils.parseKeyAndValueToMap(jsonMap.get("params"));
                Map<String,String> itemMap = JSONUtils.parseKeyAndValueToMap(paramsMap.get("item"));
                Bundle bundle = new Bundle();
                // Marks this page as the source with upColumnType 99, and reuses newsTitle as both
                // title and content, which the next page's share button reads.
                bundle.putString("upPageName","新闻详情");
                bundle.putString("columnSortLabel","新闻");
                bundle.putString("columnSort", itemMap.get("columnId"));
                bundle.putString("upColumnType", "99");
                bundle.putString("upColumnId", "");
                bundle.putString("newsId",itemMap.get("newsId"));
                bundle.putString("type", "news");
                bundle.putString("venueId",venueId);
                bundle.putString("title",itemMap.get("newsTitle"));
                bundle.putString("content",itemMap.get("newsTitle"));
                bundle.putString("newsImg",itemMap.get("newsImg"));
                bundle.putString("location", itemMap.get("areaCode"));
                // Opens another instance of this same route, so the new activity reads these keys
                // in its own initBundleData.
                ARouter.getInstance().build("/index/news/detail").withBundle("key",bundle).navigation();
                break;
        }
    }

    @OnClick({R2.id.aty_news_detail_imgv_back,R2.id.aty_news_detail_imgv_liked,
            R2.id.aty_news_detail_imgv_collect,R2.id.aty_news_detail_imgv_share})
    public void onClick(View view) {
        // Clicks that the util reports as too fast are dropped. The back button's id matches none
        // of the branches, so this method does nothing for it.
        if(!ForbidFastClickUtil.isFastClick()){
            if (view.getId() == R.id.aty_news_detail_imgv_liked) {//点赞
                likeOrCollect = false;
                likeOrCollect(1,"S");
            }else if (view.getId() == R.id.aty_news_detail_imgv_collect || view.getId() == R.id.aty_news_detail_lottieAnimationView) {//收藏
                likeOrCollect = true;
                likeOrCollect(0,"C");
            }else if (view.getId() == R.id.aty_news_detail_imgv_share){
                // The share link is the fixed host plus the same relative path the web view loads,
                // with isShare=y appended; title and content come straight from the launch bundle.
                ShareBean shareBean = new ShareBean();
                shareBean.setTitle(dataBundle.getString("title"));
                shareBean.setContent(dataBundle.getString("content"));
                shareBean.setImgUrl(newsImg);
                shareBean.setShareUrl("https://news-share.example" + url + "&isShare="+"y");
                shareCallBack(shareBean);

            }
        }

    }
    /**
     *  点赞、收藏相关操作
     *  @params type 0收藏 1点赞
     *  @params state 点赞、收藏操作  S点赞 C收藏
     * */
    private void likeOrCollect(int type, String state){
        // Re-read on every click, so a login made after the page opened is picked up.
        userId = PreferencesUtils.getString(this, "userId", "");
        if (!TextUtils.isEmpty(userId)) {
            if (type == 1) {
                if (likeState){
                    apiAdapter.starCollection(this, newsId, "XW", userId, state, "N", "D", this);
                }else{
                    apiAdapter.starCollection(this, newsId, "XW", userId, state, "N", "I", this);

                }
            }else{
                if (collectState){
                    apiAdapter.starCollection(this, newsId, "XW", userId, state, "N", "D", this);
                }else{
                    apiAdapter.starCollection(this, newsId, "XW", userId, state, "N", "I", this);
                }
            }
        }else{
            // With no user, a dialog offers login; only the status "right" routes to the login
            // page, tagging this page as the source.
            CommonDialog commonDialog = new CommonDialog(this, "该功能仅限登录用户使用", "取消", "去登录", new CommonDialog.CommonDialogListener() {
                @Override
                public void onCommonDialog(String status) {
                    if (status.equals("right")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("upPageName","新闻详情");
                        bundle.putString("upColumnType","99");
                        ARouter.getInstance().build("/me/aty/login/login").withBundle("key",bundle).navigation();
                    }
                }
            });
            if (!commonDialog.isShowing()) {
                commonDialog.show();
            }
        }
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // 06 and the page title identify this page in the tracking record; the previous page's
        // column id, type and name come from the launch bundle.
        BuryPointRequestBean.ReqPointInfoBean reqPointInfoBean = new BuryPointRequestBean.ReqPointInfoBean(this, newsId,
                "06", "新闻详情",upColumnId,upColumnType,upPageName);
        reqPointInfoBean.setVenueId(venueId);
        reqPointInfoBean.setColumSortLabel(columnSortLabel);
        reqPointInfoBean.setColumSort(columnSort);
        // Covers both an empty string and the null left by a missing location key, since
        // TextUtils.isEmpty treats null as empty.
        if (TextUtils.isEmpty(location)){
            reqPointInfoBean.setLocation("000000");
        }else{
            reqPointInfoBean.setLocation(location);
        }
        return reqPointInfoBean;
    }

    @Override
    public String getVenueId() {
        return venueId;
    }

    @Override
    public String getFlag() {
        return getResources().getString(R.string.share_flag_article);
    }

    @Override
    public String getArticleId() {
        return newsId;
    }

    @Override
    public void onCompleted(String methodName, String result) {
        // Both server calls reply here and are told apart by a substring of methodName. The
        // progress dialog is removed for every reply.
        super.onCompleted(methodName, result);
        removeProgressDialog();
        // Sets both flags and icons from resultInfo; anything other than the string "1", including
        // a missing key, counts as not set.
        if (methodName.contains("queryLisksState")){
            Map<String,String> resultMap = JSONUtils.parseKeyAndValueToMap(result);
            // Any other code leaves the icons and flags unchanged.
            int code = HttpRequestUtils.getInstance().connectSuccess(this,"科普详情",result);
            if (code == HttpRequestUtils.STATE_SUCCESS){
                Map<String,String> resultInfo = JSONUtils.parseKeyAndValueToMap(resultMap.get("resultInfo"));
                if ("1".equals(resultInfo.get("likes"))){//已点赞
                    likeState = true;
                    imgvLiked.setImageResource(R.mipmap.ic_liked_red);
                }else{
                    likeState = false;
                    imgvLiked.setImageResource(R.mipmap.ic_liked);
                }
                if ("1".equals(resultInfo.get("collection"))){//已收藏
                    collectState = true;
                    imgvCollect.setImageResource(R.mipmap.ic_collection_red);
                }else{
                    collectState = false;
                    imgvCollect.setImageResource(R.mipmap.ic_collection);
                }
            } else if (code == HttpRequestUtils.STATE_REFRESH) {
                //token失效
                HttpRequestUtils.getInstance().refreshToken(NewsDetailAty.this, "新闻详情", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        // Resends the same query after the token is refreshed; its reply comes
                        // back to this method.
                        apiAdapter.queryLisksState(NewsDetailAty.this, newsId, userId, NewsDetailAty.this);//查询收藏和点赞状态
                    }
                });
            }
        }

        if (methodName.contains("starCollection")) {//点赞、收藏成功回调
            int code = HttpRequestUtils.getInstance().connectSuccess(this,"科普详情",result);
            if (code == HttpRequestUtils.STATE_SUCCESS){
                if (likeOrCollect) {
                    if (collectState){
                        showToast("取消收藏成功");
                        imgvCollect.setImageResource(R.mipmap.ic_collection);
                        collectState = false;
                        // Only removing a collection posts refreshCollection on the default
                        // EventBus; adding one or changing a like posts nothing.
                        EventBus.getDefault().post("refreshCollection");
                    }else {
                        showToast("收藏成功");
                        imgvCollect.setImageResource(R.mipmap.ic_collection_red);
                        collectState = true;
                    }
                }else{
                    if (likeState){
                        showToast("取消点赞成功");
                        imgvLiked.setImageResource(R.mipmap.ic_liked);
                        likeState = false;
                    }else{
                        showToast("点赞成功");
                        imgvLiked.setImageResource(R.mipmap.ic_liked_red);
                        likeState = true;
                    }
                }
            }else if (code == HttpRequestUtils.STATE_REFRESH) {
                //token失效
                HttpRequestUtils.getInstance().refreshToken(NewsDetailAty.this, "新闻详情", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        if (likeOrCollect) {
                            likeOrCollect(0,"C");
                        } else {
                            likeOrCollect(1,"S");
                        }
                    }
                });
            }
        }
    }
}
