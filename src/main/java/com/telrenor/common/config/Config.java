/*
 * Fixed base web addresses and an eight-zero string constant named as a success code.
 */
package com.telrenor.common.config;

public class Config {

    /**
     * 生产接口地址
     */
    public static final String ADAPTER_URL = "https://api.museum.example/adaptor/";
    /**
     * Unlike ADAPTER_URL, this has no trailing slash, so any path appended to it must start with
     * one.
     */
    public static final String HTML_URL = "https://h5.museum.example";

    public static final String SUCCESS_0 = "00000000";

}
