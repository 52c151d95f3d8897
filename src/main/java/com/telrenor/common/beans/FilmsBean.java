/*
 * Holds a list of film records with a RespInfoBean of error code, error message and transno, in
 * the same shape as the other response beans here but with its own nested types. FilmListBean
 * keeps sixteen String fields, so collectCount, filmDuration, filmScore, footprintDate and
 * releaseTime stay text for the caller to convert. Only areaCode starts as an empty string; every
 * other field starts null. The accessors store and return values exactly as given.
 */
package com.telrenor.common.beans;

import java.util.List;

public class FilmsBean {

    /**
     * The capital R in RespInfo differs from the respInfo property implied by getRespInfo and
     * setRespInfo, so field-based and accessor-based tools see different names.
     */
    private RespInfoBean RespInfo;
    /**
     * Null until setFilmList runs, and kept by reference, so the getter returns the very list
     * passed in.
     */
    private List<FilmListBean> filmList;

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    public List<FilmListBean> getFilmList() {
        return filmList;
    }

    public void setFilmList(List<FilmListBean> filmList) {
        this.filmList = filmList;
    }

    /**
     * A separate type from the RespInfoBean classes nested in the other beans, even though the
     * three fields match.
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

    public static class FilmListBean {

        /**
         * Starts as an empty string, so getAreaCode returns "" rather than null on an entry whose
         * setter never ran. setAreaCode(null) still stores null, so the default covers only the
         * unset case.
         */
        private String areaCode = "";
        /**
         * collectCount is text, so incrementing or summing it means parsing it first.
         */
        private String collectCount;
        private String filmAddress;
        /**
         * filmDuration carries no unit in this class; the string is kept exactly as set.
         */
        private String filmDuration;
        private String filmId;
        private String filmImg;
        private String filmIntroduction;
        private String filmName;
        /**
         * filmScore is compared as text unless parsed. As Strings, "10" sorts before "9" because
         * '1' comes before '9', so any ranking must convert to a number first.
         */
        private String filmScore;
        private String filmType;
        private String filmUrl;
        private String footprintDate;
        private String releaseTime;
        private String validStatus;
        private String venueId;
        private String venueName;

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getCollectCount() {
            return collectCount;
        }

        public void setCollectCount(String collectCount) {
            this.collectCount = collectCount;
        }

        public String getFilmAddress() {
            return filmAddress;
        }

        public void setFilmAddress(String filmAddress) {
            this.filmAddress = filmAddress;
        }

        public String getFilmDuration() {
            return filmDuration;
        }

        public void setFilmDuration(String filmDuration) {
            this.filmDuration = filmDuration;
        }

        public String getFilmId() {
            return filmId;
        }

        public void setFilmId(String filmId) {
            this.filmId = filmId;
        }

        public String getFilmImg() {
            return filmImg;
        }

        public void setFilmImg(String filmImg) {
            this.filmImg = filmImg;
        }

        public String getFilmIntroduction() {
            return filmIntroduction;
        }

        public void setFilmIntroduction(String filmIntroduction) {
            this.filmIntroduction = filmIntroduction;
        }

        public String getFilmName() {
            return filmName;
        }

        public void setFilmName(String filmName) {
            this.filmName = filmName;
        }

        public String getFilmScore() {
            return filmScore;
        }

        public void setFilmScore(String filmScore) {
            this.filmScore = filmScore;
        }

        public String getFilmType() {
            return filmType;
        }

        public void setFilmType(String filmType) {
            this.filmType = filmType;
        }

        public String getFilmUrl() {
            return filmUrl;
        }

        public void setFilmUrl(String filmUrl) {
            this.filmUrl = filmUrl;
        }

        public String getFootprintDate() {
            return footprintDate;
        }

        public void setFootprintDate(String footprintDate) {
            this.footprintDate = footprintDate;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public String getValidStatus() {
            return validStatus;
        }

        public void setValidStatus(String validStatus) {
            this.validStatus = validStatus;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getVenueName() {
            return venueName;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }
    }
}
