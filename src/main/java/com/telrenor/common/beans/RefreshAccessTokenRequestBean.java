package com.telrenor.common.beans;

public class RefreshAccessTokenRequestBean {
    private DeviceInfoRequestBean deviceInfo;

    public DeviceInfoRequestBean getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfoRequestBean deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public static class DeviceInfoBean {
    }
}
