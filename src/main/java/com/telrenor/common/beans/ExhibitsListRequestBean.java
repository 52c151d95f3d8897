package com.telrenor.common.beans;

public class ExhibitsListRequestBean {
    private String exhibitionId;
    private PageInfoBean pageInfo;
    private ReqInfoBean reqInfo;

    public String getExhibitionId() {
        return exhibitionId;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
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
    }

    public static class ReqInfoBean {
    }
}
