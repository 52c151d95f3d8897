/*
 * Request holder with a bussinessType string and a ReqInfoBean reference, both null until set.
 */
package com.telrenor.common.beans;

public class GetMapByBussinessBean {
    private ReqInfoBean reqInfo;
    private String bussinessType;

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    public String getBussinessType() {
        return bussinessType;
    }

    public void setBussinessType(String bussinessType) {
        this.bussinessType = bussinessType;
    }

    /**
     * Declares no fields or methods, so an instance attached through setReqInfo carries no values
     * of its own.
     */
    public static class ReqInfoBean {
    }
}
