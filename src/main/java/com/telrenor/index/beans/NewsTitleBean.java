/*
 * Holds a list of column entries, each a pair of name and type strings; the list and every field
 * are null until set, and getNoticeAndNews returns the stored list itself.
 */
package com.telrenor.index.beans;

import java.util.List;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class NewsTitleBean {

    private List<NoticeAndNewsBean> noticeAndNews;

    public List<NoticeAndNewsBean> getNoticeAndNews() {
        return noticeAndNews;
    }

    public void setNoticeAndNews(List<NoticeAndNewsBean> noticeAndNews) {
        this.noticeAndNews = noticeAndNews;
    }

    public static class NoticeAndNewsBean {

        private String columnName;
        /**
         * Raw type text; this class does not limit it to any fixed set of values.
         */
        private String type;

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
}
