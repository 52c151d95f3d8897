package com.telrenor.common.utils;



public class RecordUtils {
    private static RecordUtils instance;
    public static RecordUtils getInstance() { if (instance == null) instance = new RecordUtils(); return instance; }
}
