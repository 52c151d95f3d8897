/*
 * Request holder combining a nested ReqInfoBean and PageInfoBean with venueId, commodityType and
 * creditsSection strings. The nested beans are attached by reference and are null until set. The
 * string criteria are kept as given; creditsSection, for one, is never parsed or split here.
 * Accessors only store and return values.
 */
package com.telrenor.common.beans;

public class IntegralTwoCommitBean {
    private ReqInfoBean reqInfo;
    private PageInfoBean pageInfo;
    private String venueId;
    private String commodityType;
    private String creditsSection;

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public String getCreditsSection() {
        return creditsSection;
    }

    public void setCreditsSection(String creditsSection) {
        this.creditsSection = creditsSection;
    }

    /**
     * Only currentPage and pageSize, both ints starting at 0; no totals are carried in this
     * request.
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

    /**
     * Holds only interfaceType, requestType, user and passwd, with no userId or password fields.
     * Values meant for those fields have no place here.
     */
    public static class ReqInfoBean {
        private String interfaceType;
        private String requestType;
        private String user;
        private String passwd;

        public String getInterfaceType() {
            return interfaceType;
        }

        public void setInterfaceType(String interfaceType) {
            this.interfaceType = interfaceType;
        }

        public String getRequestType() {
            return requestType;
        }

        public void setRequestType(String requestType) {
            this.requestType = requestType;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getPasswd() {
            return passwd;
        }

        public void setPasswd(String passwd) {
            this.passwd = passwd;
        }
    }
}
