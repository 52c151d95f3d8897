/*
 * Describes one request to send an SMS: the device info, the mobile number, and three string
 * settings named autoCreate, smsType and templateCode. Values are stored exactly as set, with no
 * checks, and unset fields stay null.
 */
package com.telrenor.me.bean.commit;

import com.telrenor.common.beans.DeviceInfoRequestBean;
import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class SendSmsRequestBean {
    private DeviceInfoRequestBean deviceInfo;
    /**
     * Typed as String rather than boolean, so the caller chooses the exact text sent; nothing here
     * limits it to a fixed set of values.
     */
    private String autoCreate;
    private String mobile;
    private String smsType;
    private String templateCode;

    public DeviceInfoRequestBean getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfoRequestBean deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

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

    public String getSmsType() {
        return smsType;
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }
}
