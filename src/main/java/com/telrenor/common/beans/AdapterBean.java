/*
 * Holds the fields of an inquiry request as plain mutable state: an outer object with search and
 * flag strings, plus a nested ReqInfoBean carrying interface type, request type, user and passwd.
 * Callers fill it through the setters and read it back through the getters, and nothing is
 * validated or derived along the way. toString renders the outer fields and hands the nested part
 * to the nested bean's own toString.
 */
package com.telrenor.common.beans;

/**
 * Description:问询接口适配bean
 */
public class AdapterBean {

    /**
     * Stays null until setReqInfo is called. toString then prints ReqInfo=null rather than
     * failing, because string concatenation turns a null reference into the text null.
     */
    private ReqInfoBean ReqInfo;
    private String isOld;
    private String searchContent;
    private String searchFlag;
    private String zoneno;

    @Override
    public String toString() {
        return "AdapterBean{" +
                "ReqInfo=" + ReqInfo +
                ", isOld='" + isOld + '\'' +
                ", searchContent='" + searchContent + '\'' +
                ", searchFlag='" + searchFlag + '\'' +
                ", zoneno='" + zoneno + '\'' +
                '}';
    }

    public ReqInfoBean getReqInfo() {
        return ReqInfo;
    }

    public void setReqInfo(ReqInfoBean ReqInfo) {
        this.ReqInfo = ReqInfo;
    }

    public String getIsOld() {
        return isOld;
    }

    public void setIsOld(String isOld) {
        this.isOld = isOld;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public String getSearchFlag() {
        return searchFlag;
    }

    public void setSearchFlag(String searchFlag) {
        this.searchFlag = searchFlag;
    }

    public String getZoneno() {
        return zoneno;
    }

    public void setZoneno(String zoneno) {
        this.zoneno = zoneno;
    }

    /**
     * Static, so it can be created without an outer AdapterBean. It is a separate type from
     * AdapterRequest.ReqInfoBean in the same package, which carries more fields.
     */
    public static class ReqInfoBean {

        private String interfaceType;
        private String passwd;
        private String requestType;
        private String user;

        @Override
        public String toString() {
            return "ReqInfoBean{" +
                    "interfaceType='" + interfaceType + '\'' +
                    ", passwd='" + passwd + '\'' +
                    ", requestType='" + requestType + '\'' +
                    ", user='" + user + '\'' +
                    '}';
        }

        public String getInterfaceType() {
            return interfaceType;
        }

        public void setInterfaceType(String interfaceType) {
            this.interfaceType = interfaceType;
        }

        public String getPasswd() {
            return passwd;
        }

        public void setPasswd(String passwd) {
            this.passwd = passwd;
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
    }
}
