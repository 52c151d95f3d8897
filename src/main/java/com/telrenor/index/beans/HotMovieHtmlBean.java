package com.telrenor.index.beans;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class HotMovieHtmlBean {

    public static class ReqInfoBean {
    }
}
