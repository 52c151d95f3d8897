/*
 * Shows one message in a web view and turns calls from the page into native screen openings.
 * ARouter fills messageBundle first. initBundleData then reads the message id from it and, for a
 * message that arrives with status "0", sends a read request whose reply comes back to
 * onCompleted, which posts "refresh_message_list" on EventBus. setWebViewUrl builds the page
 * address from the same id. When the page calls with method "openOtherPage", h5UseNativeMethod
 * parses the query string of its jumpUrl and uses the type value to pick a destination route,
 * falling back to "/app/main".
 */
package com.telrenor.index.aty;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telrenor.common.BaseWebViewAty;
import com.telrenor.common.api.ApiPush;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.PassChangeUtils;
import com.telrenor.index.DrderDetailsAty;
import com.telrenor.index.R;
import com.telrenor.index.R2;
import com.sylarix.libutils.activity.AppManager;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;
import com.tencent.smtt.sdk.WebView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter opens this screen under this path. Callers pass the message data as a Bundle under
 * "key", which the injector reads back into messageBundle.
 */
@Route(path = "/index/message/detail")
public class MessageDetailAty extends BaseWebViewAty {
    /**
     * Filled by ARouter injection from the intent's "key" extra. It is null when no such extra was
     * sent, and initBundleData then leaves messageId unset.
     */
    @Autowired(name = "key")
    Bundle messageBundle;
    /**
     * Set only in initBundleData and read only by setWebViewUrl, so it stays null when no bundle
     * arrived.
     */
    private String messageId;

    @BindView(R2.id.aty_message_detail_webview)
    WebView webView;
    @Override
    public void initView() {
        setWebView(webView);
    }

    @Override
    public void initBundleData() {
        // Without a bundle, no id is read and no read request is sent.
        if (messageBundle!=null){
            messageId = messageBundle.getString("messageId");
            // Only a status of exactly "0" triggers the read request. Null, "1" or any other value
            // skips it, and calling "0".equals keeps a missing status from throwing.
            if ("0".equals(messageBundle.getString("status"))){//未读 来的情况
                // The activity is passed as both context and callback, so the server reply arrives
                // in onCompleted under an api name containing "innerMsgReadunread".
                new ApiPush().innerMsgReadunread(this,"q",messageId,"q","1",this);
            }
        }
    }

    @Override
    public void h5UseNativeMethod(String s) {
        Map<String, String> messageMap = JSONUtils.parseKeyAndValueToMap(s);
        switch (messageMap.get("method")) {
            case "openOtherPage":
                Map<String, String> paramsMap = JSONUtils.parseKeyAndValueToMap(messageMap.get("params"));;
                String url = paramsMap.get("jumpUrl");
                // An empty jumpUrl, or one without "?", falls through to the else branch at the
                // end and opens the main screen.
                if (!TextUtils.isEmpty(url) && url.contains("?")){
                    new Bundle().putString("url",url);
                    // Takes the text between the first and second "?". For example,
                    // "page?type=hd&activityId=7" yields "type=hd&activityId=7". The -1 limit
                    // keeps a trailing empty part, so a url ending in "?" gives an empty query.
                    String query = url.split("[?]", -1)[1];
                    Map<String, String> queryParams = new ArrayMap<>();
                    // Each pair splits on "=", with the first part as key and the second as value.
                    // Parsing stops at the first pair without a value, so "type=zx&flag&id=5"
                    // keeps only type. A value containing "=" is cut at that "=", and for a
                    // repeated key the last value wins.
                    for(String pair : query.split("&")) {
                        if (pair.split("=").length>=2){
                            queryParams.put(pair.split("=")[0], pair.split("=").length > 1 ? pair.split("=")[1] : "");
                        }else {
                            break;
                        }
                    }
                    // The raw type value is passed through PassChangeUtils.exChange, and the
                    // returned code selects the destination. Any code not listed below opens
                    // "/app/main".
                    switch (PassChangeUtils.exChange(queryParams.get("type"))){
                        case "hd":
                            String activityType = queryParams.get("activityType");
                            // -1 means no destination and stays so for any activityType other than
                            // "1" to "5".
                            int index = -1;
                            // A missing activityType is matched as "", so nothing opens.
                            switch (activityType == null ? "" : activityType){
                                case "1" :
                                    index = 0;
                                    break;
                                case "2" :
                                    index = 1;
                                    break;
                                case "3" :
                                    index = 2;
                                    break;
                                case "4" :
                                    index = 4;
                                    break;
                                case "5" :
                                    index = 3;
                                    break;
                            }
                            // Indexes 0 to 3 (activityType "1", "2", "3" or "5") all open the
                            // activity detail page with the same bundle. Index 4 (activityType
                            // "4") opens the volunteer recruitment detail page. -1 matches no
                            // case, so nothing opens.
                            switch (index){
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    Bundle bundle = new Bundle();
                                    bundle.putString("activityId",queryParams.get("activityId"));
                                    bundle.putString("activityType",queryParams.get("activityType"));
                                    // The same upPageName label and upColumnType "99" are sent by
                                    // most branches below. "zx" sends "08" instead, and "kpt" and
                                    // "kptd" send no upColumnType.
                                    bundle.putString("upPageName","消息详情");
                                    bundle.putString("upColumnType","99");
                                    bundle.putString("venueId",queryParams.get("venueId"));
                                    bundle.putString("labelList","");
                                    bundle.putString("upColumnId","");
                                    // The query's areaCode travels under "location" here and in
                                    // most branches, but "kpt" and "kptd" pass it under
                                    // "areaCode".
                                    bundle.putString("location",queryParams.get("areaCode"));
                                    ARouter.getInstance().build("/index/activity/detail").withBundle("key",bundle).navigation();
                                    break;
                                case 4:
                                    Bundle bundle4 = new Bundle();
                                    bundle4.putString("admin_id","");
                                    bundle4.putString("venueId",queryParams.get("venueId"));
                                    bundle4.putString("service_id","");
                                    // Here the volunteer id comes from stored preferences,
                                    // defaulting to an empty string, whereas "fw" and "appzm" read
                                    // it from the query.
                                    bundle4.putString("volunteerId", PreferencesUtils.getString(MessageDetailAty.this,"volunteerId",""));
                                    // The activity id is appended to the method path, so
                                    // activityId 42 gives "/volunteerRecruitInfo?id=42", and a
                                    // missing id gives "/volunteerRecruitInfo?id=null".
                                    bundle4.putString("method","/volunteerRecruitInfo?id="+queryParams.get("activityId"));
                                    bundle4.putString("activityId",queryParams.get("activityId"));
                                    bundle4.putString("upPageName","消息详情");
                                    bundle4.putString("pageName","活动详情");
                                    bundle4.putString("upColumnType","99");
                                    bundle4.putString("labelList","");
                                    bundle4.putString("location",queryParams.get("areaCode"));
                                    ARouter.getInstance().build("/me/aty/my/volunteerRecruitDetail").withBundle("key",bundle4).navigation();
                                    break;
                            }
                            break;
                        // Opens the notice detail page. The query's id travels as announceId and
                        // columnId as columnSort, with upColumnType "08".
                        case "zx":
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("announceId",queryParams.get("id"));
                            bundle2.putString("title",queryParams.get("title"));
                            bundle2.putString("upColumnType","08");
                            bundle2.putString("upColumnId","");
                            bundle2.putString("upPageName","消息详情");
                            bundle2.putString("venueId",queryParams.get("venueId"));
                            bundle2.putString("columnSortLabel","资讯");
                            bundle2.putString("columnSort",queryParams.get("columnId"));
                            bundle2.putString("location",queryParams.get("areaCode"));
                            ARouter.getInstance().build("/index/notice/detail").withBundle("key",bundle2).navigation();
                            break;
                        // Opens the news detail page. id becomes newsId, imageUrl becomes newsImg,
                        // and type is fixed to "news".
                        case "xw":
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("upColumnType","99");
                            bundle1.putString("upPageName","消息详情");
                            bundle1.putString("venueId",queryParams.get("venueId"));
                            bundle1.putString("newsId",queryParams.get("id"));
                            bundle1.putString("title",queryParams.get("title"));
                            bundle1.putString("content","");
                            bundle1.putString("upColumnId","");
                            bundle1.putString("type","news");
                            bundle1.putString("columnSort",queryParams.get("columnId"));
                            bundle1.putString("columnSortLabel","新闻");
                            bundle1.putString("location",queryParams.get("areaCode"));
                            bundle1.putString("newsImg",queryParams.get("imageUrl"));
                            ARouter.getInstance().build("/index/news/detail").withBundle("key",bundle1).navigation();
                            break;
                        // Opens exhibition details, identified only by the query's exhibitionId.
                        case "zl":
                            Bundle bundle3 = new Bundle();
                            bundle3.putString("exhibitionId",queryParams.get("exhibitionId"));
                            bundle3.putString("upPageName","消息详情");
                            bundle3.putString("venueId",queryParams.get("venueId"));
                            bundle3.putString("upColumnId","");
                            bundle3.putString("location",queryParams.get("areaCode"));
                            bundle3.putString("upColumnType","99");
                            ARouter.getInstance().build("/index/exhibition/details").withBundle("key",bundle3).navigation();
                            break;
                        // Opens exhibit details. exhibitsId names the exhibit, while the query's
                        // exhibitionId is sent as columnSort.
                        case "zp":
                            Bundle bundleShow = new Bundle();
                            bundleShow.putString("exhibitsId",queryParams.get("exhibitsId"));
                            bundleShow.putString("upPageName","消息详情");
                            bundleShow.putString("upColumnType","99");
                            bundleShow.putString("venueId",queryParams.get("venueId"));
                            bundleShow.putString("upColumnId","");
                            bundleShow.putString("location",queryParams.get("areaCode"));
                            bundleShow.putString("columnSort",queryParams.get("exhibitionId"));
                            ARouter.getInstance().build("/index/exhibits/details").withBundle("key",bundleShow).navigation();
                            break;
                        // Opens movie detail, with the query's filmId renamed to movieId.
                        case "yx":
                            Bundle bundleVideo = new Bundle();
                            bundleVideo.putString("movieId",queryParams.get("filmId"));
                            bundleVideo.putString("upPageName","消息详情");
                            bundleVideo.putString("upColumnType","99");
                            bundleVideo.putString("venueId",queryParams.get("venueId"));
                            bundleVideo.putString("location",queryParams.get("areaCode"));
                            ARouter.getInstance().build("/index/movie/detail").withBundle("key",bundleVideo).navigation();
                            break;
                        // The query's id becomes articleId. A non-empty tencentUrl sends the
                        // bundle, with that value as "url", to the panorama screen; otherwise it
                        // goes to the hall article detail page.
                        case "kpt":
                            Log.e("tester+科普",queryParams+"");
                            Bundle bundle5  = new Bundle();
                            bundle5.putString("upPageName", "消息详情");
                            bundle5.putString("articleId", queryParams.get("id"));
                            bundle5.putString("columnId", queryParams.get("columnId"));
                            bundle5.putString("columSortLabel", "科普");
                            bundle5.putString("upColumnId", "");
                            bundle5.putString("pageName", "科普详情");
                            bundle5.putString("status", "1");
                            bundle5.putString("areaCode", queryParams.get("areaCode"));
                            //跳转全景图或 普通H5
                            if (!TextUtils.isEmpty(queryParams.get("tencentUrl"))) {
                                bundle5.putString("url", queryParams.get("tencentUrl"));
                                ARouter.getInstance().build("/index/panorama").withBundle("key", bundle5).navigation();
                            } else {
                                ARouter.getInstance().build("/hall/aty/hallArticleDetail").withBundle("key", bundle5).navigation();
                            }
                            break;
                            // Same as "kpt" except for the extra listSource value "spWorld".
                            case "kptd":
                                Log.e("tester+科普",queryParams+"");
                                Bundle kptd  = new Bundle();
                                kptd.putString("listSource","spWorld");
                                kptd.putString("upPageName", "消息详情");
                                kptd.putString("articleId", queryParams.get("id"));
                                kptd.putString("columnId", queryParams.get("columnId"));
                                kptd.putString("columSortLabel", "科普");
                                kptd.putString("upColumnId", "");
                                kptd.putString("pageName", "科普详情");
                                kptd.putString("status", "1");
                                kptd.putString("areaCode", queryParams.get("areaCode"));
                                //跳转全景图或 普通H5
                                if (!TextUtils.isEmpty(queryParams.get("tencentUrl"))) {
                                    kptd.putString("url", queryParams.get("tencentUrl"));
                                    ARouter.getInstance().build("/index/panorama").withBundle("key", kptd).navigation();
                                } else {
                                    ARouter.getInstance().build("/hall/aty/hallArticleDetail").withBundle("key", kptd).navigation();
                                }
                                break;
                        // Opens the same volunteerRecruitDetail screen as activityType "4" and
                        // "appzm", but with method "/serviceItemsdetails". The query's id is sent
                        // as both service_id and serviceId, and venueId and activityId are left
                        // empty.
                        case "fw":
                            Bundle fuWuBundle = new Bundle();
                            fuWuBundle.putString("admin_id","");
                            fuWuBundle.putString("venueId","");
                            fuWuBundle.putString("service_id",queryParams.get("id"));
                            fuWuBundle.putString("serviceId",queryParams.get("id"));
                            fuWuBundle.putString("volunteerId",queryParams.get("volunteerId"));
                            fuWuBundle.putString("activityId","");
                            fuWuBundle.putString("method","/serviceItemsdetails");
                            fuWuBundle.putString("upPageName","消息详情");
                            fuWuBundle.putString("pageName","志愿者服务详情");
                            fuWuBundle.putString("upColumnType","99");
                            fuWuBundle.putString("labelList","");
                            fuWuBundle.putString("location",queryParams.get("areaCode"));
                            ARouter.getInstance().build("/me/aty/my/volunteerRecruitDetail").withBundle("key",fuWuBundle).navigation();

                            break;
                        // Opens the activity sign-up detail page, passing sceneId and activityType
                        // on from the query.
                        case "hdod":
                            Bundle hdodBundle = new Bundle();
                            hdodBundle.putString("activityId",queryParams.get("activityId"));
                            hdodBundle.putString("upPageName","消息详情");
                            hdodBundle.putString("venueId",queryParams.get("venueId"));
                            hdodBundle.putString("upColumnType","99");
                            hdodBundle.putString("sceneId",queryParams.get("sceneId"));
                            hdodBundle.putString("location",queryParams.get("areaCode"));
                            hdodBundle.putString("activityType",queryParams.get("activityType"));
                            hdodBundle.putString("labelList","");
                            ARouter.getInstance().build("/me/activitySignUpDetail").withBundle("key",hdodBundle).navigation();
                            break;
                        // Also targets volunteerRecruitDetail. The query's id travels as
                        // activityId, with method "/recruitmentDetails" and volunteerId taken from
                        // the query.
                        case "appzm":
                            Bundle appZmBundle = new Bundle();
                            appZmBundle.putString("admin_id","");
                            appZmBundle.putString("venueId",queryParams.get("venueId"));
                            appZmBundle.putString("service_id","");
                            appZmBundle.putString("volunteerId",queryParams.get("volunteerId"));
                            appZmBundle.putString("method","/recruitmentDetails");
                            appZmBundle.putString("activityId",queryParams.get("id"));
                            appZmBundle.putString("upPageName","消息详情");
                            appZmBundle.putString("pageName","志愿者招募详情");
                            appZmBundle.putString("upColumnType","99");
                            appZmBundle.putString("labelList","");
                            appZmBundle.putString("location",queryParams.get("areaCode"));
                            ARouter.getInstance().build("/me/aty/my/volunteerRecruitDetail").withBundle("key",appZmBundle).navigation();
                            break;
                        // Only volunteerId is forwarded, both here and for "appsq".
                        case "appzyz":
                            Bundle appzyzBundle = new Bundle();
                            appzyzBundle.putString("volunteerId",queryParams.get("volunteerId"));
                            ARouter.getInstance().build("/me/aty/my/volunteer").withBundle("key",appzyzBundle).navigation();
                            break;
                        case "appsq":
                            Bundle appsqBundle = new Bundle();
                            appsqBundle.putString("volunteerId",queryParams.get("volunteerId"));
                            ARouter.getInstance().build("/me/aty/my/volunteerSpeed").withBundle("key",appsqBundle).navigation();
                            break;
                        // Posts "returnToIndex" and then "scrollToTop" on EventBus, then asks
                        // AppManager to return to the home activity.
                        case "appsy":
                            EventBus.getDefault().post("returnToIndex");
                            EventBus.getDefault().post("scrollToTop");
                            AppManager.getInstance().returnHomeActivity();
                            break;
                        case "appjf":
                            // Login state is stored as a string. Only the exact value "true"
                            // counts as logged in, and a missing value defaults to "false", which
                            // shows the login dialog.
                            String loginStatus = PreferencesUtils.getString(MessageDetailAty.this, "login_status", "false");
                            if(!TextUtils.isEmpty(loginStatus) && loginStatus.equals("true")){
                                ARouter.getInstance().build("/me/aty/my/integral")
                                        .navigation(this);
                            }else{
                                ARouterToLoginAty();
                            }
                            break;
                            // Only the query's content value is forwarded to the security-check
                            // page.
                            case "aj":
                            Bundle jbmBundle = new Bundle();
                            jbmBundle.putString("upPageName", "消息详情");
                            jbmBundle.putString("upColumnType", "99");
                            jbmBundle.putString("content", queryParams.get("content"));

                            ARouter.getInstance().build("/index/securityCheckWait")
                                    .withBundle("key", jbmBundle).navigation();
                            break;
                        case "gp":
                            // Unlike the other branches, this opens DrderDetailsAty with a plain
                            // Intent and puts orderNumber directly in its extras, not in a Bundle
                            // under "key".
                            String orderNumber = queryParams.get("orderNumber");
                            Intent intentDetail = new Intent(MessageDetailAty.this, DrderDetailsAty.class);
                            Bundle bundleDetail = new Bundle();
                            bundleDetail.putString("orderNumber",orderNumber);
                            intentDetail.putExtras(bundleDetail);
                            startActivity(intentDetail);
                            break;
                        case "wj"://问卷
                            // Only surveyId and venueId are forwarded to the questionnaire page.
                            Bundle bundleWj = new Bundle();
                            bundleWj.putString("surveyId",queryParams.get("surveyId"));
                            bundleWj.putString("venueId",queryParams.get("venueId"));
                            ARouter.getInstance().build("/index/questionnaire/detail").withBundle("key",bundleWj).navigation();
                            break;
                        default:
                            ARouter.getInstance().build("/app/main").navigation();
                            break;
                    }
                }else {
                    // Reached when jumpUrl is empty or has no "?".
                    ARouter.getInstance().build("/app/main").navigation();
                }
                break;
        }
    }
    /**
     * Builds a dialog with cancel and go-login buttons. Only the "right" button opens the login
     * route, labelled with upPageName "我的" and upColumnType "99". Cancelling does nothing.
     */
    private void ARouterToLoginAty() {
        CommonDialog loginDialog = new CommonDialog(this,getString(R.string.login_user),getString(R.string.cancel),getString(R.string.go_login),new CommonDialog.CommonDialogListener() {
            @Override
            public void onCommonDialog(String s) {
                if(s.equals("right")){
                    Bundle loginBundle = new Bundle();
                    loginBundle.putString("upPageName","我的");
                    loginBundle.putString("upColumnType","99");
                    ARouter.getInstance().build("/me/aty/login/login").withBundle("key",loginBundle).navigation();
                }
            }
        });
        if (!loginDialog.isShowing()) {
            loginDialog.show();
        }
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_message_detail_aty;
    }

    @Override
    public String setWebViewUrl() {
        // Relative path built from messageId plus the network type from
        // GetForMessageUtils.getAPNType. For example, messageId "12" gives
        // "/messageDetails?articleId=12&isWifi=" followed by that value. A null messageId puts the
        // text "null" in the URL.
        return "/messageDetails?articleId="+messageId+"&isWifi="+ GetForMessageUtils.getAPNType(this);
    }

    @Override
    public String useH5MethodOnPageFinished() {
        return null;
    }

    @Override
    public void onCompleted(String s, String s1) {
        super.onCompleted(s, s1);
        Map<String, String> responseMap = JSONUtils.parseKeyAndValueToMap(s1);
        Map<String, String> respInfoMap = JSONUtils.parseKeyAndValueToMap(responseMap.get("RespInfo"));
        switch (respInfoMap.get("errorCode")){
            // "00000000" is the success code. Only a successful read request posts
            // "refresh_message_list", the same string MessagesAty posts after clearing read
            // messages.
            case "00000000":
                if (s.contains("innerMsgReadunread")){//已读请求成功
                    EventBus.getDefault().post("refresh_message_list");
                }
                break;
            default:
                // Any other error code is passed to HttpRequestUtils.connectSuccess along with
                // this page's label and the raw response.
                HttpRequestUtils.getInstance().connectSuccess(this,"消息详情",s1);
                break;
        }
    }
}
