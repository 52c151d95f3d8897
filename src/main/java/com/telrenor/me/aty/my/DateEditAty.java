/*
 * initView fills the field with the name stored under the preference key nickName, or leaves it
 * empty if there is none. A save click trims and checks the text, then sends it with device info
 * and the stored token. The answer arrives in onCompleted, which writes the name to preferences
 * and closes the screen only when HttpRequestUtils reports success.
 */
package com.telrenor.me.aty.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrenor.common.BaseAty;
import com.telrenor.common.beans.DeviceInfoRequestBean;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.TokenMessageUtils;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.api.UnifyUserIdentifyCenterApi;
import com.telrenor.me.bean.commit.EditAccountInfoRequestBean;
import com.sylarix.libutils.other.PreferencesUtils;

/**
 * 完善个人信息 (the points task of that name): edits the nick name on the back-end and keeps it
 * locally once the back-end took it.
 */
@Route(path = "/me/aty/my/dateEdit")
public class DateEditAty extends BaseAty {

    @BindView(R2.id.aty_date_edit_nick_name)
    EditText nickNameEt;                        //昵称

    @BindView(R2.id.aty_date_edit_save)
    TextView saveTv;                            //保存

    /**
     * Holds the name sent by the last save, so onCompleted stores exactly what was sent even if
     * the field changed meanwhile.
     */
    private String nickName;

    @Override
    public void initView() {
        tvBaseTitle.setText("完善个人信息");
        nickNameEt.setText(PreferencesUtils.getString(this, "nickName", ""));
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_date_edit_aty;
    }

    @Override
    protected void initialized() {
    }

    @OnClick({R2.id.aty_date_edit_save})
    public void onViewClicked(View view) {
        if (!ForbidFastClickUtil.isFastClick()) {
            // Example: "  abc " is sent as "abc". Text of only spaces trims to empty and gets the
            // fill-in toast, with no request sent.
            nickName = nickNameEt.getText().toString().trim();
            if (TextUtils.isEmpty(nickName)) {
                showToast("昵称好像还没填呢");
                return;
            }
            EditAccountInfoRequestBean requestBean = new EditAccountInfoRequestBean();
            requestBean.setNickName(nickName);
            requestBean.setDeviceInfo(new DeviceInfoRequestBean(this));
            new UnifyUserIdentifyCenterApi().EditAccountInfo(this, TokenMessageUtils.getInstance().getToken(this), requestBean, this);
        }
    }

    @Override
    public void onCompleted(String tag, String result) {
        super.onCompleted(tag, result);
        // Only responses whose tag contains editInfo are handled. Any state other than
        // STATE_SUCCESS leaves preferences unchanged and the screen open.
        if (tag.contains("editInfo")) {
            int i = HttpRequestUtils.getInstance().connectSuccess(this, "完善个人信息", result);
            if (i == HttpRequestUtils.STATE_SUCCESS) {
                PreferencesUtils.putString(this, "nickName", nickName);
                showToast("保存成功");
                finish();
            }
        }
    }
}
