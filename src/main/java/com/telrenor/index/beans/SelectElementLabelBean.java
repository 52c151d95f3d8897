package com.telrenor.index.beans;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class SelectElementLabelBean {

    public static class LabelListBean {

        public static class ListBean {
        }
    }
}
