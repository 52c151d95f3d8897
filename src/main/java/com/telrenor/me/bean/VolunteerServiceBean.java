/*
 * Holds a service-history response: a status block plus a list of history entries, both stored and
 * returned by reference with no checks or copies. The nested RespInfoBean is its own type,
 * distinct from the one in VolunteerServiceBackBean even though the fields match, so one cannot be
 * assigned to the other. History entries start with a fixed area code that stays until a setter
 * replaces it.
 */
package com.telrenor.me.bean;

import java.util.List;

public class VolunteerServiceBean {

    /**
     * Named with a capital R while the accessors use getRespInfo, so introspected property names
     * and field names differ.
     */
    private RespInfoBean RespInfo;
    private List<ServiceHistoryListBean> serviceHistoryList;

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    /**
     * Returns the live list, not a copy; null until it is set.
     */
    public List<ServiceHistoryListBean> getServiceHistoryList() {
        return serviceHistoryList;
    }

    public void setServiceHistoryList(List<ServiceHistoryListBean> serviceHistoryList) {
        this.serviceHistoryList = serviceHistoryList;
    }

    public static class RespInfoBean {

        private String errorCode;
        private String errorMessage;
        private String transno;

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getTransno() {
            return transno;
        }

        public void setTransno(String transno) {
            this.transno = transno;
        }
    }

    /**
     * One history entry; every field is a string, and only areaCode has a starting value.
     */
    public static class ServiceHistoryListBean {

        private String sceneId;
        private String serviceEvaluate;
        private String serviceName;
        private String serviceStartTime;
        private String serviceStatus;
        private String showTime;
        //地区ID
        private String areaCode = "000000";

        /**
         * Returns "000000" for an entry whose setter was never called.
         */
        public String getAreaCode() {
            return areaCode;
        }

        /**
         * Overwrites the default outright: passing null leaves the field null, not "000000".
         */
        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public String getSceneId() {
            return sceneId;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }

        public String getServiceEvaluate() {
            return serviceEvaluate;
        }

        public void setServiceEvaluate(String serviceEvaluate) {
            this.serviceEvaluate = serviceEvaluate;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getServiceStartTime() {
            return serviceStartTime;
        }

        public void setServiceStartTime(String serviceStartTime) {
            this.serviceStartTime = serviceStartTime;
        }

        public String getServiceStatus() {
            return serviceStatus;
        }

        public void setServiceStatus(String serviceStatus) {
            this.serviceStatus = serviceStatus;
        }
    }
}
