package com.torrerio.geojson;

/**
 * Properties of an exhibition-area feature: the area's id and name.
 */
public class Properties {
    private String zd_id;
    private String zd_name;

    public String getZd_id() {
        return zd_id;
    }

    public String getZd_name() {
        return zd_name;
    }
}
