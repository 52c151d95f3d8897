/*
 * Lets the user set a new password after verification. The safe ticket and the name of the calling
 * page arrive in the "key" bundle. The commit button validates both entries, then posts the
 * ticket, the new password and device info to the identity API. On success it posts a SetPassEvent
 * whose message depends on whether the stored login status is "true" (changing the password) or
 * not (recovering a forgotten one), and then closes. When not logged in, it also turns off
 * dragging of the floating window and switches canWakeUp around pause and resume.
 */
package com.telrenor.me.aty.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrenor.common.BaseAty;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.DeviceInfoRequestBean;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.PassChangeUtils;
import com.telrenor.common.utils.RegularCheckUtil;
import com.telrenor.common.utils.ToastUtil;
import com.telrenor.common.utils.TokenMessageUtils;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.api.UnifyUserIdentifyCenterApi;
import com.telrenor.me.bean.commit.SafetyPasswordRequestBean;
import com.telrenor.me.utils.SetPassEvent;
import com.lzf.easyfloat.EasyFloat;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libview.edittext.ClearEditText;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/me/aty/my/setPass")
public class SetPassAty extends BaseAty {


    @BindView(R2.id.aty_set_pass_new)
    ClearEditText setPassNew;
    @BindView(R2.id.aty_set_pass_sure)
    ClearEditText setPassSure;
    private String passNewContext;
    private String passSureContext;
    /**
     * Stays "" only when there is no bundle; a bundle without a "safeTicket" entry makes it null.
     */
    private String safeTicket = "";
    private UnifyUserIdentifyCenterApi unifyUserIdentifyCenterApi;
    private String IMEI;
    /**
     * Starts empty and is filled only in initialized, from preferences with "false" as the
     * default. Only the exact string "true" counts as logged in.
     */
    private String login_status = "";
    private String upPageName = "";

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_set_pass_aty;
    }

    @Override
    public void initBundleData() {
        if (bundle != null) {
            safeTicket = bundle.getString("safeTicket");
            upPageName = bundle.getString("upPageName");
        }
    }


    @Override
    public void initView() {
        tvBaseTitle.setText("密码设置");
        // Any value other than "true", including the initial empty string, disables dragging of
        // the floating window while this screen is shown.
        if (!login_status.equals("true")) {
            EasyFloat.appFloatDragEnable(false);
        }
    }

    @Override
    protected void initialized() {
        unifyUserIdentifyCenterApi = new UnifyUserIdentifyCenterApi();
        IMEI = GetForMessageUtils.getIMEI(this);
        login_status = PreferencesUtils.getString(SetPassAty.this, "login_status", "false");
    }

    @Autowired(name = "key")
    Bundle bundle;

    @OnClick(R2.id.aty_set_pass_commit)
    void onClick(View v) {
        // Taps that ForbidFastClickUtil reports as too quick are dropped before the view id is
        // checked.
        if (ForbidFastClickUtil.isFastClick()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.aty_set_pass_commit) {
            setPass();

        } else {
            Log.e("LOG", "ELSE");

        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: new entry empty,
     * confirmation empty, entries differ, new entry breaks the password rule. Both entries are
     * trimmed first, so input of only spaces counts as empty.
     */
    private void setPass() {
        passNewContext = setPassNew.getText().toString().trim();
        passSureContext = setPassSure.getText().toString().trim();
        if (TextUtils.isEmpty(passNewContext)) {
            ToastUtil.showToast(this, getResources().getString(R.string.new_pass_empty));
            return;
        }
        if (TextUtils.isEmpty(passSureContext)) {
            ToastUtil.showToast(this, getResources().getString(R.string.sure_pass_empty));
            return;
        }
        // The entries are compared after both pass through PassChangeUtils.exChange, not as raw
        // text.
        if (!PassChangeUtils.exChange(passNewContext).equals(PassChangeUtils.exChange(passSureContext))) {
            ToastUtil.showToast(this, getResources().getString(R.string.new_sure_pass));
            return;
        }
        if (!RegularCheckUtil.checkPass(passNewContext)) {
            ToastUtil.showToast(this, getResources().getString(R.string.pass_no_rule));
            return;
        }
        // If IMEI still holds "get_permisson", the device id is requested again and this attempt
        // ends without sending anything, so the user has to tap commit again.
        if (IMEI.equals("get_permisson")) {
            IMEI = GetForMessageUtils.getIMEI(this);
            return;
        }
        SafetyPasswordRequestBean safetyPasswordRequestBean = new SafetyPasswordRequestBean();
        safetyPasswordRequestBean.setSafeTicket(safeTicket);
        safetyPasswordRequestBean.setNewPassword(passNewContext);
        safetyPasswordRequestBean.setDeviceInfo(new DeviceInfoRequestBean(this));
        // This activity is passed as the callback, so the reply arrives in onCompleted. The token
        // is fetched from TokenMessageUtils on each call, which means a retry fetches it again.
        unifyUserIdentifyCenterApi.SafetyPassword(this, TokenMessageUtils.getInstance().getToken(this), safetyPasswordRequestBean, this);
    }


    @Override
    public void onCompleted(String url, String json) {
        // Replies are matched by URL substring, and only the safety/passwd request is handled
        // here.
        if (url.contains("safety/passwd")) {
            int i = HttpRequestUtils.getInstance().connectSuccess(this, "设置密码", json);
            // Any other value is ignored.
            if (i == HttpRequestUtils.STATE_SUCCESS) {
                // The event message tells listeners which path finished. SetPassVerifyAty closes
                // itself only for "setPassWord".
                if (login_status.equals("true")) {
                    ToastUtil.showToast(this, "新密码修改好了");
                    EventBus.getDefault().post(new SetPassEvent("setPassWord"));
                } else {
                    ToastUtil.showToast(this, "找回密码成功了");
                    EventBus.getDefault().post(new SetPassEvent("forgetPassWord"));
                }
                finish();
                // finish() does not end the method, so this tracking call still runs after the
                // close has been requested.
                buryPoint("P10011");

            } else if (i == HttpRequestUtils.STATE_REFRESH) {
                // After the token refresh, setPass runs again. It rereads both fields and repeats
                // every check before it resends.
                HttpRequestUtils.getInstance().refreshToken(this, "设置密码", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        setPass();
                    }
                });
            }
        }
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // upPageName is the caller's page label: SetPassVerifyAty sends its own page name here. It
        // is null if the bundle lacks the entry.
        return new BuryPointRequestBean.ReqPointInfoBean(
                this, "",
                "99", "设置密码",
                "",
                "99", upPageName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When not logged in, canWakeUp is false while this screen is in the foreground and set
        // back to true in onPause.
        if (!login_status.equals("true")) {
            canWakeUp = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!login_status.equals("true")) {
            canWakeUp = true;
        }
    }

    @Override
    public void onBackPressed() {
        // Dragging is re-enabled only on a back press. Leaving through finish() after a successful
        // change does not re-enable it here.
        super.onBackPressed();
        if (!login_status.equals("true")) {
            EasyFloat.appFloatDragEnable(true);
        }
    }
}
