/*
 * Holds one element lookup response as a plain two-part object. RespInfoBean carries the status
 * values and ElementInfoBean the element's details, each with getters, setters and a toString for
 * logging. Every scalar is kept as a String, including numeric-looking ones such as elementId,
 * mapScale and the coordinate pair. Nothing here validates or converts a value, so callers parse
 * values themselves.
 */
package com.torrerio.dnavi.base;

import java.util.List;

/**
 * Both parts stay null until they are set, so if a response lacks either key, that getter returns
 * null.
 */
public class ElementInfo2 {

    /**
     * RespInfo : {"errorCode":"0","errorMessage":"检索成功","transno":"952af5b1a1aa27a"}
     * elementInfo : {"areaCode":"441800","audio":"","elementId":"1251","elementName":"达荫湖地震遗址","elementType":"1","exhibitsSceneStartTime":"","lastId":"","lineUp":"0","mapCoordinate":"111.16838799999999,23.619251 ","mapFloor":"F3","mapImageUrl":"","mapMiniImage":"","mapScale":"0","picture":"","star":"","url":"","venueId":"441800","routeList":[]}
     */

    private RespInfoBean RespInfo;
    private ElementInfoBean elementInfo;

    @Override
    public String toString() {
        // The nested beans print through their own toString, so the whole response logs as one
        // line; a null part prints as null.
        return "ElementInfo2{" +
                "RespInfo=" + RespInfo +
                ", elementInfo=" + elementInfo +
                '}';
    }

    /**
     * The field keeps the capital R of the "RespInfo" key in the sample response, while the
     * accessors use the usual getRespInfo/setRespInfo form. A mapper that binds by field name
     * depends on that exact spelling.
     */
    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    public ElementInfoBean getElementInfo() {
        return elementInfo;
    }

    public void setElementInfo(ElementInfoBean elementInfo) {
        this.elementInfo = elementInfo;
    }

    /**
     * Status part of the response. In the sample, errorCode is the string "0" next to a success
     * message. Because it is a String, a test against it compares strings, e.g.
     * "0".equals(getErrorCode()), not integers.
     */
    public static class RespInfoBean {
        /**
         * errorCode : 0
         * errorMessage : 检索成功
         * transno : 952af5b1a1aa27a
         */

        private String errorCode;
        private String errorMessage;
        private String transno;

        @Override
        public String toString() {
            // Each value sits in single quotes, so an empty string shows as '' and a null field
            // prints as 'null', the same as the four-letter string "null".
            return "RespInfoBean{" +
                    "errorCode='" + errorCode + '\'' +
                    ", errorMessage='" + errorMessage + '\'' +
                    ", transno='" + transno + '\'' +
                    '}';
        }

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
     * Element detail part. The sample sends most optional fields as empty strings rather than
     * leaving them out, so a missing value can arrive as "" as well as null.
     */
    public static class ElementInfoBean {
        /**
         * areaCode : 441800
         * audio :
         * elementId : 1251
         * elementName : 达荫湖地震遗址
         * elementType : 1
         * exhibitsSceneStartTime :
         * lastId :
         * lineUp : 0
         * mapCoordinate : 111.16838799999999,23.619251
         * mapFloor : F3
         * mapImageUrl :
         * mapMiniImage :
         * mapScale : 0
         * picture :
         * star :
         * url :
         * venueId : 441800
         * routeList : []
         */

        private String areaCode;
        private String audio;
        private String elementId;
        private String elementName;
        private String elementType;
        private String exhibitsSceneStartTime;
        private String lastId;
        private String lineUp;
        /**
         * One string holding two comma-separated numbers. The sample value ends with a space, so a
         * reader splits on the comma and trims each part before parsing:
         * "111.16838799999999,23.619251 " yields 111.16838799999999 and 23.619251.
         */
        private String mapCoordinate;
        /**
         * A floor label such as "F3", not a number.
         */
        private String mapFloor;
        private String mapImageUrl;
        private String mapMiniImage;
        private String mapScale;
        private String picture;
        private String star;
        private String url;
        private String venueId;
        /**
         * The element type is unspecified and the sample list is empty, so a reader gets each
         * element as Object and has to cast it.
         */
        private List<?> routeList;

        @Override
        public String toString() {
            // routeList prints with the list's own toString and without quotes, unlike the String
            // fields.
            return "ElementInfoBean{" +
                    "areaCode='" + areaCode + '\'' +
                    ", audio='" + audio + '\'' +
                    ", elementId='" + elementId + '\'' +
                    ", elementName='" + elementName + '\'' +
                    ", elementType='" + elementType + '\'' +
                    ", exhibitsSceneStartTime='" + exhibitsSceneStartTime + '\'' +
                    ", lastId='" + lastId + '\'' +
                    ", lineUp='" + lineUp + '\'' +
                    ", mapCoordinate='" + mapCoordinate + '\'' +
                    ", mapFloor='" + mapFloor + '\'' +
                    ", mapImageUrl='" + mapImageUrl + '\'' +
                    ", mapMiniImage='" + mapMiniImage + '\'' +
                    ", mapScale='" + mapScale + '\'' +
                    ", picture='" + picture + '\'' +
                    ", star='" + star + '\'' +
                    ", url='" + url + '\'' +
                    ", venueId='" + venueId + '\'' +
                    ", routeList=" + routeList +
                    '}';
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getAudio() {
            return audio;
        }

        public void setAudio(String audio) {
            this.audio = audio;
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

        public String getElementType() {
            return elementType;
        }

        public void setElementType(String elementType) {
            this.elementType = elementType;
        }

        public String getExhibitsSceneStartTime() {
            return exhibitsSceneStartTime;
        }

        public void setExhibitsSceneStartTime(String exhibitsSceneStartTime) {
            this.exhibitsSceneStartTime = exhibitsSceneStartTime;
        }

        public String getLastId() {
            return lastId;
        }

        public void setLastId(String lastId) {
            this.lastId = lastId;
        }

        public String getLineUp() {
            return lineUp;
        }

        public void setLineUp(String lineUp) {
            this.lineUp = lineUp;
        }

        public String getMapCoordinate() {
            return mapCoordinate;
        }

        public void setMapCoordinate(String mapCoordinate) {
            this.mapCoordinate = mapCoordinate;
        }

        public String getMapFloor() {
            return mapFloor;
        }

        public void setMapFloor(String mapFloor) {
            this.mapFloor = mapFloor;
        }

        public String getMapImageUrl() {
            return mapImageUrl;
        }

        public void setMapImageUrl(String mapImageUrl) {
            this.mapImageUrl = mapImageUrl;
        }

        public String getMapMiniImage() {
            return mapMiniImage;
        }

        public void setMapMiniImage(String mapMiniImage) {
            this.mapMiniImage = mapMiniImage;
        }

        public String getMapScale() {
            return mapScale;
        }

        public void setMapScale(String mapScale) {
            this.mapScale = mapScale;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public List<?> getRouteList() {
            return routeList;
        }

        /**
         * Stores the caller's list reference itself, so later changes to that list show through
         * getRouteList.
         */
        public void setRouteList(List<?> routeList) {
            this.routeList = routeList;
        }
    }
}
