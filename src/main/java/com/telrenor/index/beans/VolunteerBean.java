/*
 * Models a volunteer showcase response: a RespInfoBean with error code, message and Transno
 * strings, and a list of VolunteerDemeanorsBean items. Each item holds a release time, id, image
 * and name. Every value is a String kept exactly as set, with no parsing or checking, and both
 * nested types are written and read only through their setters and getters.
 */
package com.telrenor.index.beans;

import java.util.List;

public class VolunteerBean {

    private RespInfoBean RespInfo;
    /**
     * Stored and returned by reference without copying; stays null until setVolunteerDemeanors is
     * called.
     */
    private List<VolunteerDemeanorsBean> volunteerDemeanors;

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    public List<VolunteerDemeanorsBean> getVolunteerDemeanors() {
        return volunteerDemeanors;
    }

    public void setVolunteerDemeanors(List<VolunteerDemeanorsBean> volunteerDemeanors) {
        this.volunteerDemeanors = volunteerDemeanors;
    }

    /**
     * Unlike VolunteerBannerBean.RespInfoBean it adds Transno, kept here as a String, while
     * RequesBean.RespInfoBean stores the same name as a long.
     */
    public static class RespInfoBean {

        private String ErrorCode;
        private String ErrorMessage;
        private String Transno;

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

        public String getTransno() {
            return Transno;
        }

        public void setTransno(String Transno) {
            this.Transno = Transno;
        }
    }

    public static class VolunteerDemeanorsBean {

        /**
         * Kept as text, so any date comparison or sorting needs the caller to parse it first;
         * plain string order matches time order only for fixed-width formats.
         */
        private String releaseTime;
        private String volunteerDemeanorId;
        private String volunteerDemeanorImg;
        private String volunteerDemeanorName;

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public String getVolunteerDemeanorId() {
            return volunteerDemeanorId;
        }

        public void setVolunteerDemeanorId(String volunteerDemeanorId) {
            this.volunteerDemeanorId = volunteerDemeanorId;
        }

        public String getVolunteerDemeanorImg() {
            return volunteerDemeanorImg;
        }

        public void setVolunteerDemeanorImg(String volunteerDemeanorImg) {
            this.volunteerDemeanorImg = volunteerDemeanorImg;
        }

        public String getVolunteerDemeanorName() {
            return volunteerDemeanorName;
        }

        public void setVolunteerDemeanorName(String volunteerDemeanorName) {
            this.volunteerDemeanorName = volunteerDemeanorName;
        }
    }
}
