/*
 * Holds one request's values as a plain mutable bean: each field is read and written only through
 * its getter and setter, with no defaults, copying or checks. The column, time segment and title
 * filter sit at the top level, paging sits in PageInfoBean, and the user id sits inside
 * ReqInfoBean rather than beside columnId. Unset strings and nested beans stay null, and unset
 * page numbers stay 0.
 */
package com.telrenor.hall.bean;

/**
 * Request body of the column article list (activity/articleTimeSegmentList): one page of a column's
 * articles, optionally filtered by title.
 */
public class HallColumnRequestBean {
    private String columnId;
    /**
     * Stored as given; the bean does not parse or check the segment's format.
     */
    private String timeSegment;
    private String articleTitle;
    private PageInfoBean pageInfo;
    private ReqInfoBean reqInfo;

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getTimeSegment() {
        return timeSegment;
    }

    public void setTimeSegment(String timeSegment) {
        this.timeSegment = timeSegment;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    /**
     * Page numbers are primitive ints, so a request built without setting them carries 0 for both.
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

    public static class ReqInfoBean {
        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
