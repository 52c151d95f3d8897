package com.telrenor.index.beans;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class ExhibitsListBean {

    public static class ExhibitslistBean {
    }
}
