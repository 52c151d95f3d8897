/*
 * Holds three strings (exhibitsId, isAr and userId) with plain getters and setters. isAr is text
 * rather than boolean, so an unset value stays null.
 */
package com.telrenor.common.beans;

public class RecordExhibitsNumRequestBean {
    private String exhibitsId;
    private String isAr;
    private String userId;

    public String getExhibitsId() {
        return exhibitsId;
    }

    public void setExhibitsId(String exhibitsId) {
        this.exhibitsId = exhibitsId;
    }

    public String getIsAr() {
        return isAr;
    }

    public void setIsAr(String isAr) {
        this.isAr = isAr;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
