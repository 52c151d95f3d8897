/*
 * Holds a destination address with its address type, a template code and device info. All four
 * fields are null until set, and nothing checks that the address matches its declared type.
 */
package com.telrenor.me.bean.commit;

import com.telrenor.common.beans.DeviceInfoRequestBean;

public class SendSafeVerifyCodeRequestBean {

    private String address;
    private String templateCode;
    private String addressType;
    /**
     * There is no annotation here, but the key derived from getDeviceInfo is already "deviceInfo",
     * matching the annotated sibling beans.
     */
    private DeviceInfoRequestBean deviceInfo;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public DeviceInfoRequestBean getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfoRequestBean deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
