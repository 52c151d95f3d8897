package com.torrerio.utils;

import com.fengmap.android.map.geometry.FMMapCoord;

/**
 * Conversions for route display: walking time from distance, and the heading of a vector.
 */
public class ConvertUtils {
    /** Walking speed in metres per minute (about 1 m/s). */
    public static final double WALK_METERS_PER_MINUTE = 60.0;

    /**
     * Minutes needed to walk the distance in metres, rounded up, so any distance above 0 takes at
     * least one minute: 0 gives 0, 30 gives 1, 130 gives 3.
     */
    public static int getTimeByWalk(double distance) {
        if (distance <= 0) {
            return 0;
        }
        return (int) Math.ceil(distance / WALK_METERS_PER_MINUTE);
    }

    /**
     * Angle in degrees (0..360) between north (the y axis) and the vector from start to end,
     * turning clockwise: east gives 90, south 180.
     */
    public static double calcTwoVectorIncludedAngleWithVector(FMMapCoord start, FMMapCoord end) {
        double dx = end.x - start.x;
        double dy = end.y - start.y;
        double angle = Math.toDegrees(Math.atan2(dx, dy));
        return angle < 0 ? angle + 360 : angle;
    }
}
