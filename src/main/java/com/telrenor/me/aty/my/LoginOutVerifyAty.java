/*
 * Verifies identity by SMS code before an account is closed. initialized gathers device details
 * and creates a countdown on the get-code button and the two API objects. Tapping the get-code
 * button sends an SMS request for the stored phone number. onCompleted handles the sendSms reply:
 * a success shows a toast and starts the countdown; error code 36 shows a one-button dialog; other
 * errors go to the shared code handler. onDestroy cancels the countdown.
 */
package com.telrenor.me.aty.my;

import android.Manifest;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseAty;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.DeviceInfoRequestBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.CountDownTimeUtils;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.ToastUtil;
import com.telrenor.common.utils.UnifyUserCodeUtils;
import com.telrenor.me.R;
import com.telrenor.me.api.AccountLogOffApi;
import com.telrenor.me.api.UnifyUserIdentifyCenterApi;
import com.telrenor.me.bean.ErrorResponseBean;
import com.telrenor.me.bean.SendSmsResponseBean;
import com.telrenor.me.bean.commit.SendSmsRequestBean;
import com.lidroid.xutils.util.LogUtils;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;
import com.sylarix.libview.edittext.ClearEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 注销时身份验证
 */
@Route(path = "/me/aty/my/loginOutVerify")
public class LoginOutVerifyAty extends BaseAty {
    @BindView(R.id.aty_login_out_verify_code_et)
    ClearEditText loginOutVerifyCodeEt;
    @BindView(R.id.aty_login_out_verify_code)
    TextView loginOutVerifyGetCodeTv;
    @BindView(R.id.aty_login_out_verify_next)
    TextView loginOutVerifyTv;

    private CountDownTimeUtils countDownTimeUtils;
    private UnifyUserIdentifyCenterApi unifyUserIdentifyCenterApi;
    private AccountLogOffApi accountLogOffApi;
    private String phone;
    private String smsType = "";
    private String code;
    private HashMap<String, String> phoneMessage;
    private String IMEI;
    private String resolution;
    private String IP;
    private String nextWorkType;


    @Override
    public void initView() {
        tvBaseTitle.setText("身份验证");
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_login_out_verify_aty;
    }


    /**
     * Bound to both the get-code button and the code input. Only the button sends a request; a tap
     * on the input is just logged.
     */
    @OnClick({R.id.aty_login_out_verify_code,R.id.aty_login_out_verify_code_et})
    void onClick(View view) {
        // Fast repeat taps are dropped before either view is handled.
        if (!ForbidFastClickUtil.isFastClick() && view.getId() != R.id.aty_login_out_verify_next) {
            if (view.getId() == R.id.aty_login_out_verify_code) {
                // The phone number is read from preferences on every tap, as an empty string if
                // none is stored, and kept in the field.
                phone = PreferencesUtils.getString(this, "phone", "");
                SendSmsRequestBean sendSmsRequestBean = new SendSmsRequestBean();
                sendSmsRequestBean.setMobile(phone);
                sendSmsRequestBean.setTemplateCode(getString(R.string.templateCode));
                sendSmsRequestBean.setSmsType(smsType);
                sendSmsRequestBean.setDeviceInfo(new DeviceInfoRequestBean(this));
                // The reply comes back through onCompleted with a tag containing sendSms.
                unifyUserIdentifyCenterApi.SendSms(this, sendSmsRequestBean, this);
            } else {
                Log.e("LOG", "ELSE");
            }
        }

    }



    @Override
    protected void initialized() {
        phoneMessage = GetForMessageUtils.getPhoneMessage();
        IMEI = GetForMessageUtils.getIMEI(this);
        IP = GetForMessageUtils.getIPAddress(this);
        nextWorkType = GetForMessageUtils.getAPNType(this);
        resolution = GetForMessageUtils.getResolution(this);
        countDownTimeUtils = new CountDownTimeUtils(loginOutVerifyGetCodeTv);
        unifyUserIdentifyCenterApi = new UnifyUserIdentifyCenterApi();
        accountLogOffApi = new AccountLogOffApi();
    }

      @Override
    public void onCompleted(String tag, String result) {
        // Replies with any other tag are ignored here.
        if (tag.contains("sendSms")) {
            // The whole reply is lowercased before parsing. A success value of "TRUE" therefore
            // arrives as "true" and parses to true.
            Map resultMap = JSONUtils.parseKeyAndValueToMap(result.toLowerCase());
            if (resultMap.containsKey("success")) {
                LogUtils.e("====获取验证码接口success：" + (String) resultMap.get("success"));
                if (Boolean.parseBoolean((String) resultMap.get("success"))) {
                    ToastUtil.showToast(this, getResources().getString(R.string.sms_success));
                    countDownTimeUtils.RunTimer();
                    Log.e("=====data=====", "成功了");
                    // Returning here skips the status check below, so the toast and countdown run
                    // only once per reply.
                    return;
                }
            }
            // Without an explicit success of true, the shared status check decides. STATE_SUCCESS
            // is also treated as a sent code and starts the countdown.
            int status = HttpRequestUtils.getInstance().connectSuccess(this, "", result);
            if (status == HttpRequestUtils.STATE_SUCCESS) {
                // Parses the reply as received, with its case kept, not the lowercased text used
                // above.
                SendSmsResponseBean sendSmsResponseBean = JSON.parseObject(result, SendSmsResponseBean.class);
                Log.e("=====data=====", sendSmsResponseBean.getData().toString());
                sendSmsResponseBean.getData().getSalt();
                sendSmsResponseBean.getData().getMd5();
                ToastUtil.showToast(this, getResources().getString(R.string.sms_success));
                countDownTimeUtils.RunTimer();
            } else {
                // Any status other than STATE_SUCCESS is read as an error body, and its code picks
                // either the dialog or the shared handler.
                ErrorResponseBean errorResponseBean = JSON.parseObject(result, ErrorResponseBean.class);
                String errorCode = errorResponseBean.getRespInfo().getErrorCode();
                final String errorMsg = errorResponseBean.getRespInfo().getErrorMessage();
                // Code 36 shows the code_limit text in a dialog with its right button hidden and a
                // callback that does nothing.
                if (errorCode.equals("36")) {
                    final CommonDialog dialog = new CommonDialog(this, getResources().getString(R.string.code_limit), "确定", "", new CommonDialog
                            .CommonDialogListener() {
                        @Override
                        public void onCommonDialog(String status) {

                        }
                    });
                    dialog.invisibalRightButton();
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                } else {
                    UnifyUserCodeUtils.unifyUserCode(this, errorMsg, errorCode);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown after the base teardown, so the timer stops updating the get-code
        // button once the screen is destroyed.
        countDownTimeUtils.cancle();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only request code 4000 is handled, and only its first permission is checked.
        switch (requestCode) {
            case 4000:
                switch (permissions[0]) {
                    case Manifest.permission.READ_PHONE_STATE:
                        // A grant is only logged. An empty result or a denial shows a toast saying
                        // the account can't be closed without the permission.
                        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            Log.e("LOG", "getPermissonSuccess");
                        } else {
                            Toast.makeText(LoginOutVerifyAty.this, "未开启权限，不能注销账号哦", Toast.LENGTH_SHORT).show();
                        }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // Builds this screen's tracking record from the activity and fixed labels.
        return new BuryPointRequestBean.ReqPointInfoBean(this, "", "99", "账号注销-身份验证", "", "99", "账号注销");
    }


}
