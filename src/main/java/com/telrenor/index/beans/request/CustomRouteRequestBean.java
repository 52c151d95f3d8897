/*
 * Carries labelList, time and venueId as strings, plus a nested reqInfo with userId and venueId.
 * The venueId appears at both levels and the two copies are set independently, so a caller must
 * fill each one it needs; nothing copies one into the other.
 */
package com.telrenor.index.beans.request;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class CustomRouteRequestBean {

    /**
     * This is a single String, not a List, so any set of labels has to be encoded into one string
     * before setLabelList is called.
     */
    private String labelList;
    private String time;
    private String venueId;
    private ReqInfoBean reqInfo;

    public String getLabelList() {
        return labelList;
    }

    public void setLabelList(String labelList) {
        this.labelList = labelList;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    public static class ReqInfoBean {

        /**
         * Both nested fields are null until set, and nothing checks that this venueId matches the
         * outer one.
         */
        private String userId;
        private String venueId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }
    }
}
