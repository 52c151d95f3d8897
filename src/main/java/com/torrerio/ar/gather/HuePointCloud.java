/*
 * A point object with room for numPoints points that draws with per-vertex colours and holds a
 * 360-entry hue palette.
 */
package com.torrerio.ar.gather;

import android.graphics.Color;

import org.rajawali3d.materials.Material;

class HuePointCloud extends PointObject3D {
    private final int[] hueColors;
    private float[] pointData;

    public HuePointCloud(int numPoints, int components) {
        super(numPoints, components, true);
        this.hueColors = createHueColors();
        this.pointData = new float[numPoints * 4];
        Material material = new Material();
        material.useVertexColors(true);
        setMaterial(material);
    }

    private int[] createHueColors() {
        int[] colors = new int[360];
        float[] hsv = {0.0f, 1.0f, 1.0f};
        for (int hue = 0; hue < 360; hue++) {
            // Hues are squeezed into 0..319 degrees; for example, index 180 gives 160.
            hsv[0] = (hue * 320.0f) / 360.0f;
            colors[hue] = Color.HSVToColor(hsv);
        }
        return colors;
    }
}
