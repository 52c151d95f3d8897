/*
 * Carries a login ID and device info for a picture-code request. The device object is serialized
 * under the explicit key "deviceInfo", and both fields are null until set.
 */
package com.telrenor.me.bean.commit;

import com.alibaba.fastjson.annotation.JSONField;
import com.telrenor.common.beans.DeviceInfoRequestBean;

public class PictureCodeRequestBean {

    private String loginID;
    @JSONField(name="deviceInfo")
    private DeviceInfoRequestBean deviceInfo;
    public String getLoginID() {
        return loginID;
    }

    public void setLoginID(String loginID) {
        this.loginID = loginID;
    }

    public DeviceInfoRequestBean getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfoRequestBean deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
