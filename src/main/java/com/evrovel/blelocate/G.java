package com.evrovel.blelocate;

/**
 * Shared locate state: the code of the building being located in.
 */
public class G {
    public static String buildingCode = "";
}
