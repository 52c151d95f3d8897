/*
 * Holds a list of survey entries, each with an id, name and submit status as strings and a release
 * time as a long. The list reference is returned exactly as it was stored.
 */
package com.telrenor.index.beans;

import java.util.List;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class QuestionnaireBean {

    private List<SurveyInfoListBean> surveyInfoList;

    public List<SurveyInfoListBean> getSurveyInfoList() {
        return surveyInfoList;
    }

    public void setSurveyInfoList(List<SurveyInfoListBean> surveyInfoList) {
        this.surveyInfoList = surveyInfoList;
    }

    public static class SurveyInfoListBean {

        private String surveyId;
        private String surveyName;
        /**
         * Status is kept as text, so readers compare string values and must allow for null.
         */
        private String submitStatus;
        /**
         * A primitive long, so a missing value reads as 0 rather than null, and a caller cannot
         * tell an absent time from a time of 0.
         */
        private long releaseTime;

        public String getSurveyId() {
            return surveyId;
        }

        public void setSurveyId(String surveyId) {
            this.surveyId = surveyId;
        }

        public String getSurveyName() {
            return surveyName;
        }

        public void setSurveyName(String surveyName) {
            this.surveyName = surveyName;
        }

        public String getSubmitStatus() {
            return submitStatus;
        }

        public void setSubmitStatus(String submitStatus) {
            this.submitStatus = submitStatus;
        }

        public long getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(long releaseTime) {
            this.releaseTime = releaseTime;
        }
    }
}
