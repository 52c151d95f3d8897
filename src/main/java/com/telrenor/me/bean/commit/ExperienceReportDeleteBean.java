/*
 * Holds the single report ID for a delete-experience-report request.
 */
package com.telrenor.me.bean.commit;

/**
 * 删除个人体验报告请求实体
 */
public class ExperienceReportDeleteBean {

    /**
     * Starts as an empty string, not null.
     */
    private String userReportId="";//用户体验报告id

    public String getUserReportId() {
        return userReportId;
    }

    public void setUserReportId(String userReportId) {
        this.userReportId = userReportId;
    }
}
