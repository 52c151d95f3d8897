/*
 * Request holder that carries exhibitsId, userId and sceneId at the top level, plus a nested
 * ReqInfoBean of further request strings. The outer bean holds the ReqInfoBean by reference, so a
 * caller fills one through its setters and attaches it with setReqInfo. Until then getReqInfo
 * returns null. No method validates or transforms a value; each getter returns what the matching
 * setter last stored, or null.
 */
package com.telrenor.common.beans;

public class ChoiceSessionRequestBean {
    private String exhibitsId;
    /**
     * Held by reference, so changing the attached ReqInfoBean after setReqInfo changes what this
     * request carries.
     */
    private ReqInfoBean reqInfo;
    /**
     * Independent of ReqInfoBean.userId. Setting one leaves the other as it was, so a caller that
     * wants both filled must set each.
     */
    private String userId;
    /**
     * Same for sceneId: the outer field and the nested one are separate, with no link between
     * them.
     */
    private String sceneId;

    public String getExhibitsId() {
        return exhibitsId;
    }

    public void setExhibitsId(String exhibitsId) {
        this.exhibitsId = exhibitsId;
    }

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    /**
     * Static nested type scoped to this class. It is distinct from the ReqInfoBean types nested in
     * the other request beans here, even where their fields match, so instances are not
     * interchangeable.
     */
    public static class ReqInfoBean {
        private String activityId;
        private String activityType;
        private String adminId;
        private String businessGroup;
        private String interfaceType;
        private String requestType;
        private String password;
        private String sceneId;
        private String userId;
        private String userName;
        private String venueId;
        private String versionId;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getAdminId() {
            return adminId;
        }

        public void setAdminId(String adminId) {
            this.adminId = adminId;
        }

        public String getBusinessGroup() {
            return businessGroup;
        }

        public void setBusinessGroup(String businessGroup) {
            this.businessGroup = businessGroup;
        }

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

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getSceneId() {
            return sceneId;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getVersionId() {
            return versionId;
        }

        public void setVersionId(String versionId) {
            this.versionId = versionId;
        }
    }
}
