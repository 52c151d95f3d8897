/*
 * Gathers the data an SMS-code registration call sends: device info, country and city codes, city
 * name, mobile number and the SMS code itself. Every field is an independent, nullable property
 * with a plain getter and setter. Nothing here checks formats or ties one field to another, so the
 * caller must make them match, for example a country code that fits the mobile number.
 */
package com.telrenor.me.bean.commit;

import com.telrenor.common.beans.DeviceInfoRequestBean;
import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class RegisterSmsRequestBean {
    private DeviceInfoRequestBean deviceInfo;
    private String countryCode;
    private String cityCode;
    private String cityName;
    private String mobile;
    /**
     * The code is stored as a String, so a value such as "0123" keeps its leading zero, which an
     * int field would drop.
     */
    private String smsCode;

    public DeviceInfoRequestBean getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfoRequestBean deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
