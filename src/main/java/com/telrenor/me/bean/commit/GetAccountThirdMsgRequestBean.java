/*
 * Carries only device info for its request. Like the other device-only beans, it starts with a
 * null field.
 */
package com.telrenor.me.bean.commit;

import com.telrenor.common.beans.DeviceInfoRequestBean;

public class GetAccountThirdMsgRequestBean {

    private DeviceInfoRequestBean deviceInfo;

    public DeviceInfoRequestBean getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfoRequestBean deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
