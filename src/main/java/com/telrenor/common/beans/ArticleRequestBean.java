/*
 * Paged request holder: a PageInfoBean with page number and size, a small ReqInfoBean, and three
 * top-level strings, all set and read through plain accessors.
 */
package com.telrenor.common.beans;

public class ArticleRequestBean {
    private PageInfoBean pageInfo;
    private ReqInfoBean reqInfo;
    /**
     * Separate from ReqInfoBean's venueId; nothing copies one to the other, so each level must be
     * set on its own.
     */
    private String vueneId;
    /**
     * A string flag; its allowed values come from the caller and are not checked here.
     */
    private String isKP;
    private String columnId;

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

    public String getVueneId() {
        return vueneId;
    }

    public void setVueneId(String vueneId) {
        this.vueneId = vueneId;
    }

    public String getIsKP() {
        return isKP;
    }

    public void setIsKP(String isKP) {
        this.isKP = isKP;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public static class PageInfoBean {
        /**
         * Both ints default to 0, so a bean whose page fields were never set reads page 0 with
         * size 0.
         */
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

    /**
     * Holds only two fields, unlike the larger ReqInfoBean types in the other request beans.
     */
    public static class ReqInfoBean {
        private String interfaceType;
        private String venueId;

        public String getInterfaceType() {
            return interfaceType;
        }

        public void setInterfaceType(String interfaceType) {
            this.interfaceType = interfaceType;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }
    }
}
