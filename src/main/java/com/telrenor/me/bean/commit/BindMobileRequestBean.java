/*
 * Holds the phone number and equipment ID for a bind-phone request. Both start null, and the
 * setters store whatever is passed without checks.
 */
package com.telrenor.me.bean.commit;

/**
 * 用户绑定手机请求参数
 */
public class BindMobileRequestBean {

    private String phoneNumber;
    private String equipmentID;

    public String getEquipmentID() {
        return equipmentID;
    }

    public void setEquipmentID(String equipmentID) {
        this.equipmentID = equipmentID;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
