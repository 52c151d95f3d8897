package com.torrerio.geojson;

import java.util.List;

/**
 * A GeoJSON FeatureCollection as Gson reads it.
 */
public class GeoJsonBean {
    private String type;
    private List<Double> bbox;
    private List<Features> features;

    public String getType() {
        return type;
    }

    public List<Double> getBbox() {
        return bbox;
    }

    public List<Features> getFeatures() {
        return features;
    }
}
