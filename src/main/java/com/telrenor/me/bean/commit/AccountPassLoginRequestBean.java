/*
 * Builds the request body for logging in with a loginID and a password, carrying the device info
 * and an image code with its imageIdHash. Any field left unset stays null.
 */
package com.telrenor.me.bean.commit;

import com.telrenor.common.beans.DeviceInfoRequestBean;
import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class AccountPassLoginRequestBean {
    /**
     * Uses the shared DeviceInfoRequestBean type from the common package, and this class only
     * holds the reference.
     */
    private DeviceInfoRequestBean deviceInfo;
    private String loginID;
    private String password;
    /**
     * imageIdHash and imageCode are set independently, and nothing here requires one when the
     * other is given.
     */
    private String imageIdHash;
    private String imageCode;

    public DeviceInfoRequestBean getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfoRequestBean deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getLoginID() {
        return loginID;
    }

    public void setLoginID(String loginID) {
        this.loginID = loginID;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getImageIdHash() {
        return imageIdHash;
    }

    public void setImageIdHash(String imageIdHash) {
        this.imageIdHash = imageIdHash;
    }

    public String getImageCode() {
        return imageCode;
    }

    public void setImageCode(String imageCode) {
        this.imageCode = imageCode;
    }
}
