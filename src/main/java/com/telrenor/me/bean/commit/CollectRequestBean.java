/*
 * Builds a paged request for a user's items of one contentType, with a reqInfo block naming
 * interfaceType, requestType and user. The page fields are ints, so they hold 0 unless set, while
 * reqInfo and the Strings stay null until a setter fills them.
 */
package com.telrenor.me.bean.commit;

import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class CollectRequestBean {
    private ReqInfoBean reqInfo;
    private String userId;
    private String contentType;
    /**
     * No range check is made here, so a zero or negative page number or size is stored and sent as
     * given.
     */
    private int pageNo;
    private int pageSize;

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Shares its field names with FootClearRequestBean.ReqInfoBean, which adds passwd, but it is a
     * separate class, so a change to one doesn't reach the other.
     */
    public static class ReqInfoBean {
        private String interfaceType;
        private String requestType;
        private String user;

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
    }
}
