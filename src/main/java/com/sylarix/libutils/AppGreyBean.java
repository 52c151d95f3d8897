/*
 * Holds one appGrey string, empty by default, read and written through its getter and setter.
 */
package com.sylarix.libutils;

public class AppGreyBean {
    private String appGrey = "";
    public String getAppGrey() {
        return appGrey;
    }

    public void setAppGrey(String appGrey) {
        this.appGrey = appGrey;
    }
}
