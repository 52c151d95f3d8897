package com.telrenor.common.utils;



public class NuiUtils {
    private static NuiUtils instance;
    public static NuiUtils getInstance() { if (instance == null) instance = new NuiUtils(); return instance; }
}
