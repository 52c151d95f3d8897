package com.torrerio.geojson;

public class GeoJsonBean {
}
