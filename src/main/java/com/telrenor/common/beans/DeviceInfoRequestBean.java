/*
 * Collects terminal details for an update request when the object is built and exposes them for
 * serialization. The constructor reads five values from the map returned by
 * GetForMessageUtils.getPhoneMessage. It asks GetForMessageUtils for the IMEI, IP address, network
 * type and resolution using the given Context. Fastjson uses the JSONField names when it
 * serializes the bean, while toString separately assembles a JSON-shaped string by hand from the
 * same nine fields.
 */
package com.telrenor.common.beans;

import android.content.Context;

import com.alibaba.fastjson.annotation.JSONField;
import com.telrenor.common.utils.GetForMessageUtils;

import java.util.HashMap;

/**
 * Description: 更新终端信息
 */
public class DeviceInfoRequestBean {
    /**
     * This is the only constructor, so every instance is filled from the device through the
     * Context it receives. Any key missing from the phone map leaves its field null.
     */
    public DeviceInfoRequestBean(Context mContext) {
        HashMap<String, String> phoneInfo = GetForMessageUtils.getPhoneMessage();
        this.TerminalModel = phoneInfo.get("TerminalModel");
        this.IMEI = GetForMessageUtils.getIMEI(mContext);
        this.AppCode = phoneInfo.get("AppCode");
        this.AppVersion = phoneInfo.get("AppVersion");
        this.IP = GetForMessageUtils.getIPAddress(mContext);
        this.TerminalType = phoneInfo.get("TerminalType");
        this.NetworkType = GetForMessageUtils.getAPNType(mContext);
        this.Resolution = GetForMessageUtils.getResolution(mContext);
        this.SysVersion = phoneInfo.get("SysVersion");
    }

    /**
     * The explicit names keep the capitalised keys, such as TerminalModel and IMEI, in the
     * serialized output, whatever the default naming derived from the getters would give.
     */
    @JSONField(name = "TerminalModel")
    private String TerminalModel;
    @JSONField(name = "IMEI")
    private String IMEI;
    @JSONField(name = "AppCode")
    private String AppCode;
    @JSONField(name = "AppVersion")
    private String AppVersion;
    @JSONField(name = "IP")
    private String IP;
    @JSONField(name = "TerminalType")
    private String TerminalType;
    @JSONField(name = "NetworkType")
    private String NetworkType;
    @JSONField(name = "Resolution")
    private String Resolution;
    @JSONField(name = "SysVersion")
    private String SysVersion;

    @Override
    public String toString() {
        // Values are inserted as they are between double quotes, so a null field becomes the
        // quoted text null, for example "IP":"null", rather than a JSON null.
        return "{" +
                "\"TerminalModel\":\"" + TerminalModel +
                "\",\"IMEI\":\"" + IMEI +
                "\",\"AppCode\":\"" + AppCode +
                "\",\"AppVersion\":\"" + AppVersion +
                "\",\"IP\":\"" + IP +
                "\",\"TerminalType\":\"" + TerminalType +
                "\",\"NetworkType\":\"" + NetworkType +
                "\",\"Resolution\":\"" + Resolution +
                "\",\"SysVersion\":\"" + SysVersion + "\""+
                '}';
    }

    public String getTerminalModel() {
        return TerminalModel;
    }

    public void setTerminalModel(String terminalModel) {
        this.TerminalModel = terminalModel;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getAppCode() {
        return AppCode;
    }

    public void setAppCode(String appCode) {
        this.AppCode = appCode;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        this.AppVersion = appVersion;
    }

    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public String getTerminalType() {
        return TerminalType;
    }

    public void setTerminalType(String terminalType) {
        this.TerminalType = terminalType;
    }

    public String getNetworkType() {
        return NetworkType;
    }

    public void setNetworkType(String networkType) {
        this.NetworkType = networkType;
    }

    public String getResolution() {
        return Resolution;
    }

    public void setResolution(String resolution) {
        this.Resolution = resolution;
    }

    public String getSysVersion() {
        return SysVersion;
    }

    public void setSysVersion(String sysVersion) {
        this.SysVersion = sysVersion;
    }
}
