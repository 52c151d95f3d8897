// Stand-in for ARCore (com.google.ar.core): the light estimate of a frame (none without a camera image).
package com.google.ar.core;

public class LightEstimate {
    public float getPixelIntensity() {
        return 0f;
    }
}
