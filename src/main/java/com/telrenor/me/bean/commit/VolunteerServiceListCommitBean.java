/*
 * Has the same shape as VolunteerServiceAndTrainCommitBean plus a userId field, but with its own
 * nested page bean. The two PageInfoBean classes are distinct types, so a page object built for
 * one cannot be passed to the other's setter.
 */
package com.telrenor.me.bean.commit;

import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class VolunteerServiceListCommitBean {
    private PageInfoBean pageInfo;
    private String volunteerId;
    private String type;
    private String userId;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public String getVolunteerId() {
        return volunteerId;
    }

    public void setVolunteerId(String volunteerId) {
        this.volunteerId = volunteerId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Keeps only currentPage, an int that reads 0 until setCurrentPage is called, so a page object
     * created but never set carries page 0.
     */
    public static class PageInfoBean {
        private int currentPage;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }
    }
}
