/*
 * Plain mutable bean for a paged science request, with label and userId at the top level, paging
 * in PageInfoBean and request details in ReqInfoBean. As in the chart request, fastjson writes the
 * nested object under "ReqInfo" and its interface type under "InterfaceType", while the other
 * properties keep their own names. Unset strings and beans stay null.
 */
package com.telrenor.hall.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body of one page of science articles under a label (science).
 */
public class HallScienceRequestBean {
    /**
     * Sent as given; the bean neither trims it nor checks that it is set.
     */
    private String label;
    private String userId;
    private PageInfoBean pageInfo;
    private ReqInfoBean reqInfo;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    // sent as "ReqInfo", as in the hand-built body of HallIndexApi.GetHall
    @JSONField(name = "ReqInfo")
    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    /**
     * Both values are primitive ints that start at 0 and are sent as set. The bean does not fix
     * whether pages count from 0 or 1, nor does it check that pageSize is positive.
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
        private String requestType;
        private String user;
        private String interfaceType;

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

        @JSONField(name = "InterfaceType")
        public String getInterfaceType() {
            return interfaceType;
        }

        public void setInterfaceType(String interfaceType) {
            this.interfaceType = interfaceType;
        }
    }
}
