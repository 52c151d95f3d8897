package com.torrerio.ar;

/**
 * Which renderer the AR surface uses: 0 POI map, 1 HD map, 3 all features, 5 projection, any
 * other value the base renderer.
 */
class ARRendererInfoUtil {
    private static int rendererMode = 2;

    public static int getARRendererMode() {
        return rendererMode;
    }
}
