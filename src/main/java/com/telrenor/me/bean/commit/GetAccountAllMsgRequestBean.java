/*
 * Wraps a single device-info object and nothing else. The field stays null until setDeviceInfo is
 * called.
 */
package com.telrenor.me.bean.commit;

import com.telrenor.common.beans.DeviceInfoRequestBean;

public class GetAccountAllMsgRequestBean {

    private DeviceInfoRequestBean deviceInfo;

    public DeviceInfoRequestBean getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfoRequestBean deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
