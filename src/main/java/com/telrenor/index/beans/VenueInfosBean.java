/*
 * Models one nested, mutable record tree. The root holds a response-status record, four section
 * objects, one venue record, and three lists of small column, notice-and-news and sidebar entries;
 * each section pairs one title record with a list of article records. The nested classes are all
 * static, with implicit no-argument constructors, private fields and one public getter and setter
 * per field, so an object is filled one property at a time and no call order is required. Nothing
 * converts, validates or copies values on the way in or out. Each class prints itself through its
 * own toString, so printing the root descends through every section, title and article and renders
 * the whole tree in one call. No class defines equals or hashCode, so two instances with identical
 * contents compare unequal and act as distinct keys in hash-based collections.
 */
package com.telrenor.index.beans;

import java.util.List;

/**
 * Root of the tree. A new instance has all nine references null, so code that walks into it must
 * check each step. For example, getNews().getArticleList() throws NullPointerException while news
 * is unset, and getColumnList().size() does the same while the list is unset.
 */
public class VenueInfosBean {

    /**
     * The field is spelled RespInfo while its accessors are getRespInfo and setRespInfo. By the
     * JavaBeans naming rule those accessors describe a property named respInfo, so a tool that
     * reads fields directly sees the name RespInfo, and one that goes through accessors sees
     * respInfo. Renaming either side changes which name such tools find.
     */
    private RespInfoBean RespInfo;
    /**
     * The four section fields (news, notice, popularization, volunteerStyle) each use a different
     * nested type with its own title and article classes. An object of one section's type
     * therefore cannot be assigned to another section's field, even where the field layouts match,
     * and moving data between sections means copying property by property.
     */
    private NewsBean news;
    private NoticeBean notice;
    private PopularizationBean popularization;
    /**
     * Holds a single venue record rather than a list. Setting it again replaces the previous
     * object entirely, and nothing merges the old and new values.
     */
    private VenueInfoBean venueInfo;
    private VolunteerStyleBean volunteerStyle;
    /**
     * The three list fields take whatever list is passed, and null, an empty list, a list with
     * duplicate entries or a list containing null elements are all stored as given. The order of
     * entries is the order the list object itself keeps.
     */
    private List<ColumnListBean> columnList;
    private List<NoticeAndNewsBean> noticeAndNews;
    private List<SidebarListBean> sidebarList;

    /**
     * The text is built by plain string concatenation, which renders a null reference as null and
     * otherwise calls the value's own toString. Each nested bean therefore contributes its full
     * text, and each list contributes its standard rendering, which is [] when empty.
     */
    @Override
    public String toString() {
        // Suppose only RespInfo is set, holding errorCode "A1" and nothing else. The result then
        // starts VenueInfosBean{RespInfo=RespInfoBean{errorCode='A1', errorMessage='null',
        // transno='null'}, news=null, and shows null for each of the other seven fields. Because
        // article bodies are printed further down, a fully populated tree can produce a very long
        // string.
        return "VenueInfosBean{" +
                "RespInfo=" + RespInfo +
                ", news=" + news +
                ", notice=" + notice +
                ", popularization=" + popularization +
                ", venueInfo=" + venueInfo +
                ", volunteerStyle=" + volunteerStyle +
                ", columnList=" + columnList +
                ", noticeAndNews=" + noticeAndNews +
                ", sidebarList=" + sidebarList +
                '}';
    }

    /**
     * Returns the stored RespInfoBean itself, so setting errorCode on the returned object changes
     * what this root reports. There is no defensive copy in either direction.
     */
    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    /**
     * Takes null without complaint, after which getRespInfo returns null and toString prints
     * RespInfo=null.
     */
    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    /**
     * Returns null until setNews has run, because no empty section is created on demand.
     */
    public NewsBean getNews() {
        return news;
    }

    /**
     * Stores the reference as given, so the same NewsBean can be shared by two roots, and a change
     * made through one is visible through the other.
     */
    public void setNews(NewsBean news) {
        this.news = news;
    }

    /**
     * Like the other section getters, this one can return null, and the section's article list can
     * itself be null. Both levels need checks before iteration.
     */
    public NoticeBean getNotice() {
        return notice;
    }

    public void setNotice(NoticeBean notice) {
        this.notice = notice;
    }

    public PopularizationBean getPopularization() {
        return popularization;
    }

    public void setPopularization(PopularizationBean popularization) {
        this.popularization = popularization;
    }

    /**
     * Returns the single venue record or null, so callers reading a field such as getVenueName
     * must check this result first.
     */
    public VenueInfoBean getVenueInfo() {
        return venueInfo;
    }

    public void setVenueInfo(VenueInfoBean venueInfo) {
        this.venueInfo = venueInfo;
    }

    /**
     * Returns the volunteerStyle section as stored, or null if it was never set.
     */
    public VolunteerStyleBean getVolunteerStyle() {
        return volunteerStyle;
    }

    public void setVolunteerStyle(VolunteerStyleBean volunteerStyle) {
        this.volunteerStyle = volunteerStyle;
    }

    /**
     * Hands back the same List instance last given to setColumnList, or null. Adding to it or
     * removing from it changes this bean directly. If an unmodifiable list was stored, mutating
     * calls on the returned list throw UnsupportedOperationException.
     */
    public List<ColumnListBean> getColumnList() {
        return columnList;
    }

    /**
     * Replaces the whole list reference instead of merging, so entries present only in the earlier
     * list are no longer reachable through this bean.
     */
    public void setColumnList(List<ColumnListBean> columnList) {
        this.columnList = columnList;
    }

    /**
     * Returns the stored list. An empty list and an unset one render differently in toString, as
     * [] and null respectively.
     */
    public List<NoticeAndNewsBean> getNoticeAndNews() {
        return noticeAndNews;
    }

    /**
     * Accepts null as well as an empty list, and toString tells the two apart.
     */
    public void setNoticeAndNews(List<NoticeAndNewsBean> noticeAndNews) {
        this.noticeAndNews = noticeAndNews;
    }

    /**
     * Follows the same sharing rule as the other list getters: the returned list is the bean's
     * own, not a copy.
     */
    public List<SidebarListBean> getSidebarList() {
        return sidebarList;
    }

    /**
     * Stores the list reference without taking a copy, so later changes to the caller's list show
     * up here too.
     */
    public void setSidebarList(List<SidebarListBean> sidebarList) {
        this.sidebarList = sidebarList;
    }

    /**
     * Response-status record with three String fields. Nothing here interprets errorCode or
     * relates it to errorMessage, so any rule about which codes mean success must be applied by
     * the code that reads them.
     */
    public static class RespInfoBean {

        private String errorCode;
        private String errorMessage;
        private String transno;

        @Override
        public String toString() {
            // Each value is wrapped in single quotes, so an unset field appears as
            // errorCode='null'. That looks the same as a field holding the text null, and quotes
            // inside a value are not escaped.
            return "RespInfoBean{" +
                    "errorCode='" + errorCode + '\'' +
                    ", errorMessage='" + errorMessage + '\'' +
                    ", transno='" + transno + '\'' +
                    '}';
        }

        /**
         * Returns the code as text. Compare it with equals, since == compares String identity and
         * can be false for equal text.
         */
        public String getErrorCode() {
            return errorCode;
        }

        /**
         * Any String, including null or the empty string, is accepted and stored unchanged.
         */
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
         * Returns transno exactly as set, which is null on a new instance.
         */
        public String getTransno() {
            return transno;
        }

        public void setTransno(String transno) {
            this.transno = transno;
        }
    }

    /**
     * News section: one title record paired with a list of article records. The two fields are
     * independent, so nothing keeps the articles' columnId or vueneId in step with the values in
     * the title record.
     */
    public static class NewsBean {

        private TitleInfoBean titleInfo;
        private List<ArticleListBean> articleList;

        @Override
        public String toString() {
            // Delegates to TitleInfoBean.toString and to the list's own toString, so each article
            // is printed in full inside the brackets.
            return "NewsBean{" +
                    "titleInfo=" + titleInfo +
                    ", articleList=" + articleList +
                    '}';
        }

        /**
         * Returns null until setTitleInfo is called, because the title record is not created
         * automatically.
         */
        public TitleInfoBean getTitleInfo() {
            return titleInfo;
        }

        public void setTitleInfo(TitleInfoBean titleInfo) {
            this.titleInfo = titleInfo;
        }

        /**
         * Returns the stored list or null. With standard List implementations, an empty list
         * prints as [] and an unset one as null.
         */
        public List<ArticleListBean> getArticleList() {
            return articleList;
        }

        /**
         * Replaces the list reference outright, so setting the same list twice has no extra
         * effect.
         */
        public void setArticleList(List<ArticleListBean> articleList) {
            this.articleList = articleList;
        }

        /**
         * Title record of the news section. It has twelve String fields, each null on a new
         * instance except columnName, which starts as the empty string.
         */
        public static class TitleInfoBean {

            private String columnDescribe;
            private String columnId;
            private String columnIndex;
            /**
             * Starts as the empty string, so a fresh instance returns "" from getColumnName and
             * toString prints columnName=''. Calling setColumnName(null) still stores null, so the
             * default holds only until the setter is first used.
             */
            private String columnName = "";
            private String formId;
            private String imageUrl;
            private String insertTime;
            private String lastId;
            /**
             * Kept as text, and nothing here turns it into a boolean, so tests on it must compare
             * strings with equals.
             */
            private String onUsed;
            private String updateTime;
            /**
             * The spelling vueneId and vueneName is repeated in the accessor names. Renaming the
             * field alone breaks compilation of getVueneId and setVueneId, which refer to it by
             * name, so the field and its two accessors change together.
             */
            private String vueneId;
            private String vueneName;

            @Override
            public String toString() {
                // Prints all twelve fields in declaration order, each in single quotes. A fresh
                // instance therefore shows columnName='' but every other field as 'null'.
                return "TitleInfoBean{" +
                        "columnDescribe='" + columnDescribe + '\'' +
                        ", columnId='" + columnId + '\'' +
                        ", columnIndex='" + columnIndex + '\'' +
                        ", columnName='" + columnName + '\'' +
                        ", formId='" + formId + '\'' +
                        ", imageUrl='" + imageUrl + '\'' +
                        ", insertTime='" + insertTime + '\'' +
                        ", lastId='" + lastId + '\'' +
                        ", onUsed='" + onUsed + '\'' +
                        ", updateTime='" + updateTime + '\'' +
                        ", vueneId='" + vueneId + '\'' +
                        ", vueneName='" + vueneName + '\'' +
                        '}';
            }

            public String getColumnDescribe() {
                return columnDescribe;
            }

            public void setColumnDescribe(String columnDescribe) {
                this.columnDescribe = columnDescribe;
            }

            public String getColumnId() {
                return columnId;
            }

            public void setColumnId(String columnId) {
                this.columnId = columnId;
            }

            public String getColumnIndex() {
                return columnIndex;
            }

            public void setColumnIndex(String columnIndex) {
                this.columnIndex = columnIndex;
            }

            /**
             * May return "" on a fresh instance or null after setColumnName(null), so a check for
             * an absent name needs to cover both cases.
             */
            public String getColumnName() {
                return columnName;
            }

            /**
             * Overwrites the empty-string default with whatever is passed, null included.
             */
            public void setColumnName(String columnName) {
                this.columnName = columnName;
            }

            public String getFormId() {
                return formId;
            }

            public void setFormId(String formId) {
                this.formId = formId;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getInsertTime() {
                return insertTime;
            }

            public void setInsertTime(String insertTime) {
                this.insertTime = insertTime;
            }

            public String getLastId() {
                return lastId;
            }

            public void setLastId(String lastId) {
                this.lastId = lastId;
            }

            public String getOnUsed() {
                return onUsed;
            }

            public void setOnUsed(String onUsed) {
                this.onUsed = onUsed;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getVueneId() {
                return vueneId;
            }

            public void setVueneId(String vueneId) {
                this.vueneId = vueneId;
            }

            public String getVueneName() {
                return vueneName;
            }

            public void setVueneName(String vueneName) {
                this.vueneName = vueneName;
            }
        }

        /**
         * Article record of the news section: thirty-two String fields, one Object field and three
         * lists, all null on a new instance. Its layout matches the popularization and
         * volunteer-style article records field for field. The notice article record differs from
         * it only in how its label lists are typed.
         */
        public static class ArticleListBean {

            private String adminName;
            private String appendixName;
            private String areaCode;
            /**
             * Holds the article body. Because toString includes it, printing a list of articles
             * includes every body in full.
             */
            private String articleContent;
            private String articleId;
            private String articleTitle;
            /**
             * Counts such as collectNumer, praiseNumer, shareNum and viewNumber are Strings here,
             * so arithmetic on them needs an explicit parse. Integer.parseInt throws
             * NumberFormatException on null, empty or non-numeric text.
             */
            private String collectNumer;
            /**
             * Flags are Strings as well, and nothing maps them to boolean, so compare them with
             * equals rather than ==.
             */
            private String collectionFlag;
            private String columnId;
            /**
             * Declared as Object, unlike the String columnName of the title records, so it can
             * hold any value type. toString prints it without quotes, and readers must cast it or
             * call toString on it themselves, allowing for null.
             */
            private Object columnName;
            private String coverVideo;
            private String expandData;
            private String imageUrl;
            private String insertTime;
            private String isRelease;
            /**
             * Despite its name this is one String, not a List, and nothing in this class splits it
             * into parts.
             */
            private String lastIdList;
            private String praiseFlag;
            private String praiseNumer;
            private String releaseTime;
            /**
             * The three remark fields carry free text that this class gives no meaning to.
             */
            private String remark1;
            private String remark2;
            private String remark3;
            private String rotationStatus;
            private String shareNum;
            private String sourceName;
            private String sourceUrl;
            private String status;
            private String tencentUrl;
            private String updateTime;
            private String viewNumber;
            private String vrResources;
            private String vueneId;
            private String vueneName;
            /**
             * The field and its getter use the wildcard List<?>, while setLabelIdList accepts only
             * List<String>. Values stored through the setter therefore hold Strings, yet code
             * reading them sees each element as Object and must cast. Passing a List<Integer> to
             * the setter fails at compile time.
             */
            private List<?> labelIdList;
            /**
             * This is the one label list with a concrete element type, so getLabelList returns
             * List<String> and needs no casting.
             */
            private List<String> labelList;
            /**
             * Uses the wildcard on the field, getter and setter alike, so any list type can be
             * stored and readers get elements as Object.
             */
            private List<?> labelName;

            @Override
            public String toString() {
                // Quotes the String fields but prints columnName and the three lists bare, since
                // they are not Strings. For example, an article with articleId "12" and an empty
                // labelList yields articleId='12' and labelList=[] in the output.
                return "ArticleListBean{" +
                        "adminName='" + adminName + '\'' +
                        ", appendixName='" + appendixName + '\'' +
                        ", areaCode='" + areaCode + '\'' +
                        ", articleContent='" + articleContent + '\'' +
                        ", articleId='" + articleId + '\'' +
                        ", articleTitle='" + articleTitle + '\'' +
                        ", collectNumer='" + collectNumer + '\'' +
                        ", collectionFlag='" + collectionFlag + '\'' +
                        ", columnId='" + columnId + '\'' +
                        ", columnName=" + columnName +
                        ", coverVideo='" + coverVideo + '\'' +
                        ", expandData='" + expandData + '\'' +
                        ", imageUrl='" + imageUrl + '\'' +
                        ", insertTime='" + insertTime + '\'' +
                        ", isRelease='" + isRelease + '\'' +
                        ", lastIdList='" + lastIdList + '\'' +
                        ", praiseFlag='" + praiseFlag + '\'' +
                        ", praiseNumer='" + praiseNumer + '\'' +
                        ", releaseTime='" + releaseTime + '\'' +
                        ", remark1='" + remark1 + '\'' +
                        ", remark2='" + remark2 + '\'' +
                        ", remark3='" + remark3 + '\'' +
                        ", rotationStatus='" + rotationStatus + '\'' +
                        ", shareNum='" + shareNum + '\'' +
                        ", sourceName='" + sourceName + '\'' +
                        ", sourceUrl='" + sourceUrl + '\'' +
                        ", status='" + status + '\'' +
                        ", tencentUrl='" + tencentUrl + '\'' +
                        ", updateTime='" + updateTime + '\'' +
                        ", viewNumber='" + viewNumber + '\'' +
                        ", vrResources='" + vrResources + '\'' +
                        ", vueneId='" + vueneId + '\'' +
                        ", vueneName='" + vueneName + '\'' +
                        ", labelIdList=" + labelIdList +
                        ", labelList=" + labelList +
                        ", labelName=" + labelName +
                        '}';
            }

            public String getAdminName() {
                return adminName;
            }

            public void setAdminName(String adminName) {
                this.adminName = adminName;
            }

            public String getAppendixName() {
                return appendixName;
            }

            public void setAppendixName(String appendixName) {
                this.appendixName = appendixName;
            }

            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public String getArticleContent() {
                return articleContent;
            }

            public void setArticleContent(String articleContent) {
                this.articleContent = articleContent;
            }

            public String getArticleId() {
                return articleId;
            }

            public void setArticleId(String articleId) {
                this.articleId = articleId;
            }

            public String getArticleTitle() {
                return articleTitle;
            }

            public void setArticleTitle(String articleTitle) {
                this.articleTitle = articleTitle;
            }

            public String getCollectNumer() {
                return collectNumer;
            }

            public void setCollectNumer(String collectNumer) {
                this.collectNumer = collectNumer;
            }

            public String getCollectionFlag() {
                return collectionFlag;
            }

            public void setCollectionFlag(String collectionFlag) {
                this.collectionFlag = collectionFlag;
            }

            public String getColumnId() {
                return columnId;
            }

            public void setColumnId(String columnId) {
                this.columnId = columnId;
            }

            /**
             * Returns whatever object was stored, so check its type before casting. An instanceof
             * test avoids ClassCastException when a non-String value was set.
             */
            public Object getColumnName() {
                return columnName;
            }

            /**
             * Accepts any object. For example, setColumnName(5) autoboxes to an Integer, after
             * which toString shows columnName=5 and getColumnName returns that Integer.
             */
            public void setColumnName(Object columnName) {
                this.columnName = columnName;
            }

            public String getCoverVideo() {
                return coverVideo;
            }

            public void setCoverVideo(String coverVideo) {
                this.coverVideo = coverVideo;
            }

            public String getExpandData() {
                return expandData;
            }

            public void setExpandData(String expandData) {
                this.expandData = expandData;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            /**
             * Times are held as plain text and nothing here parses them. Comparing two values with
             * compareTo orders them character by character, which matches time order only if all
             * values share one fixed-width format.
             */
            public String getInsertTime() {
                return insertTime;
            }

            public void setInsertTime(String insertTime) {
                this.insertTime = insertTime;
            }

            public String getIsRelease() {
                return isRelease;
            }

            public void setIsRelease(String isRelease) {
                this.isRelease = isRelease;
            }

            public String getLastIdList() {
                return lastIdList;
            }

            public void setLastIdList(String lastIdList) {
                this.lastIdList = lastIdList;
            }

            public String getPraiseFlag() {
                return praiseFlag;
            }

            public void setPraiseFlag(String praiseFlag) {
                this.praiseFlag = praiseFlag;
            }

            public String getPraiseNumer() {
                return praiseNumer;
            }

            public void setPraiseNumer(String praiseNumer) {
                this.praiseNumer = praiseNumer;
            }

            public String getReleaseTime() {
                return releaseTime;
            }

            public void setReleaseTime(String releaseTime) {
                this.releaseTime = releaseTime;
            }

            public String getRemark1() {
                return remark1;
            }

            public void setRemark1(String remark1) {
                this.remark1 = remark1;
            }

            public String getRemark2() {
                return remark2;
            }

            public void setRemark2(String remark2) {
                this.remark2 = remark2;
            }

            public String getRemark3() {
                return remark3;
            }

            public void setRemark3(String remark3) {
                this.remark3 = remark3;
            }

            public String getRotationStatus() {
                return rotationStatus;
            }

            public void setRotationStatus(String rotationStatus) {
                this.rotationStatus = rotationStatus;
            }

            public String getShareNum() {
                return shareNum;
            }

            public void setShareNum(String shareNum) {
                this.shareNum = shareNum;
            }

            public String getSourceName() {
                return sourceName;
            }

            public void setSourceName(String sourceName) {
                this.sourceName = sourceName;
            }

            public String getSourceUrl() {
                return sourceUrl;
            }

            public void setSourceUrl(String sourceUrl) {
                this.sourceUrl = sourceUrl;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTencentUrl() {
                return tencentUrl;
            }

            public void setTencentUrl(String tencentUrl) {
                this.tencentUrl = tencentUrl;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getViewNumber() {
                return viewNumber;
            }

            public void setViewNumber(String viewNumber) {
                this.viewNumber = viewNumber;
            }

            public String getVrResources() {
                return vrResources;
            }

            public void setVrResources(String vrResources) {
                this.vrResources = vrResources;
            }

            public String getVueneId() {
                return vueneId;
            }

            public void setVueneId(String vueneId) {
                this.vueneId = vueneId;
            }

            public String getVueneName() {
                return vueneName;
            }

            public void setVueneName(String vueneName) {
                this.vueneName = vueneName;
            }

            /**
             * Returns List<?>, so elements come out as Object even though the setter lets only
             * Strings in.
             */
            public List<?> getLabelIdList() {
                return labelIdList;
            }

            /**
             * Stores the caller's List<String> in the wildcard field. The caller keeps a typed
             * reference to the same list and can still add to it.
             */
            public void setLabelIdList(List<String> labelIdList) {
                this.labelIdList = labelIdList;
            }

            public List<String> getLabelList() {
                return labelList;
            }

            /**
             * Stores the list as is, so a null argument makes getLabelList return null, not an
             * empty list.
             */
            public void setLabelList(List<String> labelList) {
                this.labelList = labelList;
            }

            public List<?> getLabelName() {
                return labelName;
            }

            /**
             * Accepts a list of any element type, unlike setLabelIdList in this class.
             */
            public void setLabelName(List<?> labelName) {
                this.labelName = labelName;
            }
        }
    }

    /**
     * Notice section, shaped like the news section but built from its own title and article types.
     * Its article type differs from the news one only in that labelList is List<?> and the label
     * setters accept List<?>. Copying articles between the two sections therefore needs a cast on
     * labelList.
     */
    public static class NoticeBean {

        private TitleInfoBeanX titleInfo;
        private List<ArticleListBeanX> articleList;

        @Override
        public String toString() {
            return "NoticeBean{" +
                    "titleInfo=" + titleInfo +
                    ", articleList=" + articleList +
                    '}';
        }

        public TitleInfoBeanX getTitleInfo() {
            return titleInfo;
        }

        public void setTitleInfo(TitleInfoBeanX titleInfo) {
            this.titleInfo = titleInfo;
        }

        public List<ArticleListBeanX> getArticleList() {
            return articleList;
        }

        public void setArticleList(List<ArticleListBeanX> articleList) {
            this.articleList = articleList;
        }

        /**
         * Title record of the notice section, with the same twelve String fields as the news title
         * record. Here columnName has no initializer, so a fresh instance returns null from
         * getColumnName rather than "".
         */
        public static class TitleInfoBeanX {

            private String columnDescribe;
            private String columnId;
            private String columnIndex;
            /**
             * Left null on a new instance, unlike in the news and popularization title records.
             * Code that treats "" as the unset marker will see null here instead.
             */
            private String columnName;
            private String formId;
            private String imageUrl;
            private String insertTime;
            private String lastId;
            private String onUsed;
            private String updateTime;
            private String vueneId;
            private String vueneName;

            @Override
            public String toString() {
                // On a fresh instance every field, columnName included, prints as 'null'.
                return "TitleInfoBeanX{" +
                        "columnDescribe='" + columnDescribe + '\'' +
                        ", columnId='" + columnId + '\'' +
                        ", columnIndex='" + columnIndex + '\'' +
                        ", columnName='" + columnName + '\'' +
                        ", formId='" + formId + '\'' +
                        ", imageUrl='" + imageUrl + '\'' +
                        ", insertTime='" + insertTime + '\'' +
                        ", lastId='" + lastId + '\'' +
                        ", onUsed='" + onUsed + '\'' +
                        ", updateTime='" + updateTime + '\'' +
                        ", vueneId='" + vueneId + '\'' +
                        ", vueneName='" + vueneName + '\'' +
                        '}';
            }

            public String getColumnDescribe() {
                return columnDescribe;
            }

            public void setColumnDescribe(String columnDescribe) {
                this.columnDescribe = columnDescribe;
            }

            public String getColumnId() {
                return columnId;
            }

            public void setColumnId(String columnId) {
                this.columnId = columnId;
            }

            public String getColumnIndex() {
                return columnIndex;
            }

            public void setColumnIndex(String columnIndex) {
                this.columnIndex = columnIndex;
            }

            /**
             * Returns null until set, with no empty-string fallback.
             */
            public String getColumnName() {
                return columnName;
            }

            public void setColumnName(String columnName) {
                this.columnName = columnName;
            }

            public String getFormId() {
                return formId;
            }

            public void setFormId(String formId) {
                this.formId = formId;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getInsertTime() {
                return insertTime;
            }

            public void setInsertTime(String insertTime) {
                this.insertTime = insertTime;
            }

            public String getLastId() {
                return lastId;
            }

            public void setLastId(String lastId) {
                this.lastId = lastId;
            }

            public String getOnUsed() {
                return onUsed;
            }

            public void setOnUsed(String onUsed) {
                this.onUsed = onUsed;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getVueneId() {
                return vueneId;
            }

            public void setVueneId(String vueneId) {
                this.vueneId = vueneId;
            }

            public String getVueneName() {
                return vueneName;
            }

            public void setVueneName(String vueneName) {
                this.vueneName = vueneName;
            }
        }

        /**
         * Notice-section article record. Its field set matches the news article record, but
         * labelList and all three label setters work with wildcard lists.
         */
        public static class ArticleListBeanX {

            private String adminName;
            private String appendixName;
            private String areaCode;
            private String articleContent;
            private String articleId;
            private String articleTitle;
            private String collectNumer;
            private String collectionFlag;
            private String columnId;
            private Object columnName;
            private String coverVideo;
            private String expandData;
            private String imageUrl;
            private String insertTime;
            private String isRelease;
            private String lastIdList;
            private String praiseFlag;
            private String praiseNumer;
            private String releaseTime;
            private String remark1;
            private String remark2;
            private String remark3;
            private String rotationStatus;
            private String shareNum;
            private String sourceName;
            private String sourceUrl;
            private String status;
            private String tencentUrl;
            private String updateTime;
            private String viewNumber;
            private String vrResources;
            private String vueneId;
            private String vueneName;
            private List<?> labelIdList;
            /**
             * Uses a wildcard element type, so getLabelList in this class returns List<?> and
             * reading a label needs a cast. The news version returns List<String> instead.
             */
            private List<?> labelList;
            private List<?> labelName;

            @Override
            public String toString() {
                // Uses the same field order and quoting as the news article's toString, under the
                // prefix ArticleListBeanX.
                return "ArticleListBeanX{" +
                        "adminName='" + adminName + '\'' +
                        ", appendixName='" + appendixName + '\'' +
                        ", areaCode='" + areaCode + '\'' +
                        ", articleContent='" + articleContent + '\'' +
                        ", articleId='" + articleId + '\'' +
                        ", articleTitle='" + articleTitle + '\'' +
                        ", collectNumer='" + collectNumer + '\'' +
                        ", collectionFlag='" + collectionFlag + '\'' +
                        ", columnId='" + columnId + '\'' +
                        ", columnName=" + columnName +
                        ", coverVideo='" + coverVideo + '\'' +
                        ", expandData='" + expandData + '\'' +
                        ", imageUrl='" + imageUrl + '\'' +
                        ", insertTime='" + insertTime + '\'' +
                        ", isRelease='" + isRelease + '\'' +
                        ", lastIdList='" + lastIdList + '\'' +
                        ", praiseFlag='" + praiseFlag + '\'' +
                        ", praiseNumer='" + praiseNumer + '\'' +
                        ", releaseTime='" + releaseTime + '\'' +
                        ", remark1='" + remark1 + '\'' +
                        ", remark2='" + remark2 + '\'' +
                        ", remark3='" + remark3 + '\'' +
                        ", rotationStatus='" + rotationStatus + '\'' +
                        ", shareNum='" + shareNum + '\'' +
                        ", sourceName='" + sourceName + '\'' +
                        ", sourceUrl='" + sourceUrl + '\'' +
                        ", status='" + status + '\'' +
                        ", tencentUrl='" + tencentUrl + '\'' +
                        ", updateTime='" + updateTime + '\'' +
                        ", viewNumber='" + viewNumber + '\'' +
                        ", vrResources='" + vrResources + '\'' +
                        ", vueneId='" + vueneId + '\'' +
                        ", vueneName='" + vueneName + '\'' +
                        ", labelIdList=" + labelIdList +
                        ", labelList=" + labelList +
                        ", labelName=" + labelName +
                        '}';
            }

            public String getAdminName() {
                return adminName;
            }

            public void setAdminName(String adminName) {
                this.adminName = adminName;
            }

            public String getAppendixName() {
                return appendixName;
            }

            public void setAppendixName(String appendixName) {
                this.appendixName = appendixName;
            }

            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public String getArticleContent() {
                return articleContent;
            }

            public void setArticleContent(String articleContent) {
                this.articleContent = articleContent;
            }

            public String getArticleId() {
                return articleId;
            }

            public void setArticleId(String articleId) {
                this.articleId = articleId;
            }

            public String getArticleTitle() {
                return articleTitle;
            }

            public void setArticleTitle(String articleTitle) {
                this.articleTitle = articleTitle;
            }

            public String getCollectNumer() {
                return collectNumer;
            }

            public void setCollectNumer(String collectNumer) {
                this.collectNumer = collectNumer;
            }

            public String getCollectionFlag() {
                return collectionFlag;
            }

            public void setCollectionFlag(String collectionFlag) {
                this.collectionFlag = collectionFlag;
            }

            public String getColumnId() {
                return columnId;
            }

            public void setColumnId(String columnId) {
                this.columnId = columnId;
            }

            /**
             * Typed as Object, as in the news article record, so check the runtime type before
             * casting.
             */
            public Object getColumnName() {
                return columnName;
            }

            public void setColumnName(Object columnName) {
                this.columnName = columnName;
            }

            public String getCoverVideo() {
                return coverVideo;
            }

            public void setCoverVideo(String coverVideo) {
                this.coverVideo = coverVideo;
            }

            public String getExpandData() {
                return expandData;
            }

            public void setExpandData(String expandData) {
                this.expandData = expandData;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getInsertTime() {
                return insertTime;
            }

            public void setInsertTime(String insertTime) {
                this.insertTime = insertTime;
            }

            public String getIsRelease() {
                return isRelease;
            }

            public void setIsRelease(String isRelease) {
                this.isRelease = isRelease;
            }

            public String getLastIdList() {
                return lastIdList;
            }

            public void setLastIdList(String lastIdList) {
                this.lastIdList = lastIdList;
            }

            public String getPraiseFlag() {
                return praiseFlag;
            }

            public void setPraiseFlag(String praiseFlag) {
                this.praiseFlag = praiseFlag;
            }

            public String getPraiseNumer() {
                return praiseNumer;
            }

            public void setPraiseNumer(String praiseNumer) {
                this.praiseNumer = praiseNumer;
            }

            public String getReleaseTime() {
                return releaseTime;
            }

            public void setReleaseTime(String releaseTime) {
                this.releaseTime = releaseTime;
            }

            public String getRemark1() {
                return remark1;
            }

            public void setRemark1(String remark1) {
                this.remark1 = remark1;
            }

            public String getRemark2() {
                return remark2;
            }

            public void setRemark2(String remark2) {
                this.remark2 = remark2;
            }

            public String getRemark3() {
                return remark3;
            }

            public void setRemark3(String remark3) {
                this.remark3 = remark3;
            }

            public String getRotationStatus() {
                return rotationStatus;
            }

            public void setRotationStatus(String rotationStatus) {
                this.rotationStatus = rotationStatus;
            }

            public String getShareNum() {
                return shareNum;
            }

            public void setShareNum(String shareNum) {
                this.shareNum = shareNum;
            }

            public String getSourceName() {
                return sourceName;
            }

            public void setSourceName(String sourceName) {
                this.sourceName = sourceName;
            }

            public String getSourceUrl() {
                return sourceUrl;
            }

            public void setSourceUrl(String sourceUrl) {
                this.sourceUrl = sourceUrl;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTencentUrl() {
                return tencentUrl;
            }

            public void setTencentUrl(String tencentUrl) {
                this.tencentUrl = tencentUrl;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getViewNumber() {
                return viewNumber;
            }

            public void setViewNumber(String viewNumber) {
                this.viewNumber = viewNumber;
            }

            public String getVrResources() {
                return vrResources;
            }

            public void setVrResources(String vrResources) {
                this.vrResources = vrResources;
            }

            public String getVueneId() {
                return vueneId;
            }

            public void setVueneId(String vueneId) {
                this.vueneId = vueneId;
            }

            public String getVueneName() {
                return vueneName;
            }

            public void setVueneName(String vueneName) {
                this.vueneName = vueneName;
            }

            /**
             * Returns the wildcard list, so elements reach the caller as Object.
             */
            public List<?> getLabelIdList() {
                return labelIdList;
            }

            /**
             * Unlike the news article's setter, this one takes List<?>, so a List<Integer>
             * compiles here and is stored unchanged.
             */
            public void setLabelIdList(List<?> labelIdList) {
                this.labelIdList = labelIdList;
            }

            public List<?> getLabelList() {
                return labelList;
            }

            /**
             * Accepts any list type, so getLabelList can return a list whose elements are not
             * Strings.
             */
            public void setLabelList(List<?> labelList) {
                this.labelList = labelList;
            }

            public List<?> getLabelName() {
                return labelName;
            }

            public void setLabelName(List<?> labelName) {
                this.labelName = labelName;
            }
        }
    }

    /**
     * Popularization section: again a title record plus a list of articles, under its own nested
     * types.
     */
    public static class PopularizationBean {

        private TitleInfoBeanXX titleInfo;
        private List<ArticleListBeanXX> articleList;

        @Override
        public String toString() {
            return "PopularizationBean{" +
                    "titleInfo=" + titleInfo +
                    ", articleList=" + articleList +
                    '}';
        }

        public TitleInfoBeanXX getTitleInfo() {
            return titleInfo;
        }

        public void setTitleInfo(TitleInfoBeanXX titleInfo) {
            this.titleInfo = titleInfo;
        }

        public List<ArticleListBeanXX> getArticleList() {
            return articleList;
        }

        public void setArticleList(List<ArticleListBeanXX> articleList) {
            this.articleList = articleList;
        }

        /**
         * Title record of the popularization section, with eleven String fields. It has no
         * updateTime field or accessors, while the other three title records do. As in the news
         * title record, columnName starts as the empty string.
         */
        public static class TitleInfoBeanXX {

            private String columnDescribe;
            private String columnId;
            private String columnIndex;
            /**
             * Defaults to the empty string, so getColumnName returns "" until a setter call
             * replaces it.
             */
            private String columnName = "";
            private String formId;
            private String imageUrl;
            private String insertTime;
            private String lastId;
            private String onUsed;
            private String vueneId;
            private String vueneName;

            @Override
            public String toString() {
                // Prints eleven fields. With no updateTime field, the output has no updateTime
                // entry at all, rather than showing updateTime='null'.
                return "TitleInfoBeanXX{" +
                        "columnDescribe='" + columnDescribe + '\'' +
                        ", columnId='" + columnId + '\'' +
                        ", columnIndex='" + columnIndex + '\'' +
                        ", columnName='" + columnName + '\'' +
                        ", formId='" + formId + '\'' +
                        ", imageUrl='" + imageUrl + '\'' +
                        ", insertTime='" + insertTime + '\'' +
                        ", lastId='" + lastId + '\'' +
                        ", onUsed='" + onUsed + '\'' +
                        ", vueneId='" + vueneId + '\'' +
                        ", vueneName='" + vueneName + '\'' +
                        '}';
            }

            public String getColumnDescribe() {
                return columnDescribe;
            }

            public void setColumnDescribe(String columnDescribe) {
                this.columnDescribe = columnDescribe;
            }

            public String getColumnId() {
                return columnId;
            }

            public void setColumnId(String columnId) {
                this.columnId = columnId;
            }

            public String getColumnIndex() {
                return columnIndex;
            }

            public void setColumnIndex(String columnIndex) {
                this.columnIndex = columnIndex;
            }

            public String getColumnName() {
                return columnName;
            }

            public void setColumnName(String columnName) {
                this.columnName = columnName;
            }

            public String getFormId() {
                return formId;
            }

            public void setFormId(String formId) {
                this.formId = formId;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getInsertTime() {
                return insertTime;
            }

            public void setInsertTime(String insertTime) {
                this.insertTime = insertTime;
            }

            public String getLastId() {
                return lastId;
            }

            public void setLastId(String lastId) {
                this.lastId = lastId;
            }

            public String getOnUsed() {
                return onUsed;
            }

            public void setOnUsed(String onUsed) {
                this.onUsed = onUsed;
            }

            public String getVueneId() {
                return vueneId;
            }

            public void setVueneId(String vueneId) {
                this.vueneId = vueneId;
            }

            public String getVueneName() {
                return vueneName;
            }

            public void setVueneName(String vueneName) {
                this.vueneName = vueneName;
            }
        }

        /**
         * Popularization article record, matching the news article record field for field. That
         * includes the List<String> labelList and the setLabelIdList that accepts only
         * List<String>.
         */
        public static class ArticleListBeanXX {

            private String adminName;
            private String appendixName;
            private String areaCode;
            private String articleContent;
            private String articleId;
            private String articleTitle;
            private String collectNumer;
            private String collectionFlag;
            private String columnId;
            private Object columnName;
            private String coverVideo;
            private String expandData;
            private String imageUrl;
            private String insertTime;
            private String isRelease;
            private String lastIdList;
            private String praiseFlag;
            private String praiseNumer;
            private String releaseTime;
            private String remark1;
            private String remark2;
            private String remark3;
            private String rotationStatus;
            private String shareNum;
            private String sourceName;
            private String sourceUrl;
            private String status;
            private String tencentUrl;
            private String updateTime;
            private String viewNumber;
            private String vrResources;
            private String vueneId;
            private String vueneName;
            private List<?> labelIdList;
            private List<String> labelList;
            private List<?> labelName;

            @Override
            public String toString() {
                // Rendered the same way as the news article, under the prefix ArticleListBeanXX.
                return "ArticleListBeanXX{" +
                        "adminName='" + adminName + '\'' +
                        ", appendixName='" + appendixName + '\'' +
                        ", areaCode='" + areaCode + '\'' +
                        ", articleContent='" + articleContent + '\'' +
                        ", articleId='" + articleId + '\'' +
                        ", articleTitle='" + articleTitle + '\'' +
                        ", collectNumer='" + collectNumer + '\'' +
                        ", collectionFlag='" + collectionFlag + '\'' +
                        ", columnId='" + columnId + '\'' +
                        ", columnName=" + columnName +
                        ", coverVideo='" + coverVideo + '\'' +
                        ", expandData='" + expandData + '\'' +
                        ", imageUrl='" + imageUrl + '\'' +
                        ", insertTime='" + insertTime + '\'' +
                        ", isRelease='" + isRelease + '\'' +
                        ", lastIdList='" + lastIdList + '\'' +
                        ", praiseFlag='" + praiseFlag + '\'' +
                        ", praiseNumer='" + praiseNumer + '\'' +
                        ", releaseTime='" + releaseTime + '\'' +
                        ", remark1='" + remark1 + '\'' +
                        ", remark2='" + remark2 + '\'' +
                        ", remark3='" + remark3 + '\'' +
                        ", rotationStatus='" + rotationStatus + '\'' +
                        ", shareNum='" + shareNum + '\'' +
                        ", sourceName='" + sourceName + '\'' +
                        ", sourceUrl='" + sourceUrl + '\'' +
                        ", status='" + status + '\'' +
                        ", tencentUrl='" + tencentUrl + '\'' +
                        ", updateTime='" + updateTime + '\'' +
                        ", viewNumber='" + viewNumber + '\'' +
                        ", vrResources='" + vrResources + '\'' +
                        ", vueneId='" + vueneId + '\'' +
                        ", vueneName='" + vueneName + '\'' +
                        ", labelIdList=" + labelIdList +
                        ", labelList=" + labelList +
                        ", labelName=" + labelName +
                        '}';
            }

            public String getAdminName() {
                return adminName;
            }

            public void setAdminName(String adminName) {
                this.adminName = adminName;
            }

            public String getAppendixName() {
                return appendixName;
            }

            public void setAppendixName(String appendixName) {
                this.appendixName = appendixName;
            }

            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public String getArticleContent() {
                return articleContent;
            }

            public void setArticleContent(String articleContent) {
                this.articleContent = articleContent;
            }

            public String getArticleId() {
                return articleId;
            }

            public void setArticleId(String articleId) {
                this.articleId = articleId;
            }

            public String getArticleTitle() {
                return articleTitle;
            }

            public void setArticleTitle(String articleTitle) {
                this.articleTitle = articleTitle;
            }

            public String getCollectNumer() {
                return collectNumer;
            }

            public void setCollectNumer(String collectNumer) {
                this.collectNumer = collectNumer;
            }

            public String getCollectionFlag() {
                return collectionFlag;
            }

            public void setCollectionFlag(String collectionFlag) {
                this.collectionFlag = collectionFlag;
            }

            public String getColumnId() {
                return columnId;
            }

            public void setColumnId(String columnId) {
                this.columnId = columnId;
            }

            /**
             * Typed as Object, as in the other article records, so readers must check the type
             * before casting.
             */
            public Object getColumnName() {
                return columnName;
            }

            public void setColumnName(Object columnName) {
                this.columnName = columnName;
            }

            public String getCoverVideo() {
                return coverVideo;
            }

            public void setCoverVideo(String coverVideo) {
                this.coverVideo = coverVideo;
            }

            public String getExpandData() {
                return expandData;
            }

            public void setExpandData(String expandData) {
                this.expandData = expandData;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getInsertTime() {
                return insertTime;
            }

            public void setInsertTime(String insertTime) {
                this.insertTime = insertTime;
            }

            public String getIsRelease() {
                return isRelease;
            }

            public void setIsRelease(String isRelease) {
                this.isRelease = isRelease;
            }

            public String getLastIdList() {
                return lastIdList;
            }

            public void setLastIdList(String lastIdList) {
                this.lastIdList = lastIdList;
            }

            public String getPraiseFlag() {
                return praiseFlag;
            }

            public void setPraiseFlag(String praiseFlag) {
                this.praiseFlag = praiseFlag;
            }

            public String getPraiseNumer() {
                return praiseNumer;
            }

            public void setPraiseNumer(String praiseNumer) {
                this.praiseNumer = praiseNumer;
            }

            public String getReleaseTime() {
                return releaseTime;
            }

            public void setReleaseTime(String releaseTime) {
                this.releaseTime = releaseTime;
            }

            public String getRemark1() {
                return remark1;
            }

            public void setRemark1(String remark1) {
                this.remark1 = remark1;
            }

            public String getRemark2() {
                return remark2;
            }

            public void setRemark2(String remark2) {
                this.remark2 = remark2;
            }

            public String getRemark3() {
                return remark3;
            }

            public void setRemark3(String remark3) {
                this.remark3 = remark3;
            }

            public String getRotationStatus() {
                return rotationStatus;
            }

            public void setRotationStatus(String rotationStatus) {
                this.rotationStatus = rotationStatus;
            }

            public String getShareNum() {
                return shareNum;
            }

            public void setShareNum(String shareNum) {
                this.shareNum = shareNum;
            }

            public String getSourceName() {
                return sourceName;
            }

            public void setSourceName(String sourceName) {
                this.sourceName = sourceName;
            }

            public String getSourceUrl() {
                return sourceUrl;
            }

            public void setSourceUrl(String sourceUrl) {
                this.sourceUrl = sourceUrl;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTencentUrl() {
                return tencentUrl;
            }

            public void setTencentUrl(String tencentUrl) {
                this.tencentUrl = tencentUrl;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getViewNumber() {
                return viewNumber;
            }

            public void setViewNumber(String viewNumber) {
                this.viewNumber = viewNumber;
            }

            public String getVrResources() {
                return vrResources;
            }

            public void setVrResources(String vrResources) {
                this.vrResources = vrResources;
            }

            public String getVueneId() {
                return vueneId;
            }

            public void setVueneId(String vueneId) {
                this.vueneId = vueneId;
            }

            public String getVueneName() {
                return vueneName;
            }

            public void setVueneName(String vueneName) {
                this.vueneName = vueneName;
            }

            public List<?> getLabelIdList() {
                return labelIdList;
            }

            /**
             * Accepts only List<String>, while the field and getter are wildcard-typed.
             */
            public void setLabelIdList(List<String> labelIdList) {
                this.labelIdList = labelIdList;
            }

            public List<String> getLabelList() {
                return labelList;
            }

            public void setLabelList(List<String> labelList) {
                this.labelList = labelList;
            }

            public List<?> getLabelName() {
                return labelName;
            }

            public void setLabelName(List<?> labelName) {
                this.labelName = labelName;
            }
        }
    }

    /**
     * Venue record: eight String fields and no nested types. Only robotNumber has a starting
     * value.
     */
    public static class VenueInfoBean {

        private String panoramaResources;
        /**
         * Nothing ties panoramaStatus to panoramaResources, or videoStatus to videoUrl. Each field
         * of a pair can be set alone, so a status may be present while its resource is null.
         */
        private String panoramaStatus;
        private String venueBackImg;
        /**
         * A single String despite the plural name, and nothing here splits it into separate
         * images.
         */
        private String venueImgs;
        private String venueName;
        private String videoStatus;
        private String videoUrl;
        /**
         * Starts as the empty string, so a fresh instance returns "" from getRobotNumber and
         * prints robotNumber=''. It becomes null only if null is passed to the setter.
         */
        private String robotNumber = "";

        @Override
        public String toString() {
            // Prints the fields in declaration order, robotNumber last, each in single quotes.
            return "VenueInfoBean{" +
                    "panoramaResources='" + panoramaResources + '\'' +
                    ", panoramaStatus='" + panoramaStatus + '\'' +
                    ", venueBackImg='" + venueBackImg + '\'' +
                    ", venueImgs='" + venueImgs + '\'' +
                    ", venueName='" + venueName + '\'' +
                    ", videoStatus='" + videoStatus + '\'' +
                    ", videoUrl='" + videoUrl + '\'' +
                    ", robotNumber='" + robotNumber + '\'' +
                    '}';
        }

        /**
         * Returns "" rather than null until set, making robotNumber the only field of this record
         * that behaves this way.
         */
        public String getRobotNumber() {
            return robotNumber;
        }

        public void setRobotNumber(String robotNumber) {
            this.robotNumber = robotNumber;
        }

        public String getPanoramaResources() {
            return panoramaResources;
        }

        public void setPanoramaResources(String panoramaResources) {
            this.panoramaResources = panoramaResources;
        }

        public String getPanoramaStatus() {
            return panoramaStatus;
        }

        public void setPanoramaStatus(String panoramaStatus) {
            this.panoramaStatus = panoramaStatus;
        }

        public String getVenueBackImg() {
            return venueBackImg;
        }

        public void setVenueBackImg(String venueBackImg) {
            this.venueBackImg = venueBackImg;
        }

        public String getVenueImgs() {
            return venueImgs;
        }

        public void setVenueImgs(String venueImgs) {
            this.venueImgs = venueImgs;
        }

        public String getVenueName() {
            return venueName;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }

        public String getVideoStatus() {
            return videoStatus;
        }

        public void setVideoStatus(String videoStatus) {
            this.videoStatus = videoStatus;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }

    /**
     * Volunteer-style section: a title record plus an article list, under its own nested types.
     */
    public static class VolunteerStyleBean {

        private TitleInfoBeanXXX titleInfo;
        private List<ArticleListBeanXXX> articleList;

        @Override
        public String toString() {
            return "VolunteerStyleBean{" +
                    "titleInfo=" + titleInfo +
                    ", articleList=" + articleList +
                    '}';
        }

        public TitleInfoBeanXXX getTitleInfo() {
            return titleInfo;
        }

        public void setTitleInfo(TitleInfoBeanXXX titleInfo) {
            this.titleInfo = titleInfo;
        }

        public List<ArticleListBeanXXX> getArticleList() {
            return articleList;
        }

        public void setArticleList(List<ArticleListBeanXXX> articleList) {
            this.articleList = articleList;
        }

        /**
         * Title record of the volunteer-style section. Like the notice title record, it has all
         * twelve fields and leaves columnName null on a new instance.
         */
        public static class TitleInfoBeanXXX {

            private String columnDescribe;
            private String columnId;
            private String columnIndex;
            /**
             * Has no empty-string default, so an absent name shows up as null.
             */
            private String columnName;
            private String formId;
            private String imageUrl;
            private String insertTime;
            private String lastId;
            private String onUsed;
            private String updateTime;
            private String vueneId;
            private String vueneName;

            @Override
            public String toString() {
                // On a fresh instance every field, columnName included, prints as 'null'.
                return "TitleInfoBeanXXX{" +
                        "columnDescribe='" + columnDescribe + '\'' +
                        ", columnId='" + columnId + '\'' +
                        ", columnIndex='" + columnIndex + '\'' +
                        ", columnName='" + columnName + '\'' +
                        ", formId='" + formId + '\'' +
                        ", imageUrl='" + imageUrl + '\'' +
                        ", insertTime='" + insertTime + '\'' +
                        ", lastId='" + lastId + '\'' +
                        ", onUsed='" + onUsed + '\'' +
                        ", updateTime='" + updateTime + '\'' +
                        ", vueneId='" + vueneId + '\'' +
                        ", vueneName='" + vueneName + '\'' +
                        '}';
            }

            public String getColumnDescribe() {
                return columnDescribe;
            }

            public void setColumnDescribe(String columnDescribe) {
                this.columnDescribe = columnDescribe;
            }

            public String getColumnId() {
                return columnId;
            }

            public void setColumnId(String columnId) {
                this.columnId = columnId;
            }

            public String getColumnIndex() {
                return columnIndex;
            }

            public void setColumnIndex(String columnIndex) {
                this.columnIndex = columnIndex;
            }

            public String getColumnName() {
                return columnName;
            }

            public void setColumnName(String columnName) {
                this.columnName = columnName;
            }

            public String getFormId() {
                return formId;
            }

            public void setFormId(String formId) {
                this.formId = formId;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getInsertTime() {
                return insertTime;
            }

            public void setInsertTime(String insertTime) {
                this.insertTime = insertTime;
            }

            public String getLastId() {
                return lastId;
            }

            public void setLastId(String lastId) {
                this.lastId = lastId;
            }

            public String getOnUsed() {
                return onUsed;
            }

            public void setOnUsed(String onUsed) {
                this.onUsed = onUsed;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getVueneId() {
                return vueneId;
            }

            public void setVueneId(String vueneId) {
                this.vueneId = vueneId;
            }

            public String getVueneName() {
                return vueneName;
            }

            public void setVueneName(String vueneName) {
                this.vueneName = vueneName;
            }
        }

        /**
         * Volunteer-style article record, matching the news article record in every field and in
         * how its label lists are typed.
         */
        public static class ArticleListBeanXXX {

            private String adminName;
            private String appendixName;
            private String areaCode;
            private String articleContent;
            private String articleId;
            private String articleTitle;
            private String collectNumer;
            private String collectionFlag;
            private String columnId;
            private Object columnName;
            private String coverVideo;
            private String expandData;
            private String imageUrl;
            private String insertTime;
            private String isRelease;
            private String lastIdList;
            private String praiseFlag;
            private String praiseNumer;
            private String releaseTime;
            private String remark1;
            private String remark2;
            private String remark3;
            private String rotationStatus;
            private String shareNum;
            private String sourceName;
            private String sourceUrl;
            private String status;
            private String tencentUrl;
            private String updateTime;
            private String viewNumber;
            private String vrResources;
            private String vueneId;
            private String vueneName;
            private List<?> labelIdList;
            private List<String> labelList;
            private List<?> labelName;

            @Override
            public String toString() {
                // Uses the same rendering as the news article, under the prefix
                // ArticleListBeanXXX.
                return "ArticleListBeanXXX{" +
                        "adminName='" + adminName + '\'' +
                        ", appendixName='" + appendixName + '\'' +
                        ", areaCode='" + areaCode + '\'' +
                        ", articleContent='" + articleContent + '\'' +
                        ", articleId='" + articleId + '\'' +
                        ", articleTitle='" + articleTitle + '\'' +
                        ", collectNumer='" + collectNumer + '\'' +
                        ", collectionFlag='" + collectionFlag + '\'' +
                        ", columnId='" + columnId + '\'' +
                        ", columnName=" + columnName +
                        ", coverVideo='" + coverVideo + '\'' +
                        ", expandData='" + expandData + '\'' +
                        ", imageUrl='" + imageUrl + '\'' +
                        ", insertTime='" + insertTime + '\'' +
                        ", isRelease='" + isRelease + '\'' +
                        ", lastIdList='" + lastIdList + '\'' +
                        ", praiseFlag='" + praiseFlag + '\'' +
                        ", praiseNumer='" + praiseNumer + '\'' +
                        ", releaseTime='" + releaseTime + '\'' +
                        ", remark1='" + remark1 + '\'' +
                        ", remark2='" + remark2 + '\'' +
                        ", remark3='" + remark3 + '\'' +
                        ", rotationStatus='" + rotationStatus + '\'' +
                        ", shareNum='" + shareNum + '\'' +
                        ", sourceName='" + sourceName + '\'' +
                        ", sourceUrl='" + sourceUrl + '\'' +
                        ", status='" + status + '\'' +
                        ", tencentUrl='" + tencentUrl + '\'' +
                        ", updateTime='" + updateTime + '\'' +
                        ", viewNumber='" + viewNumber + '\'' +
                        ", vrResources='" + vrResources + '\'' +
                        ", vueneId='" + vueneId + '\'' +
                        ", vueneName='" + vueneName + '\'' +
                        ", labelIdList=" + labelIdList +
                        ", labelList=" + labelList +
                        ", labelName=" + labelName +
                        '}';
            }

            public String getAdminName() {
                return adminName;
            }

            public void setAdminName(String adminName) {
                this.adminName = adminName;
            }

            public String getAppendixName() {
                return appendixName;
            }

            public void setAppendixName(String appendixName) {
                this.appendixName = appendixName;
            }

            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public String getArticleContent() {
                return articleContent;
            }

            public void setArticleContent(String articleContent) {
                this.articleContent = articleContent;
            }

            public String getArticleId() {
                return articleId;
            }

            public void setArticleId(String articleId) {
                this.articleId = articleId;
            }

            public String getArticleTitle() {
                return articleTitle;
            }

            public void setArticleTitle(String articleTitle) {
                this.articleTitle = articleTitle;
            }

            public String getCollectNumer() {
                return collectNumer;
            }

            public void setCollectNumer(String collectNumer) {
                this.collectNumer = collectNumer;
            }

            public String getCollectionFlag() {
                return collectionFlag;
            }

            public void setCollectionFlag(String collectionFlag) {
                this.collectionFlag = collectionFlag;
            }

            public String getColumnId() {
                return columnId;
            }

            public void setColumnId(String columnId) {
                this.columnId = columnId;
            }

            public Object getColumnName() {
                return columnName;
            }

            public void setColumnName(Object columnName) {
                this.columnName = columnName;
            }

            public String getCoverVideo() {
                return coverVideo;
            }

            public void setCoverVideo(String coverVideo) {
                this.coverVideo = coverVideo;
            }

            public String getExpandData() {
                return expandData;
            }

            public void setExpandData(String expandData) {
                this.expandData = expandData;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getInsertTime() {
                return insertTime;
            }

            public void setInsertTime(String insertTime) {
                this.insertTime = insertTime;
            }

            public String getIsRelease() {
                return isRelease;
            }

            public void setIsRelease(String isRelease) {
                this.isRelease = isRelease;
            }

            public String getLastIdList() {
                return lastIdList;
            }

            public void setLastIdList(String lastIdList) {
                this.lastIdList = lastIdList;
            }

            public String getPraiseFlag() {
                return praiseFlag;
            }

            public void setPraiseFlag(String praiseFlag) {
                this.praiseFlag = praiseFlag;
            }

            public String getPraiseNumer() {
                return praiseNumer;
            }

            public void setPraiseNumer(String praiseNumer) {
                this.praiseNumer = praiseNumer;
            }

            public String getReleaseTime() {
                return releaseTime;
            }

            public void setReleaseTime(String releaseTime) {
                this.releaseTime = releaseTime;
            }

            public String getRemark1() {
                return remark1;
            }

            public void setRemark1(String remark1) {
                this.remark1 = remark1;
            }

            public String getRemark2() {
                return remark2;
            }

            public void setRemark2(String remark2) {
                this.remark2 = remark2;
            }

            public String getRemark3() {
                return remark3;
            }

            public void setRemark3(String remark3) {
                this.remark3 = remark3;
            }

            public String getRotationStatus() {
                return rotationStatus;
            }

            public void setRotationStatus(String rotationStatus) {
                this.rotationStatus = rotationStatus;
            }

            public String getShareNum() {
                return shareNum;
            }

            public void setShareNum(String shareNum) {
                this.shareNum = shareNum;
            }

            public String getSourceName() {
                return sourceName;
            }

            public void setSourceName(String sourceName) {
                this.sourceName = sourceName;
            }

            public String getSourceUrl() {
                return sourceUrl;
            }

            public void setSourceUrl(String sourceUrl) {
                this.sourceUrl = sourceUrl;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTencentUrl() {
                return tencentUrl;
            }

            public void setTencentUrl(String tencentUrl) {
                this.tencentUrl = tencentUrl;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getViewNumber() {
                return viewNumber;
            }

            public void setViewNumber(String viewNumber) {
                this.viewNumber = viewNumber;
            }

            public String getVrResources() {
                return vrResources;
            }

            public void setVrResources(String vrResources) {
                this.vrResources = vrResources;
            }

            public String getVueneId() {
                return vueneId;
            }

            public void setVueneId(String vueneId) {
                this.vueneId = vueneId;
            }

            public String getVueneName() {
                return vueneName;
            }

            public void setVueneName(String vueneName) {
                this.vueneName = vueneName;
            }

            public List<?> getLabelIdList() {
                return labelIdList;
            }

            /**
             * Accepts only List<String>, although the field is declared List<?>.
             */
            public void setLabelIdList(List<String> labelIdList) {
                this.labelIdList = labelIdList;
            }

            public List<String> getLabelList() {
                return labelList;
            }

            public void setLabelList(List<String> labelList) {
                this.labelList = labelList;
            }

            public List<?> getLabelName() {
                return labelName;
            }

            public void setLabelName(List<?> labelName) {
                this.labelName = labelName;
            }
        }
    }

    /**
     * Column entry for the root's columnList. Most fields are Strings, but subColumn is a plain
     * Object and subColumnList a wildcard list. Nested column data are therefore kept untyped, and
     * readers must cast what they take out.
     */
    public static class ColumnListBean {

        private String id;
        /**
         * Has a getter and setter, but toString leaves it out, so it never appears in the printed
         * form of this entry or of the root's columnList.
         */
        private String kingKongId;
        private String logo;
        private String onlyTitle;
        /**
         * Any object can be stored here, and toString prints it through its own toString, without
         * quotes.
         */
        private Object subColumn;
        private String title;
        private String type;
        /**
         * A wildcard list, so elements come out as Object.
         */
        private List<?> subColumnList;

        @Override
        public String toString() {
            // Suppose id is "3", title is "T" and everything else is unset. The result is then
            // ColumnListBean{id='3', logo='null', onlyTitle='null', subColumn=null, title='T',
            // type='null', subColumnList=null}.
            return "ColumnListBean{" +
                    "id='" + id + '\'' +
                    ", logo='" + logo + '\'' +
                    ", onlyTitle='" + onlyTitle + '\'' +
                    ", subColumn=" + subColumn +
                    ", title='" + title + '\'' +
                    ", type='" + type + '\'' +
                    ", subColumnList=" + subColumnList +
                    '}';
        }

        /**
         * Reads the one field that toString omits, so this getter is the only way to see its
         * value.
         */
        public String getKingKongId() {
            return kingKongId;
        }

        public void setKingKongId(String kingKongId) {
            this.kingKongId = kingKongId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getOnlyTitle() {
            return onlyTitle;
        }

        public void setOnlyTitle(String onlyTitle) {
            this.onlyTitle = onlyTitle;
        }

        public Object getSubColumn() {
            return subColumn;
        }

        /**
         * Takes any object, including null or a collection.
         */
        public void setSubColumn(Object subColumn) {
            this.subColumn = subColumn;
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

        public List<?> getSubColumnList() {
            return subColumnList;
        }

        public void setSubColumnList(List<?> subColumnList) {
            this.subColumnList = subColumnList;
        }
    }

    /**
     * Notice-and-news entry with three Strings. It is separate from the section title records, so
     * nothing here links an entry to a title record carrying the same columnId.
     */
    public static class NoticeAndNewsBean {

        private String columnId;
        private String columnName;
        private String type;

        @Override
        public String toString() {
            // Prints the three fields in declaration order, each in single quotes.
            return "NoticeAndNewsBean{" +
                    "columnId='" + columnId + '\'' +
                    ", columnName='" + columnName + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }

        public String getColumnId() {
            return columnId;
        }

        public void setColumnId(String columnId) {
            this.columnId = columnId;
        }

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Sidebar entry with three String fields, all null on a new instance.
     */
    public static class SidebarListBean {

        private String id;
        private String title;
        private String type;

        @Override
        public String toString() {
            // Prints type first even though id is declared first. For example, id "7", title
            // "Home" and type "link" give SidebarListBean{type='link', id='7', title='Home'}.
            return "SidebarListBean{" +
                    "type='" + type + '\'' +
                    ", id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    '}';
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
