package com.telrenor.hall.bean.request;

/**
 * Request body of a column's article time range (activity/articleColumnTimeSegment).
 */
public class ColumeArticleTimeBean {
    private String columnId;

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }
}
