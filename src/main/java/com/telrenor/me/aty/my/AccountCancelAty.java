/*
 * Runs the account cancellation screen. initialized caches the user id, client id and device IMEI
 * that the log-off request needs later. The leave button calls buryPoint and closes. The confirm
 * button asks in a dialog and, on the "right" choice, sends a log-off request with the cached ids
 * and the current token. onCompleted handles the reply: success shows a dialog whose callback
 * clears the stored user data, posts a LoginEvent and closes, and an error reply toasts the
 * server's message.
 */
package com.telrenor.me.aty.my;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.DeviceInfoRequestBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.ClearUserInformationUtils;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.LoginEvent;
import com.telrenor.common.utils.TokenMessageUtils;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.api.AccountLogOffApi;
import com.telrenor.me.bean.ErrorResponseBean;
import com.telrenor.me.bean.commit.LoginOutRequestBean;
import com.sylarix.libutils.other.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/me/aty/my/accountCancel")
public class AccountCancelAty extends BaseNoTitleAty {
    @BindView(R2.id.aty_layout_head)
    RelativeLayout accountCancelAty;
    @BindView(R2.id.layout_head_title)
    TextView headTitle;

    /**
     * Created in initialized, so a confirm click depends on initialized having run first.
     */
    private AccountLogOffApi accountLogOffApi;

    /**
     * Read once in initialized. Values stored after that point are not seen by the request.
     */
    private String userId;
    private String deviceId;
    private String clientId;


    @Override
    protected int setBackButtonId() {
        return R.id.layout_head_transparent_imgv_back;
    }

    @Override
    public void initView() {
        setImmerseLayout(accountCancelAty);
        headTitle.setText("账号注销");
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_account_cancel_aty;
    }

    @Override
    protected void initialized() {
        userId = PreferencesUtils.getString(AccountCancelAty.this, "userId");
        clientId = PreferencesUtils.getString(AccountCancelAty.this, "clientId");
        // Sent together with clientId in the AccountLogOff call.
        deviceId = GetForMessageUtils.getIMEI(this);

        accountLogOffApi = new AccountLogOffApi();

    }

    @OnClick({R2.id.aty_account_cancel_sure, R2.id.aty_account_cancel_out})
    void onClick(View view) {
        if (!ForbidFastClickUtil.isFastClick()) {  // 防止重复点击
            if (view.getId() == R.id.aty_account_cancel_out) {
                // Uses the same buryPoint id as the success dialog, so leaving and a completed
                // cancellation produce the same record.
                buryPoint("P10022");
                finish();
            } else if (view.getId() == R.id.aty_account_cancel_sure) {
                CommonDialog confirmDialog = new CommonDialog(this, "确定注销账号吗？", "取消", "确定", new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialog(String choice) {
                        // Any choice other than "right" sends nothing.
                        if (choice.equals("right")) {//注销

                            LoginOutRequestBean loginOutRequestBean = new LoginOutRequestBean();
                            LoginOutRequestBean.ReqInfoBean reqInfo = new LoginOutRequestBean.ReqInfoBean();

                            // The request type is set as "I008", and the user id and device info
                            // are added beside it.
                            reqInfo.setRequestType("I008");

                            loginOutRequestBean.setUserId(userId);
                            loginOutRequestBean.setDeviceInfo(new DeviceInfoRequestBean(AccountCancelAty.this));
                            loginOutRequestBean.setReqInfo(reqInfo);

                            // The token is fetched at send time rather than cached. onCompleted
                            // treats the reply only when its method name contains "cancellation".
                            accountLogOffApi.AccountLogOff(AccountCancelAty.this, clientId, deviceId, TokenMessageUtils.getInstance().getToken(AccountCancelAty.this), loginOutRequestBean, AccountCancelAty.this);
                        }
                    }
                });
                confirmDialog.changeButtonBg();
                if (!confirmDialog.isShowing()) {
                    confirmDialog.show();
                }
            } else {
                Log.e("LOG", "ELSE");
            }
        }
    }

    @Override
    public void onCompleted(String method, String result) {
        super.onCompleted(method, result);

        // No progress dialog is opened for this request, so none is closed here. Completed calls
        // for other methods are ignored.
        if (method.contains("cancellation")) {

            int success= HttpRequestUtils.getInstance().connectSuccess(AccountCancelAty.this,"账号注销",result);
            // STATE_SUCCESS shows the success dialog. STATE_ERROR parses the body as
            // ErrorResponseBean and toasts its message. Other values do nothing here.
            if(success == HttpRequestUtils.STATE_SUCCESS){
                // The right button is hidden and its text is empty. The listener ignores which
                // choice arrives, so any callback clears the user data, posts
                // LoginEvent("before"), calls buryPoint and finishes.
                CommonDialog successDialog = new CommonDialog(AccountCancelAty.this, getResources().getString(R.string.account_cancel), "好的", "", new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialog(String choice) {

                        //清除个人缓存和账号信息
                        ClearUserInformationUtils.clear(AccountCancelAty.this);

                        // Posted only after the local user data has been cleared.
                        EventBus.getDefault().post(new LoginEvent("before"));

                        buryPoint("P10022");
                        finish();
                    }
                });
                successDialog.invisibalRightButton();
                if (!successDialog.isShowing()) {
                    successDialog.show();
                }
            }else if(success == HttpRequestUtils.STATE_ERROR){
                ErrorResponseBean errorresponseBean = JSON.parseObject(result, ErrorResponseBean.class);
                showToast(errorresponseBean.getRespInfo().getErrorMessage());
            }
        }
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // Returns the fixed page info that the base class uses for this screen's tracking records.
        return new BuryPointRequestBean.ReqPointInfoBean(AccountCancelAty.this, "", "99", "账号注销", "", "99", "账号与安全");
    }
}
