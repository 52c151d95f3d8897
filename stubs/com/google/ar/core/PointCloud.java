// Stand-in for ARCore (com.google.ar.core): the feature points of a frame (none without tracking).
package com.google.ar.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class PointCloud implements AutoCloseable {
    private final long timestamp;
    private final FloatBuffer points;

    PointCloud(long timestamp, float[] points) {
        this.timestamp = timestamp;
        this.points = ByteBuffer.allocateDirect(Math.max(points.length, 1) * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.points.put(points);
        this.points.flip();
    }

    public FloatBuffer getPoints() {
        return points;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Empty in this stub; ARCore's release frees the point cloud's native resources.
     */
    public void release() {
    }

    @Override
    public void close() {
        release();
    }
}
