/*
 * Shows one exhibition as a web page and carries out the native actions the page asks for.
 * initBundleData unpacks the injected bundle into the id and referrer fields. initialized then
 * loads the detail path with the exhibition id and a getAppData script from useH5Method, and may
 * request points through IntegralApi. Script requests arrive in h5UseNativeMethod as a JSON
 * string, and its method key picks a branch that opens another route, starts navigation or reloads
 * the web view. Login and review screens are opened with request code 102, and onActivityResult
 * reloads the page when either returns RESULT_OK.
 */
package com.telrenor.index.aty;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseWebNotitleViewAty;
import com.telrenor.common.api.IntegralApi;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.me.AddIntegralCommitBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.index.R;
import com.telrenor.index.beans.ExhibitionHtmlBean;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;
import com.torrerio.dnavi.entity.ElementType;
import com.torrerio.imb.appconfig.NaviLib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@Route(path = "/index/exhibition/details")
public class ExhibitionDetailAty extends BaseWebNotitleViewAty {

    /**
     * Set by the matching injector from the intent's "key" extra. It is null when that extra is
     * absent, which initBundleData allows for.
     */
    @Autowired(name = "key")
    Bundle bundle;
    private String exhibitionId; //展览id
    private IntegralApi integralApi;
    /**
     * Rebuilt as a one-element list on every useH5Method call, so it holds only the current
     * exhibitionId.
     */
    private List exhibitionIdList;
    private String upPageName;
    private String upColumnType;
    private String venueId;
    private String location;// 区域代码
    private String isAppScan;//是否为扫码打开
    private String inVenue;//是否在场馆内

    @Override
    public void initView() {
    }

    @Override
    public void initBundleData() {

        // Without a bundle every field here stays null. The web path then gets the text null as
        // its id, because string concatenation writes null that way.
        if (bundle != null) {
            exhibitionId = bundle.getString("exhibitionId");
            upPageName = bundle.getString("upPageName");
            upColumnType = bundle.getString("upColumnType");
            venueId = bundle.getString("venueId");
            location = bundle.getString("location");
            inVenue = bundle.getString("inVenue");
            isAppScan = bundle.getString("isAppScan");

        }
    }


    @Override
    protected int setBackButtonId() {
        return -1;
    }

    @Override
    protected void initialized() {
        // The base setup runs first, so anything the base class prepares is in place before
        // initWebView is called and the points request is sent.
        super.initialized();
        interfaceRequest();
        addIntegralNum();
    }

    private void interfaceRequest() {
        // Example: exhibitionId "E1" gives the path /exhibitionDetail?id=E1, passed with the
        // getAppData script built with false. onActivityResult also calls this to reload the page
        // after a login or review returns.
        initWebView("/exhibitionDetail" + "?id=" + exhibitionId, useH5Method(false));
    }

    private void addIntegralNum() {
        integralApi = new IntegralApi();
        // The isEmpty check keeps equals from running on a null upPageName. Points are requested
        // only when the caller passed this exact page name and the stored login_status is the text
        // true.
        if (!TextUtils.isEmpty(upPageName) && upPageName.equals("未知")) {
            String isLogin = PreferencesUtils.getString(this, "login_status", "false");
            if (!TextUtils.isEmpty(isLogin) && isLogin.equals("true")) {
                AddIntegralCommitBean addIntegralCommitBean = new AddIntegralCommitBean();
                addIntegralCommitBean.setReqInfo(new AddIntegralCommitBean.ReqInfoBean());
                // The points rule key comes from a string resource, and reqInfo is set to an empty
                // object. The token and userId are read from preferences on each call.
                addIntegralCommitBean.setCredictsRuleKey(getResources().getString(R.string.red_news_add_integral));
                addIntegralCommitBean.setUserId(PreferencesUtils.getString(this, "userId", ""));
                integralApi.AddIntegral(this, PreferencesUtils.getString(this, "token", ""), addIntegralCommitBean, this);
            }
        }
    }

    @Override
    public String getFlag() {
        return getResources().getString(R.string.share_flag_exhibit);
    }

    @Override
    public String getArticleId() {
        // Returns exhibitionId, the same id used by the web path, the analytics record and the
        // navigation request.
        return exhibitionId;
    }

    @Override
    public String getVenueId() {
        return venueId;
    }


    /**
     * Annotated so the web page's script can call it through the JavaScript bridge. Finishing the
     * activity is its only effect.
     */
    @JavascriptInterface
    public void pushBack() {
        finish();
    }

    @Override
    public void h5UseNativeMethod(String method) {
        // Example input: {"method":"exhibitionDetailVR","params":{"key":"u"}} gives methodMap
        // method exhibitionDetailVR and methodParamMap key u. The branches read their inputs from
        // the params map.
        Map<String, String> methodMap = JSONUtils.parseKeyAndValueToMap(method);
        Map<String, String> methodParamMap = JSONUtils.parseKeyAndValueToMap(methodMap.get("params"));
        // This local bundle shadows the injected field, so the branches below never overwrite the
        // data this page was opened with.
        Bundle bundle;
        switch (methodMap.get("method")) {
            case "recPush":
                // data is parsed here for the ZP branch. The HD branch parses the same string
                // again into activityMap.
                Map<String, String> data = JSONUtils.parseKeyAndValueToMap(methodParamMap.get("data"));
                if (methodParamMap.get("type").equals("ZP")) {
                    //推荐展品
                    bundle = new Bundle();
                    bundle.putString("exhibitsId", data.get("exhibitsId"));
                    bundle.putString("upPageName", "展览详情");
                    bundle.putString("upColumnType", "03");
                    bundle.putString("venueId", data.get("venueId"));
                    bundle.putString("upColumnId", exhibitionId);
                    bundle.putString("location", data.get("areaCode"));
                    // The target page gets this exhibition's id as upColumnId and the recommended
                    // item's own exhibitionId as columnSort. The item's areaCode becomes location.
                    bundle.putString("columnSort", data.get("exhibitionId"));
                    ARouter.getInstance().build("/index/exhibits/details").withBundle("key", bundle).navigation();

                } else if (methodParamMap.get("type").equals("HD")) {
                    //推荐活动
                    Map<String, String> activityMap = JSONUtils.parseKeyAndValueToMap(methodParamMap.get("data"));
                    bundle = new Bundle();
                    bundle.putString("admin_id", "");
                    bundle.putString("service_id", "");
                    bundle.putString("activityId", activityMap.get("activityId"));
                    bundle.putString("activityType", activityMap.get("activityType"));
                    bundle.putString("upPageName", "活动详情");
                    bundle.putString("upColumnType", "01");
                    bundle.putString("venueId", activityMap.get("venueId"));
                    bundle.putString("labelList", "");
                    bundle.putString("location", activityMap.get("areaCode"));
                    bundle.putString("upColumnId", exhibitionId);
                    // Activity type 4 opens the volunteer recruitment route, with a web path built
                    // from the activity id and the stored volunteerId. Any other type opens the
                    // generic activity detail route.
                    if (activityMap.get("activityType").equals("4")) {
                        bundle.putString("volunteerId", PreferencesUtils.getString(this, "volunteerId", ""));//志愿者id
                        bundle.putString("method", "/volunteerRecruitInfo" + "?id=" + activityMap.get("activityId"));
                        ARouter.getInstance().build("/me/aty/my/volunteerRecruitDetail").withBundle("key", bundle).navigation();
                    } else {
                        ARouter.getInstance().build("/index/activity/detail").withBundle("key", bundle).navigation();
                    }
                }
                break;
            case "PerfectUserInfo":
                CommonDialog commonDialog = new CommonDialog(this, getString(R.string.login_user)
                        , getString(R.string.cancel), getString(R.string.go_login), new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialog(String string) {
                        // Only the "right" answer from the dialog leads to login. Login starts
                        // with request code 102, so a successful login reloads this page in
                        // onActivityResult.
                        if (string.equals("right")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("upPageName", "展览详情");
                            bundle.putString("upColumnType", "99");
                            ARouter.getInstance().build("/me/aty/login/login").withBundle("key", bundle).navigation(ExhibitionDetailAty.this, 102);
                        }
                    }
                });
                if (!commonDialog.isShowing()) {
                    commonDialog.show();
                }
                break;
            case "exhibitionImgPush":
                // Reloads this same web view on the image path, with the page's url param in the
                // query and the script built with true instead of false.
                initWebView("/exhibitionImg" + "?url=" + methodParamMap.get("url"), useH5Method(true));
                break;
            case "exhibitsDetailsFollowMe":
                // The route analysis request is scoped to this page's venue and to a single
                // element, this exhibition. Credentials come from stored preferences and the
                // device IMEI helper.
                NaviLib.Params params = new NaviLib.Params();
                params.command = NaviLib.Command.analysisRoute;
                params.venueId = venueId;
                params.clientId = PreferencesUtils.getString(this, "clientId", "");
                params.deviceId = GetForMessageUtils.getIMEI(this);
                params.accessToken = PreferencesUtils.getString(this, "token", "");
                params.userId = PreferencesUtils.getString(this, "userId", "");
                params.elementType = ElementType.exhibition;
                params.elementIds = Arrays.asList(exhibitionId);
                NaviLib.start(this, params);
                break;
            case "exhibitionDetailVR":
                bundle = new Bundle();
                // The page sends the panorama url under the params key "key", and status is fixed
                // at 2.
                bundle.putString("url", methodParamMap.get("key"));
                bundle.putString("status", "2");
                ARouter.getInstance().build("/index/panorama").withBundle("key", bundle).navigation();
                break;
            case "jumpExhibitisList":
                bundle = new Bundle();
                bundle.putString("venueName", methodParamMap.get("venueName"));
                bundle.putString("venueId", methodParamMap.get("venueId"));
                bundle.putString("exhibitionName", methodParamMap.get("exhibitionName"));
                bundle.putString("exhibitionId", methodParamMap.get("exhibitionId"));
                // Venue and exhibition values come from the script, but location is this page's
                // own area code. ExhibitsAty uses exhibitionId to pre-select that exhibition's
                // tab.
                bundle.putString("location", location);
                ARouter.getInstance().build("/index/exhibits").withBundle("key", bundle).navigation();
                break;
            case "evaluateList":
                // Parses the same params string again. An empty or missing type skips navigation
                // entirely.
                Map<String, String> evaluateMap = JSONUtils.parseKeyAndValueToMap(methodMap.get("params"));
                String appData = evaluateMap.get("appData");
                String type = evaluateMap.get("type");
                if (!TextUtils.isEmpty(type)) {
                    bundle = new Bundle();
                    bundle.putString("appData", appData);
                    // appData is sent both as appData and as upColumnId.
                    bundle.putString("upColumnId", appData);
                    bundle.putString("type", type);
                    // Types 1 to 4 each set a page name and column type, and type 3 gets the same
                    // pair this page records for itself. Any other non-empty type navigates
                    // without them.
                    if (type.equalsIgnoreCase("1")) {
                        //活动
                        bundle.putString("upPageName", "活动详情");
                        bundle.putString("upColumnType", "01");
                    } else if (type.equals("2")) {
                        //展品
                        bundle.putString("upPageName", "展品详情");
                        bundle.putString("upColumnType", "04");
                    } else if (type.equals("3")) {
                        //展览
                        bundle.putString("upPageName", "展览详情");
                        bundle.putString("upColumnType", "03");
                    } else if (type.equals("4")) {
                        //影讯
                        bundle.putString("upPageName", "影讯详情");
                        bundle.putString("upColumnType", "02");
                    }
                    bundle.putString("userType", evaluateMap.get("userType"));
                    // Started with request code 102, so returning with RESULT_OK reloads the page
                    // just as a login does.
                    ARouter.getInstance().build("/index/appraiseMore").withBundle("key", bundle).navigation(this, 102);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every other result, including code 102 with a cancel, is passed on to
        // selectPictureManager from the base class.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            interfaceRequest();
        } else {
            selectPictureManager.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // Records this page with type "03", the same code the evaluateList branch pairs with this
        // page's name, along with the referrer's upColumnType and upPageName.
        BuryPointRequestBean.ReqPointInfoBean reqPointInfoBean = new BuryPointRequestBean.ReqPointInfoBean(this, exhibitionId, "03", "展览详情", "", upColumnType,upPageName);
        reqPointInfoBean.setVenueId(venueId);
        if (TextUtils.isEmpty(location)) {
            // An empty or null location is recorded as "000000"; the column sort is always "0303".
            reqPointInfoBean.setLocation("000000");
        } else {
            reqPointInfoBean.setLocation(location);
        }
        reqPointInfoBean.setColumSort("0303");
        return reqPointInfoBean;
    }

    @Override
    public String setWebViewUrl() {
        return null;
    }

    @Override
    public String useH5MethodOnPageFinished() {
        return null;

    }


    /**
     * Builds the script string handed to the web page. Example: exhibitionId E1 yields
     * javascript:getAppData(...) with the JSON of a bean whose id list is [E1], plus the user,
     * venue, in-venue flag, network type, token, client, device and phone values.
     */
    public String useH5Method(boolean is) {
        exhibitionIdList = new ArrayList();
        exhibitionIdList.add(exhibitionId);
        ExhibitionHtmlBean exhibitionHtmlBean = new ExhibitionHtmlBean();
        exhibitionHtmlBean.setId(exhibitionIdList);
        ExhibitionHtmlBean.ReqInfoBean reqInfoBean = new ExhibitionHtmlBean.ReqInfoBean();
        reqInfoBean.setUserId(PreferencesUtils.getString(this, "userId", ""));
        reqInfoBean.setVenueId(venueId);
        reqInfoBean.setInVenue(inVenue);
        reqInfoBean.setIsWifi(GetForMessageUtils.getAPNType(this));
        reqInfoBean.setAccessToken(PreferencesUtils.getString(this, "token", ""));
        reqInfoBean.setClientId(PreferencesUtils.getString(this, "clientId", ""));
        reqInfoBean.setDeviceId(GetForMessageUtils.getIMEI(this));
        reqInfoBean.setPhone(PreferencesUtils.getString(this, "phone", ""));
        // isAppScan is set only when the bundle supplied it; otherwise the bean keeps its default.
        if (isAppScan != null) {
            reqInfoBean.setIsAppScan(isAppScan);
        }
        exhibitionHtmlBean.setReqInfo(reqInfoBean);
        return "javascript:getAppData(" + JSON.toJSON(exhibitionHtmlBean).toString() + ")";
    }

}
