/*
 * Carries an SMS-code login request as a plain mutable bean: phone number, country area code, the
 * received code, an auto-create flag and a nested device-info object. Each field has a getter and
 * setter pair, and none of them validates its input.
 */
package com.telrenor.me.bean.commit;

import com.alibaba.fastjson.annotation.JSONField;
import com.telrenor.common.beans.DeviceInfoRequestBean;

/**
 * 短信登录
 */

public class AccountSmsLoginRequestBean {

    /**
     * Defaults to "N", so a caller that never calls setAutoCreate still sends a value rather than
     * null; the setter stores any string unchanged.
     */
    private String autoCreate = "N";//是否自动创建新用户
    private String mobile;
    private String countryAreaCode;
    private String smsCode;
    @JSONField(name="deviceInfo")
    private DeviceInfoRequestBean deviceInfo;

    public String getAutoCreate() {
        return autoCreate;
    }

    public void setAutoCreate(String autoCreate) {
        this.autoCreate = autoCreate;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCountryAreaCode() {
        return countryAreaCode;
    }

    public void setCountryAreaCode(String countryAreaCode) {
        this.countryAreaCode = countryAreaCode;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public DeviceInfoRequestBean getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfoRequestBean deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
