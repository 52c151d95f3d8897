/*
 * Shows a route's detail page in a web view and carries out requests sent from that page.
 * initBundleData copies the venue, route and type ids out of idBundle, which the ARouter injector
 * fills from the "key" extra. initialized then loads a page path built from those ids plus the
 * user id, token, client id and device id, along with the script from useH5Method.
 * h5UseNativeMethod dispatches on the page's "method" value to NaviLib navigation, a camera scan,
 * detail screens or a login prompt. Login and scan screens report back through onActivityResult,
 * which reloads the page with freshly read credentials; other results go to the picture picker.
 */
package com.telrenor.index.aty;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseWebNotitleViewAty;
import com.telrenor.common.SelectPictureManager;
import com.telrenor.common.aty.ScanAty;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.index.R;
import com.telrenor.index.beans.RouteDetailHtmlBean;
import com.telrenor.index.beans.TakeMeThereBean;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;
import com.torrerio.dnavi.entity.ElementType;
import com.torrerio.imb.appconfig.NaviLib;

import java.util.Arrays;
import java.util.Map;

@Route(path = "/index/routeDetails")
public class RouteDetailAty extends BaseWebNotitleViewAty implements SelectPictureManager.PictureSelectListner, ValueCallback<String> {
    /**
     * Credential fields start empty and are read again from preferences before each page load, so
     * a login made in another screen shows up on reload.
     */
    private String clientId = "";
    private String deviceId = "";
    private String userId = "";
    private String token = "";
    /**
     * venueId has no default, so until initBundleData sets it, concatenating it into the page path
     * writes the text null.
     */
    private String venueId;
    private String routeId = "";
    /**
     * Default route type; a bundle without a "type" entry replaces it with null in initBundleData.
     */
    private String routeType = "1";
    private static final int REQUEST_CODE_CAMERA = 88;
    //申请相机权限的请求码
    private static final int CAMERA_OK = 1;

    @Override
    protected int setBackButtonId() {
        return -1;
    }

    @Override
    public void initView() {

    }

    @Override
    public String setWebViewUrl() {
        // No URL is supplied here; the page is loaded by the initWebView calls in initialized and
        // onActivityResult.
        return null;
    }

    @Override
    public String useH5MethodOnPageFinished() {
        return null;
    }


    /**
     * The generated ARouter injector fills this from the "key" extra. The field is
     * package-private, which lets that injector, in the same package, assign it directly.
     */
    @Autowired(name = "key")
    Bundle  idBundle;

    @Override
    public void initBundleData() {
        //最初始的数据
        if (idBundle != null) {
            // Each value is null when its key is absent; a null idBundle leaves the field defaults
            // in place.
            venueId = idBundle.getString("venueId");
            routeId = idBundle.getString("routeId");
            routeType = idBundle.getString("type");
        }
    }

    @Override
    protected void initialized() {
        super.initialized();
        // Missing preferences read as empty strings, so a guest user gets empty userId and
        // accessToken parameters.
        userId = PreferencesUtils.getString(this, "userId", "");
        token = PreferencesUtils.getString(this, "token", "");
        clientId = PreferencesUtils.getString(this, "clientId", "");
        //设备信息
        deviceId = GetForMessageUtils.getIMEI(this);
        // With venueId v1, routeType 1, routeId r9, token t and user u, the path begins
        // /exhibitionRouteDetails_new?venueId=v1&routeType=1&routeId=r9&accessToken=t&userId=u;
        // values are joined as they are, without URL encoding.
        initWebView("/exhibitionRouteDetails_new?venueId=" + venueId
                + "&routeType=" + routeType + "&routeId="
                + routeId + "&accessToken=" + token
                + "&userId=" + userId + "&clientId=" + clientId + "&deviceId="+ deviceId, useH5Method(false));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the scan screen started by getPress. The page is rebuilt only when
        // the scanner answers with result code 100; any other answer is ignored.
        if (requestCode == 100) {
            if (resultCode == 100) {
                userId = PreferencesUtils.getString(this, "userId", "");
                token = PreferencesUtils.getString(this, "token", "");
                clientId = PreferencesUtils.getString(this, "clientId", "");
                deviceId = GetForMessageUtils.getIMEI(this);        //设备信息
                initWebView("/exhibitionRouteDetails_new?venueId=" + venueId
                        + "&routeType=" + routeType + "&routeId="
                        + routeId + "&accessToken=" + token
                        + "&userId=" + userId + "&clientId=" + clientId + "&deviceId="+ deviceId, useH5Method(false));
            }
        } else if (requestCode == 10001 && resultCode == RESULT_OK) {
            // Request code 10001 comes from the login opened by the PerfectUserInfo dialog; after
            // a successful login the credentials are read again and the page reloads with them.
            userId = PreferencesUtils.getString(this, "userId", "");
            token = PreferencesUtils.getString(this, "token", "");
            clientId = PreferencesUtils.getString(this, "clientId", "");
            deviceId = GetForMessageUtils.getIMEI(this);        //设备信息
            initWebView("/exhibitionRouteDetails_new?venueId=" + venueId
                    + "&routeType=" + routeType + "&routeId="
                    + routeId + "&accessToken=" + token
                    + "&userId=" + userId + "&clientId=" + clientId + "&deviceId="+ deviceId, useH5Method(false));
        } else {
            // Any other request code is treated as a picture or file pick. On cancel, the pending
            // uploadMessage callback gets null, which ends the page's waiting request, and is then
            // cleared so it is not answered a second time.
            if (resultCode != RESULT_OK) {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                return;

            }
            // Only successful picks reach selectPictureManager.
            selectPictureManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // Tracking record for this screen: routeId as the column id, "99" as the column type and
        // "路线详情" as the page name. The same type and name are passed as upColumnType and
        // upPageName to the screens opened below.
        BuryPointRequestBean.ReqPointInfoBean reqPointInfoBean = new BuryPointRequestBean.ReqPointInfoBean(this,
                routeId, "99", "路线详情",
                "", "", "");
        reqPointInfoBean.setVenueId(venueId);
        return reqPointInfoBean;
    }

    @Override
    public void h5UseNativeMethod(String url) {
        // The url argument is an encoded message whose "method" key picks the action. An unknown
        // method does nothing, while a missing one makes the switch on a null String throw
        // NullPointerException.
        Map<String, String> stringStringMap = JSONUtils.parseKeyAndValueToMap(url);
        String method = stringStringMap.get("method");
        switch (method) {
            case "takeMeThere":
                // The id list is only checked for null. Navigation uses this activity's own
                // routeId as the single element id, with command analysisRoute on the current
                // venue.
                TakeMeThereBean nowTakePlacesBean = JSON.parseObject(url, TakeMeThereBean.class);
                if (nowTakePlacesBean.getParams().getIdLIst() != null) {
                    NaviLib.Params params = new NaviLib.Params();
                    params.command = NaviLib.Command.analysisRoute;
                    params.venueId = venueId;
                    params.elementType = ElementType.route;
                    params.elementIds = Arrays.asList(routeId);
                    NaviLib.start(this, params);
                }
                break;
            case "scanning":
                // userId is read again here so a login made since the page loaded counts. An empty
                // id shows a prompt whose "right" button opens login without a request code, so
                // that login does not trigger a reload.
                userId = PreferencesUtils.getString(this, "userId", "");
                if (TextUtils.isEmpty(userId)) {
                    CommonDialog mCommonDialog = new CommonDialog(this, "该功能仅限登录用户使用", "取消", "去登录",
                            new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onCommonDialog(String result) {
                            if (result.equals("right")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("upPageName", "路线详情");
                                bundle.putString("upColumnType", "99");
                                ARouter.getInstance().build("/me/aty/login/login").withBundle("key", bundle).navigation();
                            }
                        }
                    });
                    if (!mCommonDialog.isShowing()) {
                        mCommonDialog.show();
                    }
                } else {
                    // A logged-in user goes on to the camera permission check and the scanner.
                    getPress();
                }
                break;
            case "RouteDetails":
                // "params" holds another encoded map, and "item" is one more level down.
                // elementType "1" opens exhibit details, "2" movie details, "3" activity
                // details and "4" the volunteer recruit page. Any other value opens nothing.
                Map<String, String> paramsMap = JSONUtils.parseKeyAndValueToMap(stringStringMap.get("params"));
                Map<String, String> itemMap = JSONUtils.parseKeyAndValueToMap(paramsMap.get("item"));
                if (itemMap.get("elementType").equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("exhibitsId", itemMap.get("elementId"));
                    bundle.putString("upPageName", "路线详情");
                    bundle.putString("upColumnType", "99");
                    bundle.putString("venueId", venueId);
                    bundle.putString("upColumnId", routeId);
                    bundle.putString("location", "");
                    // Only exhibits carry columnSort, taken from the item's lastId.
                    bundle.putString("columnSort", itemMap.get("lastId"));
                    ARouter.getInstance().build("/index/exhibits/details").withBundle("key", bundle).navigation();
                } else if (itemMap.get("elementType").equals("2")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("movieId", itemMap.get("elementId"));
                    bundle.putString("upPageName", "路线详情");
                    bundle.putString("upColumnType", "99");
                    bundle.putString("venueId", venueId);
                    bundle.putString("upColumnId", routeId);
                    bundle.putString("location", "");
                    ARouter.getInstance().build("/index/movie/detail").withBundle("key", bundle).navigation();
                } else if (itemMap.get("elementType").equals("3") || itemMap.get("elementType").equals("4")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("admin_id", "");
                    bundle.putString("service_id", "");
                    bundle.putString("activityId", itemMap.get("elementId"));
                    bundle.putString("activityType", itemMap.get("elementType"));
                    bundle.putString("upPageName", "路线详情");
                    bundle.putString("upColumnType", "99");
                    bundle.putString("venueId", venueId);
                    bundle.putString("labelList", "");
                    bundle.putString("location", "");
                    bundle.putString("upColumnId", routeId);
                    if (itemMap.get("elementType").equals("4")) {
                        bundle.putString("volunteerId", PreferencesUtils.getString(this, "volunteerId", ""));
                        // For elementId 42 the path is /volunteerRecruitInfo?id=42.
                        bundle.putString("method", "/volunteerRecruitInfo?id=" + itemMap.get("elementId"));
                        ARouter.getInstance().build("/me/aty/my/volunteerRecruitDetail").withBundle("key", bundle).navigation();
                    } else {
                        ARouter.getInstance().build("/index/activity/detail").withBundle("key", bundle).navigation();
                    }
                }
                break;
            case "PerfectUserInfo":
                // Unlike the scanning prompt, this login is opened for a result with code 10001,
                // so onActivityResult reloads the page after the user signs in.
                CommonDialog mCommonDialog = new CommonDialog(this, getString(R.string.login_user), getString(R.string.cancel), getString(R.string.go_login),
                        new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialog(String result) {
                        if (result.equals("right")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("upPageName", "路线详情");
                            bundle.putString("upColumnType", "99");
                            ARouter.getInstance().build("/me/aty/login/login").withBundle("key", bundle).navigation(RouteDetailAty.this, 10001);
                        }
                    }
                });
                if (!mCommonDialog.isShowing()) {
                    mCommonDialog.show();
                }
                break;
        }
    }


    /**
     * Permission is only requested above API 22. On API 22 and below the camera permission is
     * granted at install, so the scanner opens directly.
     */
    private void getPress() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            //判断权限是否开启
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PermissionChecker.PERMISSION_GRANTED) {
                // The scanner is not opened after this request. onRequestPermissionsResult only
                // shows a toast on denial, so after granting permission the user has to start the
                // scan again.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_OK);
            } else {
                //跳转扫描界面
                Intent intent = new Intent(this, ScanAty.class);
                intent.putExtra("routeId",routeId);
                // Code 100 ties the scanner's result to the reload branch in onActivityResult.
                startActivityForResult(intent, 100);
            }
        } else {
            Intent intent = new Intent(this, ScanAty.class);
            intent.putExtra("routeId",routeId);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_OK) { //相机权限
            // Only the first result is checked because only CAMERA was requested. An empty result
            // array, as when the request is interrupted, shows no toast.
            if (grantResults.length > 0 && grantResults[0] != PermissionChecker.PERMISSION_GRANTED) {
                Toast.makeText(this, "请同意权限授予", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void pushCallBack(Map<String, String> params) {
        // The "params" entry holds another encoded map whose "page" value is the path to load. The
        // flag passed to useH5Method is true only when that path contains uploadWorks.
        Map<String, String> pageParams = JSONUtils.parseKeyAndValueToMap(params.get("params"));
        initWebView(pageParams.get("page"), useH5Method(pageParams.get("page").contains("uploadWorks")));
    }


    /**
     * Builds the script run on the page: a RouteDetailHtmlBean with the route fields and
     * credentials read afresh from preferences, serialized by fastjson into
     * javascript:getAppData(<json>).
     */
    public String useH5Method(boolean isLogin) {
        RouteDetailHtmlBean message = new RouteDetailHtmlBean();
        message.setVenueId(venueId);
        message.setRouteId(routeId);
        message.setType(routeType);
        message.setUserId(PreferencesUtils.getString(this, "userId", ""));
        message.setAccessToken(PreferencesUtils.getString(this, "token", ""));
        message.setClientId(PreferencesUtils.getString(this, "clientId", ""));
        //设备信息
        message.setDeviceId(GetForMessageUtils.getIMEI(this));
        return "javascript:getAppData(" + JSON.toJSON(message).toString() + ")";
    }
}
