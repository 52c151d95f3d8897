package com.telrenor.index.beans;

import java.util.List;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class VolunteerRecruitNewsBean {

    private List<RecruitNewsListBean> recruitNewsList;

    public List<RecruitNewsListBean> getRecruitNewsList() {
        return recruitNewsList;
    }

    public void setRecruitNewsList(List<RecruitNewsListBean> recruitNewsList) {
        this.recruitNewsList = recruitNewsList;
    }

    public static class RecruitNewsListBean {

        private String id;
        private String type;
        private String title;
        private String picture;
        private String signupNum;
        private String limitNum;
        private String startTime;
        private String endTime;
        private String areaCode;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getSignupNum() {
            return signupNum;
        }

        public void setSignupNum(String signupNum) {
            this.signupNum = signupNum;
        }

        public String getLimitNum() {
            return limitNum;
        }

        public void setLimitNum(String limitNum) {
            this.limitNum = limitNum;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }
    }
}
