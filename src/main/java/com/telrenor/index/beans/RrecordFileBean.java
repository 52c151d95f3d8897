package com.telrenor.index.beans;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class RrecordFileBean {

    public static class ParamsBean {
    }
}
