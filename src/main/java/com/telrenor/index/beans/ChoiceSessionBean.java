/*
 * Holds a session-choice response: an exhibit name, a status block and a list of scene entries.
 * Each scene carries times, counts, status strings and selection flags. Every type here overrides
 * toString so the whole tree can be printed. The outer toString concatenates RespInfo and the
 * list, and the list in turn calls each element's toString. Getters and setters store and return
 * values as is; unset object fields read null, int fields 0, and isFull the empty string.
 */
package com.telrenor.index.beans;

import java.util.List;

public class ChoiceSessionBean {

    private String ExhibitsName;
    private RespInfoBean RespInfo;
    private List<ExhibitsSceneListBean> ExhibitsSceneList;

    @Override
    public String toString() {
        // String concatenation turns null parts into the text "null", so a response without a
        // status block or list still prints. For example, it prints
        // ChoiceSessionBean{ExhibitsName='x', RespInfo=null, ExhibitsSceneList=null}.
        return "ChoiceSessionBean{" +
                "ExhibitsName='" + ExhibitsName + '\'' +
                ", RespInfo=" + RespInfo +
                ", ExhibitsSceneList=" + ExhibitsSceneList +
                '}';
    }

    public String getExhibitsName() {
        return ExhibitsName;
    }

    public void setExhibitsName(String ExhibitsName) {
        this.ExhibitsName = ExhibitsName;
    }

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    public List<ExhibitsSceneListBean> getExhibitsSceneList() {
        return ExhibitsSceneList;
    }

    public void setExhibitsSceneList(List<ExhibitsSceneListBean> ExhibitsSceneList) {
        this.ExhibitsSceneList = ExhibitsSceneList;
    }

    public static class RespInfoBean {

        private String errorCode;
        private String errorMessage;
        /**
         * A String here, where ActivityBean holds the same value as a long.
         */
        private String transno;

        @Override
        public String toString() {
            return "RespInfoBean{" +
                    "errorCode='" + errorCode + '\'' +
                    ", errorMessage='" + errorMessage + '\'' +
                    ", transno='" + transno + '\'' +
                    '}';
        }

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

    public static class ExhibitsSceneListBean {

        private String elective;
        private String exhibitsId;
        private String insertTime;
        private String isStartSign;
        private String limiExperiencers;
        /**
         * number, scenelPeopleNum, signUpNum and totalNumber are primitive ints that read 0 when
         * unset. This class checks no relation between them, such as signUpNum staying within
         * totalNumber.
         */
        private int number;
        private String remark1;
        private String remark2;
        private String remark3;
        private String sceneId;
        private String sceneStatus;
        /**
         * The start and end times are raw Strings. Nothing here parses them or checks that the
         * start comes before the end.
         */
        private String scenelEndTime;
        private int scenelPeopleNum;
        private String scenelStartTime;
        private int signUpNum;
        private String status;
        private String timeSection;
        private int totalNumber;
        private String updateTime;
        private String isSelected;
        /**
         * A wrapper Boolean, so getIsSelectedEd returns null until setIsSelectedEd is called. A
         * caller that unboxes the result into a boolean before then gets a NullPointerException.
         */
        private Boolean isSelectedEd;
        /**
         * appointmentNum and remainingAppointment are Strings, unlike the int counters above, so
         * any arithmetic on them needs parsing by the caller.
         */
        private String appointmentNum;
        private String remainingAppointment;
        /**
         * Starts as the empty string, so getIsFull returns "" instead of null until it is set.
         */
        private String isFull = "";

        public String getIsFull() {
            return isFull;
        }

        public void setIsFull(String isFull) {
            this.isFull = isFull;
        }

        @Override
        public String toString() {
            // Prints each field up to isSelected. It leaves out isSelectedEd, appointmentNum,
            // remainingAppointment and isFull, so output built from it does not show those values.
            return "ExhibitsSceneListBean{" +
                    "elective='" + elective + '\'' +
                    ", exhibitsId='" + exhibitsId + '\'' +
                    ", insertTime='" + insertTime + '\'' +
                    ", isStartSign='" + isStartSign + '\'' +
                    ", limiExperiencers='" + limiExperiencers + '\'' +
                    ", number=" + number +
                    ", remark1='" + remark1 + '\'' +
                    ", remark2='" + remark2 + '\'' +
                    ", remark3='" + remark3 + '\'' +
                    ", sceneId='" + sceneId + '\'' +
                    ", sceneStatus='" + sceneStatus + '\'' +
                    ", scenelEndTime='" + scenelEndTime + '\'' +
                    ", scenelPeopleNum=" + scenelPeopleNum +
                    ", scenelStartTime='" + scenelStartTime + '\'' +
                    ", signUpNum=" + signUpNum +
                    ", status='" + status + '\'' +
                    ", timeSection='" + timeSection + '\'' +
                    ", totalNumber=" + totalNumber +
                    ", updateTime='" + updateTime + '\'' +
                    ", isSelected='" + isSelected + '\'' +
                    '}';
        }

        public String getAppointmentNum() {
            return appointmentNum;
        }

        public void setAppointmentNum(String appointmentNum) {
            this.appointmentNum = appointmentNum;
        }

        public String getRemainingAppointment() {
            return remainingAppointment;
        }

        public void setRemainingAppointment(String remainingAppointment) {
            this.remainingAppointment = remainingAppointment;
        }

        public Boolean getIsSelectedEd() {
            return isSelectedEd;
        }

        /**
         * Takes a primitive boolean, so it can never put null back into the field. Passing a
         * Boolean that holds null unboxes it and throws a NullPointerException before the
         * assignment.
         */
        public void setIsSelectedEd(boolean isSelectedEd) {
            this.isSelectedEd = isSelectedEd;
        }

        public String getElective() {
            return elective;
        }

        public void setElective(String elective) {
            this.elective = elective;
        }

        public String getExhibitsId() {
            return exhibitsId;
        }

        public void setExhibitsId(String exhibitsId) {
            this.exhibitsId = exhibitsId;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }

        public String getIsStartSign() {
            return isStartSign;
        }

        public void setIsStartSign(String isStartSign) {
            this.isStartSign = isStartSign;
        }

        public String getLimiExperiencers() {
            return limiExperiencers;
        }

        public void setLimiExperiencers(String limiExperiencers) {
            this.limiExperiencers = limiExperiencers;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getRemark1() {
            return remark1;
        }

        public void setRemark1(String remark1) {
            this.remark1 = remark1;
        }

        public String getRemark2() {
            return remark2;
        }

        public void setRemark2(String remark2) {
            this.remark2 = remark2;
        }

        public String getRemark3() {
            return remark3;
        }

        public void setRemark3(String remark3) {
            this.remark3 = remark3;
        }

        public String getSceneId() {
            return sceneId;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }

        public String getSceneStatus() {
            return sceneStatus;
        }

        public void setSceneStatus(String sceneStatus) {
            this.sceneStatus = sceneStatus;
        }

        public String getScenelEndTime() {
            return scenelEndTime;
        }

        public void setScenelEndTime(String scenelEndTime) {
            this.scenelEndTime = scenelEndTime;
        }

        public int getScenelPeopleNum() {
            return scenelPeopleNum;
        }

        public void setScenelPeopleNum(int scenelPeopleNum) {
            this.scenelPeopleNum = scenelPeopleNum;
        }

        public String getScenelStartTime() {
            return scenelStartTime;
        }

        public void setScenelStartTime(String scenelStartTime) {
            this.scenelStartTime = scenelStartTime;
        }

        public int getSignUpNum() {
            return signUpNum;
        }

        public void setSignUpNum(int signUpNum) {
            this.signUpNum = signUpNum;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTimeSection() {
            return timeSection;
        }

        public void setTimeSection(String timeSection) {
            this.timeSection = timeSection;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        public void setTotalNumber(int totalNumber) {
            this.totalNumber = totalNumber;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(String isSelected) {
            this.isSelected = isSelected;
        }
    }
}
