/*
 * Holds a list of label groups, each pairing a currentPage string with a list of strings; both
 * list levels are returned as stored.
 */
package com.telrenor.index.beans;

import java.util.List;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class SelectElementLabelBean {

    private List<LabelListBean> labelList;

    public List<LabelListBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelListBean> labelList) {
        this.labelList = labelList;
    }

    public static class LabelListBean {

        /**
         * The page number is held as a string, unlike the int currentPage of the paging beans in
         * the request package.
         */
        private String currentPage;
        private List<String> list;

        public String getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }
}
