/*
 * Holds a back-end article list; each ArticleListInfoBean carries an article id, title, column id,
 * image url, label list, praise count, remark1, source name and tencentUrl. Every value is kept as
 * received and exposed through plain getters and setters. An absent list stays null rather than
 * empty, so callers must check before iterating.
 */
package com.telrenor.index.beans;

import java.util.List;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class HallWorldBean {

    private List<ArticleListInfoBean> articleListInfo;

    public List<ArticleListInfoBean> getArticleListInfo() {
        return articleListInfo;
    }

    public void setArticleListInfo(List<ArticleListInfoBean> articleListInfo) {
        this.articleListInfo = articleListInfo;
    }

    public static class ArticleListInfoBean {

        private String articleId;
        private String articleTitle;
        /**
         * Ties an article to a column by id; the bean itself does not check it against any column
         * list.
         */
        private String columnId;
        private String imageUrl;
        /**
         * Labels arrive as a list of strings, which the setter stores by reference.
         */
        private List<String> labelList;
        /**
         * The count is a String, so adding to it or sorting by it needs parsing first; a value
         * that is not a number would fail there, not here.
         */
        private String praiseNumer;
        private String remark1;
        private String sourceName;
        private String tencentUrl;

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

        public String getColumnId() {
            return columnId;
        }

        public void setColumnId(String columnId) {
            this.columnId = columnId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public List<String> getLabelList() {
            return labelList;
        }

        public void setLabelList(List<String> labelList) {
            this.labelList = labelList;
        }

        public String getPraiseNumer() {
            return praiseNumer;
        }

        public void setPraiseNumer(String praiseNumer) {
            this.praiseNumer = praiseNumer;
        }

        public String getRemark1() {
            return remark1;
        }

        public void setRemark1(String remark1) {
            this.remark1 = remark1;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public String getTencentUrl() {
            return tencentUrl;
        }

        public void setTencentUrl(String tencentUrl) {
            this.tencentUrl = tencentUrl;
        }
    }
}
