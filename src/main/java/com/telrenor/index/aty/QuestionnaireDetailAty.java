/*
 * Shows one survey as a web page and bridges it to native code. initBundleData takes surveyId and
 * venueId from the route bundle. initialized then opens the "/questionnaire" page through
 * initWebView with a getAppData script carrying those ids plus client, device, network and login
 * data. The back key sends the page a getGoBack script with status "2", and the page closes the
 * activity by posting a pushBack message.
 */
package com.telrenor.index.aty;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseWebNotitleViewAty;
import com.telrenor.common.beans.QuestionnaireOtherh5Bean;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.index.beans.QuestionnaireDetailHtmlBean;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;

import java.util.HashMap;

/**
 * 功能描述:调查问卷详情
 */
@Route(path = "/index/questionnaire/detail")
public class QuestionnaireDetailAty extends BaseWebNotitleViewAty {
    @Autowired(name = "key")
    Bundle idBundle;

    private String surveyId="";
    private String venueId="";

    @Override
    public void initView() {

    }

    @Override
    protected int setBackButtonId() {
        return -1;
    }
    @Override
    public String setWebViewUrl() {
        return null;
    }

    @Override
    public void initBundleData() {
        if (idBundle != null) {
            surveyId=idBundle.getString("surveyId");
            venueId=idBundle.getString("venueId");
        }
    }
    @Override
    protected void initialized() {
        super.initialized();
        // useH5Method(false) is evaluated at this point, so the script holds whatever values the
        // fields and stored preferences have now.
        initWebView("/questionnaire", useH5Method(false));
    }

    @Override
    public String useH5MethodOnPageFinished() {
        return null;
    }

    public String useH5Method(boolean isClear) {
        QuestionnaireDetailHtmlBean questionnaireDetailHtmlBean =new QuestionnaireDetailHtmlBean();
        questionnaireDetailHtmlBean.setClientId(PreferencesUtils.getString(QuestionnaireDetailAty.this, "clientId", ""));
        questionnaireDetailHtmlBean.setDeviceId(GetForMessageUtils.getIMEI(QuestionnaireDetailAty.this));
        questionnaireDetailHtmlBean.setIp(GetForMessageUtils.getIPAddress(QuestionnaireDetailAty.this));
        questionnaireDetailHtmlBean.setSurveyId(surveyId);
        questionnaireDetailHtmlBean.setVenueId(venueId);
        questionnaireDetailHtmlBean.setAccessToken(PreferencesUtils.getString(QuestionnaireDetailAty.this, "token", ""));
        questionnaireDetailHtmlBean.setUserId(PreferencesUtils.getString(QuestionnaireDetailAty.this, "userId", ""));

        // Embeds the bean as a JSON object literal in a javascript: URL, giving
        // javascript:getAppData({...}) with the bean's fields inside.
        return "javascript:getAppData(" + JSON.toJSON(questionnaireDetailHtmlBean).toString() + ")";
    }

    private String userH5MethodOther(String status) {
        QuestionnaireOtherh5Bean questionnaireOtherh5Bean = new QuestionnaireOtherh5Bean();
        questionnaireOtherh5Bean.setStatus(status);

        // Uses the same pattern for the back signal: the status is wrapped in a getGoBack call.
        return "javascript:getGoBack(" + JSON.toJSON(questionnaireOtherh5Bean).toString() + ")";
    }

    /**
     *  返回键操作
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event){
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                // Consumes the back key instead of finishing. It passes the getGoBack script to
                // the useH5Method overload that takes a string, while other keys return false
                // without reaching the superclass.
                useH5Method(userH5MethodOther("2"));
                return true;
            default:
                return false;

        }
    }

    @Override
    @JavascriptInterface
    public void  postMessage(final String params){


        // JavaScript interface methods are called off the UI thread, so the message is handled on
        // the UI thread, where finish may be called.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("Question linye_base",params);
                // Messages the fast-click guard rejects are discarded, including a repeated
                // pushBack.
                if (ForbidFastClickUtil.isFastClick()) {return;}
                HashMap<String, String> stringStringHashMap = JSONUtils.parseKeyAndValueToMap(params);
                String method = stringStringHashMap.get("method");
                switch (method) {
                    // pushBack is the only handled method; other names are ignored.
                    case "pushBack":
                        finish();
                        break;
                    default:
                        break;

                }



            }
        });



    }

    @Override
    public void h5UseNativeMethod(String params) {
    }
}
