/*
 * Holds one response made of a status block (RespInfoBean) and a list of activity entries
 * (QuerypopularListBean). Every accessor stores or returns its field exactly as given, with no
 * checks and no copying. The outer class only links the two nested types, so callers can fill and
 * read them in any order. Unset object fields read back as null, and transno reads back as 0.
 */
package com.telrenor.index.beans;

import java.util.List;

public class ActivityBean {

    /**
     * Null until setRespInfo is called, so a caller reading the error fields must check this
     * first.
     */
    private RespInfoBean respInfo;
    /**
     * The list is stored and returned by reference. Changes made later to the list passed in, or
     * to the list the getter returns, show up in this object.
     */
    private List<QuerypopularListBean> querypopularList;

    public RespInfoBean getRespInfo() {
        return respInfo;
    }

    public void setRespInfo(RespInfoBean respInfo) {
        this.respInfo = respInfo;
    }

    public List<QuerypopularListBean> getQuerypopularList() {
        return querypopularList;
    }

    public void setQuerypopularList(List<QuerypopularListBean> querypopularList) {
        this.querypopularList = querypopularList;
    }

    public static class RespInfoBean {

        private String errorCode;
        private String errorMessage;
        /**
         * A primitive long, so an unset value reads as 0 and cannot be told apart from a real 0.
         * CMSBean and ChoiceSessionBean hold the same value as a String.
         */
        private long transno;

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

        public long getTransno() {
            return transno;
        }

        public void setTransno(long transno) {
            this.transno = transno;
        }
    }

    public static class QuerypopularListBean {

        private String activityName;
        /**
         * Typed as Object, so a value of any type can be stored and callers must check or cast it
         * before use. ActivityThreeInOne holds the same id as a String.
         */
        private Object activityId;
        private String acCoverPath;
        private Object acLabelIdacLabelId;
        private String activityTime;
        private String venueName;
        private String topState;
        private Object activityAddress;
        private Object activityStatus;

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public Object getActivityId() {
            return activityId;
        }

        public void setActivityId(Object activityId) {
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

        public String getTopState() {
            return topState;
        }

        public void setTopState(String topState) {
            this.topState = topState;
        }

        public Object getActivityAddress() {
            return activityAddress;
        }

        public void setActivityAddress(Object activityAddress) {
            this.activityAddress = activityAddress;
        }

        public Object getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(Object activityStatus) {
            this.activityStatus = activityStatus;
        }
    }
}
