// Stand-in for the GIS engine (com.torrerio.mapping): a plain map view and map holders for the AR and map code.
package com.torrerio.mapping;

public class MapControl {
    private final Map map = new Map();

    public Map getMap() { return map; }
}
