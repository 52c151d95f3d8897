/*
 * Lets the user enter an invitation code and submit it with device details and the stored user id.
 * Taps on the save button are debounced, and blank input is stopped with a toast. The request is
 * sent with this activity as the callback. onCompleted passes the server's code and message to the
 * shared handler and closes the screen only when the status check succeeds.
 */
package com.telrenor.me.aty.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrenor.common.BaseAty;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.UnifyUserCodeUtils;
import com.telrenor.me.R;
import com.telrenor.me.api.InvitationCodeApi;
import com.telrenor.me.bean.commit.InvitationCodeRequestBean;
import com.sylarix.libutils.other.PreferencesUtils;

@Route(path = "/me/invitationCode")
public class InvitationCodeAty extends BaseAty {
    @BindView(R.id.aty_invitation_code)
    EditText invitationCodeEt;

    @Override
    public void initView() {
        tvBaseTitle.setText("邀请码");
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_invitation_code_aty;
    }

    @Override
    protected void initialized() {

    }

    @OnClick({R.id.aty_invitation_code_save })
    void onClick(View view) {
        // A quick repeat tap is ignored entirely, before the view id is even checked.
        if (!ForbidFastClickUtil.isFastClick()) {
            if (view.getId() == R.id.aty_invitation_code_save) {
                // Trimming first means input of only spaces, such as "   ", becomes "" and shows
                // the toast instead of sending.
                String invitationCode = invitationCodeEt.getText().toString().trim();
                if(TextUtils.isEmpty(invitationCode)){
                    showToast("邀请码好像还没填呢");
                    return;
                }
                InvitationCodeRequestBean invitationCodeRequestBean = new InvitationCodeRequestBean();
                // The code and user id are set on the equipment bean built from this context, not
                // on the outer request.
                InvitationCodeRequestBean.EquipmentMsgBean equipmentMsgBean = new InvitationCodeRequestBean.EquipmentMsgBean(this);
                equipmentMsgBean.setCode(invitationCode);
                equipmentMsgBean.setUserId(PreferencesUtils.getString(this, "userId", ""));
                invitationCodeRequestBean.setEquipmentMsg(equipmentMsgBean);
                // A fresh API object is made for each submit. Its reply is routed by tag to
                // onCompleted.
                new InvitationCodeApi().invitationCode(this,PreferencesUtils.getString(this, "token", ""),invitationCodeRequestBean,this);
            }

        }
    }

    @Override
    public void onCompleted(String tag, String result) {
        super.onCompleted(tag, result);
        // The error code and message are read before the status is checked. The server's code and
        // message are handed to unifyUserCode on both branches. Only STATE_SUCCESS also closes the
        // screen.
        if (tag.contains("addEquipmentMsg")) {
            int status = HttpRequestUtils.getInstance().connectSuccess(this, "邀请码", result);
            final String errorCode = HttpRequestUtils.getInstance().getErrorCode(result);
            final String errorMsg = HttpRequestUtils.getInstance().getErrorMessage(result);
            if(status == HttpRequestUtils.STATE_SUCCESS){
                UnifyUserCodeUtils.unifyUserCode(this,errorMsg,errorCode);
                finish();
            }else{
                UnifyUserCodeUtils.unifyUserCode(this,errorMsg,errorCode);
            }

           }
    }

}
