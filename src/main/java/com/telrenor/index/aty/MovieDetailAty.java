/*
 * Shows a movie detail web page inside a no-title web activity and answers calls the page makes
 * back into native code. The launch bundle fills the movie and venue ids and the source-page
 * fields. initialized then loads the detail path for the movie id, together with a getAppData
 * script that carries the user's stored credentials and venue. h5UseNativeMethod dispatches page
 * requests by their "method" value to an evaluation list, another movie detail, a login prompt or
 * venue navigation. Routes started with request code 104 reload the page when they return OK.
 * initBuryPointDate supplies this page's tracking record.
 */
package com.telrenor.index.aty;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseWebNotitleViewAty;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.index.R;
import com.telrenor.index.beans.MovieDetailBean;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;
import com.torrerio.dnavi.entity.ElementType;
import com.torrerio.imb.appconfig.NaviLib;

import java.util.Arrays;
import java.util.Map;

@Route(path = "/index/movie/detail")
public class MovieDetailAty extends BaseWebNotitleViewAty {


    @Autowired(name = "key")
    Bundle filmBundle;

    private String movieId;

    private String venueId;

    private String upPageName;
    private String upColumnId;
    private String upColumnType;
    /**
     * This default survives only when no bundle arrives. With a bundle it is overwritten by
     * getString, which can yield null.
     */
    private String location = "00000000";
    @Override
    protected int setBackButtonId() {
        return -1;
    }

    @Override
    public void initBundleData() {
        // Without a bundle, every id stays null and only location keeps its default.
        if (filmBundle != null)
        {
            movieId = filmBundle.getString("movieId");
            venueId = filmBundle.getString("venueId");
            upPageName = filmBundle.getString("upPageName");
            upColumnType = filmBundle.getString("upColumnType");
            upColumnId = filmBundle.getString("upColumnId");
            location = filmBundle.getString("location");
        }
    }

    @Override
    protected void initialized() {
        // The base setup runs first, then the page is loaded.
        super.initialized();
        interfaceRequest();
    }

    @Override
    public void initView() {

    }

    private void interfaceRequest() {
        // The movie id is appended as is. For example, "42" gives "/hotFilmInfoDetail?id=42", and
        // a null id gives "id=null".
        String urlPath = "/hotFilmInfoDetail?id=" + movieId;
        initWebView(urlPath,useH5Method(false));
    }

    @Override
    public void h5UseNativeMethod(String method) {
        // The argument is a JSON string whose "method" key picks the case and whose "params" key
        // holds that case's arguments.
        Map<String, String> jsonObject = JSONUtils.parseKeyAndValueToMap(method);
        switch (jsonObject.get("method")) {
            //这个是评价详情的方法，跳到评价详情页
            case "evaluateList":
                Map<String, String> evaluateParams = JSONUtils.parseKeyAndValueToMap(jsonObject.get("params"));
                String appData = evaluateParams.get("appData");
                String appDataType = evaluateParams.get("type");//可能是活动、展品、展览或影讯详情的评价
                // Navigation happens only when a type is given. Type "3", for example, sets page
                // name 展览详情 and column type "03". Any type other than 1 to 4 still navigates, but
                // without a page name or column type.
                if (!TextUtils.isEmpty(appDataType)) {
                    Bundle evaluate_bundle = new Bundle();
                    evaluate_bundle.putString("appData", appData);
                    // The evaluated item's id also serves as the upstream column id.
                    evaluate_bundle.putString("upColumnId", appData);
                    evaluate_bundle.putString("type", appDataType);
                    if (appDataType.equalsIgnoreCase("1")) {
                        evaluate_bundle.putString("upPageName", "活动详情");
                        evaluate_bundle.putString("upColumnType", "01");
                    } else if (appDataType.equals("2")) {
                        evaluate_bundle.putString("upPageName", "展品详情");
                        evaluate_bundle.putString("upColumnType", "04");
                    } else if (appDataType.equals("3")) {
                        evaluate_bundle.putString("upPageName", "展览详情");
                        evaluate_bundle.putString("upColumnType", "03");
                    } else if (appDataType.equals("4")) {
                        evaluate_bundle.putString("upPageName", "影讯详情");
                        evaluate_bundle.putString("upColumnType", "02");
                    }
                    evaluate_bundle.putString("userType", evaluateParams.get("userType"));
                    // Request code 104 makes a successful return reload this page in
                    // onActivityResult.
                    ARouter.getInstance().build("/index/appraiseMore")
                            .withBundle("key", evaluate_bundle).navigation(MovieDetailAty.this, 104);
                }
                break;
            case "recPush":
                //推荐位跳转
                Map<String, String> recParams = JSONUtils.parseKeyAndValueToMap(jsonObject.get("params"));
                Map<String, String> data = JSONUtils.parseKeyAndValueToMap(recParams.get("data"));
                // Only type "YX" routes anywhere. It opens a new instance of this same route for
                // the recommended film, and the current movie id becomes its upstream column id.
                if (recParams.get("type").equals("YX")){
                    Bundle Movie_bundle = new Bundle();
                    Movie_bundle.putString("movieId", data.get("filmId"));
                    Movie_bundle.putString("upPageName", "影讯详情");
                    Movie_bundle.putString("upColumnType", "02");
                    Movie_bundle.putString("venueId",data.get("venueId"));
                    Movie_bundle.putString("upColumnId",movieId);
                    Movie_bundle.putString("location", data.get("areaCode"));
                    // No request code is given, so returning from that page does not reload this
                    // one.
                    ARouter.getInstance().build("/index/movie/detail")
                            .withBundle("key", Movie_bundle).navigation();
                }
                break;
            case "PerfectUserInfo":
                // Only the "right" button, go to login, acts. Cancel just closes the dialog.
                CommonDialog loginDialog = new CommonDialog(MovieDetailAty.this, getString(R.string.login_user),
                        getString(R.string.cancel),
                        getString(R.string.go_login),
                        new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onCommonDialog(String type) {
                                switch (type) {
                                    case "right":
                                        Bundle login_bundle = new Bundle();
                                        login_bundle.putString("upPageName", "影讯详情");
                                        login_bundle.putString("upColumnType", "02");
                                        // Login uses request code 104, so a successful login
                                        // reloads the page with the fresh token.
                                        ARouter.getInstance().build("/me/aty/login/login")
                                                .withBundle("key", login_bundle).navigation(MovieDetailAty.this, 104);
                                        break;
                                }
                            }
                        });
                if (!loginDialog.isShowing()) {
                    loginDialog.show();
                }
                break;
            case "exhibitsDetailsFollowMe":

                Log.e("navi_base44444444444", method);

                // Asks the navigation library to analyse a route to this one movie, typed as
                // movieNews, at the current venue. It uses the same stored credentials that
                // useH5Method sends.
                NaviLib.Params params = new NaviLib.Params();
                params.command = NaviLib.Command.analysisRoute;
                params.venueId = venueId ;
                params.clientId = PreferencesUtils.getString(MovieDetailAty.this, "clientId", "");
                params.deviceId = GetForMessageUtils.getIMEI(MovieDetailAty.this);
                params.accessToken = PreferencesUtils.getString(this, "token", "");
                params.userId = PreferencesUtils.getString(this, "userId", "");
                params.elementType = ElementType.movieNews;
                params.elementIds = Arrays.asList(new String[]{movieId});
                NaviLib.start(this, params);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including 104 without OK, is handed to the picture selection manager.
        if (requestCode == 104 && resultCode == RESULT_OK) {
            interfaceRequest();
        } else {
            selectPictureManager.onActivityResult(requestCode, resultCode, data);
        }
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
     * Builds a script call such as "javascript:getAppData({...})" that passes the request info as
     * JSON to the page. Missing preferences become empty strings, and adminId is always empty.
     */
    public String useH5Method(boolean bln) {
        MovieDetailBean bean = new MovieDetailBean();
        MovieDetailBean.ReqInfoBean reqInfo = new MovieDetailBean.ReqInfoBean();
        reqInfo.setAccessToken(PreferencesUtils.getString(this, "token", ""));
        reqInfo.setAdminId("");
        reqInfo.setIsWifi(GetForMessageUtils.getAPNType(this));
        reqInfo.setAccessToken(PreferencesUtils.getString(this, "token", ""));
        reqInfo.setClientId(PreferencesUtils.getString(this, "clientId", ""));
        reqInfo.setDeviceId(GetForMessageUtils.getIMEI(this));
        reqInfo.setUserId(PreferencesUtils.getString(this, "userId", ""));
        reqInfo.setVenueId(venueId);
        reqInfo.setPhone(PreferencesUtils.getString(this, "phone", ""));
        bean.setReqInfo(reqInfo);
        return "javascript:getAppData(" + JSON.toJSON(bean).toString() + ")";
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // Records this movie as the viewed element, with type "02" and page name 影讯详情, together
        // with the upstream page and column passed in the launch bundle.
        BuryPointRequestBean.ReqPointInfoBean buryPointRequestBean = new BuryPointRequestBean.ReqPointInfoBean(this,movieId,"02","影讯详情",upColumnId,upColumnType,upPageName);
        buryPointRequestBean.setVenueId(venueId);
        // A null or empty location, for example when the bundle lacked "location", falls back to
        // "000000".
        if(TextUtils.isEmpty(location)) {
            buryPointRequestBean.setLocation("000000");
        }else{
            buryPointRequestBean.setLocation(location);
        }
        buryPointRequestBean.setColumSort("0202");
        return buryPointRequestBean;
    }
    @Override
    public String getVenueId() {
        return venueId;
    }
}
