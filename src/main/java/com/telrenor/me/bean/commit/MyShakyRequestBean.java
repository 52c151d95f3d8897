/*
 * Pairs paging settings with the shared request-info bean and a status string. The nested
 * PageInfoBean keeps page size and current page as plain ints, so both read 0 until a caller sets
 * them.
 */
package com.telrenor.me.bean.commit;

import com.telrenor.common.beans.me.ReqInfoCommonBean;
import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class MyShakyRequestBean {
    private PageInfoBean pageInfo;
    private ReqInfoCommonBean reqInfo;
    /**
     * Kept as a String and never checked here, so whatever value the caller sets passes through
     * unchanged.
     */
    private String reqStatus;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public ReqInfoCommonBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoCommonBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    public String getReqStatus() {
        return reqStatus;
    }

    public void setReqStatus(String reqStatus) {
        this.reqStatus = reqStatus;
    }

    /**
     * Static nested, so it can be built on its own. Its ints default to 0, so a page object with
     * only currentPage set still carries a pageSize of 0.
     */
    public static class PageInfoBean {
        private int pageSize;
        private int currentPage;

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }
    }
}
