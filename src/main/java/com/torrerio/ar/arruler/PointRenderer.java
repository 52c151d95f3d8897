package com.torrerio.ar.arruler;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.FloatBuffer;

/**
 * Draws one measuring point at a world position. draw(0) is the open start of a segment (yellow),
 * draw(1) a point of a finished segment (white).
 */
class PointRenderer {
    private static final float[][] COLORS = {{1f, 0.8f, 0f, 1f}, {1f, 1f, 1f, 1f}};

    private int program;
    private final FloatBuffer origin = GlUtil.floatBuffer(new float[]{0f, 0f, 0f});
    private float[] mvp = new float[16];

    public void createOnGlThread(Context context) {
        program = GlUtil.createProgram(GlUtil.COLOR_VERTEX, GlUtil.COLOR_FRAGMENT);
    }

    public void update(float[] translation, float[] viewMatrix, float[] projectionMatrix) {
        float[] model = new float[16];
        Matrix.setIdentityM(model, 0);
        Matrix.translateM(model, 0, translation[0], translation[1], translation[2]);
        mvp = GlUtil.mvp(model, viewMatrix, projectionMatrix);
    }

    public void draw(int state) {
        float[] color = COLORS[state == 0 ? 0 : 1];
        GlUtil.drawColored(program, GLES20.GL_POINTS, origin, 1, mvp, color, 24f);
    }
}
