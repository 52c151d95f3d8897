/*
 * Lets a user prove they control an email address by requesting a code and then submitting it, as
 * one identity check step before a password reset. Both buttons go to onClick, which trims and
 * validates the typed address (and the code, for the next step). It then fills a request bean with
 * address type "Email" and device info and hands it to the API object, with this fragment as
 * listener. onCompleted sorts replies by URL: a sent code starts the resend countdown on the send
 * button, and a verified code forwards the returned safe ticket to the set-password route.
 * Failures either show a registration prompt for error code 832 or go to the shared error-code
 * handler.
 */
package com.telrenor.me.fgt;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseFgt;
import com.telrenor.common.beans.DeviceInfoRequestBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.CountDownTimeUtils;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.RegularCheckUtil;
import com.telrenor.common.utils.ToastUtil;
import com.telrenor.common.utils.UnifyUserCodeUtils;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.api.UnifyUserIdentifyCenterApi;
import com.telrenor.me.bean.ErrorResponseBean;
import com.telrenor.me.bean.SendSafeVerifyCodeResponseBean;
import com.telrenor.me.bean.StafeVerifyResponseBean;
import com.telrenor.me.bean.commit.SendSafeVerifyCodeRequestBean;
import com.telrenor.me.bean.commit.StafeVerifyRequestBean;
import com.sylarix.libutils.utils.JSONUtils;
import com.sylarix.libview.edittext.ClearEditText;

import java.util.Map;

public class IdentityMailFragment extends BaseFgt {


    @BindView(R2.id.fgt_identify_mail_email)
    ClearEditText mailEmail;
    @BindView(R2.id.fgt_identify_mail_code)
    ClearEditText mailCode;
    /**
     * sendCode is both a click target and the view the countdown timer drives.
     */
    @BindView(R2.id.fgt_identify_mail_send_code)
    TextView sendCode;
    /**
     * Trimmed address from the last press of either button; it is stored before validation, so it
     * may hold rejected text, and it stays null until the first click.
     */
    private String mailEmailContext;
    /**
     * Trimmed code from the last press of the next button; only that branch reads it.
     */
    private String mailCodeContext;
    /**
     * Created in initialized(); onClick relies on it being set before the first button press is
     * handled.
     */
    private UnifyUserIdentifyCenterApi unifyUserIdentifyCenterApi;
    private CountDownTimeUtils countDownTimeUtils;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The timer is built around the send-code view so that a successful send can run its
        // countdown on that button; onDestroy cancels it, so it must exist by then.
        countDownTimeUtils = new CountDownTimeUtils(sendCode);
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_identity_mail;
    }

    @OnClick({R2.id.fgt_identity_mail_next, R2.id.fgt_identify_mail_send_code})
    void onClick(View view) {
        // A shared time-based guard drops rapid repeat taps on either button, so one tap sends at
        // most one request.
        if (ForbidFastClickUtil.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.fgt_identity_mail_next) {
            mailEmailContext = mailEmail.getText().toString().trim();
            mailCodeContext = mailCode.getText().toString().trim();
            if (TextUtils.isEmpty(mailEmailContext)) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.email_empty));
                return;
            }
            if (!RegularCheckUtil.checkEmail(mailEmailContext)) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.email_error));
                return;
            }
            // The length cap runs after the format check and reuses the same error text, so a
            // 51-character address that passes checkEmail is still refused.
            if (mailEmailContext.length() > 50) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.email_error));
                return;
            }
            if (TextUtils.isEmpty(mailCodeContext)) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.code_empty));
                return;
            }
            // The verify request carries the address, the type "Email", the typed code and device
            // info, and it is sent with this fragment as the listener.
            StafeVerifyRequestBean stafeVerifyRequestBean = new StafeVerifyRequestBean();
            stafeVerifyRequestBean.setAddress(mailEmailContext);
            stafeVerifyRequestBean.setAddressType("Email");
            stafeVerifyRequestBean.setCode(mailCodeContext);
            stafeVerifyRequestBean.setDeviceInfo(new DeviceInfoRequestBean(getActivity()));
            unifyUserIdentifyCenterApi.StafeVerify(getContext(), "", stafeVerifyRequestBean,this);
        } else if (view.getId() == R.id.fgt_identify_mail_send_code) {
            // Sending a code needs only the address, which passes the same three checks as the
            // next step, so no code field is read here.
            mailEmailContext = mailEmail.getText().toString().trim();
            if (TextUtils.isEmpty(mailEmailContext)) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.email_empty));
                return;
            }
            if (!RegularCheckUtil.checkEmail(mailEmailContext)) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.email_error));
                return;
            }
            if (mailEmailContext.length() > 50) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.email_error));
                return;
            }
            SendSafeVerifyCodeRequestBean sendSafeVerifyCodeRequestBean = new SendSafeVerifyCodeRequestBean();
            sendSafeVerifyCodeRequestBean.setAddress(mailEmailContext);
            sendSafeVerifyCodeRequestBean.setAddressType("Email");
            // The template code comes from the email string resource, which is a different one
            // from the SMS template used on the phone screen.
            sendSafeVerifyCodeRequestBean.setTemplateCode(getContext().getString(R.string.emailTemplateCode));
            sendSafeVerifyCodeRequestBean.setDeviceInfo(new DeviceInfoRequestBean(getActivity()));
            unifyUserIdentifyCenterApi.SendSafeVerifyCode(getContext(), "", sendSafeVerifyCodeRequestBean, this);
        }
    }


    @Override
    protected void initialized() {
        unifyUserIdentifyCenterApi = new UnifyUserIdentifyCenterApi();
    }

    @Override
    protected void httpRequest() {

    }

    @Override
    public void onCompleted(String url, String response) {
        // The two URL checks are separate ifs, but one URL cannot contain both substrings, so at
        // most one branch runs; any other URL is ignored.
        if(url.contains("userAuth/sendSafeVerifyCode")){
            // The lowercased copy is used only to find keys regardless of case, e.g. RespInfo and
            // ErrorCode become respinfo and errorcode; the bean parsing below uses the original
            // response. A reply without respinfo does nothing.
            Map<String, String> rootmap = JSONUtils.parseKeyAndValueToMap(response.toLowerCase());
            if (rootmap.containsKey("respinfo")) {
                String resInfo = rootmap.get("respinfo");
                Map<String, String> resInfoMap = JSONUtils.parseKeyAndValueToMap(resInfo);
                // A missing errorcode falls back to "0", which is not the success value
                // "00000000", so such a reply takes the error path.
                String errorCode = "0";
                if (resInfoMap.containsKey("errorcode")) {
                    errorCode = resInfoMap.get("errorcode");
                }
                if (errorCode.equals("00000000")) {
                    SendSafeVerifyCodeResponseBean sendSafeVerifyCodeResponseBean = JSON.parseObject(response, SendSafeVerifyCodeResponseBean.class);
                    sendSafeVerifyCodeResponseBean.getData().getSalt();
                    sendSafeVerifyCodeResponseBean.getData().getMd5();
                    // A successful send shows a toast and then starts the resend countdown on the
                    // send button.
                    showToast(getActivity().getResources().getString(R.string.email_success));
                    countDownTimeUtils.RunTimer();
                } else {
                    ErrorResponseBean errorResponseBean = JSON.parseObject(response, ErrorResponseBean.class);
                    String code = errorResponseBean.getRespInfo().getErrorCode();
                    String message = errorResponseBean.getRespInfo().getErrorMessage();
                    // Code 832 offers registration in a dialog whose listener navigates only when
                    // it reports "right"; any other code goes to the shared handler together with
                    // the server message.
                    if (code.equals("832")) {

                        CommonDialog commonDialog = new CommonDialog(getActivity(), "邮箱还没有注册哦，是否尝试使用手机号注册", "取消", "注册", new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onCommonDialog(String code) {
                                if (code.equals("right")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("upPageName", "找回密码身份验证-邮箱验证");
                                    ARouter.getInstance().build("/me/aty/login/register").withBundle("key", bundle).navigation();
                                }
                            }
                        });
                        if (!commonDialog.isShowing()) {
                            commonDialog.show();
                        }
                    } else {
                        UnifyUserCodeUtils.unifyUserCode(getActivity(), message, code);
                    }

                }
            }
        }
        // This verify reply uses the same success test as the send branch; on success the safe
        // ticket from the response is passed, with the source page name, to the set-password
        // route.
        if (url.contains("userAuth/safeVerify")) {
            Map<String, String> rootmap = JSONUtils.parseKeyAndValueToMap(response.toLowerCase());
            if (rootmap.containsKey("respinfo")) {
                String resInfo = rootmap.get("respinfo");
                Map<String, String> resInfoMap = JSONUtils.parseKeyAndValueToMap(resInfo);
                String errorCode = "0";
                if (resInfoMap.containsKey("errorcode")) {
                    errorCode = resInfoMap.get("errorcode");
                }
                if (errorCode.equals("00000000")) {
                    StafeVerifyResponseBean stafeVerifyResponseBean = JSON.parseObject(response, StafeVerifyResponseBean.class);
                    //如果成功了，产生了验证票
                    String safeTicket = stafeVerifyResponseBean.getSafeTicket();
                    //跳转到重设密码页面
                    Bundle bundle = new Bundle();
                    bundle.putString("safeTicket", safeTicket);
                    bundle.putString("upPageName", "找回密码身份验证-邮箱验证");
                    ARouter.getInstance().build("/me/aty/my/setPass").withBundle("key", bundle).navigation();
                } else {
                    ErrorResponseBean errorResponseBean = JSON.parseObject(response, ErrorResponseBean.class);
                    String code = errorResponseBean.getRespInfo().getErrorCode();
                    String message = errorResponseBean.getRespInfo().getErrorMessage();
                    // The same 832 registration prompt as in the send branch, so both steps treat
                    // an unregistered address the same way.
                    if (code.equals("832")) {
                        CommonDialog commonDialog = new CommonDialog(getActivity(), "邮箱还没有注册哦，是否尝试使用手机号注册", "取消", "注册", new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onCommonDialog(String code) {
                                if (code.equals("right")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("upPageName", "找回密码身份验证-邮箱验证");
                                    ARouter.getInstance().build("/me/aty/login/register").withBundle("key", bundle).navigation();
                                }
                            }
                        });
                        if (!commonDialog.isShowing()) {
                            commonDialog.show();
                        }
                    } else {
                        UnifyUserCodeUtils.unifyUserCode(getActivity(), message, code);
                    }

                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the send button after the fragment is
        // destroyed.
        countDownTimeUtils.cancle();
    }

    /**
     * Returns the last address read on a click, whether or not it passed validation; null if
     * neither button has been pressed.
     */
    public String getMail(){
        return mailEmailContext;
    }
}
