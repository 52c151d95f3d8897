/*
 * Shows one activity's detail page in a web view and carries out the native actions that page asks
 * for. The Bundle injected under "key" supplies the activity id, type, venue and tracking fields.
 * initialized() then loads either the collection-work page or the activity-details page, with a
 * getAppData script built by useH5Method. h5UseNativeMethod dispatches on the page's "method"
 * value, mostly by opening other ARouter routes with a new Bundle. Routes opened with request code
 * 101 (phone binding, login, more comments) reload the page through onActivityResult when they
 * return RESULT_OK. The same fields feed the tracking bean, the history id and the navigation
 * library.
 */
package com.telrenor.index.aty;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseWebNotitleViewAty;
import com.telrenor.common.SelectPictureManager;
import com.telrenor.common.api.IntegralApi;
import com.telrenor.common.beans.ActivityDetailRequestBean;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.me.AddIntegralCommitBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.index.R;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;
import com.torrerio.dnavi.entity.ElementType;
import com.torrerio.imb.appconfig.NaviLib;

import java.util.Arrays;
import java.util.Map;

/**
 * 描述：  活动详情---H5
 */
@Route(path = "/index/activity/detail")
public class ActivityDetailAty extends BaseWebNotitleViewAty implements SelectPictureManager.PictureSelectListner, ValueCallback<String> {
    private String blank = "about:blank";
    /**
     * Filled from the Intent's "key" extra by ActivityDetailAty$$ARouter$$Autowired.inject;
     * initBundleData reads every other field from it.
     */
    @Autowired(name = "key")
    Bundle idBundle;
    private String activityId; // 活动ID
    private String venueId;
    private String userId = "";
    private String activityType;
    private String upPageName; // 上一级页面名称
    private String upColumnType;
    private String labelList;
    private String upColumnId = "";
    /**
     * This default survives only when idBundle is null; otherwise initBundleData overwrites it,
     * with null if the key is absent, and initBuryPointDate falls back to "000000" again.
     */
    private String location = "000000"; // areaCode
    private String inVenue = ""; // 是否在场馆内
    //是否扫码
    private String isAppScan = "";
    /**
     * Created anew on every addIntegralNum call, whether or not points are actually added.
     */
    private IntegralApi integralApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String setWebViewUrl() {
        return null;
    }

    @Override
    public void initBundleData() {
        // With a Bundle, each missing key sets its field to null, including the fields that had ""
        // or "000000" defaults; without one, activityId and activityType stay null.
        if (null != idBundle) {
            activityId = idBundle.getString("activityId");
            activityType = idBundle.getString("activityType");
            venueId = idBundle.getString("venueId");
            upPageName = idBundle.getString("upPageName");
            upColumnType = idBundle.getString("upColumnType");
            labelList = idBundle.getString("labelList");
            upColumnId = idBundle.getString("upColumnId");
            location = idBundle.getString("location");
            inVenue = idBundle.getString("inVenue");
            isAppScan = idBundle.getString("isAppScan");
        }
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initialized() {
        super.initialized();
        // The page is loaded before the points request, so any failure in the points branch comes
        // only after initWebView has already been called.
        interfaceRequest();
        addIntegralNum();
    }

    /**
     * 添加积分
     */
    private void addIntegralNum() {
        integralApi = new IntegralApi();
        // Points are requested only when the previous page name is exactly "未知" and the stored
        // login_status is the string "true"; any other name, or a missing status (which defaults
        // to "false"), skips the request.
        if (!TextUtils.isEmpty(upPageName) && upPageName.equals("未知")) {
            String isLogin = PreferencesUtils.getString(ActivityDetailAty.this, "login_status", "false");
            if (!TextUtils.isEmpty(isLogin) && isLogin.equals("true")) {
                AddIntegralCommitBean addIntegralCommitBean = new AddIntegralCommitBean();
                addIntegralCommitBean.setReqInfo(new AddIntegralCommitBean.ReqInfoBean());
                addIntegralCommitBean.setCredictsRuleKey(getResources().getString(R.string.red_news_add_integral));
                addIntegralCommitBean.setUserId(PreferencesUtils.getString(ActivityDetailAty.this, "userId", ""));
                integralApi.AddIntegral(ActivityDetailAty.this, PreferencesUtils.getString(ActivityDetailAty.this, "token", ""), addIntegralCommitBean, ActivityDetailAty.this);
            }
        }
    }

    /**
     * activityType must be present in the Bundle. For example, activityType "3" with activityId
     * "12" loads "/collectionWork?id=12", and any other type loads "/activityDetails?id=12", both
     * with the query-style script. This method is also the reload path after request 101 returns
     * RESULT_OK.
     */
    private void interfaceRequest() {
        userId = PreferencesUtils.getString(ActivityDetailAty.this, "userId");
        if (activityType.equals("3")) {
            initWebView("/collectionWork?id=" + activityId, useH5Method(false));
        } else {
            initWebView("/activityDetails?id=" + activityId, useH5Method(false));
        }
    }

    /**
     * 网页选择图片后的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 is used by the phone-binding, login and more-comments navigations in
        // this class, so a successful return from any of them reloads the whole page.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            interfaceRequest();
        } else {
            // Any non-OK result, including 101 with RESULT_CANCELED, resolves the pending upload
            // callback with null and clears it, so the page stops waiting for a file, then returns
            // early.
            if (resultCode != RESULT_OK) {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }

                return;
            }
            // Only OK results for request codes other than 101 reach the picture manager.
            selectPictureManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 初始化埋点需要的信息参数
     */
    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // The activity id is the content id, "01" is the type this page reports and also passes as
        // upColumnType when it opens other pages, and the page name is "活动详情".
        BuryPointRequestBean.ReqPointInfoBean reqPointInfoBean = new BuryPointRequestBean.ReqPointInfoBean(this,
                activityId, "01", "活动详情", upColumnId,
                upColumnType, upPageName);
        reqPointInfoBean.setVenueId(venueId);
        reqPointInfoBean.setColumSortLabel(labelList);
        // TextUtils.isEmpty is true for both null and "", so a location read as null from the
        // Bundle is still sent as "000000".
        if (TextUtils.isEmpty(location)) {
            reqPointInfoBean.setLocation("000000");
        } else {
            reqPointInfoBean.setLocation(location);
        }
        reqPointInfoBean.setColumSort("0101");
        return reqPointInfoBean;
    }

    /**
     * h5使用native方法
     */
    @Override
    public void h5UseNativeMethod(String params) {
        // A missing "method" key gives null, and switching on a null String throws
        // NullPointerException; unknown names fall to default and do nothing.
        Map<String, String> messageMap = JSONUtils.parseKeyAndValueToMap(params);
        String methodName = messageMap.get("method");
        Map<String, String> jsonMap = null;
        switch (methodName) {
            case "myActivities": // 我的活动详情
                // This branch reads the "param" key, whereas evaluateList and recPush read
                // "params".
                jsonMap = JSONUtils.parseKeyAndValueToMap(messageMap.get("param"));
                String activitiesStaus = jsonMap.get("activitiesStaus");
                // Status "1" opens the sign-up detail for this activity; "0" opens the shaky page
                // with type 0; any other status does nothing.
                if (activitiesStaus.equals("1")) {
                    Map<String, String> jsonObjectItem = JSONUtils.parseKeyAndValueToMap(jsonMap.get("activitiesItem"));
                    Bundle bundleSignUp = new Bundle();
                    bundleSignUp.putString("activityId", activityId);
                    bundleSignUp.putString("upPageName", "活动详情");
                    bundleSignUp.putString("venueId", venueId);
                    bundleSignUp.putString("upColumnType", upColumnType);
                    // The scene id comes from the nested activitiesItem JSON, so that object must
                    // be present when the status is "1".
                    bundleSignUp.putString("sceneId", jsonObjectItem.get("sceneId"));
                    bundleSignUp.putString("location", "");
                    bundleSignUp.putString("activityType", activityType);
                    bundleSignUp.putString("labelList", "");
                    ARouter.getInstance().build("/me/activitySignUpDetail").withBundle("key", bundleSignUp).navigation();
                } else if (activitiesStaus.equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    ARouter.getInstance().build("/me/aty/my/shaky").withBundle("key", bundle).navigation();
                }
                break;
            // Phone binding is started for result with code 101, so a successful bind reloads this
            // page through onActivityResult.
            case "BindingPhone":
                // 绑定手机
                ARouter.getInstance().build("/me/aty/my/bandAccount").navigation(this, 101);
                break;
            case "PerfectUserInfo":
                // The dialog asks the user to log in, with cancel on one side and go-to-login on
                // the other; only the "right" tag acts.
                CommonDialog commonDialog = new CommonDialog(ActivityDetailAty.this, getString(R.string.login_user), getString(R.string.cancel), getString(R.string.go_login), new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialog(String tag) {
                        if (tag.equals("right")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("upPageName", "活动详情");
                            bundle.putString("upColumnType", "99");
                            // Login is opened with code 101 and upColumnType "99", so a successful
                            // login reloads this page with the new session values.
                            ARouter.getInstance().build("/me/aty/login/login").withBundle("key", bundle).navigation(ActivityDetailAty.this, 101);
                        }
                    }
                });
                if (!commonDialog.isShowing()) {
                    commonDialog.show();
                }
                break;
            //跳转赚取积分页面 h5参数{method:insufficientPoints}
            case "insufficientPoints":
                ARouter.getInstance().build("/me/aty/my/integralTask").navigation();
                break;
            case "evaluateList":
                jsonMap = JSONUtils.parseKeyAndValueToMap(messageMap.get("params"));
                // appData is passed on both as the comment target and as upColumnId of the
                // comments page.
                String appData = jsonMap.get("appData");
                String type = jsonMap.get("type");
                // Nothing opens when type is null or empty.
                if (!TextUtils.isEmpty(type)) {
                    Bundle bundle = new Bundle();
                    // 更多评论
                    bundle.putString("appData", appData);
                    bundle.putString("upColumnId", appData);
                    bundle.putString("type", type);
                    // Type "1" labels the comments page as coming from an activity ("01"), "2"
                    // from an exhibit ("04"), "3" from an exhibition ("03") and "4" from a movie
                    // ("02"); other values leave both keys unset.
                    if (type.equalsIgnoreCase("1")) {
                        bundle.putString("upPageName", "活动详情");
                        bundle.putString("upColumnType", "01");
                    } else if (type.equals("2")) {
                        bundle.putString("upPageName", "展品详情");
                        bundle.putString("upColumnType", "04");
                    } else if (type.equals("3")) {
                        bundle.putString("upPageName", "展览详情");
                        bundle.putString("upColumnType", "03");
                    } else if (type.equals("4")) {
                        bundle.putString("upPageName", "影讯详情");
                        bundle.putString("upColumnType", "02");
                    }
                    bundle.putString("userType", jsonMap.get("userType"));
                    // AppraiseMoreAty always sets RESULT_OK when it closes through back or
                    // pushBackRefresh, so returning from it reloads this page.
                    ARouter.getInstance().build("/index/appraiseMore").withBundle("key", bundle).navigation(ActivityDetailAty.this, 101);
                }
                break;
            case "recPush": // 下级跳转
                jsonMap = JSONUtils.parseKeyAndValueToMap(messageMap.get("params"));
                // The "data" object holds the target's ids and areaCode; each branch copies the
                // ones its route needs.
                Map<String, String> jsonObject = JSONUtils.parseKeyAndValueToMap(jsonMap.get("data"));
                // The "type" key must be present. ZP opens an exhibit, ZL an exhibition, YX a
                // movie and HD an activity; other codes do nothing.
                if (jsonMap.get("type").equals("ZP")) {
                    // 所属类型为展品
                    Bundle bundleExhibitsDetails = new Bundle();
                    bundleExhibitsDetails.putString("exhibitsId", jsonObject.get("exhibitsId"));
                    bundleExhibitsDetails.putString("upPageName", "活动详情");
                    bundleExhibitsDetails.putString("upColumnType", "01");
                    bundleExhibitsDetails.putString("venueId", jsonObject.get("venueId"));
                    // Every branch records the current activity id as upColumnId, so the next
                    // page's tracking shows it was reached from this activity.
                    bundleExhibitsDetails.putString("upColumnId", activityId);
                    bundleExhibitsDetails.putString("location", jsonObject.get("areaCode"));
                    // The exhibit page receives the exhibitionId under "columnSort", not a sort
                    // value from this page.
                    bundleExhibitsDetails.putString("columnSort", jsonObject.get("exhibitionId"));
                    ARouter.getInstance().build("/index/exhibits/details").withBundle("key", bundleExhibitsDetails).navigation();
                } else if (jsonMap.get("type").equals("ZL")) {
                    // 所属类型为展览
                    Bundle bundleExhibition = new Bundle();
                    bundleExhibition.putString("exhibitionId", jsonObject.get("exhibitionId"));
                    bundleExhibition.putString("upPageName", "活动详情");
                    bundleExhibition.putString("venueId", jsonObject.get("venueId"));
                    bundleExhibition.putString("upColumnId", activityId);
                    bundleExhibition.putString("location", jsonObject.get("areaCode"));
                    bundleExhibition.putString("upColumnType", "01");
                    ARouter.getInstance().build("/index/exhibition/details").withBundle("key", bundleExhibition).navigation();
                } else if (jsonMap.get("type").equals("YX")) {
                    // 所属类型为影讯
                    Bundle bundleMovie = new Bundle();
                    bundleMovie.putString("movieId", jsonObject.get("filmId"));
                    bundleMovie.putString("upPageName", "活动详情");
                    bundleMovie.putString("upColumnType", "01");
                    bundleMovie.putString("venueId", jsonObject.get("venueId"));
                    bundleMovie.putString("upColumnId", activityId);
                    bundleMovie.putString("location", jsonObject.get("areaCode"));
                    ARouter.getInstance().build("/index/movie/detail").withBundle("key", bundleMovie).navigation();
                } else if (jsonMap.get("type").equals("HD")) {
                    // 所属类型为活动
                    Bundle bundleActivity = new Bundle();
                    bundleActivity.putString("admin_id", "");
                    bundleActivity.putString("service_id", "");
                    bundleActivity.putString("activityId", jsonObject.get("activityId"));
                    bundleActivity.putString("activityType", jsonObject.get("activityType"));
                    bundleActivity.putString("upPageName", "活动详情");
                    bundleActivity.putString("upColumnType", "01");
                    bundleActivity.putString("venueId", jsonObject.get("venueId"));
                    bundleActivity.putString("labelList", "");
                    bundleActivity.putString("location", jsonObject.get("areaCode"));
                    bundleActivity.putString("upColumnId", activityId);
                    // The child activityType must be present. Type "4" goes to the volunteer
                    // recruitment page with the stored volunteerId and a page path; for example,
                    // activityId "7" gives method "/volunteerRecruitInfo?id=7".
                    if (jsonObject.get("activityType").equals("4")) {
                        // 志愿者招募
                        bundleActivity.putString("volunteerId", PreferencesUtils.getString(ActivityDetailAty.this, "volunteerId", ""));
                        bundleActivity.putString("method", "/volunteerRecruitInfo?id=" + jsonObject.get("activityId"));
                        ARouter.getInstance().build("/me/aty/my/volunteerRecruitDetail").withBundle("key", bundleActivity).navigation();
                    } else {
                        // Other activity types reopen this same route, creating a new detail
                        // screen on top of the current one.
                        ARouter.getInstance().build("/index/activity/detail").withBundle("key", bundleActivity).navigation();
                    }
                }
                break;
            //地图导航(跟随我）
            case "exhibitsDetailsFollowMe":
                // Asks the navigation library to analyse a route in this venue toward a single
                // element, the current activity, using the stored session values and the device
                // id.
                NaviLib.Params naviParams = new NaviLib.Params();
                naviParams.command = NaviLib.Command.analysisRoute;
                naviParams.venueId = venueId;
                naviParams.clientId = PreferencesUtils.getString(ActivityDetailAty.this, "clientId", "");
                naviParams.deviceId = GetForMessageUtils.getIMEI(ActivityDetailAty.this);
                naviParams.accessToken = PreferencesUtils.getString(ActivityDetailAty.this, "token", "");
                naviParams.userId = PreferencesUtils.getString(ActivityDetailAty.this, "userId", "");
                // 跟随我
                naviParams.elementType = ElementType.activity;
                naviParams.elementIds = Arrays.asList(new String[]{activityId});
                NaviLib.start(ActivityDetailAty.this, naviParams);
                break;
            default:
                break;
        }
    }

    @Override
    protected int setBackButtonId() {
        return -1;
    }

    @Override
    public String getArticleId() {
        return activityId; // 添加浏览历史的主键
    }

    @Override
    public String getFlag() {
        return "";
    }

    @Override
    public void pushCallBack(Map<String, String> map) {
        // The push payload's "params" must contain "page", which becomes the path loaded in the
        // web view.
        Map<String, String> jsonMap = JSONUtils.parseKeyAndValueToMap(map.get("params"));
        // A page path containing "uploadWorks" switches the script to interface type "c". For
        // example, "/uploadWorks?id=9" gives "c", and "/activityDetails?id=9" gives "q".
        initWebView(jsonMap.get("page"), useH5Method(jsonMap.get("page").contains("uploadWorks")));
    }

    @Override
    public String getVenueId() {
        return venueId;
    }

    /**
     * Builds the argument for initWebView by filling an ActivityDetailRequestBean with the
     * activity, venue, stored session values and device data, then wrapping it in a javascript:
     * call to getAppData.
     */
    public String useH5Method(boolean isUploadWorks) {
        ActivityDetailRequestBean activityDetailRequestBean = new ActivityDetailRequestBean();
        ActivityDetailRequestBean.ReqInfoBean reqInfo = new ActivityDetailRequestBean.ReqInfoBean();
        activityDetailRequestBean.setActivityId(activityId);
        activityDetailRequestBean.setSceneId("");
        reqInfo.setActivityId(activityId);
        // The network type reported by GetForMessageUtils.getAPNType goes into the isWifi field as
        // it is.
        reqInfo.setIsWifi(GetForMessageUtils.getAPNType(ActivityDetailAty.this));
        reqInfo.setAdminId("");
        reqInfo.setActivityType("");
        reqInfo.setBusinessGroup("2");
        reqInfo.setAccessToken(PreferencesUtils.getString(ActivityDetailAty.this, "token", ""));
        reqInfo.setClientId(PreferencesUtils.getString(ActivityDetailAty.this, "clientId", ""));
        reqInfo.setDeviceId(GetForMessageUtils.getIMEI(ActivityDetailAty.this));

        // "c" is chosen only for upload-works pages, and "q" is used for every other load in this
        // class.
        if (isUploadWorks) {
            reqInfo.setInterfaceType("c");
        } else {
            reqInfo.setInterfaceType("q");
        }

        reqInfo.setPassword("");
        reqInfo.setRequestType("app");
        reqInfo.setSceneId("");
        reqInfo.setUserId(PreferencesUtils.getString(ActivityDetailAty.this, "userId", ""));
        reqInfo.setUserName("");
        reqInfo.setVenueId(venueId);
        reqInfo.setVersionId("");
        reqInfo.setContentId(activityId);
        reqInfo.setInVenue(inVenue);
        reqInfo.setContentType("HD");
        // A null isAppScan, read from a Bundle that lacks that key, leaves the bean's value
        // untouched instead of setting null.
        if (isAppScan != null) {
            reqInfo.setIsAppScan(isAppScan);
        }
        reqInfo.setPhone(PreferencesUtils.getString(ActivityDetailAty.this, "phone", ""));
        activityDetailRequestBean.setReqInfo(reqInfo);
        // fastjson turns the bean into a JSON object, and its text form becomes the script
        // argument.
        String jsonData = JSON.toJSON(activityDetailRequestBean).toString();
        // The result looks like javascript:getAppData({...}); the JSON is placed directly in the
        // call as an object literal, not quoted as a string.
        return "javascript:getAppData(" + jsonData + ")";
    }

    @Override
    public String useH5MethodOnPageFinished() {
        return null;
    }
}
