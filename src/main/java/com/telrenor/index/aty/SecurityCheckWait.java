/*
 * Shows a security-check waiting reminder screen opened through the "/index/securityCheckWait"
 * route. The base class takes the layout from getLayoutContent and the back button id from
 * setBackButtonId. initView then applies the immersive header, sets a fixed title and copies the
 * "content" string from the injected bundle into the text view.
 */
package com.telrenor.index.aty;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.index.R;
import com.telrenor.index.R2;

/**
 * 安检等候
 */
@Route(path = "/index/securityCheckWait")
public class SecurityCheckWait extends BaseNoTitleAty {

    @BindView(R2.id.aty_layout_head)
    RelativeLayout securityCheckWaitBg;
    @BindView(R2.id.aty_security_check_wait_tv)
    TextView securityCheckWaitTv;
    @BindView(R2.id.layout_head_title)
    TextView securityCheckWaitTitleTv;

    /**
     * Filled from the "key" extra by the generated Autowired injector, and null when the route was
     * opened without a bundle.
     */
    @Autowired(name = "key")
    Bundle idBundle;

    private String content = "";

    @Override
    protected int setBackButtonId() {
        return R.id.layout_head_transparent_imgv_back;
    }

    @Override
    public void initView() {
        setImmerseLayout(securityCheckWaitBg);
        securityCheckWaitTitleTv.setText("安检等候提醒");
        // Without a bundle, the text view keeps the text the layout gives it. A bundle without
        // "content" makes content null before it is shown.
        if (this.idBundle != null) {
            content = idBundle.getString("content");
            securityCheckWaitTv.setText(content);
        }
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.aty_security_check_wait;
    }

    @Override
    protected void initialized() {

    }
}
