/*
 * Holds three Strings, deviceType, versionNo and equipmentID, set and read through plain
 * accessors, plus a toString that prints all of them.
 */
package com.telrenor.me.bean;

public class VersionUpdateRequestBean {

    @Override
    public String toString() {
        // Each value is wrapped in single quotes and null prints as 'null', so a deviceType of "A"
        // appears as deviceType='A'.
        return "VersionUpdateRequestBean{" +
                "deviceType='" + deviceType + '\'' +
                ", versionNo='" + versionNo + '\'' +
                ", equipmentID='" + equipmentID + '\'' +
                '}';
    }


    private String deviceType;
    private String versionNo;
    private String equipmentID;

    public String getEquipmentID() {
        return equipmentID;
    }

    public void setEquipmentID(String equipmentID) {
        this.equipmentID = equipmentID;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}
