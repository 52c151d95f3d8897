/*
 * Shows a title-less web page at route /me/aty/agreementPolicy, loading the URL passed in the
 * bundle and logging a page-view record with the given page names. initBundleData reads the
 * bundle, initialized copies the URL into url before base setup, and setWebViewUrl returns it.
 */
package com.telrenor.me.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrenor.common.BaseWebNotitleViewAty;
import com.telrenor.common.beans.BuryPointRequestBean;

@Route(path = "/me/aty/agreementPolicy")
public class AgreementPolicyAty extends BaseWebNotitleViewAty {
    @Autowired(name = "key")
    Bundle bundle;
    private String url, urlBehind;

    private String upPageName = "";
    private String currentPageName = "";

    @Override
    public void initBundleData() {
        // With no bundle the page names keep their empty defaults and url stays null; a bundle
        // missing a key sets that field to null instead.
        if (bundle != null) {
            urlBehind = bundle.getString("url_behind");
            upPageName = bundle.getString("upPageName");
            currentPageName = bundle.getString("currentPageName");
        }
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initialized() {
        // Assigned before super.initialized() so the URL is in place for the base setup.
        url = urlBehind;
        super.initialized();
    }

    @Override
    public String setWebViewUrl() {
        return url;
    }

    @Override
    public String useH5MethodOnPageFinished() {
        // Clears the loading dialog once the page has finished, then returns a script of the form
        // javascript:getAppData({"reqInfo":{...}}) for the page to run.
        removeProgressDialog();
        // passwd and user are sent empty
        return "javascript:getAppData" + "("
                + "{\"reqInfo\":"
                + "{\"passwd\":\"" + "" + "\""
                + ",\"user\":\"" + "" + "\""
                + "}"
                + "}"
                + ")";
    }

    @Override
    public void h5UseNativeMethod(String json) {

    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // Current and previous page names from the bundle go into the record; the other values are
        // fixed.
        BuryPointRequestBean.ReqPointInfoBean pointBean = new BuryPointRequestBean.ReqPointInfoBean(this, "", "99", currentPageName, "", "99", upPageName);
        pointBean.setVenueId("");
        pointBean.setColumSortLabel("");
        pointBean.setColumSort("0101");
        return pointBean;
    }

    @Override
    protected int setBackButtonId() {
        return -1;
    }
}
