// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.utils;

import com.fengmap.android.map.geometry.FMMapCoord;

/** WGS84 longitude/latitude to Web Mercator metres (spherical formula). */
public class FMLocateCoordTransformer {
    private static final double R = 6378137.0;

    public FMMapCoord wgs2WebMercator(double lon, double lat) {
        double x = Math.toRadians(lon) * R;
        double y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2)) * R;
        return new FMMapCoord(x, y);
    }
}
