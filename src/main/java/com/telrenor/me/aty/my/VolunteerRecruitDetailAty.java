/*
 * Shows a volunteer recruitment or news page in a web view and connects it to native features.
 * initBundleData copies routing values into fields, and initialized turns the method value into
 * the page URL, may award points and then defers to the base setup. useH5Method packs these fields
 * and stored preferences into a javascript getAppData call for the page. Page messages come back
 * through h5UseNativeMethod and pushCallBack, which open native screens, download files or load
 * other pages. Login screens are opened with request code 101, and onActivityResult reloads the
 * page when such a login succeeds.
 */
package com.telrenor.me.aty.my;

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
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.me.AddIntegralCommitBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.me.R;
import com.telrenor.me.bean.html.VolunteerApplyBean;
import com.sylarix.libutils.https.DownLoadFile;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.FileUtil;
import com.sylarix.libutils.utils.JSONUtils;

import java.io.File;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/me/aty/my/volunteerRecruitDetail")
public class VolunteerRecruitDetailAty extends BaseWebNotitleViewAty implements SelectPictureManager.PictureSelectListner, ValueCallback<String> {

    /**
     * The injection companion fills this from the intent extra key; the field is package-private
     * so that code can write it directly.
     */
    @Autowired(name = "key")
    Bundle bundle;
    /**
     * Starts empty and is replaced by urlMethod in initialized.
     */
    private String url = "";
    private VolunteerApplyBean volunteerApplyBean;
    private VolunteerApplyBean.ReqInfoBean reqInfoBean;
    /**
     * These ids start as empty strings, but initBundleData overwrites them with Bundle.getString,
     * which returns null for any key missing from the bundle.
     */
    private String admin_id = "";
    private String venue_id = "";
    private String activityId = "";
    /**
     * Read from preferences in initialized and read again after a successful login result;
     * pushCallBack uses it to decide whether the user is logged in.
     */
    private String userId;
    private String service_id = "";
    private String volunteerId = "";
    private String sceneId = "";
    private String upPageName="";
    private String pageName="";
    private String labelList = "";
    private String upColumnType = "";
    private String location = "";
    private String trainId = "";
    /**
     * Page address taken from the bundle key method; initialized copies it into url.
     */
    private String urlMethod;
    private IntegralApi integralApi;

    @Override
    public void throwError(Exception e) {
    }

    @Override
    public void initBundleData() {
        // Without a bundle, every field keeps its initial value, so url later becomes null because
        // urlMethod is never assigned.
        if(bundle!=null){
            admin_id = bundle.getString("admin_id");
            venue_id = bundle.getString("venueId");
            service_id = bundle.getString("service_id");
            volunteerId = bundle.getString("volunteerId");
            activityId = bundle.getString("activityId");
            urlMethod = bundle.getString("method");
            sceneId = bundle.getString("scene_id");
            upPageName = bundle.getString("upPageName");
            pageName = bundle.getString("pageName");
            labelList = bundle.getString("labelList");
            upColumnType = bundle.getString("upColumnType");
            location = bundle.getString("location");
            trainId = bundle.getString("trainId");
        }
    }

    @Override
    public void initView() {

    }

    @Override
    protected int setBackButtonId() {
        return 0;
    }

    @Override
    protected void initialized() {
        volunteerApplyBean = new VolunteerApplyBean();
        reqInfoBean = new VolunteerApplyBean.ReqInfoBean();
        // Needs initBundleData to have run already, since urlMethod is only set there.
        url = urlMethod;
        userId = PreferencesUtils.getString(this, "userId", "");
        //加积分
        addIntegralNum();
        // Called last so that anything the base setup triggers already sees the URL and the
        // request beans.
        super.initialized();
    }

    /**
     * Awards points only when upPageName equals that fixed value and the stored login_status is
     * the string true; the rule key comes from a string resource and the request carries the
     * stored token.
     */
    private void addIntegralNum() {
        integralApi = new IntegralApi();
        if (!TextUtils.isEmpty(upPageName) && upPageName.equals("未知")) {
            String loginStatus = PreferencesUtils.getString(this, "login_status", "false");
            if (!TextUtils.isEmpty(loginStatus) && loginStatus.equals("true")) {
                //创建积分实体类并上传积分接口
                AddIntegralCommitBean bean = new AddIntegralCommitBean();
                bean.setReqInfo(new AddIntegralCommitBean.ReqInfoBean());
                bean.setCredictsRuleKey(getResources().getString(R.string.red_news_add_integral));
                bean.setUserId(PreferencesUtils.getString(this, "userId", ""));
                integralApi.AddIntegral(this, PreferencesUtils.getString(this, "token", ""), bean, this);
            }
        }
    }

    @Override
    public void onReceiveValue(String value) {
    }

    @Override
    public String setWebViewUrl() {
        return url;
    }

    @Override
    public String useH5MethodOnPageFinished() {
        // The token flag is true only for volunteer order pages, for example a url containing
        // /volunteerOrder?id=7.
        return useH5Method(url.contains("/volunteerOrder?id="));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 is the login screen; on success the user id is refreshed and the same page
        // reloads with new app data.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            userId = PreferencesUtils.getString(VolunteerRecruitDetailAty.this, "userId", "");
            initWebView(url, useH5Method(url.contains("/volunteerOrder?id=")));
        } else if(resultCode != RESULT_OK) {
            // Any cancelled result, including a cancelled login, completes a pending file chooser
            // callback with null so the web view can accept another chooser request.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
        }else {
            // A successful result from any request other than 101 goes to the picture picker.
            selectPictureManager.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void h5UseNativeMethod(String param) {
        // The page sends JSON with a method name and, for some methods, a nested params JSON
        // string that is parsed again.
        Map<String, String> stringStringMap = JSONUtils.parseKeyAndValueToMap(param);
        String method = stringStringMap.get("method");
        switch (method) {
            case "volunteerHome":
                Map<String, String> volunteer = JSONUtils.parseKeyAndValueToMap(stringStringMap.get("params"));
                // Stores the volunteer id in preferences for the volunteer screen instead of
                // passing it in the route.
                PreferencesUtils.putString(this, "volunteerId", volunteer.get("id"));
                ARouter.getInstance().build("/me/aty/my/volunteer").navigation();
                break;
            case "volunteerRegulations":
                Map<String, String> volunteerRegulations = JSONUtils.parseKeyAndValueToMap(stringStringMap.get("params"));
                // Loads a relative path built from rulesId, for example rulesId 5 gives
                // /volunteerRegulations?rulesId=5.
                initWebView("/volunteerRegulations?rulesId=" + volunteerRegulations.get("rulesId"), useH5Method(true));
                break;
            case "PerfectUserInfo":
                CommonDialog commonDialog = new CommonDialog(this, getString(R.string.login_user), getString(R.string.cancel), getString(R.string.go_login), new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialog(String callBackInfo) {
                        if (callBackInfo.equals("right")) {
                            Bundle loginBundle = new Bundle();
                            loginBundle.putString("upPageName", "活动详情");
                            loginBundle.putString("upColumnType", "99");
                            // Uses request code 101 so onActivityResult reloads the page after a
                            // successful login.
                            ARouter.getInstance().build("/me/aty/login/login").withBundle("key", loginBundle).navigation(VolunteerRecruitDetailAty.this, 101);
                        }
                    }
                });
                if (!commonDialog.isShowing()) {
                    commonDialog.show();
                }
                break;
            case "applySuccess":
                // Returns to the previous page in the web history, if there is one.
                if (getWebView().canGoBack())
                    getWebView().goBack();
                break;
            case "myVolunteer":
                Map<String, String> stringMap = JSONUtils.parseKeyAndValueToMap(stringStringMap.get("params"));
                stringMap.get(stringMap.get("id"));
                Bundle bundle = new Bundle();
                bundle.putString("volunteerId", stringMap.get("id"));
                ARouter.getInstance().build("/me/aty/my/volunteerSpeed").withBundle("key", bundle).navigation();
                break;
            case "statusChange":
                // Posts the plain string refreshVolunteer on the default EventBus; subscribers
                // must match on that exact string.
                EventBus.getDefault().post("refreshVolunteer");
                break;
            case "trainingDownload":
                Map<String, String> downloadParams = JSONUtils.parseKeyAndValueToMap(stringStringMap.get("params"));
                String type = downloadParams.get("type");

                Bundle fileBundle = new Bundle();
                fileBundle.putString("hrefUrl", downloadParams.get("src"));
                // Type 1 opens the document viewer, types 2 and 4 download the file, type 3 opens
                // the video screen, and other types are ignored.
                switch (type) {
                    case "1":
                        ARouter.getInstance().build("/index/activity/openDocument").withBundle("key", fileBundle).navigation();
                        break;
                    case "2":
                    case "4":
                        downloadFile(downloadParams.get("src"));
                        break;
                    case "3":
                        ARouter.getInstance().build("/index/loadAndDownloadVideo").withBundle("key", fileBundle).navigation();
                        break;
                    default:
                        break;
                }

                break;
            default:
                break;
        }
    }

    protected void downloadFile(String url) {
        showProgressDialog();
        DownLoadFile downLoadFile = new DownLoadFile();
        String[] splitString = url.split("\\/");
        fileName = splitString[splitString.length - 1];
        filePath = FileUtil.getPath("download/");
        // Passes this activity as the listener, so completion arrives in onCompleted.
        downLoadFile.downloadDocumentFile(url, filePath, fileName, this);
    }


    /**
     * Set by downloadFile and read by onCompleted, so they describe only the latest download.
     */
    private String fileName;
    private String filePath;

    @Override
    public void onCompleted(String url, String result) {
        removeProgressDialog();
        // The toast shows the name of the most recent download under Download/.
        showToast("文件已保存到:Download/"+fileName);
        File file = new File(filePath+fileName);
    }

    @Override
    public void pushCallBack(Map<String, String> stringStringMap) {
        Map<String, String> stringMap = JSONUtils.parseKeyAndValueToMap(stringStringMap.get("params"));
        // Application pages need a logged-in user with a stored phone number; otherwise a dialog
        // offers login or phone binding.
        if (stringMap.get("page").contains("volunteerApply")) {
            if (!TextUtils.isEmpty(userId)) {
                if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "phone", ""))) {
                    initWebView(stringMap.get("page"), useH5Method(stringMap.get("page").contains("/volunteerOrder?id=")));
                } else {
                    CommonDialog commonDialog = new CommonDialog(this, "申请需要绑定你的手机号哦!", "取消", "绑定", new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onCommonDialog(String callBackInfo) {
                            if (callBackInfo.equals("right")) {
                                ARouter.getInstance().build("/me/aty/my/bandAccount").navigation();
                            }
                        }
                    });
                    if (!commonDialog.isShowing()) {
                        commonDialog.show();
                    }
                }
            } else {
                CommonDialog commonDialog = new CommonDialog(this, "该功能仅限登录用户使用", "取消", "去登录", new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialog(String callBackInfo) {
                        if (callBackInfo.equals("right")) {
                            // Same request code 101 as the other login route, so a successful
                            // login reloads the page.
                            ARouter.getInstance().build("/me/aty/login/login").navigation(VolunteerRecruitDetailAty.this, 101);
                        }
                    }
                });
                if (!commonDialog.isShowing()) {
                    commonDialog.show();
                }
            }
        } else {
            // Other pages load directly, and the token flag is set only when the page path
            // contains uploadWorks.
            initWebView(stringMap.get("page"), useH5Method(stringMap.get("page").contains("uploadWorks")));
        }
    }

    /**
     * Refills the shared request bean on each call from the routing fields and the latest stored
     * preferences, then returns javascript:getAppData({...}) with the bean as JSON, for the web
     * view to run.
     */
    public String useH5Method(boolean isHeadWithToken) {
        reqInfoBean.setAdminId(admin_id);
        reqInfoBean.setTrainId(trainId);
        reqInfoBean.setInterfaceType("q");
        reqInfoBean.setRequestType("app");
        reqInfoBean.setUserId(PreferencesUtils.getString(this, "userId", ""));
        reqInfoBean.setVenueId(venue_id);
        reqInfoBean.setActivityId(activityId);
        reqInfoBean.setVolunteerId(volunteerId);
        reqInfoBean.setServiceId(service_id);
        reqInfoBean.setSceneId(sceneId);
        // Notice id and article id both take activityId.
        reqInfoBean.setNoticeId(activityId);
        reqInfoBean.setVolunteerStatus(PreferencesUtils.getString(this, "volunteerStatus", ""));
        reqInfoBean.setIsVolunteer(PreferencesUtils.getString(this, "isVolunteer", ""));
        reqInfoBean.setAccessToken(PreferencesUtils.getString(this, "token", ""));
        reqInfoBean.setClientId(PreferencesUtils.getString(this, "clientId", ""));
        reqInfoBean.setDeviceId(GetForMessageUtils.getIMEI(this));
        reqInfoBean.setPhone(PreferencesUtils.getString(this, "phone", ""));
        if (isHeadWithToken)
            reqInfoBean.setAccessToken(PreferencesUtils.getString(this, "token", ""));
        volunteerApplyBean.setReqInfo(reqInfoBean);
        volunteerApplyBean.setArticleId(activityId);
        return "javascript:getAppData(" + JSON.toJSON(volunteerApplyBean).toString() + ")";
    }

    public String getActivityId() {
        return activityId;
    }

    public String getVenueid() {
        return venue_id;
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        BuryPointRequestBean.ReqPointInfoBean reqPointInfoBean;
        // The page name picks the column values: recruitment detail gives 11 and 1101, news detail
        // gives 11 and 1102, and any other name gives 01 and 0101.
        if (pageName.equals("志愿者招募详情")){
            reqPointInfoBean = new BuryPointRequestBean.ReqPointInfoBean(this,activityId,"11",pageName,"",upColumnType,upPageName);
            reqPointInfoBean.setColumSort("1101");
        }else if (pageName.equals("志愿者新闻详情")){
            reqPointInfoBean = new BuryPointRequestBean.ReqPointInfoBean(this,activityId,"11",pageName,"",upColumnType,upPageName);
            reqPointInfoBean.setColumSort("1102");
        }else {
            reqPointInfoBean = new BuryPointRequestBean.ReqPointInfoBean(this,activityId,"01",pageName,"",upColumnType,upPageName);
            reqPointInfoBean.setColumSort("0101");
        }
        reqPointInfoBean.setVenueId(venue_id);
        reqPointInfoBean.setColumSortLabel(labelList);
        if (TextUtils.isEmpty(location)){
            // An empty or null location is sent as 000000.
            reqPointInfoBean.setLocation("000000");
        }else {
            reqPointInfoBean.setLocation(location);
        }
        return reqPointInfoBean;
    }

    @Override
    public String getFlag() {
        return getResources().getString(R.string.share_flag_activity);
    }

    /**
     * getArticleId and getActivityId both return activityId, and getVenueId and getVenueid both
     * return venue_id.
     */
    @Override
    public String getArticleId() {
        return activityId;
    }

    @Override
    public String getVenueId() {
        return venue_id;
    }
}
