/*
 * Shows a science article in a web view and bridges it with native code. initBundleData copies the
 * route arguments from the injected bundle into fields. useH5Method turns those fields, plus
 * stored user, client, device and network values, into a javascript:getAppData(...) call used for
 * the first load and on page finish. Page messages are dispatched in h5UseNativeMethod, and a
 * successful login result rebuilds the script and reloads the page.
 */
package com.telrenor.hall.aty;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseWebNotitleViewAty;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.hall.bean.HallArticleDetailHtmlBean;
import com.lidroid.xutils.util.LogUtils;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;

import java.util.Map;

@Route(path = "/hall/aty/hallArticleDetail")
public class HallArticleDetailAty extends BaseWebNotitleViewAty {

    private String articleId;
    private String upPageName;
    private String upColumnId;
    private String columSortLabel;
    private String columnId;
    /**
     * Starts empty, but initBundleData overwrites it with null when the bundle lacks listSource;
     * useH5Method then sends other for both cases.
     */
    private String listSource = "";
    /**
     * Request code of the points (integral) page; its results are not passed on to
     * selectPictureManager. Kept apart from SelectPictureManager's codes (0x1001-0x1004).
     */
    protected static final int REQUEST_CODE_INTEGRAL = 0x1005;
    /**
     * Also becomes null if the bundle has no venueId, and is passed to the page unchanged.
     */
    private String venueId = "";
    /**
     * Null when the screen is launched without the key extra; in that case every field above keeps
     * its default.
     */
    @Autowired(name = "key")
    Bundle bundle;

    @Override
    public void initBundleData() {
        if (null != bundle) {
            articleId = bundle.getString("articleId");
            upPageName = bundle.getString("upPageName");
            columSortLabel = bundle.getString("columSortLabel");
            columnId = bundle.getString("columnId");
            upColumnId = bundle.getString("upColumnId");
            listSource = bundle.getString("listSource");
            venueId = bundle.getString("venueId");
        }
    }

    @Override
    protected void initialized() {
        super.initialized();
        // The initial load and useH5MethodOnPageFinished build the same script, so both paths give
        // the page identical data.
        initWebView("/sciencePopularDetail", useH5Method(false));

    }

    @Override
    public void initView() {

    }


    @Override
    public String useH5MethodOnPageFinished() {
        return useH5Method(false);

    }

    @Override
    public void onCompleted(String url, String errorCode) {
        super.onCompleted(url, errorCode);
        removeProgressDialog();
    }

    @Override
    public void h5UseNativeMethod(String params) {
        // params is a JSON object whose method key selects the branch and whose params key holds
        // nested JSON; methods not listed here are ignored.
        Map<String, String> h5Message = JSONUtils.parseKeyAndValueToMap(params);
        switch (h5Message.get("method")) {
            case "clickRec": //点击资讯列表
                Map<String, String> item = JSONUtils.parseKeyAndValueToMap(JSONUtils.parseKeyAndValueToMap(h5Message.get("params")).get("item"));
                // Opens a new instance of this same route with the clicked item's newsId as
                // articleId and the current articleId as upColumnId, so clicking news 42 from
                // article 7 sends articleId 42 with upColumnId 7.
                Bundle bundle = new Bundle();
                bundle.putString("upPageName", "科普详情");
                bundle.putString("articleId", item.get("newsId"));
                bundle.putString("upColumnId", articleId);
                bundle.putString("columSortLabel", "");
                bundle.putString("columnId", item.get("columnId"));
                ARouter.getInstance()
                        .build("/hall/aty/hallArticleDetail")
                        .withBundle("key", bundle)
                        .navigation();
                break;
            case "PerfectUserInfo":
                CommonDialog dialog = new CommonDialog(this, getString(com.telrenor.hall.R.string.login_user), getString(com.telrenor.hall.R.string.cancel), getString(com.telrenor.hall.R.string.go_login), new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialog(String result) {
                        // Only the dialog result right starts login, and request code 103 routes
                        // its result back to onActivityResult.
                        if (result.equals("right")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("upPageName", "科普详情");
                            bundle.putString("upColumnType", "99");
                            ARouter.getInstance().build("/me/aty/login/login").withBundle("key", bundle).navigation(HallArticleDetailAty.this, 103);
                        }
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                break;
            case "pushBack":
                setResult(RESULT_OK);
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login the script is rebuilt, so values re-read from preferences, such
        // as userId, reach the reloaded page.
        if (requestCode == 103 && resultCode == RESULT_OK) {
            initWebView("/sciencePopularDetail", useH5Method(false));
        } else if (requestCode == REQUEST_CODE_INTEGRAL) {
        } else {
            // Results for REQUEST_CODE_INTEGRAL are dropped above; every other code, including 103
            // with a non-OK result, goes to selectPictureManager.
            selectPictureManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds a new bean on every call, so the script always reflects current fields and
     * preferences. The article id sits at the top level and the user, device and column values sit
     * in the nested ReqInfo.
     */
    public String useH5Method(boolean isWeixinShare) {
        HallArticleDetailHtmlBean mHallArticleDetailHtmlBean = new HallArticleDetailHtmlBean();

        mHallArticleDetailHtmlBean.setArticleId(articleId);

        HallArticleDetailHtmlBean.ReqInfoBean mReqInfo = new HallArticleDetailHtmlBean.ReqInfoBean();

        mReqInfo.setUserId(PreferencesUtils.getString(this, "userId", ""));
        mReqInfo.setClientId(PreferencesUtils.getString(this, "clientId", ""));
        mReqInfo.setDeviceId(GetForMessageUtils.getIMEI(this));
        mReqInfo.setNewsTag(columSortLabel);
        mReqInfo.setNewsType(columnId);
        mReqInfo.setVenueId(venueId);
        mReqInfo.setIsWifi(GetForMessageUtils.getAPNType(this));
        if (TextUtils.isEmpty(listSource)) {
            mReqInfo.setListSource("other");
        } else {
            mReqInfo.setListSource(listSource);
        }
        // A missing areaCode falls back to 000000, the same default the tracking bean uses.
        mReqInfo.setLocation(PreferencesUtils.getString(this, "areaCode", "000000"));
        mReqInfo.setPhone(PreferencesUtils.getString(this, "phone", ""));

        mHallArticleDetailHtmlBean.setReqInfo(mReqInfo);
        LogUtils.e("=============科普天地传参场馆id：" + JSON.toJSON(mHallArticleDetailHtmlBean).toString());
        return "javascript:getAppData(" + JSON.toJSON(mHallArticleDetailHtmlBean).toString() + ")";
    }

    @Override
    public String setWebViewUrl() {
        return null;
    }

    @Override
    protected int setBackButtonId() {
        return -1;
    }
    @Override
    public String getArticleId() {
        return articleId;
    }
    @Override
    public String getFlag() {
        return getResources().getString(com.telrenor.hall.R.string.share_flag_article);
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // The literal codes and page name are fixed for this screen, while articleId, upColumnId
        // and upPageName come from the route bundle.
        BuryPointRequestBean.ReqPointInfoBean buryPointBean = new BuryPointRequestBean.ReqPointInfoBean(
                HallArticleDetailAty.this,
                articleId,
                "07",
                "科普详情",
                upColumnId
                , "99",
                upPageName);
        buryPointBean.setColumSortLabel(columSortLabel);
        // With no columnId the sort falls back to the fixed code 0707; otherwise the column id
        // itself is used, so columnId 12 gives sort 12.
        if (TextUtils.isEmpty(columnId)) {
            buryPointBean.setColumSort("0707");
        } else {
            buryPointBean.setColumSort(columnId);
        }
        buryPointBean.setLocation(PreferencesUtils.getString(this, "areaCode", "000000"));
        return buryPointBean;
    }

}
