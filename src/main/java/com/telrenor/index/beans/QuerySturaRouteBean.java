/*
 * Holds a route query reply as plain data: a status block, a list of route entries and an untyped
 * page field, each reached through matching getter and setter pairs. No method parses, checks or
 * derives anything, so every value read back is exactly the last one set, or the Java default if
 * none was. Reference fields start as null, so callers must null-check the status block and the
 * route list before use. The nested types are static, so each can be built and filled on its own
 * and then attached to the outer object.
 */
package com.telrenor.index.beans;

import java.util.List;

public class QuerySturaRouteBean {

    /**
     * Typed as Object, unlike the route list, so a reader must inspect or cast whatever was
     * stored; nothing here constrains its shape.
     */
    private Object PageInfo;
    /**
     * Stays null until setRespInfo is called, so check it before reading errorCode or
     * errorMessage.
     */
    private RespInfoBean RespInfo;
    /**
     * The getter returns the same reference that was set, so edits made through it change this
     * object too; null and an empty list are both possible, and the class never turns one into the
     * other.
     */
    private List<SutraRouteListBean> sutraRouteList;

    public Object getPageInfo() {
        return PageInfo;
    }

    public void setPageInfo(Object PageInfo) {
        this.PageInfo = PageInfo;
    }

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    public List<SutraRouteListBean> getSutraRouteList() {
        return sutraRouteList;
    }

    public void setSutraRouteList(List<SutraRouteListBean> sutraRouteList) {
        this.sutraRouteList = sutraRouteList;
    }

    /**
     * Carries the reply status as three strings. This class is separate from the same-named nested
     * classes in the other reply beans, so an instance of one cannot be assigned to the others.
     */
    public static class RespInfoBean {

        private String errorCode;
        private String errorMessage;
        private String transno;

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getTransno() {
            return transno;
        }

        public void setTransno(String transno) {
            this.transno = transno;
        }
    }

    /**
     * One route entry in which every field except elementList is a String, so times, status flags
     * and IDs arrive as text and the caller must convert them before any comparison or arithmetic.
     */
    public static class SutraRouteListBean {

        /**
         * Stored as a single string rather than a list, so any splitting into separate exhibits
         * happens outside this class.
         */
        private String exhibitList;
        private String insertTime;
        private String introduceReason;
        private String onStatus;
        private String onStatusTime;
        private String punchLine;
        private String remark1;
        private String routeId;
        private String routeLabel;
        private String routeName;
        private String routePicture;
        private String routeType;
        private String status;
        private String travelTime;
        private String updateTime;
        private String venueId;
        /**
         * Wildcard list whose elements can only be read as Object; nothing but null can be added
         * through the returned reference.
         */
        private List<?> elementList;

        public String getExhibitList() {
            return exhibitList;
        }

        public void setExhibitList(String exhibitList) {
            this.exhibitList = exhibitList;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }

        public String getIntroduceReason() {
            return introduceReason;
        }

        public void setIntroduceReason(String introduceReason) {
            this.introduceReason = introduceReason;
        }

        public String getOnStatus() {
            return onStatus;
        }

        public void setOnStatus(String onStatus) {
            this.onStatus = onStatus;
        }

        public String getOnStatusTime() {
            return onStatusTime;
        }

        public void setOnStatusTime(String onStatusTime) {
            this.onStatusTime = onStatusTime;
        }

        public String getPunchLine() {
            return punchLine;
        }

        public void setPunchLine(String punchLine) {
            this.punchLine = punchLine;
        }

        public String getRemark1() {
            return remark1;
        }

        public void setRemark1(String remark1) {
            this.remark1 = remark1;
        }

        public String getRouteId() {
            return routeId;
        }

        public void setRouteId(String routeId) {
            this.routeId = routeId;
        }

        public String getRouteLabel() {
            return routeLabel;
        }

        public void setRouteLabel(String routeLabel) {
            this.routeLabel = routeLabel;
        }

        public String getRouteName() {
            return routeName;
        }

        public void setRouteName(String routeName) {
            this.routeName = routeName;
        }

        public String getRoutePicture() {
            return routePicture;
        }

        public void setRoutePicture(String routePicture) {
            this.routePicture = routePicture;
        }

        public String getRouteType() {
            return routeType;
        }

        public void setRouteType(String routeType) {
            this.routeType = routeType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTravelTime() {
            return travelTime;
        }

        public void setTravelTime(String travelTime) {
            this.travelTime = travelTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public List<?> getElementList() {
            return elementList;
        }

        public void setElementList(List<?> elementList) {
            this.elementList = elementList;
        }
    }
}
