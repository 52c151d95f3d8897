/*
 * Wraps a single id string, which is null until set and stored unchecked.
 */
package com.telrenor.common.beans.me;

public class IntegralHeadRequestBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
