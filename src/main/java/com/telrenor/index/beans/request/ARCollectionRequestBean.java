package com.telrenor.index.beans.request;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class ARCollectionRequestBean {

    public static class ReqInfoBean {
    }
}
