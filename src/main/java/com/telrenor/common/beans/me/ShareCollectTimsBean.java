/*
 * Plain data holder with an id, flag, status and type, plus a nested ReqInfoBean holding venue,
 * user and volunteer ids. Every field is a String, starts as null and is read and written only
 * through its getter and setter, so a caller must set reqInfo before anything can read ids from
 * it.
 */
package com.telrenor.common.beans.me;

public class ShareCollectTimsBean {
    /**
     * Null until setReqInfo is called; getReqInfo hands back the same instance, so changes to it
     * show up here.
     */
    private ReqInfoBean reqInfo;
    private String id;
    private String flag;
    private String status;
    private String type;

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Static nested, so a ReqInfoBean can be created and filled on its own and then passed to
     * setReqInfo.
     */
    public static class ReqInfoBean {
        private String venueId;
        private String userId;
        private String volunteerId;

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

        public String getVolunteerId() {
            return volunteerId;
        }

        public void setVolunteerId(String volunteerId) {
            this.volunteerId = volunteerId;
        }
    }
}
