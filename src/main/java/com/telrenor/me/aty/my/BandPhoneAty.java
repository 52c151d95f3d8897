/*
 * Binds a phone number to a social-platform login and checks it with an SMS code. The send-code
 * button checks the number and asks for an SMS. The next button checks the number and the code,
 * then asks whether the number is already registered. Every server reply arrives in onCompleted,
 * which picks a branch by URL substring and starts the next request. An unregistered number leads
 * to a social login and then a phone-bind request. A registered number that is not yet linked to
 * this platform leads to an SMS login and then a social bind. On success the phone is stored and
 * registered for push, result 1001 is returned and the activity finishes.
 */
package com.telrenor.me.aty.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseAty;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.DeviceInfoRequestBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.ClearUserInformationUtils;
import com.telrenor.common.utils.CountDownTimeUtils;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.RegularCheckUtil;
import com.telrenor.common.utils.ToastUtil;
import com.telrenor.common.utils.TokenMessageUtils;
import com.telrenor.common.utils.UnifyUserCodeUtils;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.api.BindMobileApi;
import com.telrenor.me.api.UnifyUserIdentifyCenterApi;
import com.telrenor.me.bean.GetRegisterByMobileResponseBean;
import com.telrenor.me.bean.LoginResponseBean;
import com.telrenor.me.bean.SendSmsResponseBean;
import com.telrenor.me.bean.ThirdLoginBean;
import com.telrenor.me.bean.ThirdLoginRespsonseBean;
import com.telrenor.me.bean.commit.AccountSmsLoginRequestBean;
import com.telrenor.me.bean.commit.BandPhoneRequestBean;
import com.telrenor.me.bean.commit.BindMobileRequestBean;
import com.telrenor.me.bean.commit.GetRegisterByMobileRequestBean;
import com.telrenor.me.bean.commit.PlatUserInfoRequestBean;
import com.telrenor.me.bean.commit.SendSmsRequestBean;
import com.telrenor.me.bean.commit.SocialBindRequestBean;
import com.telrenor.me.bean.commit.ThirdLoginRequestBean;
import com.lidroid.xutils.util.LogUtils;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;
import com.sylarix.libview.edittext.ClearEditText;

import java.util.Map;

/**
 * Opened through this router path. The caller passes the social login as the serializable extra
 * "thirdLoginBean". Without it, the register lookup in onCompleted makes no further request, so
 * the flow stops there.
 */
@Route(path = "/me/aty/my/bandPhone")
public class BandPhoneAty extends BaseAty {

    /**
     * Request code for the area-code picker. onActivityResult accepts a result only when it pairs
     * this code with result code 1.
     */
    private static final int REQUEST_CODE = 1;

    @BindView(R2.id.aty_band_area_code)
    TextView bandAreaCodeTv;
    @BindView(R2.id.aty_band_phone_cet)
    ClearEditText bandPhoneCet;
    @BindView(R2.id.aty_band_code_cet)
    ClearEditText bandCodeCet;
    @BindView(R2.id.aty_band_send_code)
    TextView bandSendCodeTv;

    /**
     * bandPhone, bandCode and countryCode are shared by the click handlers and the reply branches.
     * bindMobile and the success branches read them later, so they hold whatever the inputs showed
     * at the last read.
     */
    private String bandPhone;
    private String bandCode;
    private String countryCode;
    /**
     * Sent as the SMS type with every send-code request from this screen.
     */
    private String smsType = "Mobile";

    /**
     * Platform name plus the platform's raw profile map. thirdBind and thirdLogin copy their
     * request fields from this map.
     */
    private ThirdLoginBean thirdLoginBean;
    private UnifyUserIdentifyCenterApi unifyUserIdentifyCenterApi;
    private CountDownTimeUtils countDownTimeUtils;
    private int tokeType = 1;

    @Override
    public void initView() {
        tvBaseTitle.setText("绑定手机号");
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_band_account_aty;
    }

    @Override
    public void initBundleData() {
        // Stays null when the extra is absent. The register-lookup branch checks for null before
        // using it.
        thirdLoginBean = (ThirdLoginBean) getIntent().getSerializableExtra("thirdLoginBean");
    }

    @Override
    protected void initialized() {
        unifyUserIdentifyCenterApi = new UnifyUserIdentifyCenterApi();
        // Creates the countdown for the send-code TextView. A successful SMS reply starts it, and
        // onDestroy cancels it.
        countDownTimeUtils = new CountDownTimeUtils(bandSendCodeTv);
    }

    /**
     * One handler serves all three buttons. It dispatches on the view id.
     */
    @OnClick({R2.id.aty_band_area_code, R2.id.aty_band_send_code, R2.id.aty_band_next_but})
    void onClick(View view) {
        // A tap that comes too soon after the previous one is dropped, so repeated taps cannot
        // send duplicate SMS or lookup requests.
        if (ForbidFastClickUtil.isFastClick()) {
            return;
        }

        if (view.getId() == R.id.aty_band_area_code) {
            Bundle bundle = new Bundle();
            // Tells the picker which page opened it. The chosen code returns through
            // onActivityResult under REQUEST_CODE.
            bundle.putString("upPageName", "绑定账号");
            ARouter.getInstance().build("/me/aty/login/selectAreaCode").withBundle("key", bundle).navigation(this, REQUEST_CODE);

        } else if (view.getId() == R.id.aty_band_send_code) {
            // The number is trimmed before it is checked, so a field holding only spaces counts as
            // empty.
            bandPhone = bandPhoneCet.getText().toString().trim();
            if (TextUtils.isEmpty(bandPhone)) {
                ToastUtil.showToast(BandPhoneAty.this, getResources().getString(R.string.phone_empty));
                return;
            }
            countryCode = bandAreaCodeTv.getText().toString().trim();
            if (TextUtils.isEmpty(bandPhone)) {
                ToastUtil.showToast(BandPhoneAty.this, getResources().getString(R.string.phone_empty));
                return;
            } else {
                // Numbers under "+86" must pass RegularCheckUtil.checkPhone. Any other area code
                // only needs a trimmed length from 5 to 15 inclusive. For example, 4 characters
                // are rejected and 15 are accepted.
                if (countryCode.equals("+86")) {
                    if (!RegularCheckUtil.checkPhone(bandPhone)) {
                        ToastUtil.showToast(BandPhoneAty.this, getResources().getString(R.string.phone_error));
                        return;
                    }
                } else {
                    if (bandPhone.length() < 5 || bandPhone.length() > 15) {
                        ToastUtil.showToast(BandPhoneAty.this, getResources().getString(R.string.phone_error));
                        return;
                    }
                }
            }
            // The progress dialog stays up until onCompleted removes it when the reply arrives.
            showProgressDialog();
            // The server receives the area code and the number separated by one space, for example
            // "+86" and "1234567" become "+86 1234567". The same format is used for the lookup,
            // the bind and the stored "phone" preference.
            String sendSmsMobile = countryCode + " " + bandPhone;
            SendSmsRequestBean sendSmsRequestBean = new SendSmsRequestBean();
            sendSmsRequestBean.setMobile(sendSmsMobile);
            //模板Id
            sendSmsRequestBean.setTemplateCode(getString(R.string.templateCode));
            sendSmsRequestBean.setSmsType(smsType);
            sendSmsRequestBean.setDeviceInfo(new DeviceInfoRequestBean(BandPhoneAty.this));
            unifyUserIdentifyCenterApi.SendSms(BandPhoneAty.this, sendSmsRequestBean, BandPhoneAty.this);
        } else if (view.getId() == R.id.aty_band_next_but) {
            bangPhoneCommit();
        } else {
            Log.e("LOG", "ELSE");
        }
    }

    /**
     * Runs on the next button and again after a token refresh in the mobile/bind branch. It
     * re-reads all three inputs and checks them the same way as the send-code path, then also
     * requires a non-empty code. It only asks whether the number is registered. The SMS code
     * itself is sent later, by the login or bind request that onCompleted chooses.
     */
    private void bangPhoneCommit() {
        //判断账户信息是否可用
        bandPhone = bandPhoneCet.getText().toString().trim();
        bandCode = bandCodeCet.getText().toString().trim();
        countryCode = bandAreaCodeTv.getText().toString().trim();
        if (TextUtils.isEmpty(bandPhone)) {
            ToastUtil.showToast(BandPhoneAty.this, getResources().getString(R.string.phone_empty));
            return;
        } else {
            if (countryCode.equals("+86")) {
                if (!RegularCheckUtil.checkPhone(bandPhone)) {
                    ToastUtil.showToast(BandPhoneAty.this, getResources().getString(R.string.phone_error));
                    return;
                }
            } else {
                if (bandPhone.length() < 5 || bandPhone.length() > 15) {
                    ToastUtil.showToast(BandPhoneAty.this, getResources().getString(R.string.phone_error));
                    return;
                }
            }
        }
        if (TextUtils.isEmpty(bandCode)) {
            ToastUtil.showToast(BandPhoneAty.this, getResources().getString(R.string.code_empty));
            return;
        }
        showProgressDialog();
        // Drops the first character of the area-code text, for example "+86" becomes "86". This
        // relies on the text being non-empty.
        String areaCode = countryCode.substring(1);
        String mobile = countryCode + " " + bandPhone;
        GetRegisterByMobileRequestBean getRegisterByMobileRequestBean = new GetRegisterByMobileRequestBean();
        getRegisterByMobileRequestBean.setMobile(mobile);
        getRegisterByMobileRequestBean.setDeviceInfo(new DeviceInfoRequestBean(BandPhoneAty.this));
        // The reply is handled in the "user/getRegisterByMobile" branch of onCompleted.
        unifyUserIdentifyCenterApi.GetRegisterByMobile(BandPhoneAty.this, getRegisterByMobileRequestBean, BandPhoneAty.this);
    }

    /**
     * 调用第三方账号绑定接口
     */
    private void thirdBind() {
        // Reached after the SMS login succeeds, and again after a token refresh in the social/bind
        // branch. It sends the stored user id and the current token, so it depends on the login
        // having stored them first.
        showProgressDialog();

        String platCode = thirdLoginBean.getPlatform();
        Map<String, String> map = thirdLoginBean.getData();
        // The gender stays "" when the profile has none. "男" maps to "M", and any other non-empty
        // value maps to "F".
        String gender = "";
        if (!TextUtils.isEmpty(map.get("gender"))) {
            String genderRes = map.get("gender");
            if (genderRes.equals("男")) {
                gender = "M";
            } else {
                gender = "F";
            }
        }

        SocialBindRequestBean socialBindRequestBean = new SocialBindRequestBean();
        socialBindRequestBean.setPlatCode(platCode);
        socialBindRequestBean.setDeviceInfo(new DeviceInfoRequestBean(BandPhoneAty.this));
        PlatUserInfoRequestBean platUserInfo = new PlatUserInfoRequestBean();
        platUserInfo.setRealName(map.get("screen_name"));
        platUserInfo.setUserName(map.get("name"));
        platUserInfo.setBirthday("");
        platUserInfo.setCity(map.get("city"));
        platUserInfo.setProvince(map.get("province"));
        platUserInfo.setCountry(map.get("country"));
        // Which profile keys supply the ids and the avatar depends on the platform name. Weibo
        // profiles use "id" and "avatar_hd". All others use "openid", "unionid" and
        // "profile_image_url".
        if ("Weibo".equals(platCode)) {
            //微博的unionID就是openID
            socialBindRequestBean.setOpenID(map.get("id"));
            socialBindRequestBean.setUnionID(map.get("id"));
            platUserInfo.setFaceImage(map.get("avatar_hd"));
        } else {
            socialBindRequestBean.setOpenID(map.get("openid"));
            socialBindRequestBean.setUnionID(map.get("unionid"));
            platUserInfo.setFaceImage(map.get("profile_image_url"));
        }
        platUserInfo.setGender(gender);
        platUserInfo.setIntroduction("");
        socialBindRequestBean.setPlatUserInfo(platUserInfo);
        // Falls back to "" when no user id is stored.
        socialBindRequestBean.setUserId(PreferencesUtils.getString(BandPhoneAty.this, "userId", ""));
        unifyUserIdentifyCenterApi.SocialBind(BandPhoneAty.this, TokenMessageUtils.getInstance().getToken(this), socialBindRequestBean, BandPhoneAty.this);
    }

    /**
     * 第三方登录
     */
    private void thirdLogin(String platCode, Map<String, String> map) {
        // Used when the number is not registered. It logs in with the social account. If that
        // succeeds, the loginBySocial branch of onCompleted goes on to bind the phone.
        showProgressDialog();

        Log.e("BandPhoneAty", "" + map);

        String gender = "";
        if (!TextUtils.isEmpty(map.get("gender"))) {
            String genderRes = map.get("gender");
            if (genderRes.equals("男")) {
                gender = "M";
            } else {
                gender = "F";
            }
        }

        // The city fields come from stored preferences. The defaults are "000000" for the code and
        // "" for the names.
        String cityCode = PreferencesUtils.getString(BandPhoneAty.this, "cityCode", "000000");
        String cityName = PreferencesUtils.getString(BandPhoneAty.this, "cityName", "");
        String provinceName = PreferencesUtils.getString(BandPhoneAty.this, "provinceName", "");
        // Joins province and city only when they differ. Province "A" with city "B" gives "AB".
        // Equal names give the province alone, so the name is not doubled.
        if (!provinceName.equals(cityName)) {
            cityName = provinceName + cityName;
        } else {
            cityName = provinceName;
        }

        ThirdLoginRequestBean thirdLoginRequestBean = new ThirdLoginRequestBean();
        thirdLoginRequestBean.setCityCode(cityCode);
        thirdLoginRequestBean.setCityName(cityName);
        thirdLoginRequestBean.setPlatCode(platCode);
        thirdLoginRequestBean.setDeviceInfo(new DeviceInfoRequestBean(BandPhoneAty.this));
        PlatUserInfoRequestBean platUserInfo = new PlatUserInfoRequestBean();
        platUserInfo.setRealName(map.get("screen_name"));
        platUserInfo.setUserName(map.get("name"));
        platUserInfo.setBirthday("");
        platUserInfo.setCity(map.get("city"));
        if ("Weibo".equals(platCode)) {
            //微博的unionID就是openID
            thirdLoginRequestBean.setOpenID(map.get("id"));
            thirdLoginRequestBean.setUnionID(map.get("id"));
            platUserInfo.setFaceImage(map.get("avatar_hd"));
        } else {
            thirdLoginRequestBean.setOpenID(map.get("openid"));
            thirdLoginRequestBean.setUnionID(map.get("unionid"));
            platUserInfo.setFaceImage(map.get("profile_image_url"));
        }
        platUserInfo.setProvince(map.get("province"));
        platUserInfo.setCountry(map.get("country"));
        platUserInfo.setGender(gender);
        platUserInfo.setIntroduction("");
        thirdLoginRequestBean.setPlatUserInfo(platUserInfo);
        unifyUserIdentifyCenterApi.ThirdLogin(BandPhoneAty.this, thirdLoginRequestBean, BandPhoneAty.this);
    }


    @Override
    public void onCompleted(String url, String data) {
        // The dialog is removed for every reply. Each branch that starts another request shows its
        // own dialog again. The if blocks below are not exclusive, so one URL can match more than
        // one substring.
        removeProgressDialog();
        // Social-login reply. On success the returned account, tokens, volunteer state and profile
        // are stored in preferences. Then a phone-bind request is sent with the current token.
        if (url.contains("loginBySocial")) {
            int loginCode = HttpRequestUtils.getInstance().connectSuccess(BandPhoneAty.this, "", data);
            if (loginCode == HttpRequestUtils.STATE_SUCCESS) {
                ThirdLoginRespsonseBean thirdLoginRespsonseBean = JSON.parseObject(data, ThirdLoginRespsonseBean.class);

                PreferencesUtils.putString(BandPhoneAty.this, "login_status", "true");
                PreferencesUtils.putString(BandPhoneAty.this, "userId", thirdLoginRespsonseBean.getUserInfo().getId());
                PreferencesUtils.putString(BandPhoneAty.this, "token", thirdLoginRespsonseBean.getData().getToken());
                PreferencesUtils.putString(BandPhoneAty.this, "tokenType", thirdLoginRespsonseBean.getData().getTokenType());
                PreferencesUtils.putString(BandPhoneAty.this, "refreshToken", thirdLoginRespsonseBean.getData().getRefreshToken());
                PreferencesUtils.putString(BandPhoneAty.this, "isVolunteer", thirdLoginRespsonseBean.getVolunteer().getIsVolunteer());
                PreferencesUtils.putString(BandPhoneAty.this, "volunteerStatus", thirdLoginRespsonseBean.getVolunteer().getVolunteerStatus());
                PreferencesUtils.putString(BandPhoneAty.this, "volunteerId", thirdLoginRespsonseBean.getVolunteer().getVolunteerId());
                PreferencesUtils.putString(BandPhoneAty.this, "avatar", thirdLoginRespsonseBean.getUserInfo().getAvatar());
                PreferencesUtils.putString(BandPhoneAty.this, "nickName", thirdLoginRespsonseBean.getUserInfo().getNickName());
                PreferencesUtils.putString(BandPhoneAty.this, "phone", thirdLoginRespsonseBean.getUserInfo().getMobile());

                // Re-reads the inputs because the user may have edited them while the login
                // request was running.
                bandPhone = bandPhoneCet.getText().toString().trim();
                bandCode = bandCodeCet.getText().toString().trim();
                countryCode = bandAreaCodeTv.getText().toString().trim();
                String areaCode = countryCode.substring(1);
                String mobile = countryCode + " " + bandPhone;
                BandPhoneRequestBean bandPhoneRequestBean = new BandPhoneRequestBean();
                bandPhoneRequestBean.setMobile(mobile);
                bandPhoneRequestBean.setSmsCode(bandCode);
                bandPhoneRequestBean.setDeviceInfo(new DeviceInfoRequestBean(BandPhoneAty.this));
                unifyUserIdentifyCenterApi.BandPhone(BandPhoneAty.this, TokenMessageUtils.getInstance().getToken(this), bandPhoneRequestBean, BandPhoneAty.this);
            }
        }

        // Social-bind reply. Success finishes the flow. STATE_REFRESH refreshes the token and
        // reruns thirdBind. STATE_ERROR goes to the shared code handler.
        if (url.contains("social/bind")) {
            int socialBindCode = HttpRequestUtils.getInstance().connectSuccess(BandPhoneAty.this, "账号与安全", data, false);
            String socialBindErrorCode = HttpRequestUtils.getInstance().getErrorCode(data);
            String socialBindErrorMessage = HttpRequestUtils.getInstance().getErrorMessage(data);
            if (socialBindCode == HttpRequestUtils.STATE_SUCCESS) {
                // Stores the number in the same "+86 1234567" format that was sent to the server.
                PreferencesUtils.putString(BandPhoneAty.this, "phone", "" + countryCode + " " + bandPhone);
                // Starts the push binding with bandPhone, which has no area code. setResult(1001)
                // then tells the caller the bind succeeded.
                bindMobile(TokenMessageUtils.getInstance().getToken(this));
                setResult(1001);
                finish();
            } else if (socialBindCode == HttpRequestUtils.STATE_REFRESH) {
                HttpRequestUtils.getInstance().refreshToken(BandPhoneAty.this, "账号与安全", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        thirdBind();
                    }
                });
            } else if (socialBindCode == HttpRequestUtils.STATE_ERROR) {
                UnifyUserCodeUtils.unifyUserCode(BandPhoneAty.this, socialBindErrorMessage, socialBindErrorCode);
            }
        }

        // SMS-login reply, reached when the number is registered but not yet linked to this
        // platform. Success stores the session, records the buried point "P10010" and then binds
        // the social account.
        if (url.contains("loginBySms")) {
            // Keys are matched on a lowercased copy, so "respInfo" and "errorCode" are found
            // whatever their case.
            Map<String, String> loginMap = JSONUtils.parseKeyAndValueToMap(data.toLowerCase());
            if (loginMap.containsKey("respinfo")) {
                String respinfo = loginMap.get("respinfo");
                Map<String, String> respinfoMap = JSONUtils.parseKeyAndValueToMap(respinfo);
                // A missing "errorcode" leaves "0". That differs from "00000000", so the reply is
                // treated as a failure.
                String errorCode = "0";
                if (respinfoMap.containsKey("errorcode")) {
                    errorCode = respinfoMap.get("errorcode");
                }
                if (errorCode.equals("00000000")) {
                    // The bean is parsed from the original data, not the lowercased copy, so its
                    // field names keep their case.
                    LoginResponseBean loginResponseBean = JSON.parseObject(data, LoginResponseBean.class);
                    ClearUserInformationUtils.loginSet(BandPhoneAty.this, loginResponseBean.getUserInfo().getId(), loginResponseBean.getData().getToken(), loginResponseBean.getData().getTokenType(), loginResponseBean.getData().getRefreshToken());
                    PreferencesUtils.putString(this, "phone", loginResponseBean.getUserInfo().getMobile());
                    PreferencesUtils.putString(this, "isVolunteer", loginResponseBean.getVolunteer().getIsVolunteer());
                    PreferencesUtils.putString(this, "volunteerStatus", loginResponseBean.getVolunteer().getVolunteerStatus());
                    PreferencesUtils.putString(this, "volunteerId", loginResponseBean.getVolunteer().getVolunteerId());
                    PreferencesUtils.putString(this, "avatar", loginResponseBean.getUserInfo().getAvatar());
                    PreferencesUtils.putString(this, "nickName", loginResponseBean.getUserInfo().getNickName());
                    buryPoint("P10010");
                    // Must come after the stores above, because thirdBind reads the user id from
                    // preferences and the token from TokenMessageUtils.
                    thirdBind();
                } else {
                    ToastUtil.showToast(BandPhoneAty.this, HttpRequestUtils.getInstance().getErrorMessage(data));
                }
            }
        }

        // Register-lookup reply. It does nothing unless a social login was passed in. An
        // unregistered number goes to thirdLogin. A registered number goes to SMS login only when
        // its bind types do not include this platform; otherwise a toast is shown.
        if (url.contains("user/getRegisterByMobile")) {
            int accountSmsLoginCode = HttpRequestUtils.getInstance().connectSuccess(BandPhoneAty.this, "绑定手机号", data, false);
            String accountSmsLoginErrorCode = HttpRequestUtils.getInstance().getErrorCode(data);
            String accountSmsLoginErrorMessage = HttpRequestUtils.getInstance().getErrorMessage(data);
            if (accountSmsLoginCode == HttpRequestUtils.STATE_SUCCESS) {
                bandPhone = bandPhoneCet.getText().toString().trim();
                bandCode = bandCodeCet.getText().toString().trim();
                countryCode = bandAreaCodeTv.getText().toString().trim();
                String areaCode = countryCode.substring(1);
                String mobile = countryCode + " " + bandPhone;
                GetRegisterByMobileResponseBean getRegisterByMobileResponseBean = JSON.parseObject(data, GetRegisterByMobileResponseBean.class);
                boolean registerStatus = getRegisterByMobileResponseBean.isRegisterStatus();
                String[] bingTypeList = getRegisterByMobileResponseBean.getBingTypeList();
                String bindSource;
                if (thirdLoginBean != null) {
                    if (!registerStatus) {
                        Map<String, String> map = thirdLoginBean.getData();
                        thirdLogin(thirdLoginBean.getPlatform(), map);
                    } else {
                        if (!TextUtils.isEmpty(thirdLoginBean.getPlatform())) {
                            // Joins the bind types with commas, for example ["QQ","Weibo"] becomes
                            // "QQ,Weibo". A null or empty list gives "".
                            StringBuffer stringBuffer = new StringBuffer();
                            if (bingTypeList != null && bingTypeList.length > 0) {
                                for (String type : bingTypeList) {
                                    if (stringBuffer.length() > 0) {
                                        stringBuffer.append(",");
                                    }
                                    stringBuffer.append(type);
                                }
                            }
                            bindSource = stringBuffer.toString();
                            // This is a substring test, so a platform name contained in a longer
                            // bind type also counts as already bound.
                            if (TextUtils.isEmpty(bindSource) || !bindSource.contains(thirdLoginBean.getPlatform())) {
                                showProgressDialog();
                                AccountSmsLoginRequestBean accountSmsLoginRequestBean = new AccountSmsLoginRequestBean();
                                accountSmsLoginRequestBean.setMobile(mobile);
                                accountSmsLoginRequestBean.setSmsCode(bandCode);
                                accountSmsLoginRequestBean.setCountryAreaCode(areaCode);
                                accountSmsLoginRequestBean.setDeviceInfo(new DeviceInfoRequestBean(BandPhoneAty.this));
                                unifyUserIdentifyCenterApi.AccountSmsLogin(BandPhoneAty.this, accountSmsLoginRequestBean, BandPhoneAty.this);
                            } else {
                                ToastUtil.showToast(this, "该手机号已绑定微信，请更换手机号");
                            }
                        }
                    }
                }
            }
        }
        // Push-binding reply. It stores the phone again on success and retries after a token
        // refresh.
        if (url.contains("push/bindMobile")) {
            /**
             * 绑定账号
             */
            int accountCode = HttpRequestUtils.getInstance().connectSuccess(BandPhoneAty.this, "绑定账号", data);
            if (accountCode == HttpRequestUtils.STATE_SUCCESS) {
                PreferencesUtils.putString(BandPhoneAty.this, "phone", "" + countryCode + " " + bandPhone);
            } else if (accountCode == HttpRequestUtils.STATE_REFRESH) {
                // Repeats the push binding with the new token once it is refreshed.
                HttpRequestUtils.getInstance().refreshToken(BandPhoneAty.this, "绑定账号", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        bindMobile(TokenMessageUtils.getInstance().getToken(BandPhoneAty.this));
                    }
                });
            }
        }
        // Phone-bind reply, for the request sent after a social login. Success finishes like the
        // social-bind branch.
        if (url.contains("mobile/bind")) {
            //绑定手机号
            int bindMobileCode = HttpRequestUtils.getInstance().connectSuccess(BandPhoneAty.this, "绑定手机号", data, false);
            String bindMobileErrorCode = HttpRequestUtils.getInstance().getErrorCode(data);
            String bindMobileErrorMessage = HttpRequestUtils.getInstance().getErrorMessage(data);
            if (bindMobileCode == HttpRequestUtils.STATE_SUCCESS) {
                PreferencesUtils.putString(BandPhoneAty.this, "phone", "" + countryCode + " " + bandPhone);
                bindMobile(TokenMessageUtils.getInstance().getToken(this));
                setResult(1001);
                finish();

            } else if (bindMobileErrorCode.equals("602") || bindMobileErrorCode.equals("605")) {
                CommonDialog bindDialog = new CommonDialog(BandPhoneAty.this, getResources().getString(R.string.bind_modify), "确定", "确定", new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialog(String dateString) {

                    }

                });

                // Only the left button stays visible. Its listener is empty, so tapping it does
                // nothing more.
                bindDialog.invisibalRightButton();
                if (!bindDialog.isShowing()) {
                    bindDialog.show();
                }

            } else if (bindMobileCode == HttpRequestUtils.STATE_REFRESH) {
                // Once the token is refreshed, the whole flow reruns from the register lookup, not
                // just this bind.
                HttpRequestUtils.getInstance().refreshToken(BandPhoneAty.this, "绑定账号", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        bangPhoneCommit();
                    }
                });
            } else if (bindMobileCode == HttpRequestUtils.STATE_ERROR) {
                UnifyUserCodeUtils.unifyUserCode(BandPhoneAty.this, bindMobileErrorMessage, bindMobileErrorCode);
            }
        }


        // Send-code reply. It takes one of two reply shapes, told apart by whether a "success" key
        // is present.
        if (url.contains("sendSms")) {
            Map<String, String> dataMap = JSONUtils.parseKeyAndValueToMap(data.toLowerCase());

            if (dataMap.containsKey("success")) {
                LogUtils.e("====获取验证码接口success：" + dataMap.get("success"));
                String success = dataMap.get("success");
                // parseBoolean is true only for "true" ignoring case. Any other value shows
                // nothing and does not start the timer.
                if (Boolean.parseBoolean(success)) {
                    ToastUtil.showToast(BandPhoneAty.this, getResources().getString(R.string.sms_success));
                    countDownTimeUtils.RunTimer();
                    Log.e("=====data=====", "成功了");
                }

            } else {
                // With no "success" key, the response is read as a standard result. Error codes
                // "36", "602" and "605" get dialogs, and STATE_ERROR goes to the shared handler.
                int forgetDataCode = HttpRequestUtils.getInstance().connectSuccess(BandPhoneAty.this, "更换手机号", data, false);
                String forgetDataErrorCode = HttpRequestUtils.getInstance().getErrorCode(data);
                String forgetDataErrorMessage = HttpRequestUtils.getInstance().getErrorMessage(data);

                if (forgetDataCode == HttpRequestUtils.STATE_SUCCESS) {
                    SendSmsResponseBean sendSmsResponseBean = JSON.parseObject(data, SendSmsResponseBean.class);
                    String salt = sendSmsResponseBean.getData().getSalt();
                    String md5 = sendSmsResponseBean.getData().getMd5();
                    ToastUtil.showToast(BandPhoneAty.this, getResources().getString(R.string.sms_success));
                    countDownTimeUtils.RunTimer();

                } else if (forgetDataErrorCode.equals("36")) {
                    CommonDialog forgetDialog = new CommonDialog(BandPhoneAty.this, getResources().getString(R.string.code_limit), "确定", "", new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onCommonDialog(String dateString) {

                        }
                    });

                    forgetDialog.invisibalRightButton();
                    if (!forgetDialog.isShowing()) {
                        forgetDialog.show();
                    }
                } else if (forgetDataErrorCode.equals("602") || forgetDataErrorCode.equals("605")) {
                    CommonDialog bindDialog = new CommonDialog(BandPhoneAty.this, getResources().getString(R.string.bind_modify), "确定", "确定", new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onCommonDialog(String dateString) {

                        }

                    });

                    bindDialog.invisibalRightButton();
                    if (!bindDialog.isShowing()) {
                        bindDialog.show();
                    }

                } else if (forgetDataCode == HttpRequestUtils.STATE_ERROR) {
                    UnifyUserCodeUtils.unifyUserCode(BandPhoneAty.this, forgetDataErrorMessage, forgetDataErrorCode);
                }
            }
        }
    }

    @Override
    public void onFailed(String url, int statusCode, String errorMsg) {

    }

    /**
     * Registers the phone with the JPush registration ID of this device as the equipment id. It
     * sends bandPhone without the area code, so bandPhone must already hold the number. The
     * push/bindMobile branch calls it again after a token refresh.
     */
    private void bindMobile(String token) {
        BindMobileApi api = new BindMobileApi();
        BindMobileRequestBean requestBean = new BindMobileRequestBean();
        requestBean.setPhoneNumber(bandPhone);
        requestBean.setEquipmentID(JPushInterface.getRegistrationID(this));
        api.bindMobile(this, token, requestBean, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads the "code" extra only for the picker's request with result code 1. A cancelled
        // pick leaves the area code unchanged.
        if (requestCode == REQUEST_CODE && resultCode == 1) {
            String areaCode = data.getStringExtra("code");
            bandAreaCodeTv.setText(areaCode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer drives the send-code TextView after the activity is
        // gone.
        countDownTimeUtils.cancle();
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // Buried-point info for this page. It names the page "绑定账号" and its parent "账号与安全".
        return new BuryPointRequestBean.ReqPointInfoBean(BandPhoneAty.this, "", "99", "绑定账号", "", "99", "账号与安全");
    }
}
