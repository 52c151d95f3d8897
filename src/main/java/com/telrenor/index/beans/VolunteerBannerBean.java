/*
 * Holds a banner response: a RespInfoBean carrying an error code and message, plus a list of
 * RotationchartListBean entries that each describe an activity. Each activity has a name, id,
 * cover path, address, time and venue, and a few fields are typed only as Object. All members are
 * plain fields behind getters and setters with no validation. Setters can run in any order, and
 * getters return values exactly as stored. Nothing here checks the error code before the list is
 * used.
 */
package com.telrenor.index.beans;

import java.util.List;

public class VolunteerBannerBean {

    private RespInfoBean respInfo;
    /**
     * The list reference is stored and returned as given, so a caller that edits the returned list
     * changes this bean's contents; the getter returns null until the setter has run.
     */
    private List<RotationchartListBean> RotationchartList;

    public RespInfoBean getRespInfo() {
        return respInfo;
    }

    public void setRespInfo(RespInfoBean respInfo) {
        this.respInfo = respInfo;
    }

    public List<RotationchartListBean> getRotationchartList() {
        return RotationchartList;
    }

    public void setRotationchartList(List<RotationchartListBean> RotationchartList) {
        this.RotationchartList = RotationchartList;
    }

    /**
     * This RespInfoBean is a separate type from the nested classes of the same simple name in
     * VolunteerBean and VolunteerListBean, so values must be copied field by field between them.
     */
    public static class RespInfoBean {

        private String ErrorCode;
        private String ErrorMessage;

        public String getErrorCode() {
            return ErrorCode;
        }

        public void setErrorCode(String ErrorCode) {
            this.ErrorCode = ErrorCode;
        }

        public String getErrorMessage() {
            return ErrorMessage;
        }

        public void setErrorMessage(String ErrorMessage) {
            this.ErrorMessage = ErrorMessage;
        }
    }

    public static class RotationchartListBean {

        /**
         * Starts as "000000", so getAreaCode returns that until setAreaCode replaces it; passing
         * null to the setter removes the default.
         */
        private String areaCode = "000000";
        private String activityName;
        private String activityId;
        private String acCoverPath;
        /**
         * Declared Object, so any value type is accepted; readers must check the runtime type
         * before casting.
         */
        private Object acLabelIdacLabelId;
        private String activityAddress;
        private String activityTime;
        private String venueName;
        private Object topState;

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getAcCoverPath() {
            return acCoverPath;
        }

        public void setAcCoverPath(String acCoverPath) {
            this.acCoverPath = acCoverPath;
        }

        public Object getAcLabelIdacLabelId() {
            return acLabelIdacLabelId;
        }

        public void setAcLabelIdacLabelId(Object acLabelIdacLabelId) {
            this.acLabelIdacLabelId = acLabelIdacLabelId;
        }

        public String getActivityAddress() {
            return activityAddress;
        }

        public void setActivityAddress(String activityAddress) {
            this.activityAddress = activityAddress;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public void setActivityTime(String activityTime) {
            this.activityTime = activityTime;
        }

        public String getVenueName() {
            return venueName;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }

        public Object getTopState() {
            return topState;
        }

        public void setTopState(Object topState) {
            this.topState = topState;
        }

        /**
         * Like topState and acLabelIdacLabelId it is typed Object, so a cast without an instanceof
         * check can throw ClassCastException.
         */
        private   Object activityStatus;	//活动状态



        public Object getActivityStatus() { return activityStatus; }
        public void setActivityStatus(Object activityStatus) { this.activityStatus = activityStatus; }


    }
}
