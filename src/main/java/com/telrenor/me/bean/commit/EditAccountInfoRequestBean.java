package com.telrenor.me.bean.commit;

import java.util.List;
import java.util.Map;

/**
 * Data bean.
 */
public class EditAccountInfoRequestBean {
    private String deviceInfo;

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
