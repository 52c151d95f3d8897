package com.torrerio.geojson;

import java.util.List;

/**
 * One GeoJSON feature: id, properties and geometry. The geometry's coordinates stay untyped
 * nested lists (Gson gives numbers as Double).
 */
public class Features {
    private String type;
    private String id;
    private Properties properties;
    private Geometry geometry;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public Properties getProperties() {
        return properties;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public static class Geometry {
        private String type;
        private List coordinates;

        public String getType() {
            return type;
        }

        public List getCoordinates() {
            return coordinates;
        }
    }
}
