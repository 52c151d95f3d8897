package com.telrenor.index.beans;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class HistoryOfSearch {

    public static class DataBean {
    }
}
