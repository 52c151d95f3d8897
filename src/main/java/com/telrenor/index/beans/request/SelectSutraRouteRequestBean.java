package com.telrenor.index.beans.request;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class SelectSutraRouteRequestBean {

    public static class PageInfoBean {
    }

    public static class ReqInfoBean {
    }
}
