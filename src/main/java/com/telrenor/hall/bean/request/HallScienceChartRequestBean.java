/*
 * Plain mutable bean for a chart request, with venue and user ids at the top level and a nested
 * ReqInfoBean. Two getters carry fastjson JSONField names, so when fastjson writes this bean, the
 * nested object and its interface type get capitalised keys. Every other property keeps its own
 * lower-case name.
 */
package com.telrenor.hall.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body of the science banner chart of a venue (scienceChart).
 */
public class HallScienceChartRequestBean {
    private String venueId;
    private String userId;
    private ReqInfoBean reqInfo;

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    // sent as "ReqInfo", as in the hand-built body of HallIndexApi.GetHall
    @JSONField(name = "ReqInfo")
    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    public static class ReqInfoBean {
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

        /**
         * Only this key is renamed inside ReqInfoBean; renaming the field or getter leaves the
         * written key unchanged, because the annotation sets it.
         */
        @JSONField(name = "InterfaceType")
        public String getInterfaceType() {
            return interfaceType;
        }

        public void setInterfaceType(String interfaceType) {
            this.interfaceType = interfaceType;
        }
    }
}
