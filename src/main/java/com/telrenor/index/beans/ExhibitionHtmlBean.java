package com.telrenor.index.beans;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class ExhibitionHtmlBean {

    public static class ReqInfoBean {
    }
}
