/*
 * Holds a listing result as plain data with no logic of its own. The outer object carries a
 * binding flag, a response-status block, a paging block and a list of item records. Each part sits
 * in its own static nested class and is reached through the outer getters. Nothing is validated,
 * derived or copied: each setter stores exactly what it is given, and each getter returns it as
 * is. Reference fields stay null until set, so a caller must null-check every level before walking
 * down, for example getPageInfo().getTotalPage().
 */
package com.telrenor.index.beans;

import java.util.List;

public class LineUpBean {

    /**
     * Top-level flag held as text rather than boolean. It is separate from the isBinding field of
     * the same name inside ActivitiesExperienceListBean, so setting one never changes the other.
     */
    private String isBinding;


    public String getIsBinding() {
        return isBinding;
    }

    public void setIsBinding(String isBinding) {
        this.isBinding = isBinding;
    }

    /**
     * The capitalised field name is used only inside this class; the public accessors are
     * getRespInfo and setRespInfo.
     */
    private RespInfoBean RespInfo;
     /**
      * Stays null until setPageInfo is called, and getPageInfo then returns null, so a caller
      * reading paging values must guard against that first.
      */
     private PageInfoBean pageInfo;

    public PageInfoBean getPageInfo() {

        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * Null until set, which differs from an empty list. A caller that loops over it needs a null
     * check in addition to handling zero entries.
     */
    private List<ActivitiesExperienceListBean> activitiesExperienceList;

    public RespInfoBean getRespInfo() {

        return RespInfo;
    }

    public void setRespInfo(RespInfoBean respInfo) {
        // The parameter name differs from the field only in case, so this plain assignment reaches
        // the field without needing this.
        RespInfo = respInfo;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * what this bean holds.
     */
    public List<ActivitiesExperienceListBean> getActivitiesExperienceList() {
        return activitiesExperienceList;
    }

    public void setActivitiesExperienceList(List<ActivitiesExperienceListBean> activitiesExperienceList) {
        // Keeps the caller's list reference rather than a copy, so later changes the caller makes
        // to that list show through getActivitiesExperienceList.
        this.activitiesExperienceList = activitiesExperienceList;
    }

    /**
     * Paging numbers as four independent ints, each 0 until set. No relation between them is
     * computed or checked. With totalCount 45 and pageSize 10, totalPage holds whatever was
     * stored, such as 5, 0 or any other value, not a derived ceiling. Likewise nothing keeps
     * currentPage inside 1..totalPage.
     */
    public static class PageInfoBean {
        private int currentPage;
        private int pageSize;
        private int totalCount;
        private int totalPage;
        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            // Any int is accepted, including zero and negatives; range checks belong to callers.
            this.currentPage = currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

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
    }


    /**
     * Status block with three text values, each null until set. No code here reads or interprets
     * errorCode. It is a distinct type from NewsAndAnnounceBean.RespInfoBean even though the
     * fields match, so instances of one cannot be passed where the other is expected.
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
     * One entry of the outer list. Apart from resourcesList, every value is a String, including
     * count-like ones such as signUpNum, totalPeopleNum, waitTime and canReserveNum. Any
     * arithmetic or comparison therefore needs parsing by the caller, which must cope with null
     * and with text that is not a number. The class is static, so it can be created without an
     * enclosing LineUpBean.
     */
    public static class ActivitiesExperienceListBean {
        @Override
        public String toString() {
            // Prints only arResources through venueName in declaration order, followed by
            // resourcesList. Fields declared later, from appointmentTime and remainingAppointment
            // through waitTime, mobile, isBinding and appointmentNum, do not appear, so a new
            // field must be added here by hand if it should show up. A null String prints as the
            // text null inside the quotes.
            return "ActivitiesExperienceListBean{" +
                    "arResources='" + arResources + '\'' +
                    ", areaCode='" + areaCode + '\'' +
                    ", comprehensiveStar='" + comprehensiveStar + '\'' +
                    ", exhibitionId='" + exhibitionId + '\'' +
                    ", exhibitsId='" + exhibitsId + '\'' +
                    ", exhibitsIntroduce='" + exhibitsIntroduce + '\'' +
                    ", exhibitsLabel='" + exhibitsLabel + '\'' +
                    ", exhibitsMiniPictures='" + exhibitsMiniPictures + '\'' +
                    ", exhibitsName='" + exhibitsName + '\'' +
                    ", exhibitsPictures='" + exhibitsPictures + '\'' +
                    ", exhibitsVideo='" + exhibitsVideo + '\'' +
                    ", explainResource='" + explainResource + '\'' +
                    ", interactiveIndex='" + interactiveIndex + '\'' +
                    ", limiExperiencers='" + limiExperiencers + '\'' +
                    ", lineUp='" + lineUp + '\'' +
                    ", mapCoordinates='" + mapCoordinates + '\'' +
                    ", number='" + number + '\'' +
                    ", onState='" + onState + '\'' +
                    ", printerId='" + printerId + '\'' +
                    ", projectTime='" + projectTime + '\'' +
                    ", recentScenel='" + recentScenel + '\'' +
                    ", recommendIndex='" + recommendIndex + '\'' +
                    ", rotationStatus='" + rotationStatus + '\'' +
                    ", sceneId='" + sceneId + '\'' +
                    ", scenelStatus='" + scenelStatus + '\'' +
                    ", signUpNum='" + signUpNum + '\'' +
                    ", status='" + status + '\'' +
                    ", suitableAge='" + suitableAge + '\'' +
                    ", topState='" + topState + '\'' +
                    ", totalPeopleNum='" + totalPeopleNum + '\'' +
                    ", trialCredicts='" + trialCredicts + '\'' +
                    ", venueId='" + venueId + '\'' +
                    ", venueName='" + venueName + '\'' +
                    ", resourcesList=" + resourcesList +
                    '}';
        }


        /**
         * The fields through venueName follow the order used by toString above. Keep the two in
         * step when inserting a field.
         */
        private String arResources;
        private String areaCode;
        private String comprehensiveStar;
        private String exhibitionId;
        private String exhibitsId;
        private String exhibitsIntroduce;
        private String exhibitsLabel;
        private String exhibitsMiniPictures;
        private String exhibitsName;
        private String exhibitsPictures;
        private String exhibitsVideo;
        private String explainResource;
        private String interactiveIndex;
        private String limiExperiencers;
        private String lineUp;
        private String mapCoordinates;
        private String number;
        private String onState;
        private String printerId;
        private String projectTime;
        private String recentScenel;
        private String recommendIndex;
        private String rotationStatus;
        private String sceneId;
        private String scenelStatus;
        private String signUpNum;
        private String status;
        private String suitableAge;
        private String topState;
        private String totalPeopleNum;
        private String trialCredicts;
        private String venueId;
        private String venueName;
        /**
         * The fields from here on are not part of toString output.
         */
        private String  appointmentTime;
        private String remainingAppointment;
        /**
         * Held as text, not boolean, so a fullness test must compare strings. The class defines no
         * accepted values.
         */
        private String isFull;
        private String totalNumber;

        /**
         * Stored as text with no link to totalNumber or canReserveNum. Nothing here computes one
         * from the others, so callers must not assume that they add up.
         */
        private String scenelPeopleNum;
        private String canReserveNum;

        /**
         * This getter appears above its field declaration; Java allows methods to refer to fields
         * declared later in the class, so the order has no effect.
         */
        public String getQueuingInstructions() {
            return queuingInstructions;
        }

        public void setQueuingInstructions(String queuingInstructions) {
            this.queuingInstructions = queuingInstructions;
        }

        private String queuingInstructions;
        private String mapFloor;
        private String mapImageUrl;
        private String mapScale;
        private String waitTime;
        private String waitGroupCount;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * Private and reachable only through getMobile and setMobile. It is not included in
         * toString.
         */
        private String mobile;

        public String getIsBinding() {
            return isBinding;
        }

        public void setIsBinding(String isBinding) {
            this.isBinding = isBinding;
        }

        /**
         * Per-entry flag, independent of the outer LineUpBean.isBinding.
         */
        private String isBinding;

        public String getAppointmentNum() {
            return appointmentNum;
        }

        public void setAppointmentNum(String appointmentNum) {
            this.appointmentNum = appointmentNum;
        }

        private String appointmentNum;

        public String getRemainingAppointment() {
            return remainingAppointment;
        }

        public void setRemainingAppointment(String remainingAppointment) {
            this.remainingAppointment = remainingAppointment;
        }

        public String getIsFull() {
            return isFull;
        }

        public void setIsFull(String isFull) {
            this.isFull = isFull;
        }


        public String getTotalNumber() {
            return totalNumber;
        }

        public void setTotalNumber(String totalNumber) {
            this.totalNumber = totalNumber;
        }

        public String getScenelPeopleNum() {

            return scenelPeopleNum;
        }

        public void setScenelPeopleNum(String scenelPeopleNum) {
            this.scenelPeopleNum = scenelPeopleNum;
        }

        public String getCanReserveNum() {
            return canReserveNum;
        }

        public void setCanReserveNum(String canReserveNum) {
            this.canReserveNum = canReserveNum;
        }


        /**
         * The three map values are all kept as strings. Turning mapScale into a number, or loading
         * mapImageUrl, is left to callers.
         */
        public String getMapFloor() {
            return mapFloor;
        }
        public void setMapFloor(String mapFloor) {
            this.mapFloor = mapFloor;
        }
        public String getMapImageUrl() {
            return mapImageUrl;
        }

        public void setMapImageUrl(String mapImageUrl) {
            this.mapImageUrl = mapImageUrl;
        }
        public String getMapScale() {
            return mapScale;
        }

        public void setMapScale(String mapScale) {
            this.mapScale = mapScale;
        }

        public String getWaitTime() {
            return waitTime;
        }

        public void setWaitTime(String waitTime) {
            this.waitTime = waitTime;
        }

        /**
         * Like waitTime, this count stays text. A caller wanting a number must parse it and handle
         * null when nothing was set.
         */
        public String getWaitGroupCount() {
            return waitGroupCount;
        }

        public void setWaitGroupCount(String waitGroupCount) {
            this.waitGroupCount = waitGroupCount;
        }



        public String getArResources() {
            return arResources;
        }

        public void setArResources(String arResources) {
            this.arResources = arResources;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getComprehensiveStar() {
            return comprehensiveStar;
        }

        public void setComprehensiveStar(String comprehensiveStar) {
            this.comprehensiveStar = comprehensiveStar;
        }

        public String getExhibitionId() {
            return exhibitionId;
        }

        public void setExhibitionId(String exhibitionId) {
            this.exhibitionId = exhibitionId;
        }

        public String getExhibitsId() {
            return exhibitsId;
        }

        public void setExhibitsId(String exhibitsId) {
            this.exhibitsId = exhibitsId;
        }

        public String getExhibitsIntroduce() {
            return exhibitsIntroduce;
        }

        public void setExhibitsIntroduce(String exhibitsIntroduce) {
            this.exhibitsIntroduce = exhibitsIntroduce;
        }

        public String getExhibitsLabel() {
            return exhibitsLabel;
        }

        public void setExhibitsLabel(String exhibitsLabel) {
            this.exhibitsLabel = exhibitsLabel;
        }

        public String getExhibitsMiniPictures() {
            return exhibitsMiniPictures;
        }

        public void setExhibitsMiniPictures(String exhibitsMiniPictures) {
            this.exhibitsMiniPictures = exhibitsMiniPictures;
        }

        public String getExhibitsName() {
            return exhibitsName;
        }

        public void setExhibitsName(String exhibitsName) {
            this.exhibitsName = exhibitsName;
        }

        public String getExhibitsPictures() {
            return exhibitsPictures;
        }

        public void setExhibitsPictures(String exhibitsPictures) {
            this.exhibitsPictures = exhibitsPictures;
        }

        public String getExhibitsVideo() {
            return exhibitsVideo;
        }

        public void setExhibitsVideo(String exhibitsVideo) {
            this.exhibitsVideo = exhibitsVideo;
        }

        public String getExplainResource() {
            return explainResource;
        }

        public void setExplainResource(String explainResource) {
            this.explainResource = explainResource;
        }

        public String getInteractiveIndex() {
            return interactiveIndex;
        }

        public void setInteractiveIndex(String interactiveIndex) {
            this.interactiveIndex = interactiveIndex;
        }

        public String getLimiExperiencers() {
            return limiExperiencers;
        }

        public void setLimiExperiencers(String limiExperiencers) {
            this.limiExperiencers = limiExperiencers;
        }

        public String getLineUp() {
            return lineUp;
        }

        public void setLineUp(String lineUp) {
            this.lineUp = lineUp;
        }

        public String getMapCoordinates() {
            return mapCoordinates;
        }

        public void setMapCoordinates(String mapCoordinates) {
            this.mapCoordinates = mapCoordinates;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getOnState() {
            return onState;
        }

        public void setOnState(String onState) {
            this.onState = onState;
        }

        public String getPrinterId() {
            return printerId;
        }

        public void setPrinterId(String printerId) {
            this.printerId = printerId;
        }

        public String getProjectTime() {
            return projectTime;
        }

        public void setProjectTime(String projectTime) {
            this.projectTime = projectTime;
        }

        public String getRecentScenel() {
            return recentScenel;
        }

        public void setRecentScenel(String recentScenel) {
            this.recentScenel = recentScenel;
        }

        public String getRecommendIndex() {
            return recommendIndex;
        }

        public void setRecommendIndex(String recommendIndex) {
            this.recommendIndex = recommendIndex;
        }

        public String getRotationStatus() {
            return rotationStatus;
        }

        public void setRotationStatus(String rotationStatus) {
            this.rotationStatus = rotationStatus;
        }

        public String getSceneId() {
            return sceneId;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }

        public String getScenelStatus() {
            return scenelStatus;
        }

        public void setScenelStatus(String scenelStatus) {
            this.scenelStatus = scenelStatus;
        }

        public String getSignUpNum() {
            return signUpNum;
        }

        public void setSignUpNum(String signUpNum) {
            this.signUpNum = signUpNum;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSuitableAge() {
            return suitableAge;
        }

        public void setSuitableAge(String suitableAge) {
            this.suitableAge = suitableAge;
        }

        public String getTopState() {
            return topState;
        }

        public void setTopState(String topState) {
            this.topState = topState;
        }

        public String getTotalPeopleNum() {
            return totalPeopleNum;
        }

        public void setTotalPeopleNum(String totalPeopleNum) {
            this.totalPeopleNum = totalPeopleNum;
        }
    
        public String getTrialCredicts() {
            return trialCredicts;
        }

        /**
         * Stores the argument unchanged. As with every setter here, null is accepted and replaces
         * any earlier value.
         */
        public void setTrialCredicts(String trialCredicts) {
            this.trialCredicts = trialCredicts;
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



        /**
         * The only list-valued field in the entry. It is null until set, as opposed to empty.
         */
        private List<String> resourcesList;

        /**
         * Returns the stored list reference, so changes made through it alter this entry.
         */
        public List<String> getResourcesList() {
            return resourcesList;
        }

        public void setResourcesList(List<String> resourcesList) {
            // Keeps the given reference without copying.
            this.resourcesList = resourcesList;
        }

        /**
         * Accessor pair for the field declared near the top of the block. Like its neighbours, the
         * value it returns is left out of toString.
         */
        public String getAppointmentTime() {
            return appointmentTime;
        }

        public void setAppointmentTime(String appointmentTime) {
            this.appointmentTime = appointmentTime;
        }
    }
}
