package com.torrerio.geojson;

public class Properties {
}
