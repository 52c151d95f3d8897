/*
 * Combines use-status and commodity-type strings with two nested beans that each hold one field: a
 * current page number and a user string. Both nested beans are attached by reference, and all
 * values are stored unchecked.
 */
package com.telrenor.common.beans.me;

public class IntegralExchangeHistoryRequestBean {
    private PageInfoBean pageInfo;
    private ReqInfoBean reqInfo;
    private String useStatus;
    private String commodityType;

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

    public String getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public static class PageInfoBean {
        /**
         * An int, so an unset page reads as 0. There is no page size here, unlike the paging beans
         * in some other request classes.
         */
        private int currentPage;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }
    }

    public static class ReqInfoBean {
        /**
         * The only field of this nested block; it is null until set.
         */
        private String user;

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }
    }
}
