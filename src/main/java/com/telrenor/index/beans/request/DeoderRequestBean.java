/*
 * Combines three query strings (look type, order number and phone number) with a nested paging
 * block of four ints. PageInfoBean can be built empty and then filled by setters, or built in one
 * step through its four-argument constructor. Both paths store the values as given, with no range
 * or consistency checks.
 */
package com.telrenor.index.beans.request;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class DeoderRequestBean {

    private String lookType;
    private String orderNumber;
    private String phoneNumber;
    private PageInfoBean pageInfo;

    public String getLookType() {
        return lookType;
    }

    public void setLookType(String lookType) {
        this.lookType = lookType;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public static class PageInfoBean {

        /**
         * The ints default to 0, so an unset page reads as page 0 and an unset size as 0.
         */
        private int currentPage;
        private int pageSize;
        private int totalCount;
        private int totalPage;

        /**
         * The no-argument form leaves all four counts at 0 and lets the class be created before
         * any setter runs, as JavaBean-style mappers do.
         */
        public PageInfoBean() {
        }

        /**
         * Arguments are taken in the order currentPage, pageSize, totalCount, totalPage, so new
         * PageInfoBean(1, 10, 0, 0) asks for page 1 with size 10. totalPage is not derived from
         * the others, so a caller setting both must keep them consistent; for example, 45 items at
         * size 10 gives 5 pages.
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
}
