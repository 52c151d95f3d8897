/*
 * Carries a credits rule key and a user id, plus a nested request-info block with ten string
 * fields. Those fields cover admin, train, venue, activity, volunteer, service, scene and notice
 * ids, alongside interface and request type. The outer setters store their arguments as given.
 * setReqInfo keeps the nested object by reference, so edits made after attaching it are visible
 * through getReqInfo.
 */
package com.telrenor.common.beans.me;

public class AddIntegralCommitBean {
    private ReqInfoBean reqInfo;
    /**
     * The field, getter and setter all share the spelling used here. A rename must change all
     * three together, along with any code that calls the accessors.
     */
    private String credictsRuleKey;
    private String userId;

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    public String getCredictsRuleKey() {
        return credictsRuleKey;
    }

    public void setCredictsRuleKey(String credictsRuleKey) {
        this.credictsRuleKey = credictsRuleKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Each of the ten fields is independent and null until set. Nothing here requires any
     * particular one, such as venueId, to be present.
     */
    public static class ReqInfoBean {
        private String adminId;
        private String trainId;
        private String interfaceType;
        private String requestType;
        private String venueId;
        private String activityId;
        private String volunteerId;
        private String serviceId;
        private String sceneId;
        private String noticeId;

        public String getAdminId() {
            return adminId;
        }

        public void setAdminId(String adminId) {
            this.adminId = adminId;
        }

        public String getTrainId() {
            return trainId;
        }

        public void setTrainId(String trainId) {
            this.trainId = trainId;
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

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getVolunteerId() {
            return volunteerId;
        }

        public void setVolunteerId(String volunteerId) {
            this.volunteerId = volunteerId;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getSceneId() {
            return sceneId;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }

        public String getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }
    }
}
