/*
 * Builds one JSON-shaped body from six top-level strings for equipment, user, flag, exhibit and
 * no, plus a nested reqInfo block holding the interface type, request type, user and passwd. A
 * caller fills it through the setters before it is sent. Nothing sets defaults, so every field the
 * caller skips stays null.
 */
package com.telrenor.index.beans.request;

/**
 * Request of the AR collection call (query flag 1, add flag 2), sent as JSON by fastjson.
 */
public class ARCollectionRequestBean {

    private String equipmentId;
    private String equipmentType;
    private String userId;
    /**
     * The flag is a String, so its values must be passed as the text "1" or "2", not as numbers.
     */
    private String flag;
    private String exhibitId;
    /**
     * Held as a string with no format check.
     */
    private String no;
    private ReqInfoBean reqInfo;

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getExhibitId() {
        return exhibitId;
    }

    public void setExhibitId(String exhibitId) {
        this.exhibitId = exhibitId;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    /**
     * Nested block of four strings; user and passwd are held as given, with no transformation.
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
