/*
 * Holds a list of route summaries together with a status block and an untyped paging value. Each
 * of the three types here overrides toString, so printing the outer object nests the status
 * block's field dump and every route's field dump inside its own. List.toString supplies the
 * per-route part by calling each SutraRouteListBean.toString. Accessors store and return values as
 * given, with no checks, copies or defaults, so anything never set stays null.
 */
package com.telrenor.index.beans;

import java.util.List;

public class QueryClassicalRouteBean {

    /**
     * Declared as Object, so both its printed form and any field access depend on the runtime type
     * stored. Callers must check that type before casting.
     */
    private Object PageInfo;
    private RespInfoBean RespInfo;
    private List<SutraRouteListBean> sutraRouteList;

    /**
     * Null fields appear as the word null, and the PageInfo part uses whatever toString the stored
     * object has.
     */
    @Override
    public String toString() {
        return "QueryClassicalRouteBean{" +
                "PageInfo=" + PageInfo +
                ", RespInfo=" + RespInfo +
                ", sutraRouteList=" + sutraRouteList +
                '}';
    }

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
     * A separate type from the status blocks of the package's other beans even though the fields
     * match, so values cannot be assigned across them.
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

        /**
         * Quotes each value, so an unset code prints as errorCode='null', which stays
         * distinguishable from a real value such as errorCode='0'.
         */
        @Override
        public String toString() {
            return "RespInfoBean{" +
                    "errorCode='" + errorCode + '\'' +
                    ", errorMessage='" + errorMessage + '\'' +
                    ", transno='" + transno + '\'' +
                    '}';
        }
    }

    /**
     * One route summary. Every scalar field, times and status values included, is a String, so
     * ordering or comparing times needs parsing by the caller.
     */
    public static class SutraRouteListBean {

        private String insertTime;
        private String introduceReason;
        private String onStatus;
        private String onStatusTime;
        private String routeCover;
        private String routeId;
        private String routeLabel;
        private String routeName;
        /**
         * Held alongside routePictureList, and nothing keeps this single value and the list in
         * step.
         */
        private String routePicture;
        private String routePictureName;
        private String routeType;
        private String status;
        private String travelTime;
        private String updateTime;
        private String venueId;
        /**
         * All four lists are wildcard-typed, so elements come out as Object and must be cast. This
         * differs from the typed element lists of QueryRouteInfoBean.RouteInfoBean.
         */
        private List<?> elementList;
        private List<?> imgList;
        /**
         * Two parallel lists. Pairing them by index assumes equal lengths, which nothing here
         * checks.
         */
        private List<?> routePictureList;
        private List<?> routePictureNameList;

        /**
         * String fields are quoted and list fields are not. List elements appear in whatever form
         * their runtime type's toString gives.
         */
        @Override
        public String toString() {
            return "SutraRouteListBean{" +
                    "insertTime='" + insertTime + '\'' +
                    ", introduceReason='" + introduceReason + '\'' +
                    ", onStatus='" + onStatus + '\'' +
                    ", onStatusTime='" + onStatusTime + '\'' +
                    ", routeCover='" + routeCover + '\'' +
                    ", routeId='" + routeId + '\'' +
                    ", routeLabel='" + routeLabel + '\'' +
                    ", routeName='" + routeName + '\'' +
                    ", routePicture='" + routePicture + '\'' +
                    ", routePictureName='" + routePictureName + '\'' +
                    ", routeType='" + routeType + '\'' +
                    ", status='" + status + '\'' +
                    ", travelTime='" + travelTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", venueId='" + venueId + '\'' +
                    ", elementList=" + elementList +
                    ", imgList=" + imgList +
                    ", routePictureList=" + routePictureList +
                    ", routePictureNameList=" + routePictureNameList +
                    '}';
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

        public String getRouteCover() {
            return routeCover;
        }

        public void setRouteCover(String routeCover) {
            this.routeCover = routeCover;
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

        public String getRoutePictureName() {
            return routePictureName;
        }

        public void setRoutePictureName(String routePictureName) {
            this.routePictureName = routePictureName;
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

        /**
         * Returns the stored list itself, not a copy, so a caller's edits show up in this object
         * and in its toString.
         */
        public List<?> getElementList() {
            return elementList;
        }

        public void setElementList(List<?> elementList) {
            this.elementList = elementList;
        }

        public List<?> getImgList() {
            return imgList;
        }

        public void setImgList(List<?> imgList) {
            this.imgList = imgList;
        }

        public List<?> getRoutePictureList() {
            return routePictureList;
        }

        public void setRoutePictureList(List<?> routePictureList) {
            this.routePictureList = routePictureList;
        }

        public List<?> getRoutePictureNameList() {
            return routePictureNameList;
        }

        public void setRoutePictureNameList(List<?> routePictureNameList) {
            this.routePictureNameList = routePictureNameList;
        }
    }
}
