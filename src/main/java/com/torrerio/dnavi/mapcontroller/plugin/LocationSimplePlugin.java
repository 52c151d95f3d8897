package com.torrerio.dnavi.mapcontroller.plugin;

public class LocationSimplePlugin {
}
