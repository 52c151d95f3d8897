/*
 * Carries venueId and userId strings with a nested paging block of two ints. Unlike the four-field
 * PageInfoBean in DeoderRequestBean and SelectSutraRouteRequestBean, this one has only currentPage
 * and pageSize and no explicit constructors.
 */
package com.telrenor.index.beans.request;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class QuestionnaireRequestBean {

    private String venueId;
    private PageInfoBean pageInfo;
    private String userId;

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Both ints default to 0 when unset, and nothing rejects a zero or negative page or size.
     */
    public static class PageInfoBean {

        private int currentPage;
        private int pageSize;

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
}
