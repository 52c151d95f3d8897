/*
 * Holds one page of activity records: a PageInfoBean with paging counters, a RespInfoBean with an
 * error code, an error message and a transno, and a list of MyActivitytListBean entries. Every
 * method is a plain getter or setter with no checks or conversions. Getters hand back the stored
 * objects and lists themselves, so edits made through them change the bean. Nothing links the
 * three parts, so the list, the paging counters and the response info are each read and checked on
 * their own.
 */
package com.telrenor.me.bean;

import java.util.List;

public class ShakyBean {


    /**
     * All three fields start null, so a caller iterating getMyActivitytList must handle a null
     * list as well as an empty one.
     */
    private PageInfoBean pageInfo;
    /**
     * The field starts with a capital R while its accessors are getRespInfo and setRespInfo. Under
     * java.beans naming rules the accessors describe a property called respInfo, while anything
     * reading fields directly sees RespInfo. Renaming either the field or the accessors changes
     * one of these names without the other.
     */
    private RespInfoBean RespInfo;
    private List<MyActivitytListBean> myActivitytList;

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public List<MyActivitytListBean> getMyActivitytList() {
        return myActivitytList;
    }

    /**
     * Stores the list reference as passed, so later changes to the caller's list show in
     * getMyActivitytList, and passing null makes the getter return null.
     */
    public void setMyActivitytList(List<MyActivitytListBean> myActivitytList) {
        this.myActivitytList = myActivitytList;
    }

    /**
     * Stores four ints that default to 0. Nothing here derives one from another, so totalPage is
     * not recomputed from totalCount and pageSize. For example, totalCount 25 with pageSize 10
     * gives a totalPage of 3 only if whoever fills the bean sets it to 3.
     */
    public static class PageInfoBean {
        private int totalCount;
        private int totalPage;
        /**
         * There is no range check, so zero or negative values are stored as given. An unfilled
         * bean reports 0 for both currentPage and totalPage.
         */
        private int currentPage;
        private int pageSize;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /**
     * This RespInfoBean is a separate nested class from the same-named ones in the other beans, so
     * values are not interchangeable by type. Here transno is a String.
     */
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
     * Describes one activity entry. Every field has a getter and a setter named after it, and none
     * of them validates or transforms the value.
     */
    public static class MyActivitytListBean {
        private String status;
        private String activityId;
        private String activityName;
        private String activityType;
        private String acLabel;
        /**
         * signNum, number, signedUpNumber and totalPeopleLimit are Strings, so comparing counts
         * needs parsing first. Integer.parseInt throws NumberFormatException on null or
         * non-numeric text, and String compareTo would put "10" before "9".
         */
        private String signNum;
        private String number;
        private String uuId;
        private String rightAdmin;
        private String activityAddress;
        private String projectTime;
        private String projectTimeScene;
        private String activityShowTime;
        private String activityJoinType;
        private String activityDetails;
        private String activityInstructions;
        private String venueId;
        private String venueName;
        private String activityStatus;
        private String signedUpNumber;
        private String appointCancelReason;
        private String acCoverPath;
        /**
         * insertTime is the only Object-typed field, so its runtime type depends on what was
         * stored. Callers need an instanceof check before casting it.
         */
        private Object insertTime;
        private String type;
        private String secondRotationStatus;
        private String thirdRotationStatus;
        private String topButtonStatus;
        private String chartButtonStatus;
        private String topState;
        private String limiExperiencers;
        /**
         * isSurvey_info and survey_Id keep their underscores in the accessor names
         * getIsSurvey_info and getSurvey_Id. A rename of either field has to be matched in its
         * accessors to keep them paired.
         */
        private String isSurvey_info;
        private String liveCondition;
        private String liveStatus;
        /**
         * sceneID, sceneStartTime and sceneEndTime, like projectTime and activityShowTime, are raw
         * Strings. No format is parsed or checked here, so ordering or comparing times needs
         * parsing by the caller.
         */
        private String sceneID;
        private String sceneStartTime;
        private String sceneEndTime;
        /**
         * isCancel, signStatus, liveStatus and the rotation and button status fields are Strings
         * rather than booleans, so tests must use equals on the exact text. Using == compares
         * references and can fail for equal strings.
         */
        private String isCancel;
        private String signStatus;
        private String firstRotationStatus;
        private String videoType;
        private String areaCode;
        /**
         * acLabelId holds a single String while acLabelIdList holds a list, and acLabel and
         * acLabelList are paired the same way. Each form is stored independently, and setting one
         * never updates the other.
         */
        private String acLabelId;
        private String survey_Id;
        private String totalPeopleLimit;
        private String userAppointState;

        public String getLiveCondition() {
            return liveCondition;
        }

        public void setLiveCondition(String liveCondition) {
            this.liveCondition = liveCondition;
        }

        public String getSurvey_Id() {
            return survey_Id;
        }

        public void setSurvey_Id(String survey_Id) {
            this.survey_Id = survey_Id;
        }

        public String getAcCoverPath() {
            return acCoverPath;
        }

        public void setAcCoverPath(String acCoverPath) {
            this.acCoverPath = acCoverPath;
        }

        public String getAcLabel() {
            return acLabel;
        }

        public void setAcLabel(String acLabel) {
            this.acLabel = acLabel;
        }

        public String getAcLabelId() {
            return acLabelId;
        }

        public void setAcLabelId(String acLabelId) {
            this.acLabelId = acLabelId;
        }

        public String getActivityAddress() {
            return activityAddress;
        }

        public void setActivityAddress(String activityAddress) {
            this.activityAddress = activityAddress;
        }

        public String getActivityDetails() {
            return activityDetails;
        }

        public void setActivityDetails(String activityDetails) {
            this.activityDetails = activityDetails;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getActivityInstructions() {
            return activityInstructions;
        }

        public void setActivityInstructions(String activityInstructions) {
            this.activityInstructions = activityInstructions;
        }

        public String getActivityJoinType() {
            return activityJoinType;
        }

        public void setActivityJoinType(String activityJoinType) {
            this.activityJoinType = activityJoinType;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getActivityShowTime() {
            return activityShowTime;
        }

        public void setActivityShowTime(String activityShowTime) {
            this.activityShowTime = activityShowTime;
        }

        public String getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(String activityStatus) {
            this.activityStatus = activityStatus;
        }

        /**
         * Reads a field declared further down the class. Java lets a method use a field declared
         * later, so that position has no effect.
         */
        public String getActivityTime() {
            return activityTime;
        }

        public void setActivityTime(String activityTime) {
            this.activityTime = activityTime;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getAppointCancelReason() {
            return appointCancelReason;
        }

        public void setAppointCancelReason(String appointCancelReason) {
            this.appointCancelReason = appointCancelReason;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getChartButtonStatus() {
            return chartButtonStatus;
        }

        public void setChartButtonStatus(String chartButtonStatus) {
            this.chartButtonStatus = chartButtonStatus;
        }

        public String getFirstRotationStatus() {
            return firstRotationStatus;
        }

        public void setFirstRotationStatus(String firstRotationStatus) {
            this.firstRotationStatus = firstRotationStatus;
        }

        public Object getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(Object insertTime) {
            this.insertTime = insertTime;
        }

        public String getIsCancel() {
            return isCancel;
        }

        public void setIsCancel(String isCancel) {
            this.isCancel = isCancel;
        }

        public String getIsSurvey_info() {
            return isSurvey_info;
        }

        public void setIsSurvey_info(String isSurvey_info) {
            this.isSurvey_info = isSurvey_info;
        }

        public String getLimiExperiencers() {
            return limiExperiencers;
        }

        public void setLimiExperiencers(String limiExperiencers) {
            this.limiExperiencers = limiExperiencers;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(String liveStatus) {
            this.liveStatus = liveStatus;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getProjectTime() {
            return projectTime;
        }

        public void setProjectTime(String projectTime) {
            this.projectTime = projectTime;
        }

        public String getProjectTimeScene() {
            return projectTimeScene;
        }

        public void setProjectTimeScene(String projectTimeScene) {
            this.projectTimeScene = projectTimeScene;
        }

        public String getRightAdmin() {
            return rightAdmin;
        }

        public void setRightAdmin(String rightAdmin) {
            this.rightAdmin = rightAdmin;
        }

        public String getSceneEndTime() {
            return sceneEndTime;
        }

        public void setSceneEndTime(String sceneEndTime) {
            this.sceneEndTime = sceneEndTime;
        }

        public String getSceneID() {
            return sceneID;
        }

        public void setSceneID(String sceneID) {
            this.sceneID = sceneID;
        }

        public String getSceneStartTime() {
            return sceneStartTime;
        }

        public void setSceneStartTime(String sceneStartTime) {
            this.sceneStartTime = sceneStartTime;
        }

        public String getSecondRotationStatus() {
            return secondRotationStatus;
        }

        public void setSecondRotationStatus(String secondRotationStatus) {
            this.secondRotationStatus = secondRotationStatus;
        }

        public String getSignNum() {
            return signNum;
        }

        public void setSignNum(String signNum) {
            this.signNum = signNum;
        }

        public String getSignStatus() {
            return signStatus;
        }

        public void setSignStatus(String signStatus) {
            this.signStatus = signStatus;
        }

        public String getSignedUpNumber() {
            return signedUpNumber;
        }

        public void setSignedUpNumber(String signedUpNumber) {
            this.signedUpNumber = signedUpNumber;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getThirdRotationStatus() {
            return thirdRotationStatus;
        }

        public void setThirdRotationStatus(String thirdRotationStatus) {
            this.thirdRotationStatus = thirdRotationStatus;
        }

        public String getTopButtonStatus() {
            return topButtonStatus;
        }

        public void setTopButtonStatus(String topButtonStatus) {
            this.topButtonStatus = topButtonStatus;
        }

        public String getTopState() {
            return topState;
        }

        public void setTopState(String topState) {
            this.topState = topState;
        }

        public String getTotalPeopleLimit() {
            return totalPeopleLimit;
        }

        public void setTotalPeopleLimit(String totalPeopleLimit) {
            this.totalPeopleLimit = totalPeopleLimit;
        }

        /**
         * Returns the entry's own type field, which is a separate String from activityType and
         * videoType with no link between them.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUserAppointState() {
            return userAppointState;
        }

        public void setUserAppointState(String userAppointState) {
            this.userAppointState = userAppointState;
        }

        public String getUuId() {
            return uuId;
        }

        public void setUuId(String uuId) {
            this.uuId = uuId;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getVenueName() {
            return venueName;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }

        public String getVideoType() {
            return videoType;
        }

        public void setVideoType(String videoType) {
            this.videoType = videoType;
        }


        /**
         * activityTime starts null like the other fields and differs from them only in where it is
         * declared.
         */
        private String activityTime;

        /**
         * Both label lists start null. Their getters return the stored list itself, so adding to
         * it through getAcLabelList changes this entry.
         */
        private List<String> acLabelIdList;
        private List<String> acLabelList;

        public List<String> getAcLabelIdList() {
            return acLabelIdList;
        }

        public void setAcLabelIdList(List<String> acLabelIdList) {
            this.acLabelIdList = acLabelIdList;
        }

        public List<String> getAcLabelList() {
            return acLabelList;
        }

        public void setAcLabelList(List<String> acLabelList) {
            this.acLabelList = acLabelList;
        }
    }
}
