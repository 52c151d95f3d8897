/*
 * Wraps the adaptor service's account endpoints, from login, logout and registration through
 * verification codes, phone, email and social binding, profile reads and edits, and avatar upload.
 * Each method builds one request and hands it to a fresh ApiUtils, which reports the outcome
 * through the caller's ApiListener. The common path reads clientId from preferences, serializes
 * the request bean with fastjson into a JSON body typed by the shared mediaType field, and calls
 * doPostHeader with the IMEI taken from the bean's deviceInfo. Among the doPostHeader calls, those
 * given an authorization string use the overload that also carries it. GetImgCode uses doGet
 * instead, and uploadFileApp sends xUtils RequestParams through doPostHeaderPic.
 */
package com.telrenor.me.api;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.me.bean.commit.AccountPassLoginRequestBean;
import com.telrenor.me.bean.commit.AccountSmsLoginRequestBean;
import com.telrenor.me.bean.commit.BandEmailRequestBean;
import com.telrenor.me.bean.commit.BandPhoneRequestBean;
import com.telrenor.me.bean.commit.ChangePhoneRequestBean;
import com.telrenor.me.bean.commit.EditAccountInfoRequestBean;
import com.telrenor.me.bean.commit.GetAccountAllMsgRequestBean;
import com.telrenor.me.bean.commit.GetAccountMsgRequestBean;
import com.telrenor.me.bean.commit.GetAccountThirdMsgRequestBean;
import com.telrenor.me.bean.commit.GetRecordByUnionRequestBean;
import com.telrenor.me.bean.commit.GetRegisterByMobileRequestBean;
import com.telrenor.me.bean.commit.LoadPicHeadCommitBean;
import com.telrenor.me.bean.commit.LoginOutRquestBean;
import com.telrenor.me.bean.commit.PictureCodeRequestBean;
import com.telrenor.me.bean.commit.RegisterRequestBean;
import com.telrenor.me.bean.commit.RegisterSmsRequestBean;
import com.telrenor.me.bean.commit.SafetyPasswordRequestBean;
import com.telrenor.me.bean.commit.SafetyRequestBean;
import com.telrenor.me.bean.commit.SendSafeVerifyCodeRequestBean;
import com.telrenor.me.bean.commit.SendSmsRequestBean;
import com.telrenor.me.bean.commit.SocialBindRequestBean;
import com.telrenor.me.bean.commit.SocialUnBindRequestBean;
import com.telrenor.me.bean.commit.StafeVerifyRequestBean;
import com.telrenor.me.bean.commit.ThirdLoginRequestBean;
import com.lidroid.xutils.http.RequestParams;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiUtils;
import com.sylarix.libutils.other.PreferencesUtils;

import java.io.File;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @Description 用户相关
 */
public class UnifyUserIdentifyCenterApi {
    /**
     * Shared by every JSON call in this class and parsed once per instance, rather than once per
     * request as in the other API classes.
     */
    private MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
    public void AccountPassLogin(Context mContext, AccountPassLoginRequestBean requestBean, ApiListener listener) {
        // Two-argument lookup with no explicit default, unlike uploadFileApp and the other API
        // classes, which pass an empty string.
        String clientId = PreferencesUtils.getString(mContext, "clientId");
        // A new ApiUtils is created for every call, so this class keeps no ApiUtils between
        // requests.
        ApiUtils apiUtils = new ApiUtils();
        String url = "https://app.museum.example/adaptor/userAuth/loginByPwd";
        // fastjson's toJSON turns the bean into a JSON object whose toString gives the request
        // text; every JSON body in this class is built this way.
        RequestBody requestBody = RequestBody.create(JSON.toJSON(requestBean).toString(), mediaType);
        // The IMEI is read from the bean's deviceInfo, not from GetForMessageUtils, so the caller
        // must fill deviceInfo first; if getDeviceInfo() returns null, getIMEI() throws
        // NullPointerException before any request is made. This call uses the overload without
        // authorization, like the other login, registration and lookup calls that take none.
        apiUtils.doPostHeader(mContext, url, clientId,requestBean.getDeviceInfo().getIMEI(),  requestBody, listener);
    }
    public void LoginOut(Context mContext, String authorization, LoginOutRquestBean requestBean, ApiListener listener) {
        String clientId = PreferencesUtils.getString(mContext, "clientId");
        ApiUtils apiUtils = new ApiUtils();
        String url = "https://app.museum.example/adaptor/logout";
        // Logs the serialized bean at error level under the tag ==requestBody==; the body on the
        // next line is a second, separate serialization of the same bean.
        Log.e("==requestBody==",JSON.toJSON(requestBean).toString());
        RequestBody requestBody = RequestBody.create(JSON.toJSON(requestBean).toString(), mediaType);
        // The caller's authorization goes through the longer doPostHeader overload; as with every
        // bean-based call here, deviceInfo must already be set on the bean.
        apiUtils.doPostHeader(mContext, url, clientId,requestBean.getDeviceInfo().getIMEI(), authorization, requestBody, listener);
    }
    public void AccountSmsLogin(Context mContext, AccountSmsLoginRequestBean requestBean, ApiListener listener) {
        String clientId = PreferencesUtils.getString(mContext, "clientId");
        ApiUtils apiUtils = new ApiUtils();
        String url = "https://app.museum.example/adaptor/userAuth/loginBySms";
        RequestBody requestBody = RequestBody.create(JSON.toJSON(requestBean).toString(), mediaType);
        // Same flow as AccountPassLogin, posting to loginBySms without authorization.
        apiUtils.doPostHeader(mContext, url, clientId,requestBean.getDeviceInfo().getIMEI(), requestBody, listener);
    }
    public void ThirdLogin(Context mContext, ThirdLoginRequestBean requestBean, ApiListener listener) {
        String clientId = PreferencesUtils.getString(mContext, "clientId");
        ApiUtils apiUtils = new ApiUtils();
        String url = "https://app.museum.example/adaptor/userAuth/loginBySocial";
        RequestBody requestBody = RequestBody.create(JSON.toJSON(requestBean).toString(), mediaType);
        // Social login: the bean is posted to loginBySocial with only clientId and the bean's
        // IMEI.
        apiUtils.doPostHeader(mContext, url, clientId,requestBean.getDeviceInfo().getIMEI(), requestBody, listener);
    }
    public void getRecordByUnionID(Context mContext, GetRecordByUnionRequestBean requestBean, ApiListener listener) {
        String clientId = PreferencesUtils.getString(mContext, "clientId");
        ApiUtils apiUtils = new ApiUtils();
        String url = "https://app.museum.example/adaptor/user/getRecordByUnionID";
        RequestBody requestBody = RequestBody.create(JSON.toJSON(requestBean).toString(), mediaType);
        // Looks up a user record by union ID without authorization, through the same overload the
        // login calls use.
        apiUtils.doPostHeader(mContext, url, clientId,requestBean.getDeviceInfo().getIMEI(), requestBody, listener);
    }
    public void SendSms(Context mContext, SendSmsRequestBean requestBean, ApiListener listener) {
        String clientId = PreferencesUtils.getString(mContext, "clientId");
        ApiUtils apiUtils = new ApiUtils();
        String url = "https://app.museum.example/adaptor/userAuth/sendSms";
        RequestBody requestBody = RequestBody.create(JSON.toJSON(requestBean).toString(), mediaType);
        // The method signature takes no authorization, so a caller needs only the bean with its
        // deviceInfo.
        apiUtils.doPostHeader(mContext, url, clientId,requestBean.getDeviceInfo().getIMEI(), requestBody, listener);
    }
    public void SendSafeVerifyCode(Context mContext, String authorization, SendSafeVerifyCodeRequestBean requestBean, ApiListener listener) {
        String clientId = PreferencesUtils.getString(mContext, "clientId");
        ApiUtils apiUtils = new ApiUtils();
        String url = "https://app.museum.example/adaptor/userAuth/sendSafeVerifyCode";
        RequestBody requestBody = RequestBody.create(JSON.toJSON(requestBean).toString(), mediaType);
        // Requests a security-verification code; unlike SendSms, it carries the caller's
        // authorization.
        apiUtils.doPostHeader(mContext, url, clientId,requestBean.getDeviceInfo().getIMEI(), authorization, requestBody, listener);
    }
    public void StafeVerify(Context mContext, String authorization, StafeVerifyRequestBean requestBean, ApiListener listener) {
        String clientId = PreferencesUtils.getString(mContext, "clientId");
        ApiUtils apiUtils = new ApiUtils();
        String url = "https://app.museum.example/adaptor/userAuth/safeVerify";
        RequestBody requestBody = RequestBody.create(JSON.toJSON(requestBean).toString(), mediaType);
        // Same authorized flow as SendSafeVerifyCode, posting to userAuth/safeVerify.
        apiUtils.doPostHeader(mContext, url, clientId,requestBean.getDeviceInfo().getIMEI(), authorization, requestBody, listener);
    }

    //注册
    public void Register(Context mContext, RegisterRequestBean requestBean, ApiListener listener) {
        String clientId = PreferencesUtils.getString(mContext, "clientId");
        ApiUtils apiUtils = new ApiUtils();
        String url = "https://app.museum.example/adaptor/regist";
        RequestBody requestBody = RequestBody.create(JSON.toJSON(requestBean).toString(), mediaType);
        // Registration posts to the bare adaptor/regist path, outside userAuth, without
        // authorization.
        apiUtils.doPostHeader(mContext, url, clientId,requestBean.getDeviceInfo().getIMEI(), requestBody, listener);
    }

    public void RegisterSms(Context mContext, RegisterSmsRequestBean requestBean, ApiListener listener) {
        String clientId = PreferencesUtils.getString(mContext, "clientId");
        ApiUtils apiUtils = new ApiUtils();
        String url = "https://app.museum.example/adaptor/userAuth/regist/sms";
        RequestBody requestBody = RequestBody.create(JSON.toJSON(requestBean).toString(), mediaType);
        // Sends the registration SMS request to userAuth/regist/sms; like Register, it takes no
        // authorization.
        apiUtils.doPostHeader(mContext, url, clientId,requestBean.getDeviceInfo().getIMEI(), requestBody, listener);
    }
    //绑定手机号
    public void BandPhone(Context mContext, String authorization, BandPhoneRequestBean requestBean, ApiListener listener) {
        String clientId = PreferencesUtils.getString(mContext, "clientId");
        ApiUtils apiUtils = new ApiUtils();
        String url = "https://app.museum.example/adaptor/userAuth/mobile/bind";
        RequestBody requestBody = RequestBody.create(JSON.toJSON(requestBean).toString(), mediaType);
        // Binding a phone number needs the caller's authorization, which goes through the longer
        // doPostHeader overload.
        apiUtils.doPostHeader(mContext, url, clientId,requestBean.getDeviceInfo().getIMEI(), authorization, requestBody, listener);
    }
    public void GetRegisterByMobile(Context mContext, GetRegisterByMobileRequestBean requestBean, ApiListener listener) {
        String clientId = PreferencesUtils.getString(mContext, "clientId");
        ApiUtils apiUtils = new ApiUtils();
        String url = "https://app.museum.example/adaptor/user/getRegisterByMobile";
        RequestBody requestBody = RequestBody.create(JSON.toJSON(requestBean).toString(), mediaType);
        // Checks registration by mobile number without authorization, posting under adaptor/user
        // rather than userAuth.
        apiUtils.doPostHeader(mContext, url, clientId,requestBean.getDeviceInfo().getIMEI(), requestBody, listener);
    }
    //绑定邮箱
    public void BandEmail(Context mContext, String authorization, BandEmailRequestBean requestBean, ApiListener listener) {
        String clientId = PreferencesUtils.getString(mContext, "clientId");
        ApiUtils apiUtils = new ApiUtils();
        String url = "https://app.museum.example/adaptor/userAuth/appEmailBind";
        RequestBody requestBody = RequestBody.create(JSON.toJSON(requestBean).toString(), mediaType);
        // Email binding follows the same authorized flow as BandPhone, posting to appEmailBind.
        apiUtils.doPostHeader(mContext, url, clientId,requestBean.getDeviceInfo().getIMEI(), authorization, requestBody, listener);
    }
    //更改手机号
    public void ChangePhone(Context mContext, String authorization, ChangePhoneRequestBean requestBean, ApiListener listener) {
        String clientId = PreferencesUtils.getString(mContext, "clientId");
        ApiUtils apiUtils = new ApiUtils();
        String url = "https://app.museum.example/adaptor/userAuth/mobile/change";
        RequestBody requestBody = RequestBody.create(JSON.toJSON(requestBean).toString(), mediaType);
        // Changing the phone number is authorized like BandPhone but targets mobile/change.
        apiUtils.doPostHeader(mContext, url, clientId,requestBean.getDeviceInfo().getIMEI(), authorization, requestBody, listener);
    }
    public void SocialUnBind(Context mContext, String authorization, SocialUnBindRequestBean requestBean, ApiListener listener) {
        String clientId = PreferencesUtils.getString(mContext, "clientId");
        ApiUtils apiUtils = new ApiUtils();
        String url = "https://app.museum.example/adaptor/userAuth/social/unbind";
        RequestBody requestBody = RequestBody.create(JSON.toJSON(requestBean).toString(), mediaType);
        // Unbinds a social account; SocialBind below posts to social/bind with the same arguments.
        apiUtils.doPostHeader(mContext, url, clientId,requestBean.getDeviceInfo().getIMEI(), authorization, requestBody, listener);
    }
    //绑定第三方
    public void SocialBind(Context mContext, String authorization, SocialBindRequestBean requestBean, ApiListener listener) {
        String clientId = PreferencesUtils.getString(mContext, "clientId");
        ApiUtils apiUtils = new ApiUtils();
        String url = "https://app.museum.example/adaptor/userAuth/social/bind";
        RequestBody requestBody = RequestBody.create(JSON.toJSON(requestBean).toString(), mediaType);
        apiUtils.doPostHeader(mContext, url, clientId,requestBean.getDeviceInfo().getIMEI(), authorization, requestBody, listener);
    }
    public void Safety(Context mContext, String authorization, SafetyRequestBean requestBean, ApiListener listener) {
        String clientId = PreferencesUtils.getString(mContext, "clientId");
        ApiUtils apiUtils = new ApiUtils();
        String url = "https://app.museum.example/adaptor/userAuth/safety";
        RequestBody requestBody = RequestBody.create(JSON.toJSON(requestBean).toString(), mediaType);
        // Authorized post to userAuth/safety; SafetyPassword below differs only in its path,
        // safety/passwd, and its bean type.
        apiUtils.doPostHeader(mContext, url, clientId,requestBean.getDeviceInfo().getIMEI(), authorization, requestBody, listener);
    }
    public void SafetyPassword(Context mContext, String authorization, SafetyPasswordRequestBean requestBean, ApiListener listener) {
        String clientId = PreferencesUtils.getString(mContext, "clientId");
        ApiUtils apiUtils = new ApiUtils();
        String url = "https://app.museum.example/adaptor/userAuth/safety/passwd";
        RequestBody requestBody = RequestBody.create(JSON.toJSON(requestBean).toString(), mediaType);
        apiUtils.doPostHeader(mContext, url, clientId,requestBean.getDeviceInfo().getIMEI(), authorization, requestBody, listener);
    }
/**
 *个人中心*/

public void GetAccountMsg(Context mContext, String authorization, GetAccountMsgRequestBean requestBean, ApiListener listener) {
    String clientId = PreferencesUtils.getString(mContext, "clientId");
    ApiUtils apiUtils = new ApiUtils();
    String url = "https://app.museum.example/adaptor/userAuth/userinfo";
    RequestBody requestBody = RequestBody.create(JSON.toJSON(requestBean).toString(), mediaType);
    // Reads basic user info from userinfo; GetAccountAllMsg and GetAccountThirdMsg below use
    // userinfo/all and userinfo/social with the same authorized flow.
    apiUtils.doPostHeader(mContext, url, clientId,requestBean.getDeviceInfo().getIMEI(), authorization, requestBody, listener);
}
    public void GetAccountAllMsg(Context mContext, String authorization, GetAccountAllMsgRequestBean requestBean, ApiListener listener) {
        String clientId = PreferencesUtils.getString(mContext, "clientId");
        ApiUtils apiUtils = new ApiUtils();
        String url = "https://app.museum.example/adaptor/userAuth/userinfo/all";
        RequestBody requestBody = RequestBody.create(JSON.toJSON(requestBean).toString(), mediaType);
        apiUtils.doPostHeader(mContext, url, clientId,requestBean.getDeviceInfo().getIMEI(), authorization, requestBody, listener);
    }
    public void GetAccountThirdMsg(Context mContext, String authorization, GetAccountThirdMsgRequestBean requestBean, ApiListener listener) {
        String clientId = PreferencesUtils.getString(mContext, "clientId");
        ApiUtils apiUtils = new ApiUtils();
        String url = "https://app.museum.example/adaptor/userAuth/userinfo/social";
        RequestBody requestBody = RequestBody.create(JSON.toJSON(requestBean).toString(), mediaType);
        apiUtils.doPostHeader(mContext, url, clientId,requestBean.getDeviceInfo().getIMEI(), authorization, requestBody, listener);
    }
    public void EditAccountInfo(Context mContext, String authorization, EditAccountInfoRequestBean requestBean, ApiListener listener) {
        String clientId = PreferencesUtils.getString(mContext, "clientId");
        ApiUtils apiUtils = new ApiUtils();
        String url = "https://app.museum.example/adaptor/userAuth/editInfo";
        RequestBody requestBody = RequestBody.create(JSON.toJSON(requestBean).toString(), mediaType);
        // The profile edit is posted with authorization, like the profile reads above it.
        apiUtils.doPostHeader(mContext, url, clientId,requestBean.getDeviceInfo().getIMEI(), authorization, requestBody, listener);
    }
    public void GetImgCode(Context mContext, String authorization, ApiListener listener) {
        String clientId = PreferencesUtils.getString(mContext, "clientId");
        // An empty form body is built and handed to doGet; the only parameter, format=Base64,
        // travels in the URL query string.
        FormBody formBody = new FormBody.Builder()
                .build();
        ApiUtils apiUtils = new ApiUtils();
        String url = "https://app.museum.example/adaptor/userAuth/imageCode?format=Base64";
        // GET through ApiUtils.doGet with clientId and authorization but no IMEI; this is the only
        // method here that takes no request bean.
        apiUtils.doGet(mContext, url,clientId, authorization, formBody, listener);
    }
    public void GetImageCodeCondition(Context mContext, PictureCodeRequestBean requestBean, ApiListener listener) {
        String clientId = PreferencesUtils.getString(mContext, "clientId");
        ApiUtils apiUtils = new ApiUtils();
        String url = "https://app.museum.example/adaptor/userAuth/imageCodeCondition";
        RequestBody requestBody = RequestBody.create(JSON.toJSON(requestBean).toString(), mediaType);
        // Queries image-code conditions without authorization, using the IMEI from the bean's
        // deviceInfo like the login calls.
        apiUtils.doPostHeader(mContext, url, clientId,requestBean.getDeviceInfo().getIMEI(), requestBody, listener);
    }
    public void uploadFileApp(Context mContext, String authorization,File headFile, LoadPicHeadCommitBean requestBean, ApiListener listener) {
        String clientId = PreferencesUtils.getString(mContext, "clientId", "");
        // Unlike the rest of this class, the IMEI here comes from GetForMessageUtils and clientId
        // has an empty-string default.
        String IMEI = GetForMessageUtils.getIMEI(mContext);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        //传的是图片
        RequestParams params = new RequestParams();
        // The file part is added only when headFile is non-null and exists on disk; otherwise the
        // request still goes out carrying just the type field.
        if (headFile != null && headFile.exists()) {
            params.addBodyParameter("file", headFile);
        }
        // The fixed type value user_head is sent on every upload, whether or not a file was
        // attached.
        params.addBodyParameter("type", "user_head");
        RequestBody requestBody = RequestBody.create(com.alibaba.fastjson.JSON.toJSON(requestBean).toString(), JSON);
        ApiUtils apiUtils = new ApiUtils();
        String url = "https://app.museum.example/adaptor/activity/uploadFileApp";
         // doPostHeaderPic receives the xUtils RequestParams, not a JSON body, along with
         // clientId, IMEI and authorization.
         apiUtils.doPostHeaderPic(mContext, url,clientId, IMEI,authorization, params, listener);
    }
}
