/*
 * Holds one route in detail: a status block plus a route record carrying typed lists of element
 * entries and image entries, along with parallel lists of picture strings. Every type is a mutable
 * holder whose accessors store and return references as given. Four RouteInfoBean fields and
 * clockIn in ElementListBean start with preset values. Reading those before any setter runs yields
 * the preset rather than null, while every other field reads null.
 */
package com.telrenor.index.beans;

import java.util.List;

public class QueryRouteInfoBean {

    /**
     * Null until set, so callers reaching into RouteInfo must check it first.
     */
    private RespInfoBean RespInfo;
    private RouteInfoBean RouteInfo;

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    public RouteInfoBean getRouteInfo() {
        return RouteInfo;
    }

    public void setRouteInfo(RouteInfoBean RouteInfo) {
        this.RouteInfo = RouteInfo;
    }

    /**
     * Has the same field shape as the status blocks elsewhere in the package but is a distinct
     * type.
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
     * Route detail record. It shares many field names with
     * QueryClassicalRouteBean.SutraRouteListBean but has typed lists and extra fields such as
     * couldGo, punchLine and exhibitList, and it is a different type.
     */
    public static class RouteInfoBean {

        /**
         * A single String, not a list; this class does not split it into items.
         */
        private String exhibitList;
        private String insertTime;
        private String onStatus;
        private String onStatusTime;
        private String punchLine;
        private String remark1;
        private String routeId;
        private String routeLabel;
        private String routeName;
        /**
         * Picture data appears in three forms: this single pair, the
         * routePictureList/routePictureNameList strings, and the imgList entries. Nothing keeps
         * the three consistent.
         */
        private String routePicture;
        private String routePictureName;
        private String routeType;
        private String status;
        private String venueId;
        private List<ElementListBean> elementList;
        private List<ImgListBean> imgList;
        /**
         * Parallel String lists. Pairing them by index relies on equal lengths, which nothing here
         * checks.
         */
        private List<String> routePictureList;
        private List<String> routePictureNameList;
        /**
         * These three start as the empty string instead of null, so an unset value reads as "".
         * Passing null to a setter still replaces that preset with null.
         */
        private String introduceReason = "";
        private String travelTime = "";
        private String updateTime = "";
        /**
         * Starts as "0", so a route whose value was never set reads as "0". This class attaches no
         * meaning to the value and does not restrict it.
         */
        private String couldGo = "0";

        /**
         * Returns the preset "0" until setCouldGo runs, and returns null after setCouldGo(null).
         */
        public String getCouldGo() {
            return couldGo;
        }

        public void setCouldGo(String couldGo) {
            this.couldGo = couldGo;
        }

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
         * Null unless set. Unlike the preset strings above, no empty list is created for it.
         */
        public List<ElementListBean> getElementList() {
            return elementList;
        }

        public void setElementList(List<ElementListBean> elementList) {
            this.elementList = elementList;
        }

        /**
         * Returns the stored list itself, so edits by the caller change this route.
         */
        public List<ImgListBean> getImgList() {
            return imgList;
        }

        public void setImgList(List<ImgListBean> imgList) {
            this.imgList = imgList;
        }

        public List<String> getRoutePictureList() {
            return routePictureList;
        }

        public void setRoutePictureList(List<String> routePictureList) {
            this.routePictureList = routePictureList;
        }

        public List<String> getRoutePictureNameList() {
            return routePictureNameList;
        }

        public void setRoutePictureNameList(List<String> routePictureNameList) {
            this.routePictureNameList = routePictureNameList;
        }

        /**
         * One entry of the route's elementList. Every field is a String, so values such as
         * recommendIndex or sceneTime need parsing before any numeric use.
         */
        public static class ElementListBean {

            private String elementId;
            private String elementName;
            private String elementPicture;
            private String elementPlace;
            private String elementRemarks;
            private String elementType;
            private String elementUserStatus;
            private String interactiveIndex;
            private String lastId;
            /**
             * Kept as a String, so sorting entries by it is lexicographic: "10" sorts before "9"
             * unless the values are parsed first.
             */
            private String no;
            private String projectTime;
            private String recommendIndex;
            private String sceneTime;
            /**
             * The only field in this type with a preset. It reads as the empty string until set,
             * while the others read null.
             */
            private String clockIn = "";

            public String getClockIn() {
                return clockIn;
            }

            public void setClockIn(String clockIn) {
                this.clockIn = clockIn;
            }

            public String getElementId() {
                return elementId;
            }

            public void setElementId(String elementId) {
                this.elementId = elementId;
            }

            public String getElementName() {
                return elementName;
            }

            public void setElementName(String elementName) {
                this.elementName = elementName;
            }

            public String getElementPicture() {
                return elementPicture;
            }

            public void setElementPicture(String elementPicture) {
                this.elementPicture = elementPicture;
            }

            public String getElementPlace() {
                return elementPlace;
            }

            public void setElementPlace(String elementPlace) {
                this.elementPlace = elementPlace;
            }

            public String getElementRemarks() {
                return elementRemarks;
            }

            public void setElementRemarks(String elementRemarks) {
                this.elementRemarks = elementRemarks;
            }

            public String getElementType() {
                return elementType;
            }

            public void setElementType(String elementType) {
                this.elementType = elementType;
            }

            public String getElementUserStatus() {
                return elementUserStatus;
            }

            public void setElementUserStatus(String elementUserStatus) {
                this.elementUserStatus = elementUserStatus;
            }

            public String getInteractiveIndex() {
                return interactiveIndex;
            }

            public void setInteractiveIndex(String interactiveIndex) {
                this.interactiveIndex = interactiveIndex;
            }

            public String getLastId() {
                return lastId;
            }

            public void setLastId(String lastId) {
                this.lastId = lastId;
            }

            public String getNo() {
                return no;
            }

            public void setNo(String no) {
                this.no = no;
            }

            public String getProjectTime() {
                return projectTime;
            }

            public void setProjectTime(String projectTime) {
                this.projectTime = projectTime;
            }

            public String getRecommendIndex() {
                return recommendIndex;
            }

            public void setRecommendIndex(String recommendIndex) {
                this.recommendIndex = recommendIndex;
            }

            public String getSceneTime() {
                return sceneTime;
            }

            public void setSceneTime(String sceneTime) {
                this.sceneTime = sceneTime;
            }
        }

        /**
         * Pairs one picture value with its name in a single object, unlike the two parallel String
         * lists on the route.
         */
        public static class ImgListBean {

            private String routePicture;
            private String routePictureName;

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
        }
    }
}
