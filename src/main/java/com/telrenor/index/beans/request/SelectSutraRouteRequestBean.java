/*
 * Holds the query for a route listing: venue, phone and look type strings, a paging block of four
 * ints, and a reqInfo block that repeats venueId. The top-level venueId and reqInfo.venueId are
 * separate fields, so setting one leaves the other null. PageInfoBean has the same shape as the
 * one in DeoderRequestBean but is its own nested class, so instances cannot be passed between the
 * two.
 */
package com.telrenor.index.beans.request;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class SelectSutraRouteRequestBean {

    private String venueId;
    private String phoneNumber;
    /**
     * The look type is kept as free text and passes through unchecked.
     */
    private String lookType;
    private PageInfoBean pageInfo;
    private ReqInfoBean reqInfo;

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getLookType() {
        return lookType;
    }

    public void setLookType(String lookType) {
        this.lookType = lookType;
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

    public static class PageInfoBean {

        private int currentPage;
        private int pageSize;
        private int totalCount;
        private int totalPage;

        /**
         * The no-argument form leaves every count at 0.
         */
        public PageInfoBean() {
        }

        /**
         * Stores all four values as given; for example, new PageInfoBean(2, 20, 0, 0) sets
         * currentPage 2 with pageSize 20. No field is computed from another, so totalPage keeps
         * whatever value is passed, even if it differs from totalCount divided by pageSize rounded
         * up.
         */
        public PageInfoBean(int currentPage, int pageSize, int totalCount, int totalPage) {
            this.currentPage = currentPage;
            this.pageSize = pageSize;
            this.totalCount = totalCount;
            this.totalPage = totalPage;
        }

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
     * Carries only venueId and stays independent of the outer venueId unless the caller sets both.
     */
    public static class ReqInfoBean {

        private String venueId;

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }
    }
}
