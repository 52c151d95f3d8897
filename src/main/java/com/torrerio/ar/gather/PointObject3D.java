/*
 * A Rajawali object preallocated for a fixed number of points and drawn as points of size 10.
 */
package com.torrerio.ar.gather;

import android.opengl.GLES10;

import org.rajawali3d.Object3D;

class PointObject3D extends Object3D {
    protected int colorComponents;
    protected int componentsPerVertex;
    private int vertexCount;

    public PointObject3D(int maxNumPoints, int componentsPerPoint, boolean hasColors) {
        this.componentsPerVertex = 3;
        this.colorComponents = 4;
        this.vertexCount = maxNumPoints;
        this.componentsPerVertex = componentsPerPoint;
        initData(true, hasColors);
    }

    /**
     * Allocates zeroed vertex data of componentsPerVertex floats per point, indices 0..n-1, and,
     * when requested, colour room of four floats per point; the stride is in bytes. For
     * HuePointCloud's 60000 and 4, that is 240000 floats with a 16-byte stride.
     */
    protected void initData(boolean hasVertices, boolean hasColors) {
        float[] points = new float[this.componentsPerVertex * this.vertexCount];
        int[] indices = new int[this.vertexCount];
        for (int i = 0; i < indices.length; i++) {
            indices[i] = i;
        }
        float[] colors = null;
        if (hasColors) {
            colors = new float[this.vertexCount * this.colorComponents];
        }
        this.mGeometry.getVertexBufferInfo().stride = this.componentsPerVertex * 4;
        setData(points, null, null, colors, indices, true);
    }

    @Override // org.rajawali3d.Object3D
    public void preRender() {
        super.preRender();
        setDrawingMode(0);
        GLES10.glPointSize(10.0f);
    }
}
