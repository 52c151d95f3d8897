/*
 * Holds a login token with a city code, a city name and a device info block, so one object carries
 * a token-based login request. It has no logic: each field is read and written only through its
 * own getter and setter pair.
 */
package com.telrenor.me.bean.commit;

import com.telrenor.common.beans.DeviceInfoRequestBean;
import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class LoginByLoginTokenRequestBean {
    private String loginToken;
    private String cityCode;
    private String cityName;
    /**
     * Any field left unset stays null, so a caller must set it before serializing if the request
     * needs it.
     */
    private DeviceInfoRequestBean deviceInfo;

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public DeviceInfoRequestBean getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfoRequestBean deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
