/*
 * Requests one page of rows. pageSize and pageNo are ints that default to 0, userId and queryType
 * are strings, and reqInfo reuses the shared ReqInfoCommonBean class rather than a nested type.
 */
package com.telrenor.common.beans.me;

public class IntegralDetailCommitBean {
    private int pageSize;
    /**
     * Stored unchecked, so zero or negative page numbers pass through unchanged.
     */
    private int pageNo;
    private String userId;
    private String queryType;
    private ReqInfoCommonBean reqInfo;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public ReqInfoCommonBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoCommonBean reqInfo) {
        this.reqInfo = reqInfo;
    }
}
