/*
 * Holds a response as plain mutable data: a RespInfoBean with three strings, and a list of
 * DataBean entries that each pair a date string with eight lists of nested item beans. Every
 * method in the file either returns a field or assigns its argument to that field, so nothing is
 * validated, computed, copied or kept consistent between fields. Callers fill an object through
 * the setters (or by any mechanism that writes the fields) and read it back through the getters.
 * No call order is required, but reading before writing yields the field's initial value, which is
 * null for some fields and the empty string for others. Lists are shared by reference with whoever
 * passed them in or fetched them.
 */
package com.telrenor.me.bean;

import java.util.List;

/**
 * Top-level holder with no declared constructor, so only the implicit no-argument one exists and
 * both fields start as null; equals, hashCode and toString are not overridden, so two instances
 * with identical content still compare unequal and print as identity strings.
 */
public class FootBean {

    /**
     * The field name keeps a leading capital while the accessors below follow the JavaBeans
     * pattern, so accessor-based introspection reports the property as respInfo whereas anything
     * reading declared field names sees RespInfo; renaming either side changes which name such a
     * reader finds.
     */
    private RespInfoBean RespInfo;
    /**
     * Null until setData is called; an empty list and a missing list are therefore two different
     * states that readers must tell apart.
     */
    private List<DataBean> data;

    /**
     * Returns the stored reference itself, so changes a caller makes to the returned RespInfoBean
     * are visible to every other holder of this FootBean.
     */
    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    /**
     * Assigns whatever is passed, including null, with no check and no copy.
     */
    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    /**
     * Hands out the internal list, not a copy: adding or removing DataBean entries through the
     * result changes this object's contents directly, and the result is null if nothing was set.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list object, so later edits the caller makes to that list show up here
     * too; pass a fresh list if independent state is needed.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an enclosing FootBean; all three fields
     * are plain strings that start as null and are stored exactly as given.
     */
    public static class RespInfoBean {

        /**
         * Kept as a string rather than a number, so comparisons against expected values are string
         * comparisons and a null field must be handled before calling methods on it.
         */
        private String errorCode;
        private String errorMessage;
        private String transno;

        /**
         * Returns null when setErrorCode was never called, because the field has no initializer.
         */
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

        /**
         * Returns the stored string unchanged; the class attaches no format to it.
         */
        public String getTransno() {
            return transno;
        }

        public void setTransno(String transno) {
            this.transno = transno;
        }
    }

    /**
     * One entry of FootBean's data list: a date string plus eight independent lists, each null
     * until its setter runs; nothing links the lists to the date or to each other, so a caller may
     * fill any subset and readers must null-check each list separately.
     */
    public static class DataBean {

        /**
         * Stored as free text; no parsing or range check happens here, so any ordering by date
         * must be done by the caller on the string or after parsing it.
         */
        private String date;
        /**
         * All eight list fields below lack initializers, so a freshly created DataBean returns
         * null from every list getter, not an empty list.
         */
        private List<FilmListBean> filmList;
        private List<NoticeListBean> noticeList;
        private List<ExhibitionListBean> exhibitionList;
        private List<AuditoriumListBean> auditoriumList;
        private List<ExhibitsListBean> exhibitsList;
        private List<NewsListBean> newsList;
        private List<ActivityListBean> activityList;
        private List<VolunteerListBean> volunteerList;

        /**
         * Like every list getter in this class, returns the live list, so mutating it mutates this
         * DataBean.
         */
        public List<VolunteerListBean> getVolunteerList() {
            return volunteerList;
        }

        /**
         * Stores the passed reference as is; passing null clears the list back to its initial
         * state.
         */
        public void setVolunteerList(List<VolunteerListBean> volunteerList) {
            this.volunteerList = volunteerList;
        }

        public List<ExhibitionListBean> getExhibitionList() {
            return exhibitionList;
        }

        public void setExhibitionList(List<ExhibitionListBean> exhibitionList) {
            this.exhibitionList = exhibitionList;
        }

        public List<ActivityListBean> getActivityList() {
            return activityList;
        }

        public void setActivityList(List<ActivityListBean> activityList) {
            this.activityList = activityList;
        }

        public List<NoticeListBean> getNoticeList() {
            return noticeList;
        }

        public void setNoticeList(List<NoticeListBean> noticeList) {
            this.noticeList = noticeList;
        }

        /**
         * Returns null until setFilmList runs; iterating the result without a null check throws
         * NullPointerException for an unfilled entry.
         */
        public List<FilmListBean> getFilmList() {
            return filmList;
        }

        public void setFilmList(List<FilmListBean> filmList) {
            this.filmList = filmList;
        }

        public List<AuditoriumListBean> getAuditoriumList() {
            return auditoriumList;
        }

        public void setAuditoriumList(List<AuditoriumListBean> auditoriumList) {
            this.auditoriumList = auditoriumList;
        }

        public List<ExhibitsListBean> getExhibitsList() {
            return exhibitsList;
        }

        public void setExhibitsList(List<ExhibitsListBean> exhibitsList) {
            this.exhibitsList = exhibitsList;
        }

        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        public void setNewsList(List<NewsListBean> newsList) {
            this.newsList = newsList;
        }

        /**
         * Returns null for an entry whose date was never set.
         */
        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        /**
         * Item bean whose fields mix two initial states: onState and areaCode start as the empty
         * string, while every field declared after the accessors starts as null. Example: new
         * FilmListBean().getOnState() returns "" but getFilmName() returns null, so code treating
         * both as missing must test for both.
         */
        public static class FilmListBean {
            /**
             * The empty-string initializer only covers objects whose setter is never called;
             * setOnState(null) still leaves null here.
             */
            private String onState = "";
            private String areaCode = "";



            /**
             * Returns "" on an untouched instance because of the initializer above.
             */
            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public String getOnState() {
                return onState;
            }

            public void setOnState(String onState) {
                this.onState = onState;
            }

            /**
             * These fields carry no initializer and so read as null until set, unlike the two
             * above.
             */
            private String columnId;
            /**
             * Counts, durations and scores in this class are strings, so numeric use needs
             * parsing, and parsing must allow for a null value.
             */
            private String collectCount;
            private String filmAddress;
            private String filmDuration;
            private String filmId;
            private String filmImg;
            private String filmIntroduction;
            private String filmName;
            /**
             * Held as text; any numeric rating use requires the caller to parse and to handle null
             * or malformed values.
             */
            private String filmScore;
            private String filmType;
            private String filmUrl;
            private String footprintDate;
            /**
             * Stored as an unparsed string; comparing two such values with compareTo only orders
             * them chronologically if both use the same fixed-width format.
             */
            private String releaseTime;
            private String validStatus;
            private String venueId;
            private String venueName;

            public String getColumnId() {
                return columnId;
            }

            public void setColumnId(String columnId) {
                this.columnId = columnId;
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

            /**
             * Returns the identifier string exactly as stored; the bean does not check uniqueness
             * across entries in the same list.
             */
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

        /**
         * Item bean in which every field except isRelease starts as null; isRelease alone starts
         * as the empty string, so an untouched instance returns "" from getIsRelease and null from
         * every other getter.
         */
        public static class NoticeListBean {

            private String columnId;
            private String footprintDate;
            /**
             * Browse, collect and share tallies here are strings, so adding or comparing them
             * numerically requires parsing and a null check first.
             */
            private String noticeBrowse;
            private String noticeCollect;
            private String noticeContent;
            private String noticeId;
            private String noticeImg;
            private String noticeShare;
            private String noticeTitle;
            private String releaseTime;
            private String validStatus;
            private String venueId;
            private String venueName;
            /**
             * The initializer gives "" only until a setter assigns something else, null included.
             */
            private String isRelease = "";

            /**
             * Returns "" on a fresh instance, which distinguishes "never set" from an explicit
             * setIsRelease(null) only if callers never pass null.
             */
            public String getIsRelease() {
                return isRelease;
            }

            public void setIsRelease(String isRelease) {
                this.isRelease = isRelease;
            }
            public String getColumnId() {
                return columnId;
            }

            public void setColumnId(String columnId) {
                this.columnId = columnId;
            }

            public String getFootprintDate() {
                return footprintDate;
            }

            public void setFootprintDate(String footprintDate) {
                this.footprintDate = footprintDate;
            }

            public String getNoticeBrowse() {
                return noticeBrowse;
            }

            public void setNoticeBrowse(String noticeBrowse) {
                this.noticeBrowse = noticeBrowse;
            }

            public String getNoticeCollect() {
                return noticeCollect;
            }

            public void setNoticeCollect(String noticeCollect) {
                this.noticeCollect = noticeCollect;
            }

            /**
             * Returns whatever text was stored; the bean does not trim, escape or limit its
             * length.
             */
            public String getNoticeContent() {
                return noticeContent;
            }

            public void setNoticeContent(String noticeContent) {
                this.noticeContent = noticeContent;
            }

            public String getNoticeId() {
                return noticeId;
            }

            public void setNoticeId(String noticeId) {
                this.noticeId = noticeId;
            }

            public String getNoticeImg() {
                return noticeImg;
            }

            public void setNoticeImg(String noticeImg) {
                this.noticeImg = noticeImg;
            }

            public String getNoticeShare() {
                return noticeShare;
            }

            public void setNoticeShare(String noticeShare) {
                this.noticeShare = noticeShare;
            }

            public String getNoticeTitle() {
                return noticeTitle;
            }

            public void setNoticeTitle(String noticeTitle) {
                this.noticeTitle = noticeTitle;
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

        /**
         * Item bean mixing three initial states: onState, areaCode and exhibitsCount start as "",
         * exhibitionCount is a primitive int starting at 0, and the remaining fields start as
         * null.
         */
        public static class ExhibitionListBean {
            /**
             * Only reading through the getter of an untouched instance yields ""; the setter can
             * replace it with null.
             */
            private String onState = "";
            private String areaCode = "";


            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public String getOnState() {
                return onState;
            }

            public void setOnState(String onState) {
                this.onState = onState;
            }

            private String exhibitionContent;
            /**
             * Primitive int, so it can never be null and reads 0 when not set, which makes
             * "absent" and "zero" indistinguishable; its sibling exhibitsCount below is a string
             * instead, so the two counts need different handling.
             */
            private int exhibitionCount;
            private String exhibitionId;
            private String exhibitionImg;
            private String exhibitionIntroduction;
            private String exhibitionName;
            private String exhibitionType;
            private String exhibitionUrl;
            private String footprintDate;
            private String releaseTime;
            private String validStatus;
            private String venueId;
            private String venueName;

            /**
             * A count held as a string that starts as "", so converting it to a number must handle
             * "" as well as any null assigned through the setter.
             */
            private String exhibitsCount = "";

            /**
             * Returns "" for an instance whose setter was never called.
             */
            public String getExhibitsCount() {
                return exhibitsCount;
            }

            public void setExhibitsCount(String exhibitsCount) {
                this.exhibitsCount = exhibitsCount;
            }

            public String getVenueId() {
                return venueId;
            }

            public void setVenueId(String venueId) {
                this.venueId = venueId;
            }

            public String getValidStatus() {
                return validStatus;
            }

            public void setValidStatus(String validStatus) {
                this.validStatus = validStatus;
            }





            public String getExhibitionId() {
                return exhibitionId;
            }

            public void setExhibitionId(String exhibitionId) {
                this.exhibitionId = exhibitionId;
            }

            public String getExhibitionName() {
                return exhibitionName;
            }

            public void setExhibitionName(String exhibitionName) {
                this.exhibitionName = exhibitionName;
            }

            public String getExhibitionImg() {
                return exhibitionImg;
            }

            public void setExhibitionImg(String exhibitionImg) {
                this.exhibitionImg = exhibitionImg;
            }

            public String getExhibitionUrl() {
                return exhibitionUrl;
            }

            public void setExhibitionUrl(String exhibitionUrl) {
                this.exhibitionUrl = exhibitionUrl;
            }

            /**
             * Returns 0 on a fresh instance; no bound or sign check exists, so negative values set
             * by a caller come back unchanged.
             */
            public int getExhibitionCount() {
                return exhibitionCount;
            }

            /**
             * Takes a primitive int, so a null cannot be stored and any value in int range is
             * accepted as is.
             */
            public void setExhibitionCount(int exhibitionCount) {
                this.exhibitionCount = exhibitionCount;
            }

            public String getExhibitionContent() {
                return exhibitionContent;
            }

            public void setExhibitionContent(String exhibitionContent) {
                this.exhibitionContent = exhibitionContent;
            }

            public String getExhibitionIntroduction() {
                return exhibitionIntroduction;
            }

            public void setExhibitionIntroduction(String exhibitionIntroduction) {
                this.exhibitionIntroduction = exhibitionIntroduction;
            }

            public String getExhibitionType() {
                return exhibitionType;
            }

            public void setExhibitionType(String exhibitionType) {
                this.exhibitionType = exhibitionType;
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

            public String getVenueName() {
                return venueName;
            }

            public void setVenueName(String venueName) {
                this.venueName = venueName;
            }
        }

        /**
         * Item bean whose first five fields start as "" and whose remaining fields, from
         * collectionFlag on, start as null; for example a fresh instance returns "" from
         * getColumnId but null from getAuditoriumTitle.
         */
        public static class AuditoriumListBean {
            /**
             * These empty-string initializers apply per instance at construction; a setter call
             * with null overrides them.
             */
            private String praiseNumer = "";
            private String columnId = "";
            private String isRelease = "";
            private String tencentUrl = "";
            private String sourceName = "";

            public String getSourceName() {
                return sourceName;
            }

            public void setSourceName(String sourceName) {
                this.sourceName = sourceName;
            }


            /**
             * Returns the stored string; like the other tallies in this file it is text, not a
             * number.
             */
            public String getPraiseNumer() {
                return praiseNumer;
            }

            public void setPraiseNumer(String praiseNumer) {
                this.praiseNumer = praiseNumer;
            }

            public String getTencentUrl() {
                return tencentUrl;
            }

            public void setTencentUrl(String tencentUrl) {
                this.tencentUrl = tencentUrl;
            }

            public String getIsRelease() {
                return isRelease;
            }

            public void setIsRelease(String isRelease) {
                this.isRelease = isRelease;
            }

            public String getColumnId() {
                return columnId;
            }

            public void setColumnId(String columnId) {
                this.columnId = columnId;
            }


            /**
             * Starts as null here, whereas the same-named field in NewsListBean starts as "", so
             * shared code reading both must accept either value for "not set".
             */
            private String collectionFlag;

            public String getCollectionFlag() {
                return collectionFlag;
            }

            public void setCollectionFlag(String collectionFlag) {
                this.collectionFlag = collectionFlag;
            }


            /**
             * None of these fields has an initializer, so each getter below returns null until its
             * setter runs.
             */
            private String audioFlag;
            private String auditoriumBrowse;
            private String auditoriumCollect;
            private String auditoriumDate;
            private String auditoriumId;
            private String auditoriumImg;
            private String auditoriumShare;
            private String auditoriumShareBool;
            private String auditoriumTitle;
            private String auditoriumUrl;
            private String footprintDate;
            /**
             * A single string here, while ActivityListBean stores labels as List<String>; code
             * handling labels from both beans cannot treat them the same way.
             */
            private String labelList;
            private String topStatus;
            private String validStatus;
            private String videoFlag;

            public String getAudioFlag() {
                return audioFlag;
            }

            public void setAudioFlag(String audioFlag) {
                this.audioFlag = audioFlag;
            }

            public String getAuditoriumBrowse() {
                return auditoriumBrowse;
            }

            public void setAuditoriumBrowse(String auditoriumBrowse) {
                this.auditoriumBrowse = auditoriumBrowse;
            }

            public String getAuditoriumCollect() {
                return auditoriumCollect;
            }

            public void setAuditoriumCollect(String auditoriumCollect) {
                this.auditoriumCollect = auditoriumCollect;
            }

            public String getAuditoriumDate() {
                return auditoriumDate;
            }

            public void setAuditoriumDate(String auditoriumDate) {
                this.auditoriumDate = auditoriumDate;
            }

            public String getAuditoriumId() {
                return auditoriumId;
            }

            public void setAuditoriumId(String auditoriumId) {
                this.auditoriumId = auditoriumId;
            }

            public String getAuditoriumImg() {
                return auditoriumImg;
            }

            public void setAuditoriumImg(String auditoriumImg) {
                this.auditoriumImg = auditoriumImg;
            }

            public String getAuditoriumShare() {
                return auditoriumShare;
            }

            public void setAuditoriumShare(String auditoriumShare) {
                this.auditoriumShare = auditoriumShare;
            }

            /**
             * Held as a string even though the name suggests a flag, so callers comparing it must
             * compare text rather than a boolean.
             */
            public String getAuditoriumShareBool() {
                return auditoriumShareBool;
            }

            public void setAuditoriumShareBool(String auditoriumShareBool) {
                this.auditoriumShareBool = auditoriumShareBool;
            }

            public String getAuditoriumTitle() {
                return auditoriumTitle;
            }

            public void setAuditoriumTitle(String auditoriumTitle) {
                this.auditoriumTitle = auditoriumTitle;
            }

            public String getAuditoriumUrl() {
                return auditoriumUrl;
            }

            public void setAuditoriumUrl(String auditoriumUrl) {
                this.auditoriumUrl = auditoriumUrl;
            }

            public String getFootprintDate() {
                return footprintDate;
            }

            public void setFootprintDate(String footprintDate) {
                this.footprintDate = footprintDate;
            }

            /**
             * Returns the raw stored string; no splitting into separate labels happens in this
             * class.
             */
            public String getLabelList() {
                return labelList;
            }

            public void setLabelList(String labelList) {
                this.labelList = labelList;
            }

            public String getTopStatus() {
                return topStatus;
            }

            public void setTopStatus(String topStatus) {
                this.topStatus = topStatus;
            }

            public String getValidStatus() {
                return validStatus;
            }

            public void setValidStatus(String validStatus) {
                this.validStatus = validStatus;
            }

            public String getVideoFlag() {
                return videoFlag;
            }

            public void setVideoFlag(String videoFlag) {
                this.videoFlag = videoFlag;
            }
        }

        /**
         * Item bean in which no field has an initializer, so a fresh instance returns null from
         * every getter, including the list getter.
         */
        public static class ExhibitsListBean {

            private String areaCode;
            private String exhibitionId;
            private String exhibitsAI;
            private String exhibitsAR;
            private String exhibitsAddress;
            private String exhibitsContent;
            private String exhibitsCoordinate;
            private String exhibitsId;
            private String exhibitsImg;
            private String exhibitsImgMini;
            private String exhibitsLabel;
            private String exhibitsName;
            private String onState;
            private String recmmondFlag;
            /**
             * The one list field in this class; null until set, and shared by reference like the
             * other lists in this file.
             */
            private List<String> resourcesList;

            /**
             * Hands back the internal list, so adding entries through the result changes this
             * bean.
             */
            public List<String> getResourcesList() {
                return resourcesList;
            }

            /**
             * Keeps the caller's list object; later edits to it by the caller are seen here.
             */
            public void setResourcesList(List<String> resourcesList) {
                this.resourcesList = resourcesList;
            }

            private String validStatus;
            private String venueId;
            private String venueName;
            private String videoFlag;

            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public String getExhibitionId() {
                return exhibitionId;
            }

            public void setExhibitionId(String exhibitionId) {
                this.exhibitionId = exhibitionId;
            }

            public String getExhibitsAI() {
                return exhibitsAI;
            }

            public void setExhibitsAI(String exhibitsAI) {
                this.exhibitsAI = exhibitsAI;
            }

            public String getExhibitsAR() {
                return exhibitsAR;
            }

            public void setExhibitsAR(String exhibitsAR) {
                this.exhibitsAR = exhibitsAR;
            }

            public String getExhibitsAddress() {
                return exhibitsAddress;
            }

            public void setExhibitsAddress(String exhibitsAddress) {
                this.exhibitsAddress = exhibitsAddress;
            }

            public String getExhibitsContent() {
                return exhibitsContent;
            }

            public void setExhibitsContent(String exhibitsContent) {
                this.exhibitsContent = exhibitsContent;
            }

            /**
             * Returns the coordinate as one unparsed string; splitting it into components is left
             * to the caller.
             */
            public String getExhibitsCoordinate() {
                return exhibitsCoordinate;
            }

            public void setExhibitsCoordinate(String exhibitsCoordinate) {
                this.exhibitsCoordinate = exhibitsCoordinate;
            }

            public String getExhibitsId() {
                return exhibitsId;
            }

            public void setExhibitsId(String exhibitsId) {
                this.exhibitsId = exhibitsId;
            }

            public String getExhibitsImg() {
                return exhibitsImg;
            }

            public void setExhibitsImg(String exhibitsImg) {
                this.exhibitsImg = exhibitsImg;
            }

            public String getExhibitsImgMini() {
                return exhibitsImgMini;
            }

            public void setExhibitsImgMini(String exhibitsImgMini) {
                this.exhibitsImgMini = exhibitsImgMini;
            }

            public String getExhibitsLabel() {
                return exhibitsLabel;
            }

            public void setExhibitsLabel(String exhibitsLabel) {
                this.exhibitsLabel = exhibitsLabel;
            }

            public String getExhibitsName() {
                return exhibitsName;
            }

            public void setExhibitsName(String exhibitsName) {
                this.exhibitsName = exhibitsName;
            }

            public String getOnState() {
                return onState;
            }

            public void setOnState(String onState) {
                this.onState = onState;
            }

            /**
             * Returns the stored string exactly as given, null when unset.
             */
            public String getRecmmondFlag() {
                return recmmondFlag;
            }

            public void setRecmmondFlag(String recmmondFlag) {
                this.recmmondFlag = recmmondFlag;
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

            public String getVideoFlag() {
                return videoFlag;
            }

            public void setVideoFlag(String videoFlag) {
                this.videoFlag = videoFlag;
            }
        }

        /**
         * Item bean in which every field starts as "", so a fresh instance returns "" from each
         * getter; only an explicit setter call with null can make a getter here return null.
         */
        public static class NewsListBean {

            private String footprintDate = "";
            /**
             * Tallies are strings starting as "", so numeric conversion must cope with "" on
             * untouched instances.
             */
            private String newsBrowseCount = "";
            private String newsCollectCount = "";
            private String newsId = "";
            private String newsImg = "";
            private String newsShareCount = "";
            private String newsTitle = "";
            private String newsUrl = "";
            private String releaseTime = "";
            private String validStatus = "";
            /**
             * Starts as "" here, unlike AuditoriumListBean's field of the same name, which starts
             * as null.
             */
            private String collectionFlag = "";

            private String columnId = "";
            private String venueId = "";
            private String isRelease = "";
            private String areaCode = "";

            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public String getIsRelease() {
                return isRelease;
            }

            public void setIsRelease(String isRelease) {
                this.isRelease = isRelease;
            }

            public String getColumnId() {
                return columnId;
            }

            public void setColumnId(String columnId) {
                this.columnId = columnId;
            }

            public String getVenueId() {
                return venueId;
            }

            public void setVenueId(String venueId) {
                this.venueId = venueId;
            }

            public String getCollectionFlag() {
                return collectionFlag;
            }

            public void setCollectionFlag(String collectionFlag) {
                this.collectionFlag = collectionFlag;
            }

            public String getFootprintDate() {
                return footprintDate;
            }

            public void setFootprintDate(String footprintDate) {
                this.footprintDate = footprintDate;
            }

            public String getNewsBrowseCount() {
                return newsBrowseCount;
            }

            public void setNewsBrowseCount(String newsBrowseCount) {
                this.newsBrowseCount = newsBrowseCount;
            }

            public String getNewsCollectCount() {
                return newsCollectCount;
            }

            public void setNewsCollectCount(String newsCollectCount) {
                this.newsCollectCount = newsCollectCount;
            }

            /**
             * Returns "" rather than null for an instance whose id was never set, so an emptiness
             * check, not a null check, detects the unset case.
             */
            public String getNewsId() {
                return newsId;
            }

            public void setNewsId(String newsId) {
                this.newsId = newsId;
            }

            public String getNewsImg() {
                return newsImg;
            }

            public void setNewsImg(String newsImg) {
                this.newsImg = newsImg;
            }

            public String getNewsShareCount() {
                return newsShareCount;
            }

            public void setNewsShareCount(String newsShareCount) {
                this.newsShareCount = newsShareCount;
            }

            public String getNewsTitle() {
                return newsTitle;
            }

            public void setNewsTitle(String newsTitle) {
                this.newsTitle = newsTitle;
            }

            public String getNewsUrl() {
                return newsUrl;
            }

            public void setNewsUrl(String newsUrl) {
                this.newsUrl = newsUrl;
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
        }

        /**
         * Item bean with mixed initial states: videoType, areaCode and activityStatus start as "",
         * the two list fields and the other string fields start as null, and two fields are typed
         * Object; fields are declared between accessors, which changes nothing at run time since
         * each initializer is a constant.
         */
        public static class ActivityListBean {
            /**
             * videoType starts as "" while liveCondition on the next line starts as null, so the
             * two need different "not set" checks.
             */
            private String videoType = "";
            private String liveCondition;


            public String getLiveCondition() {
                return liveCondition;
            }

            public void setLiveCondition(String liveCondition) {
                this.liveCondition = liveCondition;
            }
            private String areaCode = "";



            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }
            private String activityStatus = "";

            public String getActivityStatus() {
                return activityStatus;
            }

            public void setActivityStatus(String activityStatus) {
                this.activityStatus = activityStatus;
            }
            private String acLabelId;
            private String activityAddress;
            /**
             * Typed Object, so any value can be stored and callers must check its runtime type
             * before casting; the getter returns it untyped.
             */
            private Object activityAllTime;
            private String activityId;
            private String activityImg;
            private String activityName;
            private String activityShowTime;
            private String activityTime;
            private String activityType;
            private String footprintDate;
            private String isLive;
            /**
             * Also typed Object with no initializer, so it reads null until set and may hold any
             * kind of value afterwards.
             */
            private Object liveLink;
            private String validStatus;
            private String venueId;
            private String venueName;


            public String getVideoType() {
                return videoType;
            }

            public void setVideoType(String videoType) {
                this.videoType = videoType;
            }
            /**
             * Two parallel lists are held alongside the single acLabelId string; nothing here
             * keeps their lengths or contents in step, so a caller pairing entries by index must
             * check both sizes.
             */
            private List<String> acLabelIdList;
            private List<String> acLabelList;


            /**
             * Returns the live list, null if unset.
             */
            public List<String> getAcLabelIdList() {
                return acLabelIdList;
            }

            public void setAcLabelIdList(List<String> acLabelIdList) {
                this.acLabelIdList = acLabelIdList;
            }

            public List<String> getAcLabelList() {
                return acLabelList;
            }

            /**
             * Stores the reference as given, so the caller and this bean share one list
             * afterwards.
             */
            public void setAcLabelList(List<String> acLabelList) {
                this.acLabelList = acLabelList;
            }
            public String getAcLabelId() {
                return acLabelId;
            }

            public void setAcLabelId(String acLabelId) {
                this.acLabelId = acLabelId;
            }

            public String getActivityAddress() {
                return activityAddress;
            }

            public void setActivityAddress(String activityAddress) {
                this.activityAddress = activityAddress;
            }

            /**
             * Returns the stored Object as is; a caller expecting a particular type must check it,
             * since a wrong cast throws ClassCastException.
             */
            public Object getActivityAllTime() {
                return activityAllTime;
            }

            public void setActivityAllTime(Object activityAllTime) {
                this.activityAllTime = activityAllTime;
            }

            public String getActivityId() {
                return activityId;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public String getActivityImg() {
                return activityImg;
            }

            public void setActivityImg(String activityImg) {
                this.activityImg = activityImg;
            }

            public String getActivityName() {
                return activityName;
            }

            public void setActivityName(String activityName) {
                this.activityName = activityName;
            }

            /**
             * Both time fields are independent strings; the bean does not derive one from the
             * other or check that they agree.
             */
            public String getActivityShowTime() {
                return activityShowTime;
            }

            public void setActivityShowTime(String activityShowTime) {
                this.activityShowTime = activityShowTime;
            }

            public String getActivityTime() {
                return activityTime;
            }

            public void setActivityTime(String activityTime) {
                this.activityTime = activityTime;
            }

            public String getActivityType() {
                return activityType;
            }

            public void setActivityType(String activityType) {
                this.activityType = activityType;
            }

            public String getFootprintDate() {
                return footprintDate;
            }

            public void setFootprintDate(String footprintDate) {
                this.footprintDate = footprintDate;
            }

            /**
             * A string, not a boolean, so callers test it by comparing text and must allow for
             * null.
             */
            public String getIsLive() {
                return isLive;
            }

            public void setIsLive(String isLive) {
                this.isLive = isLive;
            }

            public Object getLiveLink() {
                return liveLink;
            }

            /**
             * Accepts any object, null included, without checks.
             */
            public void setLiveLink(Object liveLink) {
                this.liveLink = liveLink;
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

        /**
         * Item bean whose venueId and venueName start as "" and whose other fields start as null;
         * for instance a fresh instance returns "" from getVenueName but null from getTitle.
         */
        public static class VolunteerListBean {

            /**
             * No initializer, unlike areaCode in several sibling beans, so this one reads null
             * when unset.
             */
            private String areaCode;
            private String endTime;
            private String id;
            /**
             * Limit and signup tallies are strings, so comparing them, for example checking
             * whether signups have reached the limit, requires parsing both and handling null
             * first.
             */
            private String limitNum;
            private String picture;
            private String signupNum;
            private String startTime;
            private String status;
            private String title;
            private String type;
            /**
             * Only these two fields start as ""; code sharing venue handling with other beans gets
             * "" here but null from some siblings for an unset venue id.
             */
            private String venueId = "";
            private String venueName = "";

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

            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            /**
             * Returned unparsed; checking whether a time falls between startTime and endTime is
             * left to the caller.
             */
            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            /**
             * Returns null for an unset identifier because the field has no initializer.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLimitNum() {
                return limitNum;
            }

            public void setLimitNum(String limitNum) {
                this.limitNum = limitNum;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getSignupNum() {
                return signupNum;
            }

            public void setSignupNum(String signupNum) {
                this.signupNum = signupNum;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            /**
             * Stored as free text; no set of allowed values is enforced here.
             */
            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
