/*
 * Wraps one user id string, which is null until set and stored unchecked.
 */
package com.telrenor.common.beans;

public class SelectHomeReportBean {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
