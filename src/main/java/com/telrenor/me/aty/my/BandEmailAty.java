/*
 * Binds an email address to the signed-in account in two steps. The user types the part before the
 * suffix, picks a suffix from a list fetched at start-up, and requests a verification code for the
 * combined address. The user then submits the address together with the code. Every network reply
 * arrives through onCompleted or onFailed, which tell the three requests apart by a substring of
 * the request URL. The send-code and commit paths each rebuild the address from the two views, so
 * the text shown at the moment of the click is what gets checked and sent. A successful bind
 * returns RESULT_OK to the caller and closes the screen.
 */
package com.telrenor.me.aty.my;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseAty;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.DeviceInfoRequestBean;
import com.telrenor.common.beans.EmailSuffixBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.dialog.SelectSuffixDialog;
import com.telrenor.common.utils.CountDownTimeUtils;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.RegularCheckUtil;
import com.telrenor.common.utils.ToastUtil;
import com.telrenor.common.utils.TokenMessageUtils;
import com.telrenor.common.utils.UnifyUserCodeUtils;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.api.MyApi;
import com.telrenor.me.api.UnifyUserIdentifyCenterApi;
import com.telrenor.me.bean.SendSmsResponseBean;
import com.telrenor.me.bean.commit.BandEmailRequestBean;
import com.telrenor.me.bean.commit.SendSafeVerifyCodeRequestBean;
import com.sylarix.libview.edittext.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：绑定邮箱界面
 */

@Route(path = "/me/aty/my/bandEmail")
public class BandEmailAty extends BaseAty {
    @BindView(R2.id.aty_band_email)
    ClearEditText bandEmailCet;
    @BindView(R2.id.aty_band_email_code)
    ClearEditText bandCodeCet;
    @BindView(R2.id.aty_band_email_send_code)
    TextView bandSendCodeTv;
    /**
     * Shows the chosen suffix and also opens the suffix picker when tapped; its text is the second
     * half of every address built here.
     */
    @BindView(R2.id.aty_band_email_suffix)
    TextView bandSendSuffix;

    private String bandEmail;
    private String bandCode;


    private UnifyUserIdentifyCenterApi unifyUserIdentifyCenterApi;
    private MyApi myApi;
    private CountDownTimeUtils countDownTimeUtils;
    /**
     * Starts empty so the picker can open before the suffix request answers; the server list
     * replaces it on success.
     */
    private List<EmailSuffixBean.EmailsBean> suffixListData;


    @Override
    public void initView() {
        tvBaseTitle.setText("绑定邮箱");
        myApi = new MyApi();
        suffixListData = new ArrayList<>();
        // The answer arrives in onCompleted or onFailed, which fill the suffix list and the
        // default suffix text.
        myApi.getEmailTail(this,this);
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_band_email_aty;
    }

    @Override
    protected void initialized() {
        unifyUserIdentifyCenterApi = new UnifyUserIdentifyCenterApi();
        // The countdown drives the send-code button, so that view must already be bound here.
        countDownTimeUtils = new CountDownTimeUtils(bandSendCodeTv);
    }

    @OnClick({R2.id.aty_band_email_send_code, R2.id.aty_band_email_suffix, R2.id.aty_band_email_next_but})
    void onClick(View v) {
        // Clicks that isFastClick reports as too quick are dropped entirely, on top of the
        // per-view debouncing set up in the binding.
        if (!ForbidFastClickUtil.isFastClick()) {
            if (v.getId() == R.id.aty_band_email_suffix) {
                // The list field is read at click time, so the picker shows whatever suffixes have
                // loaded so far.
                new SelectSuffixDialog(this, suffixListData, new SelectSuffixDialog.SelectVenueListener() {
                    @Override
                    public void onSelectVenue(int position) {
                        bandSendSuffix.setText(suffixListData.get(position).getCodeValue());
                    }
                }).show();
            } else if (v.getId() == R.id.aty_band_email_next_but) {
                bangEmailCommit();
            } else if (v.getId() == R.id.aty_band_email_send_code) {
                bandEmail = bandEmailCet.getText().toString().trim() + bandSendSuffix.getText().toString().trim();
                if (TextUtils.isEmpty(bandEmail)) {
                    ToastUtil.showToast(this, getResources().getString(R.string.email_empty));
                    return;
                }
                if (!RegularCheckUtil.checkEmail(bandEmail)) {
                    ToastUtil.showToast(this, getResources().getString(R.string.email_error));
                    return;
                }
                // An address of 51 characters that matches the pattern is still rejected here,
                // with the same format message.
                if(bandEmail.length() > 50){
                    ToastUtil.showToast(this,getResources().getString(R.string.email_error));
                    return;
                }
                SendSafeVerifyCodeRequestBean sendSafeVerifyCodeRequestBean = new SendSafeVerifyCodeRequestBean();
                sendSafeVerifyCodeRequestBean.setAddress(bandEmail);
                sendSafeVerifyCodeRequestBean.setAddressType("Email");
                sendSafeVerifyCodeRequestBean.setTemplateCode(getString(R.string.emailTemplateCode));
                sendSafeVerifyCodeRequestBean.setDeviceInfo(new DeviceInfoRequestBean(this));
                // Sent with an empty token, while the bind call passes the stored one.
                unifyUserIdentifyCenterApi.SendSafeVerifyCode(BandEmailAty.this, "", sendSafeVerifyCodeRequestBean, BandEmailAty.this);
            } else {
                Log.e("LOG", "ELSE");
            }
        }
    }

    @Override
    public void onFailed(String URL, int code, String errorMsg) {
        // Only the suffix request has a fallback; a failed send-code or bind request leaves the
        // screen unchanged.
        if (URL.contains("adaptor/dictionary/getEmailTail")) {
            bandSendSuffix.setText("@qq.com");
        }
    }

    /**
     * Runs the same address checks as the send-code path, plus a non-empty code check. It reads
     * the views again on each call, so the token-refresh retry resends the current input.
     */
    private void bangEmailCommit() {
        bandEmail = bandEmailCet.getText().toString().trim() + bandSendSuffix.getText().toString().trim();
        bandCode = bandCodeCet.getText().toString().trim();
        if (TextUtils.isEmpty(bandEmail)) {
            ToastUtil.showToast(this, getResources().getString(R.string.email_empty));
            return;
        }
        if (!RegularCheckUtil.checkEmail(bandEmail)) {
            ToastUtil.showToast(this, getResources().getString(R.string.email_error));
            return;
        }
        if(bandEmail.length() > 50){
            ToastUtil.showToast(this,getResources().getString(R.string.email_error));
            return;
        }
        if (TextUtils.isEmpty(bandCode)) {
            ToastUtil.showToast(this, getResources().getString(R.string.code_empty));
            return;
        }

        BandEmailRequestBean bandEmailRequestBean = new BandEmailRequestBean();
        bandEmailRequestBean.setEmail(bandEmail);
        bandEmailRequestBean.setEmailCode(bandCode);
        bandEmailRequestBean.setDeviceInfo(new DeviceInfoRequestBean(this));
        unifyUserIdentifyCenterApi.BandEmail(BandEmailAty.this, TokenMessageUtils.getInstance().getToken(this), bandEmailRequestBean, this);

    }

    @Override
    public void onCompleted(String URL, String responseString) {
        // The three URL checks are separate ifs, not else-ifs, so each reply is tested against all
        // of them.
        if (URL.contains("userAuth/appEmailBind")) {
            int result = HttpRequestUtils.getInstance().connectSuccess(BandEmailAty.this, "绑定邮箱号", responseString, false);
            String messageCode = HttpRequestUtils.getInstance().getErrorCode(responseString);
            String messageString = HttpRequestUtils.getInstance().getErrorMessage(responseString);

            if (result == HttpRequestUtils.STATE_SUCCESS) {
                ToastUtil.showToast(BandEmailAty.this, "成功");
                setResult(RESULT_OK);
                finish();
            } else if (messageCode.equals("703")) {
                showToast("该邮箱已被使用");
            } else if (result == HttpRequestUtils.STATE_REFRESH) {
                // After the token is renewed, the whole commit reruns, validation included, and
                // bangEmailCommit reads the token afresh.
                HttpRequestUtils.getInstance().refreshToken(BandEmailAty.this, "绑定邮箱号", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        bangEmailCommit();
                    }
                });
            } else if (result == HttpRequestUtils.STATE_ERROR) {
                UnifyUserCodeUtils.unifyUserCode(BandEmailAty.this, messageString, messageCode);
            }
        }
        if (URL.contains("sendSafeVerifyCode")) {
            int result = HttpRequestUtils.getInstance().connectSuccess(BandEmailAty.this, "绑定邮箱号", responseString, false);
            String messageCode = HttpRequestUtils.getInstance().getErrorCode(responseString);
            String messageString = HttpRequestUtils.getInstance().getErrorMessage(responseString);

            if (result == HttpRequestUtils.STATE_SUCCESS) {
                SendSmsResponseBean sendSmsResponseBean = JSON.parseObject(responseString, SendSmsResponseBean.class);
                String salt = sendSmsResponseBean.getData().getSalt();
                String md5 = sendSmsResponseBean.getData().getMd5();
                ToastUtil.showToast(this, getResources().getString(R.string.email_success));
                // Starts the countdown on the send-code button once the server accepts the
                // request.
                countDownTimeUtils.RunTimer();
            } else if (messageCode.equals("36")) {
                // The listener is empty and the right button is hidden, leaving one confirm button
                // with no follow-up action.
                final CommonDialog commonDialog = new CommonDialog(BandEmailAty.this, getResources().getString(R.string.code_limit), "确定", "", new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialog(String value) {

                    }
                });
                commonDialog.invisibalRightButton();
                if (commonDialog.isShowing() == false) {
                    commonDialog.show();
                }

            } else if (messageCode.equals("703")) {
                showToast("该邮箱已被使用");
            } else if (result == HttpRequestUtils.STATE_REFRESH) {
            } else if (result == HttpRequestUtils.STATE_ERROR) {
                UnifyUserCodeUtils.unifyUserCode(BandEmailAty.this, messageString, messageCode);
            }
        }
        if (URL.contains("adaptor/dictionary/getEmailTail")) {
            int result = HttpRequestUtils.getInstance().connectSuccess(BandEmailAty.this, "绑定邮箱号", responseString, false);
            String messageCode = HttpRequestUtils.getInstance().getErrorCode(responseString);
            String messageString = HttpRequestUtils.getInstance().getErrorMessage(responseString);

            if (result == HttpRequestUtils.STATE_SUCCESS) {
                EmailSuffixBean emailSuffixBean = JSON.parseObject(responseString, EmailSuffixBean.class);
                // The server list replaces the empty one, and its first entry becomes the default
                // suffix shown.
                suffixListData = emailSuffixBean.getEmails();
                bandSendSuffix.setText(suffixListData.get(0).getCodeValue());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep updating the button after the screen is gone.
        countDownTimeUtils.cancle();
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // Fixed page-tracking values that identify this screen and depend on no state.
        return new BuryPointRequestBean.ReqPointInfoBean(BandEmailAty.this, "", "99", "绑定账号", "", "99", "账号与安全");
    }


}
