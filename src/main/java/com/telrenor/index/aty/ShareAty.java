/*
 * Opens an activity for the "/index/share" route that only inflates activity_share_aty and sets up
 * no views or data.
 */
package com.telrenor.index.aty;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.index.R;

@Route(path = "/index/share")
public class ShareAty extends BaseNoTitleAty {


    @Override
    protected int setBackButtonId() {
        return -1;
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_share_aty;
    }

    @Override
    public void initView() {
    }

    @Override
    protected void initialized() {

    }
}
