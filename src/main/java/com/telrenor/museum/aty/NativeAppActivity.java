/*
 * Handles an incoming scheme link by splitting its query string into key/value pairs and opening
 * the matching page through ARouter, then closing itself. initView does all the work: it needs
 * intent data with at least one path segment and a query, and otherwise just finishes. Whenever
 * the link has path segments the main screen is opened first; the "type" parameter, passed through
 * PassChangeUtils.exChange, then picks a detail screen, and the other parameters fill a Bundle
 * sent under "key". The integral page needs the stored login flag; without it ARouterToLoginAty
 * shows a dialog and leaves finish() to the dialog callback.
 */
package com.telrenor.museum.aty;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrenor.common.BaseAty;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.NuiUtils;
import com.telrenor.common.utils.PassChangeUtils;
import com.telrenor.museum.R;
import com.sylarix.libutils.other.PreferencesUtils;

import java.util.List;
import java.util.Map;

/**
 * NativeAppActivity:scheme跳转
 **/
public class NativeAppActivity extends BaseAty {
    private boolean someif;
    public String tag = "NativeAppActivity";
    /**
     * Set to this at the start of initView and used wherever a context is needed: preference
     * reads, the login dialog and the navigation that expects a result.
     */
    public Activity mContext = null;

    @Override
    public void initView() {
        mContext = this;
        NuiUtils.getInstance().wakeUpStart();
        Uri uri = getIntent().getData();
        if (uri != null) {
            List<String> params = uri.getPathSegments();
            String param = uri.getQuery();
            if (params != null && params.size() > 0) {
                String scheme = getIntent().getScheme();
                String url = getIntent().getDataString();
                Log.e("devtag", url);
                // Launched before any target page, so each detail page below is opened after the
                // main screen.
                ARouter.getInstance().build("/app/main").navigation();
                // A link without "?" has no parameters to route on, so the activity only finishes;
                // the main screen opened above stays.
                if (!TextUtils.isEmpty(url) && url.contains("?")) {
                    // Read from preferences once, with "false" when unset; only the "appjf" case
                    // uses it.
                    String status_login = PreferencesUtils.getString(mContext, "login_status", "false");
                    new Bundle().putString("url", url);
                    String queryString = url.split("[?]")[1];
                    String[] list = queryString.split("&");
                    Map<String, String> map = new ArrayMap<>();
                    // 解析查询参数，跳过不含值的参数
                    for (String aList : list) {
                        // Pairs without a value are dropped: "id=" or "id" split into a single
                        // element and are skipped. Text after a second "=" is lost: "a=b=c" stores
                        // a -> b. A repeated key keeps its last value, because put replaces it.
                        String[] split = aList.split("=");
                        if (split.length < 2) {
                            continue;
                        }
                        String key = aList.split("=")[0];
                        String value = "";
                        if (aList.split("=").length > 1) {
                            value = aList.split("=")[1];
                        }
                        map.put(key, value);
                    }
                    Bundle bundle;
                    // Each case copies chosen query values into a fresh Bundle under the names the
                    // target page reads; keys missing from the link go in as null.
                    switch (PassChangeUtils.exChange(map.get("type"))) {
                        case "zp":
                            bundle = new Bundle();
                            bundle.putString("exhibitsId", map.get("id"));
                            bundle.putString("upPageName", "H5打开");
                            bundle.putString("upColumnType", "99");
                            bundle.putString("venueId", map.get("venueId"));
                            bundle.putString("upColumnId", "");
                            bundle.putString("location", map.get("areaCode"));
                            bundle.putString("columnSort", map.get("exhibitionId"));
                            ARouter.getInstance().build("/index/exhibits/details").withBundle("key", bundle).navigation();
                            break;
                        case "kpt":
                            Log.e("devtag+科普", "" + map);
                            bundle = new Bundle();
                            bundle.putString("upPageName", "H5打开");
                            bundle.putString("articleId", map.get("id"));
                            bundle.putString("columnId", map.get("columnId"));
                            bundle.putString("columSortLabel", "科普");
                            bundle.putString("upColumnId", "");
                            bundle.putString("pageName", "科普详情");
                            bundle.putString("status", "1");
                            bundle.putString("areaCode", map.get("areaCode"));
                            // A non-empty "tencentUrl" sends the article to the panorama page with
                            // that address added as "url"; otherwise the article detail page opens
                            // with the same Bundle.
                            if (!TextUtils.isEmpty(map.get("tencentUrl"))) {
                                bundle.putString("url", map.get("tencentUrl"));
                                ARouter.getInstance().build("/index/panorama").withBundle("key", bundle).navigation();
                            } else {
                                ARouter.getInstance().build("/hall/aty/hallArticleDetail").withBundle("key", bundle).navigation();
                            }
                            break;
                        // Same routing as "kpt", plus "listSource" set to "spWorld".
                        case "kptd":
                            bundle = new Bundle();
                            bundle.putString("listSource", "spWorld");
                            bundle.putString("upPageName", "H5打开");
                            bundle.putString("articleId", map.get("id"));
                            bundle.putString("columnId", map.get("columnId"));
                            bundle.putString("columSortLabel", "科普");
                            bundle.putString("upColumnId", "");
                            bundle.putString("pageName", "科普详情");
                            bundle.putString("status", "1");
                            bundle.putString("areaCode", map.get("areaCode"));
                            if (!TextUtils.isEmpty(map.get("tencentUrl"))) {
                                bundle.putString("url", map.get("tencentUrl"));
                                ARouter.getInstance().build("/index/panorama").withBundle("key", bundle).navigation();
                            } else {
                                ARouter.getInstance().build("/hall/aty/hallArticleDetail").withBundle("key", bundle).navigation();
                            }
                            break;
                        case "wj":
                            bundle = new Bundle();
                            bundle.putString("surveyId", map.get("surveyId"));
                            bundle.putString("venueId", map.get("venueId"));
                            ARouter.getInstance().build("/index/questionnaire/detail").withBundle("key", bundle).navigation();
                            break;
                        case "appjf":
                            // Only the exact stored string "true" counts as logged in. The
                            // integral page is opened for a result with request code 102.
                            if (!TextUtils.isEmpty(status_login) && status_login.equals("true")) {
                                ARouter.getInstance().build("/me/aty/my/integral").navigation(mContext, 102);
                            } else {
                                ARouterToLoginAty();
                                // Returning skips the finish() below, so this activity stays open
                                // under the dialog until the dialog callback finishes it.
                                return;
                            }
                            break;
                        // Both "appsq" and "appzyz" open the main screen again, the same as an
                        // unknown type.
                        case "appsq":
                            ARouter.getInstance().build("/app/main").navigation();
                            break;
                        case "appzyz":
                            ARouter.getInstance().build("/app/main").navigation();
                            break;
                        case "aj":
                            bundle = new Bundle();
                            bundle.putString("upPageName", "H5打开");
                            bundle.putString("upColumnType", "99");
                            bundle.putString("content", map.get("content"));
                            ARouter.getInstance().build("/index/securityCheckWait").withBundle("key", bundle).navigation();
                            break;
                        case "xw":
                            bundle = new Bundle();
                            bundle.putString("upColumnType", "99");
                            bundle.putString("upPageName", "H5打开");
                            bundle.putString("venueId", map.get("venueId"));
                            bundle.putString("newsId", map.get("id"));
                            bundle.putString("title", map.get("title"));
                            bundle.putString("content", "");
                            bundle.putString("upColumnId", "");
                            bundle.putString("type", "news");
                            bundle.putString("columnSort", map.get("columnId"));
                            bundle.putString("columnSortLabel", "新闻");
                            bundle.putString("location", map.get("areaCode"));
                            bundle.putString("newsImg", map.get("imageUrl"));

                            ARouter.getInstance().build("/index/news/detail").withBundle("key", bundle).navigation();
                            break;
                        case "zl":
                            bundle = new Bundle();
                            bundle.putString("exhibitionId", map.get("id"));
                            bundle.putString("upPageName", "H5打开");
                            bundle.putString("venueId", map.get("venueId"));
                            bundle.putString("upColumnId", "");
                            bundle.putString("location", map.get("areaCode"));
                            bundle.putString("upColumnType", "99");
                            ARouter.getInstance().build("/index/exhibition/details").withBundle("key", bundle).navigation();
                            break;
                        case "zx":
                            bundle = new Bundle();
                            bundle.putString("announceId", map.get("id"));
                            bundle.putString("title", map.get("title"));
                            bundle.putString("upColumnType", "08");
                            bundle.putString("upColumnId", "");
                            bundle.putString("upPageName", "H5打开");
                            bundle.putString("venueId", map.get("venueId"));
                            bundle.putString("columnSortLabel", "资讯");
                            bundle.putString("columnSort", map.get("columnId"));
                            bundle.putString("location", map.get("areaCode"));

                            ARouter.getInstance().build("/index/notice/detail").withBundle("key", bundle).navigation();
                            break;
                        case "yx":
                            bundle = new Bundle();
                            bundle.putString("movieId", map.get("id"));
                            bundle.putString("upPageName", "H5打开");
                            bundle.putString("upColumnType", "99");
                            bundle.putString("venueId", map.get("venueId"));
                            bundle.putString("location", map.get("areaCode"));
                            ARouter.getInstance().build("/index/movie/detail").withBundle("key", bundle).navigation();
                            break;
                        case "hd":
                            String activityType = map.get("activityType");
                            // A missing "activityType" is switched as "" so the switch does not
                            // get null; that value and any type other than 1 to 5 open nothing
                            // beyond the main screen already launched.
                            switch (activityType != null ? activityType : "") {
                                case "1":
                                case "2":
                                case "3":
                                case "5":
                                    bundle = new Bundle();
                                    bundle.putString("activityId", map.get("id"));
                                    bundle.putString("activityType", map.get("activityType"));
                                    bundle.putString("upPageName", "H5打开");
                                    bundle.putString("upColumnType", "99");
                                    bundle.putString("venueId", map.get("venueId"));
                                    bundle.putString("labelList", "");
                                    bundle.putString("upColumnId", "");
                                    bundle.putString("location", map.get("areaCode"));
                                    ARouter.getInstance().build("/index/activity/detail").withBundle("key", bundle).navigation();//活动详情
                                    break;
                                case "4":
                                    bundle = new Bundle();
                                    bundle.putString("admin_id", "");
                                    bundle.putString("venueId", map.get("venueId"));
                                    bundle.putString("service_id", "");
                                    bundle.putString("volunteerId", PreferencesUtils.getString(mContext, "volunteerId", ""));
                                    // The method path uses the link's "activityId" value, while
                                    // the Bundle's "activityId" holds its "id". For example
                                    // "?type=hd&activityType=4&id=7&activityId=9" gives method
                                    // "/volunteerRecruitInfo?id=9" and activityId "7".
                                    bundle.putString("method", "/volunteerRecruitInfo?id=" + map.get("activityId"));
                                    bundle.putString("activityId", map.get("id"));
                                    bundle.putString("upPageName", "H5打开");
                                    bundle.putString("pageName", "活动详情");
                                    bundle.putString("upColumnType", "99");
                                    bundle.putString("labelList", "");
                                    bundle.putString("location", map.get("areaCode"));

                                    ARouter.getInstance().build("/me/aty/my/volunteerRecruitDetail").withBundle("key", bundle).navigation();
                                    break;
                            }
                            break;
                        case "lx":
                            bundle = new Bundle();
                            bundle.putString("venueId", map.get("venueId"));
                            bundle.putString("routeId", map.get("routeId"));
                            bundle.putString("type", "1");
                            ARouter.getInstance().build("/index/routeDetails").withBundle("key", bundle).navigation();
                            break;
                        default:
                            ARouter.getInstance().build("/app/main").navigation();
                            //跳转首页
                            break;
                    }
                    // Reached after every case except the logged-out "appjf" case, which returned
                    // early.
                    finish();
                } else {
                    finish();
                }
            } else {
                // Data without path segments gets no routing at all, not even the main screen.
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Asks the user to log in from a dialog. The callback opens the login page only for status
     * "right", tagging it with "我的" and column type "99", and finishes this activity for any
     * status.
     */
    private void ARouterToLoginAty() {
        CommonDialog dialog = new CommonDialog(mContext, getString(R.string.login_user), getString(R.string.cancel), getString(R.string.go_login), new CommonDialog.CommonDialogListener() {
            @Override
            public void onCommonDialog(String status) {
                if (status.equals("right")) {
                    Bundle bundle=new Bundle();
                    bundle.putString("upPageName","我的");
                    bundle.putString("upColumnType", "99");
                    ARouter.getInstance().build("/me/aty/login/login").withBundle("key",bundle).navigation();
                }
                finish();
            }
        });
        // The dialog is shown only if it is not already showing, so it is never shown twice.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    protected int getLayoutContent() {
        // Returns 0 instead of a layout resource id; the activity only routes and finishes, and
        // never shows its own view.
        return 0;
    }


    @Override
    protected void initialized() {

    }
}
