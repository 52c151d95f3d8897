/*
 * Holds one page of article results in three parts: a response status block, paging counters, and
 * a list of article records, each of which can carry a nested column object. Every type is a
 * mutable holder with an implicit no-argument constructor. Its getters and setters store and
 * return references exactly as given, with no checks, copies or derived values. Nothing forces an
 * order of calls, and any part left unset stays null, or 0 for the paging ints.
 */
package com.telrenor.index.beans;

import java.util.List;

/**
 * Top-level container. It does not override toString, so printing it shows the default
 * class-name-and-hash form rather than its fields.
 */
public class OfficialArticleBean {

    /**
     * The field name is capitalised, but the accessors are getRespInfo/setRespInfo. Code that
     * reads by field name sees RespInfo, while JavaBeans accessor naming decapitalises this to the
     * property respInfo.
     */
    private RespInfoBean RespInfo;
    private PageInfoBean pageInfo;
    /**
     * Null until set, because no empty list is created. Callers must null-check it before
     * iterating.
     */
    private List<ArticleListInfoBean> ArticleListInfo;

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * Returns the stored list itself, so any change the caller makes to it is seen by this object.
     */
    public List<ArticleListInfoBean> getArticleListInfo() {
        return ArticleListInfo;
    }

    public void setArticleListInfo(List<ArticleListInfoBean> ArticleListInfo) {
        this.ArticleListInfo = ArticleListInfo;
    }

    /**
     * Status block for the response. Other beans in this package declare the same shape
     * separately, and those are distinct nested types that cannot be assigned to one another.
     */
    public static class RespInfoBean {

        /**
         * All three values are kept as text, so a numeric-looking code must be compared as a
         * String or parsed by the caller.
         */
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
     * Paging counters. The int fields start at 0, so a block that was never filled reads as page 0
     * of 0 with size 0.
     */
    public static class PageInfoBean {

        private int currentPage;
        private int pageSize;
        private int totalCount;
        /**
         * Stored independently, and nothing computes it from totalCount and pageSize. For example,
         * after setTotalCount(45) and setPageSize(10) it still reads 0 until setTotalPage is
         * called.
         */
        private int totalPage;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }
    }

    /**
     * One article record. Every scalar field, counts and flags included, is a String that starts
     * as null, so a value such as viewNumber must be null-checked and parsed before any
     * arithmetic.
     */
    public static class ArticleListInfoBean {

        private String adminName;
        private String appendixName;
        private String areaCode;
        private String articleContent;
        private String articleId;
        private String articleTitle;
        private String collectNumer;
        private String collectionFlag;
        private String columnId;
        /**
         * Typed as the nested ColumnNameBean rather than a String, so the column text is reached
         * through getColumnName().getColumnName(). That chain throws NullPointerException if this
         * field was never set.
         */
        private ColumnNameBean columnName;
        private String coverVideo;
        private String expandData;
        private String imageUrl;
        private String insertTime;
        private String isRelease;
        /**
         * Kept as Object because no element type is fixed here. Callers must check the runtime
         * type before casting.
         */
        private Object labelIdList;
        private Object labelList;
        /**
         * Independent of the lastIdList inside ColumnNameBean; setting one leaves the other
         * unchanged.
         */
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
        /**
         * A wildcard list. Elements can be read only as Object, and nothing but null can be added
         * through this type.
         */
        private List<?> labelName;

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

        public ColumnNameBean getColumnName() {
            return columnName;
        }

        public void setColumnName(ColumnNameBean columnName) {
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

        /**
         * Returns whatever object was stored, or null; the type is not narrowed.
         */
        public Object getLabelIdList() {
            return labelIdList;
        }

        public void setLabelIdList(Object labelIdList) {
            this.labelIdList = labelIdList;
        }

        public Object getLabelList() {
            return labelList;
        }

        public void setLabelList(Object labelList) {
            this.labelList = labelList;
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

        public List<?> getLabelName() {
            return labelName;
        }

        public void setLabelName(List<?> labelName) {
            this.labelName = labelName;
        }

        /**
         * Nested column descriptor. Its columnName is a String, while the enclosing record's
         * columnName field holds this whole object, so the two same-named members have different
         * types.
         */
        public static class ColumnNameBean {

            private String columnName;
            private String lastIdList;
            private String lastName;

            public String getLastName() {
                return lastName;
            }

            public void setLastName(String lastName) {
                this.lastName = lastName;
            }

            public String getLastIdList() {
                return lastIdList;
            }

            public void setLastIdList(String lastIdList) {
                this.lastIdList = lastIdList;
            }

            public String getColumnName() {
                return columnName;
            }

            public void setColumnName(String columnName) {
                this.columnName = columnName;
            }
        }
    }
}
