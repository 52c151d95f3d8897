/*
 * Shows the volunteer application-progress web page and, once it has loaded, hands the page the
 * volunteer id plus saved user, token, client, device and phone values. initBundleData takes
 * volunteerId from the launch bundle. useH5MethodOnPageFinished builds a request bean from that id
 * and from preferences, converts it to JSON and returns a javascript: URL that calls getAppData.
 * The same id also tags the page-view event.
 */
package com.telrenor.me.aty.my;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseWebNotitleViewAty;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.me.bean.html.VolunteerApplyBean;
import com.sylarix.libutils.other.PreferencesUtils;

/**
 * desc:   [志愿者认证]
 */
@Route(path = "/me/aty/my/volunteerSpeed")
public class VolunteerSpeedAty extends BaseWebNotitleViewAty {
    private String volunteerId;

    @Autowired(name = "key")
    Bundle bundle;

    @Override
    public void initView() {

    }

    @Override
    protected int setBackButtonId() {
        return -1;
    }

    @Override
    public void initBundleData() {
        // Without a bundle, volunteerId stays null for both the script data and the event.
        if (null != bundle) {
            volunteerId = bundle.getString("volunteerId");
        }
    }


    @Override
    public String setWebViewUrl() {
        return "/bigvolunteerApplyProcess";
    }

    @Override
    public String useH5MethodOnPageFinished() {
        VolunteerApplyBean volunteerApplyBean = new VolunteerApplyBean();
        VolunteerApplyBean.ReqInfoBean reqInfoBean = new VolunteerApplyBean.ReqInfoBean();
        reqInfoBean.setVolunteerId(volunteerId);
        // The status comes from preferences and defaults to empty, while the id comes from the
        // launch bundle.
        reqInfoBean.setVolunteerStatus(PreferencesUtils.getString(this, "volunteerStatus", ""));
        reqInfoBean.setInterfaceType("q");
        reqInfoBean.setRequestType("app");
        reqInfoBean.setUserId(PreferencesUtils.getString(this, "userId"));
        reqInfoBean.setAccessToken(PreferencesUtils.getString(this, "token", ""));
        reqInfoBean.setClientId(PreferencesUtils.getString(this, "clientId", ""));
        reqInfoBean.setDeviceId(GetForMessageUtils.getIMEI(this));
        reqInfoBean.setPhone(PreferencesUtils.getString(this, "phone", ""));
        volunteerApplyBean.setReqInfo(reqInfoBean);
        // For example, this returns javascript:getAppData({...}), with the bean's JSON object as
        // the only argument.
        return "javascript:getAppData(" + JSON.toJSON(volunteerApplyBean).toString() + ")";
    }

    @Override
    public void h5UseNativeMethod(String value) {

    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        return new BuryPointRequestBean.ReqPointInfoBean(this, volunteerId, "99", "志愿者-申请进度",
                "", "99", "我的");
    }
}
