/*
 * Sends a new password together with a safe ticket and device info. All three fields start null,
 * and nothing here checks that the ticket is present or that the password is non-empty.
 */
package com.telrenor.me.bean.commit;

import com.telrenor.common.beans.DeviceInfoRequestBean;

public class SafetyPasswordRequestBean {

    private DeviceInfoRequestBean deviceInfo;
    private String newPassword;
    private String safeTicket;

    public String getSafeTicket() {
        return safeTicket;
    }

    public void setSafeTicket(String safeTicket) {
        this.safeTicket = safeTicket;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public DeviceInfoRequestBean getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfoRequestBean deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
