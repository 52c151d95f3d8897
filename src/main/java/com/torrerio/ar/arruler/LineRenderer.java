/*
 * Each update rebuilds a two-vertex buffer from the start and end points and makes an MVP with an
 * identity model, because the points are already in world coordinates. draw renders them as one
 * GL_LINES segment. Nothing is drawn until the first update.
 */
package com.torrerio.ar.arruler;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.FloatBuffer;

/**
 * Draws a segment between two world points: yellow while it still follows the aim
 * (Config.DrawState.DOING), white once finished (END).
 */
class LineRenderer {
    private static final float[] DOING_COLOR = {1f, 0.8f, 0f, 1f};
    private static final float[] END_COLOR = {1f, 1f, 1f, 1f};

    private int program;
    private FloatBuffer vertices;
    private float[] mvp = new float[16];

    public void createOnGlThread(Context context) {
        program = GlUtil.createProgram(GlUtil.COLOR_VERTEX, GlUtil.COLOR_FRAGMENT);
    }

    public void update(float[] viewMatrix, float[] projectionMatrix, float[] start, float[] end) {
        vertices = GlUtil.floatBuffer(new float[]{start[0], start[1], start[2], end[0], end[1], end[2]});
        float[] model = new float[16];
        Matrix.setIdentityM(model, 0);
        mvp = GlUtil.mvp(model, viewMatrix, projectionMatrix);
    }

    public void draw(@Config.DrawState int drawState) {
        if (vertices == null) {
            return;
        }
        GLES20.glLineWidth(6f);
        // Every state other than DOING, END included, uses the white colour.
        GlUtil.drawColored(program, GLES20.GL_LINES, vertices, 2, mvp,
                drawState == Config.DrawState.DOING ? DOING_COLOR : END_COLOR, 1f);
    }
}
