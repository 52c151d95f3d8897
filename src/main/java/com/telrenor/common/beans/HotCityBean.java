package com.telrenor.common.beans;

public class HotCityBean {


    public static class DataBean {
    }
}
