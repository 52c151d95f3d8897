package com.telrenor.me.bean;

import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class GetRegisterByMobileResponseBean {
    private String[] bingTypeList;
    private boolean registerStatus;

    public String[] getBingTypeList() {
        return bingTypeList;
    }

    public void setBingTypeList(String[] bingTypeList) {
        this.bingTypeList = bingTypeList;
    }

    public boolean isRegisterStatus() {
        return registerStatus;
    }

    public void setRegisterStatus(boolean registerStatus) {
        this.registerStatus = registerStatus;
    }
}
