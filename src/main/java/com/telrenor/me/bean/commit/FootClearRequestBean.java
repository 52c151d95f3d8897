/*
 * Builds a request with two parts. The data part holds userId, identity, columnType, serialNumber
 * and date. The reqInfo part holds requestType, interfaceType, user and passwd. Each part is a
 * separate nested object that stays null until set.
 */
package com.telrenor.me.bean.commit;

import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class FootClearRequestBean {
    private DataBean data;
    private ReqInfoBean reqInfo;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    /**
     * All five fields are Strings, and date is stored as given, with no parsing or format check.
     */
    public static class DataBean {
        private String userId;
        private String identity;
        private String columnType;
        private String serialNumber;
        private String date;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getColumnType() {
            return columnType;
        }

        public void setColumnType(String columnType) {
            this.columnType = columnType;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    /**
     * Holds the same interfaceType, requestType and user as CollectRequestBean.ReqInfoBean, plus
     * passwd. It is a separate class, so a change to one leaves the other unchanged.
     */
    public static class ReqInfoBean {
        private String requestType;
        private String interfaceType;
        private String user;
        /**
         * Kept as a plain String, and this class does nothing to it beyond get and set.
         */
        private String passwd;

        public String getRequestType() {
            return requestType;
        }

        public void setRequestType(String requestType) {
            this.requestType = requestType;
        }

        public String getInterfaceType() {
            return interfaceType;
        }

        public void setInterfaceType(String interfaceType) {
            this.interfaceType = interfaceType;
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
