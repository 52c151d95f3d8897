/*
 * Holds flat paging and routing values for one request: interface and request type strings, a user
 * id, and int page and size fields. The ints default to 0 when never set. They take any value,
 * negatives included, because each setter stores its argument unchecked.
 */
package com.telrenor.common.beans;

public class PushRequest {
    private String interfaceType;
    private int page;
    private String requestType;
    private String userId;
    private int size;

    public String getInterfaceType() {
        return interfaceType;
    }

    public void setInterfaceType(String interfaceType) {
        this.interfaceType = interfaceType;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
