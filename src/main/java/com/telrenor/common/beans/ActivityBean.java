/*
 * Holds a list of activity entries, each a flat set of string fields plus a label list, read and
 * written only through plain getters and setters with no checks or defaults.
 */
package com.telrenor.common.beans;

import java.util.List;

public class ActivityBean {
    /**
     * Stays null until setActivityList is called, so callers must handle null as well as an empty
     * list.
     */
    private List<ActivityListBean> activityList;

    public List<ActivityListBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityListBean> activityList) {
        this.activityList = activityList;
    }

    /**
     * Static nested, so entries can be created without an outer ActivityBean.
     */
    public static class ActivityListBean {
        private String activityType;
        /**
         * ActivityDetailRequestBean has a field of the same name; nothing here copies the value
         * across.
         */
        private String activityId;
        /**
         * The only list field in an entry; it is null until set, like every other field here.
         */
        private List<String> acLabelList;
        private String venueId;
        private String activityImg;
        private String liveCondition;
        private String activityName;
        /**
         * venueId and venueName are independent fields; nothing here keeps them consistent.
         */
        private String venueName;
        /**
         * Kept as a string; nothing in this class parses or validates it.
         */
        private String activityTime;
        private String areaCode;

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public List<String> getAcLabelList() {
            return acLabelList;
        }

        public void setAcLabelList(List<String> acLabelList) {
            this.acLabelList = acLabelList;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getActivityImg() {
            return activityImg;
        }

        public void setActivityImg(String activityImg) {
            this.activityImg = activityImg;
        }

        public String getLiveCondition() {
            return liveCondition;
        }

        public void setLiveCondition(String liveCondition) {
            this.liveCondition = liveCondition;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getVenueName() {
            return venueName;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public void setActivityTime(String activityTime) {
            this.activityTime = activityTime;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }
    }
}
