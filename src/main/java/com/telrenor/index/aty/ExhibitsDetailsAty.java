/*
 * Shows one exhibit's detail page in a web view and carries out the native actions that the page
 * asks for. initBundleData reads the launch bundle into fields and records a visit. initialized
 * then requests points and loads "/exhibitsDetails?id=…" together with a getAppData(...) script
 * built from those fields, stored preferences and device data, so the fields must be set before it
 * runs. h5UseNativeMethod dispatches page messages by their "method" value to camera checks, AR
 * pages, route guidance, login, account binding, ratings and other exhibits. onActivityResult
 * reloads the page or reports a finished AR session, and initBuryPointDate supplies tracking data
 * with defaults.
 */
package com.telrenor.index.aty;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.baidu.ar.ARType;
import com.telrenor.common.BaseWebNotitleViewAty;
import com.telrenor.common.api.ApiAdapter;
import com.telrenor.common.api.IntegralApi;
import com.telrenor.common.aty.ARAty;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.RecordExhibitsNumRequestBean;
import com.telrenor.common.beans.me.AddIntegralCommitBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.index.R;
import com.telrenor.index.api.IndexApi;
import com.telrenor.index.beans.ExhibitsHtmlBean;
import com.telrenor.index.beans.request.ARCollectionRequestBean;
import com.lzf.easyfloat.EasyFloat;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.DebugLog;
import com.sylarix.libutils.utils.JSONUtils;
import com.torrerio.dnavi.base.WebViewActivity;
import com.torrerio.dnavi.controls.CtrlMenu;
import com.torrerio.dnavi.entity.ElementType;
import com.torrerio.dnavi.map.FloorId;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.imb.appconfig.NaviLib;

import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

/**
 * 展品详情
 *
 */
@Route(path = "/index/exhibits/details")
public class ExhibitsDetailsAty extends BaseWebNotitleViewAty {

    /**
     * Id of the shown exhibit; it goes into the page URL, the visit record, the script data,
     * tracking, getArticleId and the route request.
     */
    private String exhibitsId;
    private String upPageName;//上个页面主题
    private String upColumnType;//上个主题id
    private String upColumnId;//页面主键id
    /**
     * Sent to the page as exhibitionId and used as the tracking sort; an exhibit opened from
     * recPush receives its exhibitionId here.
     */
    private String columnSort;//column_sort
    private String venueId;
    private IndexApi indexApi;
    private static final int CAMERA_OK = 1;
    /**
     * Starts as "000000", but initBundleData overwrites it with whatever the bundle holds, null
     * included, so initBuryPointDate checks it again.
     */
    private String location = "000000";
    private String inVenue;
    /**
     * Forwarded to the page script only when it is not null.
     */
    private String isAppScan;
    private IntegralApi integralApi;
    /**
     * Kept from startARAty until onActivityResult so that the same request, with its flag changed
     * from "1" to "2", can be sent again when the AR screen returns RESULT_OK.
     */
    private ARCollectionRequestBean arCollectionRequestBean;


    /**
     * Set from the "key" extra by ExhibitsDetailsAty$$ARouter$$Autowired.inject; when no bundle
     * was passed, every field keeps its default.
     */
    @Autowired(name = "key")
    Bundle bundle;


    @Override
    public void initBundleData() {
        if (bundle != null) {
            // getString returns null for an absent key, so a missing entry leaves its field null,
            // and location loses its "000000" default.
            exhibitsId = bundle.getString("exhibitsId");
            upPageName = bundle.getString("upPageName");
            venueId = bundle.getString("venueId");
            upColumnType = bundle.getString("upColumnType");
            upColumnId = bundle.getString("upColumnId");
            columnSort = bundle.getString("columnSort");
            location = bundle.getString("location");
            inVenue = bundle.getString("inVenue");
            //是否从在馆推荐页面跳入此页面
            isAppScan = bundle.getString("isAppScan");
        }
        // Runs even when no bundle was passed, in which case the visit is posted with a null
        // exhibitsId.
        recordExhibitVisit();
    }

    /**
     * 记录展品访问
     */
    private void recordExhibitVisit() {
        ApiAdapter adapter = new ApiAdapter();
        RecordExhibitsNumRequestBean recordExhibitsNumRequestBean = new RecordExhibitsNumRequestBean();
        recordExhibitsNumRequestBean.setExhibitsId(exhibitsId);
        recordExhibitsNumRequestBean.setIsAr("0");
        // The visit is marked as not AR ("0"), and userId falls back to "" when no user is stored.
        recordExhibitsNumRequestBean.setUserId(PreferencesUtils.getString(this, "userId", ""));
        adapter.recordArExhibitsVisit(this, recordExhibitsNumRequestBean, this);
    }

    @Override
    protected void initialized() {
        super.initialized();
        // indexApi has to exist before startARAty or onActivityResult calls arCollection, so it is
        // created before the page loads.
        indexApi = new IndexApi();
        addIntegralNum();
        interfaceRequest();
    }

    /**
     * 展品详情接口
     */
    private void interfaceRequest() {
        // With exhibitsId "123" the path is "/exhibitsDetails?id=123"; a null id produces
        // "id=null".
        String url = "/exhibitsDetails?id=" + exhibitsId;
        // The getAppData(...) script from useH5Method is passed together with the URL, so each
        // reload rebuilds it from the current preferences.
        initWebView(url, useH5Method(false));
    }

    @Override
    public void initView() {
    }

    @Override
    public String setWebViewUrl() {
        return null;
    }

    @Override
    public String useH5MethodOnPageFinished() {
        return null;
    }

    @Override
    protected int setBackButtonId() {
        return -1;
    }

    /**
     * 添加积分
     */
    private void addIntegralNum() {
        integralApi = new IntegralApi();
        // Points are requested only when upPageName is exactly "未知" and login_status is the string
        // "true"; any other previous page, or a user who is not logged in, skips the call.
        if (!TextUtils.isEmpty(upPageName) &&
                upPageName.equals("未知")) {
            String loginStatus = PreferencesUtils.getString(this, "login_status", "false");
            if (!TextUtils.isEmpty(loginStatus) && loginStatus.equals("true")) {
                AddIntegralCommitBean addIntegralCommitBean = new AddIntegralCommitBean();
                AddIntegralCommitBean.ReqInfoBean reqInfoBean = new AddIntegralCommitBean.ReqInfoBean();
                addIntegralCommitBean.setReqInfo(reqInfoBean);
                // The rule key comes from the red_news_add_integral string resource, and the
                // request carries an empty ReqInfoBean together with the stored token and userId.
                addIntegralCommitBean.setCredictsRuleKey(getResources().getString(R.string.red_news_add_integral));
                addIntegralCommitBean.setUserId(PreferencesUtils.getString(this, "userId", ""));
                integralApi.AddIntegral(ExhibitsDetailsAty.this,
                        PreferencesUtils.getString(this, "token", ""), addIntegralCommitBean, this);
            }
        }
    }

    @Override
    public void h5UseNativeMethod(String method) {
        // The page's message is parsed into a map whose "method" value selects the case; the cases
        // that use "params" parse it again as a nested map.
        Map<String, String> stringStringMap = JSONUtils.parseKeyAndValueToMap(method);
        String type = stringStringMap.get("method");
        DebugLog.e("------------详情页传回数据:" + method);
        String action = stringStringMap.get("method");
        switch (action) {
            // VR and AR requests take the same path: a camera permission check, then opening the
            // URL held in params.key.
            case "exhibitsDetailsVR":
                getPress(stringStringMap);
                break;
            case "exhibitsDetailsAR":
                getPress(stringStringMap);
                break;
            case "insufficientPoints":
                ARouter.getInstance().build("/me/aty/my/integralTask").navigation();
                break;
            case "exhibitsDetailsFollowMe":
                Log.e("linye_base11111111111", method);
                // Entry "1" of FloorId.mIsDaiWoZou is set to true before the navigation library
                // starts.
                FloorId.mIsDaiWoZou.put("1", true);
                // The route request is analysisRoute for a single exhibits element whose id list
                // holds only exhibitsId, together with the venue, stored credentials and the
                // device IMEI.
                NaviLib.Params params = new NaviLib.Params();
                params.command = NaviLib.Command.analysisRoute;
                params.venueId = venueId;
                params.clientId = PreferencesUtils.getString(this, "clientId", "");
                params.deviceId = GetForMessageUtils.getIMEI(this);
                params.accessToken = PreferencesUtils.getString(this, "token", "");
                params.userId = PreferencesUtils.getString(this, "userId", "");
                params.userNode = new PathNode("1", 116.391433, 40.004382);
                params.elementType = ElementType.exhibits;
                params.elementIds = Arrays.asList(exhibitsId);

                CtrlMenu.setFalse();
                NaviLib.start(this, params);
                break;
            case "BindingPhone"://绑定手机号
                // onActivityResult has no branch for request code 101, so this result is passed on
                // to selectPictureManager.
                ARouter.getInstance().build("/me/aty/my/bandAccount").navigation(this, 101);
                break;
            case "recPush":
                // The "data" value is parsed a second time, so it must itself be a map-like JSON
                // value that holds exhibitsId, venueId, areaCode and exhibitionId.
                Map<String, String> recParamsType = JSONUtils.parseKeyAndValueToMap(stringStringMap.get("params"));
                Map<String, String> recParamsObject = JSONUtils.parseKeyAndValueToMap(recParamsType.get("data"));

                //判断type值
                if (recParamsType.get("type").equals("ZP")) {
                    // The new detail page records this exhibit as upColumnId with column type
                    // "04", uses areaCode as its location and exhibitionId as its columnSort; any
                    // type other than "ZP" opens nothing.
                    Bundle bundle = new Bundle();
                    bundle.putString("exhibitsId", recParamsObject.get("exhibitsId"));
                    bundle.putString("upPageName", "展品详情");
                    bundle.putString("upColumnType", "04");
                    bundle.putString("venueId", recParamsObject.get("venueId"));
                    bundle.putString("upColumnId", exhibitsId);
                    bundle.putString("location", recParamsObject.get("areaCode"));
                    //展区id
                    bundle.putString("columnSort", recParamsObject.get("exhibitionId"));
                    ARouter.getInstance().build("/index/exhibits/details").withBundle("key", bundle).navigation();
                }
                break;
            case "PerfectUserInfo":
                final CommonDialog commonDialog = new CommonDialog(this, getString(R.string.login_user), getString(R.string.cancel), getString(R.string.go_login), new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialog(String msg) {
                        // Only the message "right" opens the login page, with request code 104, so
                        // a successful login reloads this page through onActivityResult.
                        if (msg.equals("right")) {
                            //前往登录页
                            Bundle bundle = new Bundle();
                            bundle.putString("upPageName", "展品详情");
                            bundle.putString("upColumnType", "99");
                            ARouter.getInstance().build("/me/aty/login/login").withBundle("key", bundle).navigation(ExhibitsDetailsAty.this, 104);
                        }
                    }
                });
                if (!commonDialog.isShowing()) {
                    commonDialog.show();
                }
                break;
            case "evaluateList":
                //活动 评价页面
                Map<String, String> appraiseParams = JSONUtils.parseKeyAndValueToMap(stringStringMap.get("params"));
                String appDataAppraise = appraiseParams.get("appData");
                String typeAppraise = appraiseParams.get("type");
                // An empty type opens nothing. Types "1" to "4" set the previous page name and
                // column type, for example "3" gives "展览详情" and "03"; any other type opens the
                // page without them.
                if (!TextUtils.isEmpty(typeAppraise)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("appData", appDataAppraise);
                    bundle.putString("upColumnId", appDataAppraise);
                    bundle.putString("type", typeAppraise);
                    if (typeAppraise.equalsIgnoreCase("1")) {
                        bundle.putString("upPageName", "活动详情");
                        bundle.putString("upColumnType", "01");
                    } else if (typeAppraise.equals("2")) {
                        bundle.putString("upPageName", "展品详情");
                        bundle.putString("upColumnType", "04");
                    } else if (typeAppraise.equals("3")) {
                        bundle.putString("upPageName", "展览详情");
                        bundle.putString("upColumnType", "03");
                    } else if (typeAppraise.equals("4")) {
                        bundle.putString("upPageName", "影讯详情");
                        bundle.putString("upColumnType", "02");
                    }
                    bundle.putString("userType", appraiseParams.get("userType"));
                    // Request code 104 is shared with login, so an OK result from the rating page
                    // also reloads the detail page.
                    ARouter.getInstance().build("/index/appraiseMore").withBundle("key", bundle).navigation(this, 104);
                }
                break;
            default:
                break;
        }
    }


    //判断当前权限
    private void getPress(Map<String, String> stringStringMap) {

        // Runtime permission applies from API 23. On API 22 and below the page opens directly.
        if (Build.VERSION.SDK_INT > 22 && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // When the permission is missing, this call only asks for it; the AR URL opens on a
            // later request made once the permission is held.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_OK);
        } else {
            // params.key holds the page URL; it is trimmed before it is logged and before it is
            // opened in WebViewActivity with "AR" as the third argument.
            Map<String, String> arParams = JSONUtils.parseKeyAndValueToMap(stringStringMap.get("params"));
            DebugLog.e("-----------获取到摄像头权限,对应AR网址:" + arParams.get("key").trim());
            //跳转网页
            WebViewActivity.loadUrl(this, arParams.get("key").trim(), "AR");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_OK) {
            // An empty grantResults array, which Android returns when the request is interrupted,
            // counts as a refusal: a toast asks for consent and the activity finishes.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请同意权限授予", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * 启动AR详情
     *
     * @param stringStringMap
     */
    private void startARAty(Map<String, String> stringStringMap) {
        // Builds the ARAty Intent from the trimmed params.key, type VO, an empty path and
        // exhibitsId, and sends a collection request with flag "1" before the screen starts.
        Map<String, String> arParams = JSONUtils.parseKeyAndValueToMap(stringStringMap.get("params"));
        Intent intent = new Intent(this, ARAty.class);
        Bundle bundle = new Bundle();
        bundle.putString("key", arParams.get("key").trim());
        bundle.putString("type", ARType.VO.toString());
        bundle.putString("path", "");
        bundle.putString("exhibitsId", exhibitsId);
        intent.putExtras(bundle);

        arCollectionRequestBean = new ARCollectionRequestBean();
        arCollectionRequestBean.setEquipmentId(GetForMessageUtils.getIMEI(this));
        arCollectionRequestBean.setEquipmentType("android");
        arCollectionRequestBean.setFlag("1");
        arCollectionRequestBean.setExhibitId(exhibitsId);
        ARCollectionRequestBean.ReqInfoBean reqInfoBean = new ARCollectionRequestBean.ReqInfoBean();
        reqInfoBean.setInterfaceType("c");
        reqInfoBean.setRequestType("q");
        reqInfoBean.setUser("pointuser");
        reqInfoBean.setPasswd("YOUR_PASSWORD");
        arCollectionRequestBean.setReqInfo(reqInfoBean);
        arCollectionRequestBean.setUserId(PreferencesUtils.getString(this, "userId", ""));
        // A UUID string has 36 characters, and removing its four dashes leaves a 32-character
        // request number.
        arCollectionRequestBean.setNo(UUID.randomUUID().toString().trim().replaceAll("-", ""));
        indexApi.arCollection(this, arCollectionRequestBean, this);
        // Started with REQUEST_AR so that onActivityResult can recognise the return and send flag
        // "2".
        startActivityForResult(intent, REQUEST_AR);
    }

    /**
     * The field initializer runs when the object is built, before any lifecycle callback, so the
     * code is set by the time startARAty uses it.
     */
    private int REQUEST_AR = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloading rebuilds both the URL and the script, so newly stored login data from
        // preferences reaches the page.
        if (requestCode == 104 && resultCode == RESULT_OK) {
            interfaceRequest();
        } else if (requestCode == REQUEST_AR && resultCode == RESULT_OK) {
            // Reuses the bean created in startARAty; this branch depends on that call having
            // happened in this activity instance.
            arCollectionRequestBean.setFlag("2");
            indexApi.arCollection(this, arCollectionRequestBean, this);
        } else {
            // Every other result goes to the base class's selectPictureManager, including code 101
            // and non-OK results for 104 and REQUEST_AR.
            selectPictureManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 给js数据的方法
     */
    public String useH5Method(boolean useEncode) {
        // The bean is serialised by fastjson into the argument of the page's getAppData function,
        // giving a string of the form javascript:getAppData({...}).
        ExhibitsHtmlBean exhibitsHtmlBean = new ExhibitsHtmlBean();
        ExhibitsHtmlBean.ReqInfoBean reqInfoBean = new ExhibitsHtmlBean.ReqInfoBean();
        reqInfoBean.setActivityId(exhibitsId);
        reqInfoBean.setVenueId(venueId);
        reqInfoBean.setExhibitQueue("1");
        reqInfoBean.setIsWifi(GetForMessageUtils.getAPNType(this));
        reqInfoBean.setUserId(PreferencesUtils.getString(this, "userId", ""));
        reqInfoBean.setAccessToken(PreferencesUtils.getString(this, "token", ""));
        reqInfoBean.setClientId(PreferencesUtils.getString(this, "clientId", ""));
        reqInfoBean.setDeviceId(GetForMessageUtils.getIMEI(this));
        reqInfoBean.setExhibitionId(columnSort);
        // isAppScan is set only when present, while inVenue is set even when it is null.
        if (isAppScan != null) {
            reqInfoBean.setIsAppScan(isAppScan);
        }
        reqInfoBean.setInVenue(inVenue);
        reqInfoBean.setPhone(PreferencesUtils.getString(this, "phone", ""));
        exhibitsHtmlBean.setExhibitsId(exhibitsId);
        exhibitsHtmlBean.setExhibitionId(columnSort);
        exhibitsHtmlBean.setReqInfo(reqInfoBean);
        // The device IMEI is sent twice: inside reqInfo and at the top level of the bean.
        exhibitsHtmlBean.setDeviceId(GetForMessageUtils.getIMEI(this));
        return "javascript:getAppData(" + JSON.toJSON(exhibitsHtmlBean).toString() + ")";
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // The constructor receives this exhibit's id, the fixed column type "04" and page name
        // "展品详情", the sort, "03" and the previous page name.
        BuryPointRequestBean.ReqPointInfoBean reqPointInfoBean = new BuryPointRequestBean.ReqPointInfoBean(ExhibitsDetailsAty.this, exhibitsId, "04", "展品详情", columnSort, "03", upPageName);
        //场馆id
        reqPointInfoBean.setVenueId(venueId);
        //模块列表排序
        if (TextUtils.isEmpty(columnSort)) {
            reqPointInfoBean.setColumSort("0404");
        } else {
            reqPointInfoBean.setColumSort(columnSort);
        }
        //定义定位点号
        if (TextUtils.isEmpty(location)) {
            reqPointInfoBean.setLocation("000000");
        } else {
            reqPointInfoBean.setLocation(location);
        }
        return reqPointInfoBean;
    }

    @Override
    public String getFlag() {
        // Sharing uses the share_flag_exhibition string resource as its flag.
        return getResources().getString(R.string.share_flag_exhibition);
    }

    @Override
    public String getArticleId() {
        return exhibitsId;
    }

    @Override
    public String getVenueId() {
        return venueId;
    }

    @Override
    public void onCompleted(String data, String type) {
        super.onCompleted(data, type);
        if (data.contains("recordArExhibitsVisit")) {

        }

    }

    @Override
    public void updateEasyFoloatDragStateInit() {
        // Dragging of the app-wide floating view is switched off for this page.
        EasyFloat.appFloatDragEnable(false);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handed to the super handler first; if a floating view exists, its GIF is then
        // stopped and the view hidden.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            super.onKeyUp(keyCode, event);
            if (EasyFloat.getAppFloatView() != null) {
                EasyFloatStopGif();
                EasyFloatHideState();
            }
        }
        // Returns false for every key, back included, whatever the super call returned.
        return false;
    }

}
