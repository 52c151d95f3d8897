/*
 * Request holder that pairs a ReqInfoBean of four strings with a DataBean holding a city number
 * and a serial number, each reached through plain getters and setters.
 */
package com.telrenor.common.beans;

public class AreaPVRequestBean {
    private ReqInfoBean reqInfo;
    private DataBean data;

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, so it reads 0 until set, and an unset value cannot be told apart from a real 0.
         */
        private int cityNum;
        /**
         * Kept as a string, so leading zeros or letters survive unchanged.
         */
        private String serialNumber;

        public int getCityNum() {
            return cityNum;
        }

        public void setCityNum(int cityNum) {
            this.cityNum = cityNum;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }
    }

    public static class ReqInfoBean {
        private String interfaceType;
        /**
         * passwd and user name the credential fields here, where ActivityDetailRequestBean uses
         * password and userName, so the two beans are not interchangeable.
         */
        private String passwd;
        private String requestType;
        private String user;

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
