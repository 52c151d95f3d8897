// Stand-in for ARCore (com.google.ar.core): 2D coordinate systems of a frame.
package com.google.ar.core;

public enum Coordinates2d {
    IMAGE_PIXELS, IMAGE_NORMALIZED, TEXTURE_NORMALIZED, TEXTURE_TEXELS, VIEW, VIEW_NORMALIZED,
    OPENGL_NORMALIZED_DEVICE_COORDINATES
}
