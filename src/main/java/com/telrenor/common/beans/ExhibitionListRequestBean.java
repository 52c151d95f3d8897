package com.telrenor.common.beans;

public class ExhibitionListRequestBean {
    private PageInfoBean pageInfo;
    private ReqInfoBean reqInfo;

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
    }

    public static class ReqInfoBean {
    }
}
