/*
 * Groups a province code and a type string with two nested blocks: one for paging and one for
 * request credentials and identity. Each block is filled through its own setters and attached by
 * reference. Because the outer setters store the nested objects as given, changing a PageInfoBean
 * after setPageInfo changes what getPageInfo returns. Nothing is checked on the way in.
 */
package com.telrenor.common.beans;

public class ProvinceRequestBean {
    private String provinceCode;
    /**
     * Stays null until set, so calling getPageInfo().getCurrentPage() before setPageInfo throws a
     * NullPointerException.
     */
    private PageInfoBean pageInfo;
    private ReqInfoBean reqInfo;
    private String type;

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Four int fields that default to 0, not null, so an unset block reads as page 0 with size 0.
     * Each field is stored on its own: nothing here derives totalPage from totalCount and
     * pageSize, or checks that currentPage lies within totalPage.
     */
    public static class PageInfoBean {
        private int currentPage;
        private int pageSize;
        private int totalCount;
        private int totalPage;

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

    /**
     * Six string fields, all null until set. This static nested class is a distinct type from the
     * same-named ReqInfoBean classes nested in other request beans, and it shares no fields with
     * them through inheritance.
     */
    public static class ReqInfoBean {
        private String adminId;
        private String interfaceType;
        private String password;
        private String requestType;
        private String userId;
        private String userName;

        public String getAdminId() {
            return adminId;
        }

        public void setAdminId(String adminId) {
            this.adminId = adminId;
        }

        public String getInterfaceType() {
            return interfaceType;
        }

        public void setInterfaceType(String interfaceType) {
            this.interfaceType = interfaceType;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getRequestType() {
            return requestType;
        }

        public void setRequestType(String requestType) {
            this.requestType = requestType;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
