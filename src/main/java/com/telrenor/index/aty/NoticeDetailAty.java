/*
 * Shows one notice article in a web view and lets the user add it to or remove it from their
 * favourites, or share it. initBundleData copies the routing bundle into fields. initialized then
 * builds the relative page url and, for a logged-in user, asks ApiAdapter for the current
 * favourite state. Server answers arrive in onCompleted, which keeps collectState and the collect
 * icon in step. onClick reads collectState to choose between removing and adding the favourite.
 * Scripts in the page reach native code through h5UseNativeMethod, which can open a linked
 * document.
 */
package com.telrenor.index.aty;

import android.os.Bundle;
import android.text.TextUtils;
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

@Route(path = "/index/notice/detail")
public class NoticeDetailAty extends BaseWebNotitleViewAty {

    @BindView(R2.id.aty_notice_detail_relative_bar)
    RelativeLayout relativeLayoutBar;
    @BindView(R2.id.aty_notice_detail_imgv_collect)
    ImageView imgvCollect;
    @BindView(R2.id.aty_notice_detail_imgv_share)
    ImageView imgvShare;
    @BindView(R2.id.aty_notice_detail_webview)
    WebView webView;
    private String url;
    private IntegralApi integralApi;
    /**
     * Bundle injected under the routing name "key". initBundleData copies its fields, and the
     * share branch of onClick reads title and content from it directly.
     */
    @Autowired(name = "key")
    Bundle dataBundle;
    /**
     * Context values from the page that opened this one. Bundle.getString gives null for absent
     * keys, so even columnSortLabel and columnSort can end up null after initBundleData, despite
     * starting as empty strings.
     */
    private String venueId,upPageName,upColumnId,upColumnType,announceId,columnSortLabel = "",columnSort = "";
    private ApiAdapter apiAdapter;
    /**
     * Whether the article is in the user's favourites, as last reported or changed by a server
     * answer. It stays false until queryLisksState answers, and for a user who is not logged in it
     * is never queried.
     */
    private boolean collectState = false;
    private String userId;
    /**
     * Tracking location; initBuryPointDate replaces an empty or null value with "000000".
     */
    private String location = "";
    @Override
    protected int getLayoutContent() {
        return R.layout.activity_notice_detail_aty;
    }

    @Override
    public void initView() {
        setImmerseLayout(relativeLayoutBar);
        setWebView(webView);
    }

    @Override
    protected int setBackButtonId() {
        return R.id.aty_notice_detail_imgv_back;
    }

    @Override
    public void initBundleData() {
        if (dataBundle != null) {
            announceId = dataBundle.getString("announceId");
            venueId = dataBundle.getString("venueId");
            upPageName = dataBundle.getString("upPageName");
            upColumnType = dataBundle.getString("upColumnType");
            upColumnId = dataBundle.getString("upColumnId");
            columnSortLabel = dataBundle.getString("columnSortLabel");
            columnSort = dataBundle.getString("columnSort");
            location = dataBundle.getString("location");
        }

    }

    @Override
    protected void initialized() {
        apiAdapter = new ApiAdapter();
        // An empty userId means nobody is logged in. In that case no favourite state is queried,
        // no progress dialog is shown, and the collect icon keeps its layout default.
        userId = PreferencesUtils.getString(this, "userId", "");
        if (!TextUtils.isEmpty(userId)) {
            showProgressDialog();
            apiAdapter.queryLisksState(this, announceId, userId, this);
        }
        // With announceId "42", no login and venueId "7", this gives
        // "/noticeDetail?articleId=42&userId=&isWifi=<type>&venueId=7". It is assigned before
        // super.initialized() runs, so setWebViewUrl already returns the full value from that
        // point on.
        url = "/noticeDetail?articleId=" + this.announceId + "&userId=" + userId
                + "&isWifi=" + GetForMessageUtils.getAPNType(this) + "&venueId=" + venueId;
        super.initialized();
    }

    @Override
    public void h5UseNativeMethod(String noticeDetail) {
        Map<String, String> noticeMap = JSONUtils.parseKeyAndValueToMap(noticeDetail);
        String method = noticeMap.get("method");
        switch (method) {
            case "getHref":
                Map<String, String> infoMap = JSONUtils.parseKeyAndValueToMap(noticeMap.get("params"));
                Bundle bundle = new Bundle();
                bundle.putString("hrefUrl", infoMap.get("href"));
                ARouter.getInstance().build("/index/activity/openDocument").withBundle("key", bundle).navigation();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        removeProgressDialog();
    }

    @Override
    public String setWebViewUrl() {
        return url;
    }

    @OnClick({R2.id.aty_notice_detail_imgv_collect, R2.id.aty_notice_detail_imgv_share})
    public void onClick(View view) {
        // Taps judged too fast by ForbidFastClickUtil are dropped entirely, for both icons.
        if (!ForbidFastClickUtil.isFastClick()) {
            if (view.getId() == R.id.aty_notice_detail_imgv_collect) {
                // userId is read again because the user may have logged in through the dialog
                // below since initialized ran.
                userId = PreferencesUtils.getString(this, "userId", "");
                if (!TextUtils.isEmpty(userId)) {
                    // "D" is sent while the article is a favourite and "I" otherwise. collectState
                    // is flipped only when the success answer arrives in onCompleted, not here.
                    if (collectState) {
                        apiAdapter.starCollection(this, announceId, "ZX", userId, "C", "N", "D", this);
                    } else {
                        apiAdapter.starCollection(this, announceId, "ZX", userId, "C", "N", "I", this);
                    }
                } else {
                    CommonDialog dialog = new CommonDialog(this, "该功能仅限登录用户使用", "取消", "去登录", new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onCommonDialog(String result) {
                            // Only the "right" answer, the second button, opens the login route.
                            // It passes this page's name and column type "99" as the upstream
                            // context.
                            if (result.equals("right")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("upPageName", "公告详情");
                                bundle.putString("upColumnType", "99");
                                ARouter.getInstance().build("/me/aty/login/login").withBundle("key", bundle).navigation();
                            }
                        }
                    });
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }
            } else if (view.getId() == R.id.aty_notice_detail_imgv_share) {
                ShareBean shareBean = new ShareBean();
                shareBean.setTitle(dataBundle.getString("title"));
                shareBean.setContent(dataBundle.getString("content"));
                // The share link is a fixed host, then the same relative url the web view loaded,
                // then "&isShare=y".
                shareBean.setShareUrl("https://share.example"+url+"&isShare=y");
                shareCallBack(shareBean);
            }
        }
    }

    @Override
    public void onCompleted(final String url, String result) {
        super.onCompleted(url, result);
        // Every answer is expected to carry a RespInfo object with an errorCode. The url tells
        // which request the answer belongs to.
        Map<String, String> baseMap = JSONUtils.parseKeyAndValueToMap(result);
        if (url.contains("modifyCredicts")) {

        }
        Map<String, String> respInfoMap = JSONUtils.parseKeyAndValueToMap(baseMap.get("RespInfo"));
        String errorCode = respInfoMap.get("errorCode");
        switch (errorCode) {
            case "00000000":
                // A "collection" value of "1" means the article is a favourite. Any other value,
                // including a missing one, resets it to not a favourite.
                if (url.contains("queryLisksState")) {
                    Map<String, String> resultInfoMap = JSONUtils.parseKeyAndValueToMap(baseMap.get("resultInfo"));
                    String collectionState = resultInfoMap.get("collection");
                    if ("1".equals(collectionState)) {
                        collectState = true;
                        imgvCollect.setImageResource(R.mipmap.ic_collection_red);
                    } else {
                        collectState = false;
                        imgvCollect.setImageResource(R.mipmap.ic_collection);
                    }
                }
                if (url.contains("starCollection")) {
                    // The new state is the opposite of the one held before the request. Only a
                    // removal posts the string "refreshCollection" on the default EventBus.
                    if (collectState) {
                        showToast("取消收藏成功");
                        imgvCollect.setImageResource(R.mipmap.ic_collection);
                        collectState = false;
                        EventBus.getDefault().post("refreshCollection");
                    } else {
                        showToast("收藏成功");
                        imgvCollect.setImageResource(R.mipmap.ic_collection_red);
                        collectState = true;

                    }
                }
                if (url.contains("modifyCredicts")) {
                }
                break;
            default:
                // For any other code, connectSuccess decides what to do. Only STATE_REFRESH
                // triggers a token refresh, after which the same kind of request is sent again.
                int connectFlag = HttpRequestUtils.getInstance().connectSuccess(this, "咨询详情", result);
                if (connectFlag == HttpRequestUtils.STATE_REFRESH) {
                    HttpRequestUtils.getInstance().refreshToken(this, "资讯详情", new HttpRequestUtils.TokenRefeshedListener() {
                        @Override
                        public void onTokenRefreshed() {
                            if (url.contains("queryLisksState")) {
                                // After the refresh, userId is read once more. If it is now empty,
                                // the errorMessage from the original answer is shown instead of
                                // retrying.
                                userId = PreferencesUtils.getString(NoticeDetailAty.this, "userId", "");
                                if (!TextUtils.isEmpty(userId)) {
                                    showProgressDialog();
                                    apiAdapter.queryLisksState(NoticeDetailAty.this, announceId, userId, NoticeDetailAty.this);
                                } else {
                                    showToast(respInfoMap.get("errorMessage"));
                                }
                            }
                            if (url.contains("starCollection")) {
                                userId = PreferencesUtils.getString(NoticeDetailAty.this, "userId", "");
                                if (!TextUtils.isEmpty(userId)) {
                                    // collectState did not change on the failed call, so "D" or
                                    // "I" repeats the action the user first asked for.
                                    apiAdapter.starCollection(NoticeDetailAty.this, announceId, "ZX", userId, "C", "N", collectState ? "D" : "I", NoticeDetailAty.this);
                                }
                            }
                            if (url.contains("modifyCredicts")) {
                            }
                        }
                    });
                }
                break;
        }
        // Runs for every answer, including right after a token refresh has been started. A retried
        // state query shows its own dialog again.
        removeProgressDialog();
    }


    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        BuryPointRequestBean.ReqPointInfoBean reqPointInfoBean = new BuryPointRequestBean.ReqPointInfoBean(this,
                announceId, "08", "公告详情", upColumnId, upColumnType, upPageName);
        reqPointInfoBean.setVenueId(venueId);
        reqPointInfoBean.setColumSortLabel(columnSortLabel);
        reqPointInfoBean.setColumSort(columnSort);
        if (TextUtils.isEmpty(location)){
            reqPointInfoBean.setLocation("000000");
        }else {
            reqPointInfoBean.setLocation(location);
        }

        return reqPointInfoBean;
    }

    /**
     * The share flag comes from a string resource; the article and venue ids are the ones this
     * screen was opened with.
     */
    @Override
    public String getFlag() {
        return getResources().getString(R.string.share_flag_article);
    }

    @Override
    public String getArticleId() {
        return announceId;
    }

    @Override
    public String getVenueId() {
        return venueId;
    }

    @Override
    public String useH5MethodOnPageFinished() {
        return null;
    }
}
