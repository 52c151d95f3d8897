/*
 * Holds two strings, isHomeShow and reportUrl. isHomeShow is a String rather than a boolean, so
 * callers compare its text, and both stay null until set.
 */
package com.telrenor.common.beans;

public class HomeReportBean {
    private String isHomeShow;
    private String reportUrl;

    public String getIsHomeShow() {
        return isHomeShow;
    }

    public void setIsHomeShow(String isHomeShow) {
        this.isHomeShow = isHomeShow;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }
}
