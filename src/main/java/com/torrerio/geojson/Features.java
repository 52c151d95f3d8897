package com.torrerio.geojson;

public class Features {
}
