/*
 * Pairs a refresh token string with a DeviceInfoRequestBean object. The nested DeviceInfoBean
 * declares no members and is a different type from that field's type.
 */
package com.telrenor.common.beans;

public class RefreshAccessTokenRequestBean {
    private DeviceInfoRequestBean deviceInfo;
    private String refreshToken;

    public DeviceInfoRequestBean getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfoRequestBean deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public static class DeviceInfoBean {
    }
}
