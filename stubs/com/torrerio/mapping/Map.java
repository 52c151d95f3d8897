// Stand-in for the GIS engine (com.torrerio.mapping): a plain map view and map holders for the AR and map code.
package com.torrerio.mapping;

/** Holds the camera matrices the AR renderers give it; refresh counts redraw requests. */
public class Map {
    private float[] projectMatrix;
    private float[] transformMatrix;
    private int refreshCount;

    public void setProjectMatrix(float[] m) { projectMatrix = m; }
    public float[] getProjectMatrix() { return projectMatrix; }
    public void setTransformMatrix(float[] m) { transformMatrix = m; }
    public float[] getTransformMatrix() { return transformMatrix; }
    public void refresh() { refreshCount++; }
    public int getRefreshCount() { return refreshCount; }
}
