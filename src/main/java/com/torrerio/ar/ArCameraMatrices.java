package com.torrerio.ar;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * The model-view and projection matrices of the last frame, read back from GL (ES 1.1) for
 * projecting points and unprojecting touches. viewMatrix and projectionMatrix are the same arrays
 * under the names the base renderer uses.
 */
class ArCameraMatrices {
    public final float[] modelView = new float[16];
    public final float[] projection = new float[16];
    public final float[] viewMatrix = modelView;
    public final float[] projectionMatrix = projection;

    public ArCameraMatrices() {
        android.opengl.Matrix.setIdentityM(modelView, 0);
        android.opengl.Matrix.setIdentityM(projection, 0);
    }

    public void update(GL10 gl) {
        if (gl instanceof GL11) {
            ((GL11) gl).glGetFloatv(GL11.GL_MODELVIEW_MATRIX, modelView, 0);
            ((GL11) gl).glGetFloatv(GL11.GL_PROJECTION_MATRIX, projection, 0);
        }
    }

    public void apply(GL10 gl) {
        update(gl);
    }
}
