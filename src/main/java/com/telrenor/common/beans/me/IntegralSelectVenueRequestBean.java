/*
 * Holds only a nested ReqInfoBean that declares no members, so the request carries no values of
 * its own.
 */
package com.telrenor.common.beans.me;

public class IntegralSelectVenueRequestBean {
    private ReqInfoBean reqInfo;

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    public static class ReqInfoBean {
    }
}
