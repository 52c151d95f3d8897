/*
 * Plain mutable bean that carries the user twice: userId at the top level and user inside ReqInfo.
 * Each is set separately through its own setter, and nothing keeps the two in step; fields not set
 * stay null.
 */
package com.telrenor.hall.bean;

/**
 * Request body of the user's columns (columns).
 */
public class HallLabEditRequestBean {
    private String userId;
    private ReqInfo reqInfo;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ReqInfo getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfo reqInfo) {
        this.reqInfo = reqInfo;
    }

    /**
     * Holds three string fields copied onto the request as given; requestType and interfaceType
     * are not checked against any set of values.
     */
    public static class ReqInfo {
        private String requestType;
        private String user;
        private String interfaceType;

        public String getRequestType() {
            return requestType;
        }

        public void setRequestType(String requestType) {
            this.requestType = requestType;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getInterfaceType() {
            return interfaceType;
        }

        public void setInterfaceType(String interfaceType) {
            this.interfaceType = interfaceType;
        }
    }
}
