/*
 * Holds venue and exhibit counts, page, page size and page total, a status block, two loosely
 * typed lists and a typed list of auditorium records. Like the other beans it only stores and
 * returns what setters receive, with ints defaulting to 0 and references to null. Unlike PlayBean
 * it neither implements Serializable nor overrides toString. Java object serialization of it
 * therefore throws NotSerializableException, and printing it gives only the class name and hash
 * code.
 */
package com.telrenor.museum.beans;

import java.util.List;

public class PlaySearchBean {

    private int venueNum;
    private int exhibitsNum;
    /**
     * page, pagesize and pageTotal are stored independently; nothing derives pageTotal from the
     * others or keeps page within pageTotal, so a caller must check them itself.
     */
    private int page;
    private int pagesize;
    private int pageTotal;
    private RespInfoBean RespInfo;
    /**
     * filmList and venueList are typed Object, so their runtime type depends on whoever calls the
     * setter; callers must test with instanceof before casting, or a ClassCastException follows.
     */
    private Object filmList;
    private Object venueList;
    private List<AuditoriumListBean> auditoriumList;

    public Object getFilmList() {
        return filmList;
    }

    public void setFilmList(Object filmList) {
        this.filmList = filmList;
    }

    public Object getVenueList() {
        return venueList;
    }

    public void setVenueList(Object venueList) {
        this.venueList = venueList;
    }

    public int getVenueNum() {
        return venueNum;
    }

    public void setVenueNum(int venueNum) {
        this.venueNum = venueNum;
    }

    public int getExhibitsNum() {
        return exhibitsNum;
    }

    public void setExhibitsNum(int exhibitsNum) {
        this.exhibitsNum = exhibitsNum;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    public List<AuditoriumListBean> getAuditoriumList() {
        return auditoriumList;
    }

    public void setAuditoriumList(List<AuditoriumListBean> auditoriumList) {
        this.auditoriumList = auditoriumList;
    }

    /**
     * Separate from PlayBean.RespInfoBean: fields here start with capitals (Transno, ErrorCode,
     * ErrorMessage) while the getters carry the same names as in the other class, and there is no
     * toString.
     */
    public static class RespInfoBean {

        private String Transno;
        private String ErrorCode;
        private String ErrorMessage;

        public String getErrorCode() {
            return ErrorCode;
        }

        public void setErrorCode(String ErrorCode) {
            this.ErrorCode = ErrorCode;
        }

        public String getErrorMessage() {
            return ErrorMessage;
        }

        public void setErrorMessage(String ErrorMessage) {
            this.ErrorMessage = ErrorMessage;
        }

        public String getTransno() {
            return Transno;
        }

        public void setTransno(String Transno) {
            this.Transno = Transno;
        }
    }

    /**
     * Auditorium record mixing int counters with string flags; auditoriumShareBool and
     * collectionFlag are strings, so code testing them compares text and must allow null.
     */
    public static class AuditoriumListBean {

        private String auditoriumType;
        private String auditoriumId;
        private String auditoriumImgType;
        private String auditoriumImgUrl;
        private String auditoriumTitle;
        private String auditoriumDate;
        /**
         * These counters are ints that read 0 when never set.
         */
        private int auditoriumBrowse;
        private int auditoriumCollect;
        private int auditoriumShare;
        private String auditoriumShareBool;
        /**
         * audioFlag and videoFlag are typed Object, so their runtime type is whatever the setter
         * received and must be checked before use.
         */
        private Object audioFlag;
        private Object videoFlag;
        private String collectionFlag;

        public String getCollectionFlag() {
            return collectionFlag;
        }

        public void setCollectionFlag(String collectionFlag) {
            this.collectionFlag = collectionFlag;
        }

        public String getAuditoriumType() {
            return auditoriumType;
        }

        public void setAuditoriumType(String auditoriumType) {
            this.auditoriumType = auditoriumType;
        }

        public String getAuditoriumId() {
            return auditoriumId;
        }

        public void setAuditoriumId(String auditoriumId) {
            this.auditoriumId = auditoriumId;
        }

        public String getAuditoriumImgType() {
            return auditoriumImgType;
        }

        public void setAuditoriumImgType(String auditoriumImgType) {
            this.auditoriumImgType = auditoriumImgType;
        }

        public String getAuditoriumImgUrl() {
            return auditoriumImgUrl;
        }

        public void setAuditoriumImgUrl(String auditoriumImgUrl) {
            this.auditoriumImgUrl = auditoriumImgUrl;
        }

        public String getAuditoriumTitle() {
            return auditoriumTitle;
        }

        public void setAuditoriumTitle(String auditoriumTitle) {
            this.auditoriumTitle = auditoriumTitle;
        }

        public String getAuditoriumDate() {
            return auditoriumDate;
        }

        public void setAuditoriumDate(String auditoriumDate) {
            this.auditoriumDate = auditoriumDate;
        }

        public int getAuditoriumBrowse() {
            return auditoriumBrowse;
        }

        public void setAuditoriumBrowse(int auditoriumBrowse) {
            this.auditoriumBrowse = auditoriumBrowse;
        }

        public int getAuditoriumCollect() {
            return auditoriumCollect;
        }

        public void setAuditoriumCollect(int auditoriumCollect) {
            this.auditoriumCollect = auditoriumCollect;
        }

        public int getAuditoriumShare() {
            return auditoriumShare;
        }

        public void setAuditoriumShare(int auditoriumShare) {
            this.auditoriumShare = auditoriumShare;
        }

        public String getAuditoriumShareBool() {
            return auditoriumShareBool;
        }

        public void setAuditoriumShareBool(String auditoriumShareBool) {
            this.auditoriumShareBool = auditoriumShareBool;
        }

        public Object getAudioFlag() {
            return audioFlag;
        }

        public void setAudioFlag(Object audioFlag) {
            this.audioFlag = audioFlag;
        }

        /**
         * Returns the stored Object as is; a null result means either nothing was set or null was
         * set explicitly.
         */
        public Object getVideoFlag() {
            return videoFlag;
        }

        public void setVideoFlag(Object videoFlag) {
            this.videoFlag = videoFlag;
        }
    }
}
