/*
 * Checks the user's phone with an SMS code before a new password is set. The mobile number arrives
 * in the "key" bundle and is shown masked. "Get code" asks the identity API to send a code and
 * starts a countdown on that button once the request succeeds. "Next" sends the entered code and,
 * on success, opens the setPass route with the returned safe ticket. Both replies come back
 * through onCompleted, matched by URL, and each request is retried after a token refresh. A
 * SetPassEvent carrying "setPassWord" closes this screen with RESULT_OK.
 */
package com.telrenor.me.aty.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseAty;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.DeviceInfoRequestBean;
import com.telrenor.common.utils.CountDownTimeUtils;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.PhoneNumberEncryptionUtils;
import com.telrenor.common.utils.TokenMessageUtils;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.api.UnifyUserIdentifyCenterApi;
import com.telrenor.me.bean.SendSafeVerifyCodeResponseBean;
import com.telrenor.me.bean.StafeVerifyResponseBean;
import com.telrenor.me.bean.commit.SendSafeVerifyCodeRequestBean;
import com.telrenor.me.bean.commit.StafeVerifyRequestBean;
import com.telrenor.me.utils.SetPassEvent;
import com.sylarix.libview.edittext.ClearEditText;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/me/aty/my/setPassVerify")
public class SetPassVerifyAty extends BaseAty {
    @BindView(R2.id.aty_set_pass_verify_code_cet)
    ClearEditText setPassVerifyCodeCet;
    @BindView(R2.id.aty_set_pass_verify_sure_code_tv)
    TextView setPassVerifySureCodeTv;
    @BindView(R2.id.aty_set_pass_verify_get_code_tv)
    TextView setPassVerifyGetCodeTv;
    @BindView(R2.id.aty_set_pass_verify_phone_tv)
    TextView setPassVerifyPhoneTv;
    private UnifyUserIdentifyCenterApi unifyUserIdentifyCenterApi;
    private CountDownTimeUtils countDownTimeUtils;
    /**
     * Stays "" without a bundle; a bundle lacking "mobile" makes it null.
     */
    private String mobile = "";
    private String templateCode = "MobileActiveTemplate";
    private HashMap<String, String> phoneMessage;
    private String IMEI;
    private String IP;
    private String nextWorkType;
    private String resolution;
    /**
     * Holds the last trimmed code read by setPassVerifyNext. A retry after a token refresh reads
     * the field again instead of reusing this value.
     */
    private String code;

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_set_pass_verify_aty;
    }

    @Override
    public void initView() {
        tvBaseTitle.setText("密码设置");

    }

    /**
     * Both buttons share this handler. Taps that ForbidFastClickUtil reports as too quick are
     * dropped before dispatch.
     */
    @OnClick({R2.id.aty_set_pass_verify_get_code_tv, R2.id.aty_set_pass_verify_next})
    public void onClick(View v) {
        if (ForbidFastClickUtil.isFastClick()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.aty_set_pass_verify_get_code_tv) {
            setPassVerifyCode();

        } else if (i == R.id.aty_set_pass_verify_next) {
            setPassVerifyNext();

        } else {
            Log.e("LOG", "ELSE");

        }
    }

    /**
     * Asks for a code to be sent to mobile, using the templateCode string resource. The countdown
     * does not start here; it starts only when a successful reply arrives in onCompleted.
     */
    private void setPassVerifyCode() {
        SendSafeVerifyCodeRequestBean sendSafeVerifyCodeRequestBean = new SendSafeVerifyCodeRequestBean();
        sendSafeVerifyCodeRequestBean.setAddress(mobile);
        sendSafeVerifyCodeRequestBean.setAddressType("Mobile");
        sendSafeVerifyCodeRequestBean.setTemplateCode(getString(R.string.templateCode));
        sendSafeVerifyCodeRequestBean.setDeviceInfo(new DeviceInfoRequestBean(this));
        unifyUserIdentifyCenterApi.SendSafeVerifyCode(this, TokenMessageUtils.getInstance().getToken(this), sendSafeVerifyCodeRequestBean, this);
    }

    /**
     * An empty code stops the request with a toast. Otherwise the code and mobile go to
     * StafeVerify, and the safe ticket comes back in onCompleted.
     */
    private void setPassVerifyNext() {
        code = setPassVerifyCodeCet.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast(getResources().getString(R.string.code_empty));
            return;
        }
        StafeVerifyRequestBean stafeVerifyRequestBean = new StafeVerifyRequestBean();
        stafeVerifyRequestBean.setAddress(mobile);
        stafeVerifyRequestBean.setAddressType("Mobile");
        stafeVerifyRequestBean.setCode(code);
        stafeVerifyRequestBean.setDeviceInfo(new DeviceInfoRequestBean(this));
        unifyUserIdentifyCenterApi.StafeVerify(this, TokenMessageUtils.getInstance().getToken(this), stafeVerifyRequestBean, this);
    }


    @Override
    public void initBundleData() {

        if (bundle != null) {
            mobile = bundle.getString("mobile");
            // Only the masked form of the number is shown; the full number stays in mobile for the
            // requests.
            setPassVerifyPhoneTv.setText("验证码发送至" + PhoneNumberEncryptionUtils.encryptionPhoneNumber(mobile));
        }
    }

    @Override
    protected void initialized() {
        // The countdown is tied to the get-code TextView, so RunTimer acts on that button's view.
        countDownTimeUtils = new CountDownTimeUtils(setPassVerifyGetCodeTv);
        unifyUserIdentifyCenterApi = new UnifyUserIdentifyCenterApi();
        phoneMessage = GetForMessageUtils.getPhoneMessage();
        IMEI = GetForMessageUtils.getIMEI(this);
        IP = GetForMessageUtils.getIPAddress(this);
        nextWorkType = GetForMessageUtils.getAPNType(this);
        resolution = GetForMessageUtils.getResolution(this);
    }

    @Autowired(name = "key")
    Bundle bundle;

    /**
     * Receives the SetPassEvent posted by SetPassAty. Only "setPassWord" closes this screen, with
     * RESULT_OK. "forgetPassWord" is ignored here.
     */
    @Subscribe
    public void onEvent(SetPassEvent setPassEvent) {
        if (setPassEvent.getMessage().equals("setPassWord")) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCompleted(String url, String json) {
        // The two URL checks are separate ifs rather than else-if, so a URL that contains both
        // substrings would run both branches.
        if (url.contains("userAuth/sendSafeVerifyCode")) {
            Log.e("=====safe_url=====", url);
            Log.e("=====safe_json=====", json);
            int i = HttpRequestUtils.getInstance().connectSuccess(this, "修改密码验证", json);
            if (i == HttpRequestUtils.STATE_SUCCESS) {
                SendSafeVerifyCodeResponseBean sendSafeVerifyCodeResponseBean = JSON.parseObject(json, SendSafeVerifyCodeResponseBean.class);
                // The countdown starts only on STATE_SUCCESS. A failed request leaves the button
                // as it was, and a refresh retries the send.
                countDownTimeUtils.RunTimer();
            } else if (i == HttpRequestUtils.STATE_REFRESH) {
                HttpRequestUtils.getInstance().refreshToken(this, "修改密码验证", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        setPassVerifyCode();
                    }
                });
            }

        }
        if (url.contains("userAuth/safeVerify")) {
            int i = HttpRequestUtils.getInstance().connectSuccess(this, "修改密码验证", json);
            if (i == HttpRequestUtils.STATE_SUCCESS) {
                StafeVerifyResponseBean stafeVerifyResponseBean = JSON.parseObject(json, StafeVerifyResponseBean.class);
                // This local bundle hides the field of the same name. It carries the ticket and
                // this page's name, which SetPassAty reads as upPageName under "key".
                Bundle bundle = new Bundle();
                bundle.putString("safeTicket", stafeVerifyResponseBean.getSafeTicket());
                bundle.putString("upPageName", "修改密码验证");
                // Navigating does not finish this screen. It stays underneath until the
                // SetPassEvent closes it.
                ARouter.getInstance().build("/me/aty/my/setPass").withBundle("key", bundle).navigation();

            } else if (i == HttpRequestUtils.STATE_REFRESH) {
                HttpRequestUtils.getInstance().refreshToken(this, "修改密码验证", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        // The retry reads the code field again, so a code edited during the
                        // refresh is the one sent.
                        setPassVerifyNext();
                    }
                });
            }

        }
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // The two labels are this page's name and its parent page's name; the first matches the
        // upPageName sent to SetPassAty.
        return new BuryPointRequestBean.ReqPointInfoBean(
                this, "",
                "99", "修改密码验证",
                "",
                "99", "账号与安全");
    }
}
