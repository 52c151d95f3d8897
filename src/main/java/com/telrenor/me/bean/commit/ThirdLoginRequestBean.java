/*
 * Packs a third-party login request: device info, city code and name, and a platform identity made
 * of platCode, openID, unionID and platUserInfo. Unlike SocialBindRequestBean it has no userId, so
 * the request identifies the account only through the platform fields.
 */
package com.telrenor.me.bean.commit;

import com.telrenor.common.beans.DeviceInfoRequestBean;
import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class ThirdLoginRequestBean {
    private DeviceInfoRequestBean deviceInfo;
    private String cityCode;
    private String cityName;
    private String platCode;
    /**
     * openID and unionID are separate fields, and neither is derived from the other. Each must be
     * set on its own, and an unset one stays null.
     */
    private String openID;
    private String unionID;
    /**
     * The setter stores the caller's reference, so changes made to that object after the call also
     * show up here.
     */
    private PlatUserInfoRequestBean platUserInfo;

    public DeviceInfoRequestBean getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfoRequestBean deviceInfo) {
        this.deviceInfo = deviceInfo;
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

    public String getPlatCode() {
        return platCode;
    }

    public void setPlatCode(String platCode) {
        this.platCode = platCode;
    }

    public String getOpenID() {
        return openID;
    }

    public void setOpenID(String openID) {
        this.openID = openID;
    }

    public String getUnionID() {
        return unionID;
    }

    public void setUnionID(String unionID) {
        this.unionID = unionID;
    }

    public PlatUserInfoRequestBean getPlatUserInfo() {
        return platUserInfo;
    }

    public void setPlatUserInfo(PlatUserInfoRequestBean platUserInfo) {
        this.platUserInfo = platUserInfo;
    }
}
