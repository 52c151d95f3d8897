/*
 * Holds a user id and a type string with a nested block of interface type, request type, user and
 * passwd strings. setReqInfo stores the nested object by reference. Every field, outer or nested,
 * stays null until its setter runs.
 */
package com.telrenor.common.beans.me;

public class IntegralCommitBean {
    private String userId;
    private ReqInfoBean reqInfo;
    private String type;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class ReqInfoBean {
        private String interfaceType;
        private String requestType;
        /**
         * A separate field from the outer userId, so setting one does not fill the other. The two
         * can hold different values at once.
         */
        private String user;
        private String passwd;

        public String getInterfaceType() {
            return interfaceType;
        }

        public void setInterfaceType(String interfaceType) {
            this.interfaceType = interfaceType;
        }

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

        public String getPasswd() {
            return passwd;
        }

        public void setPasswd(String passwd) {
            this.passwd = passwd;
        }
    }
}
