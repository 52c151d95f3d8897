/*
 * Holds two lists of the same report entry type, one under reportTimesList and one under
 * reportYearList. Each entry is a report id with its generation time kept as text. Either list is
 * null when the JSON lacks its key.
 */
package com.telrenor.me.bean;

import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class ExperienceBean {
    private List<ReportTimesListBean> reportTimesList;
    private List<ReportTimesListBean> reportYearList;

    public List<ReportTimesListBean> getReportTimesList() {
        return reportTimesList;
    }

    public void setReportTimesList(List<ReportTimesListBean> reportTimesList) {
        this.reportTimesList = reportTimesList;
    }

    public List<ReportTimesListBean> getReportYearList() {
        return reportYearList;
    }

    public void setReportYearList(List<ReportTimesListBean> reportYearList) {
        this.reportYearList = reportYearList;
    }

    /**
     * Shared by both lists. generateTime is a plain string with no parsing, so its format is
     * whatever the back-end sends.
     */
    public static class ReportTimesListBean {
        private String userReportId;
        private String generateTime;

        public String getUserReportId() {
            return userReportId;
        }

        public void setUserReportId(String userReportId) {
            this.userReportId = userReportId;
        }

        public String getGenerateTime() {
            return generateTime;
        }

        public void setGenerateTime(String generateTime) {
            this.generateTime = generateTime;
        }
    }
}
