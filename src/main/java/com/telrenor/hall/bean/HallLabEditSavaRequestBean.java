/*
 * Plain mutable bean for a save request, holding the user id, the column list and a ReqInfoBean
 * with request type, user, passwd and interface type. The list's element type is
 * HallLabEditBean.ColumnsBean, so columns read from that bean can be put back without conversion.
 * Their order is the order of the list handed to setColumnVoList.
 */
package com.telrenor.hall.bean;

import java.util.List;

/**
 * Request body that saves the user's chosen columns in their order (user/updateColumn).
 */
public class HallLabEditSavaRequestBean {
    private String userId;
    private List<HallLabEditBean.ColumnsBean> columnVoList;
    private ReqInfoBean reqInfo;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<HallLabEditBean.ColumnsBean> getColumnVoList() {
        return columnVoList;
    }

    /**
     * Keeps the caller's list by reference, so adding, removing or reordering its items after this
     * call changes what the request holds.
     */
    public void setColumnVoList(List<HallLabEditBean.ColumnsBean> columnVoList) {
        this.columnVoList = columnVoList;
    }

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    public static class ReqInfoBean {
        private String requestType;
        private String user;
        private String passwd;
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

        public String getPasswd() {
            return passwd;
        }

        public void setPasswd(String passwd) {
            this.passwd = passwd;
        }

        public String getInterfaceType() {
            return interfaceType;
        }

        public void setInterfaceType(String interfaceType) {
            this.interfaceType = interfaceType;
        }
    }
}
