/*
 * Web page screen without a title bar whose address is the intent's "url" string extra; it handles
 * no calls from the page and returns null from the page-finished hook and -1 as its back button
 * id.
 */
package com.telrenor.museum.aty;

import com.telrenor.common.BaseWebNotitleViewAty;

public class PushMessageAty extends BaseWebNotitleViewAty {

    @Override
    public String setWebViewUrl() {
        // Null when the launching intent carries no "url" extra.
        return getIntent().getStringExtra("url");
    }

    @Override
    public void h5UseNativeMethod(String s) {

    }

    @Override
    public void initView() {

    }

    @Override
    public String useH5MethodOnPageFinished() {
        return null;
    }

    @Override
    protected int setBackButtonId() {
        return -1;
    }
}
