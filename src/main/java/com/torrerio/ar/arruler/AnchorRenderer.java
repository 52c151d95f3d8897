/*
 * Builds the ring's vertices once on the GL thread, takes a new MVP matrix each frame through
 * update, and draws the ring as a line loop. createOnGlThread must run before draw.
 */
package com.torrerio.ar.arruler;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * Draws the aim mark: a flat ring of 5 cm radius lying on the plane at the anchor.
 */
class AnchorRenderer {
    private static final int SEGMENTS = 32;
    private static final float RADIUS = 0.05f;
    private static final float[] COLOR = {1f, 1f, 1f, 0.9f};

    private int program;
    private FloatBuffer vertices;
    private float[] mvp = new float[16];

    public void createOnGlThread(Context context) {
        program = GlUtil.createProgram(GlUtil.COLOR_VERTEX, GlUtil.COLOR_FRAGMENT);
        float[] ring = new float[SEGMENTS * 3];
        for (int i = 0; i < SEGMENTS; i++) {
            // The angle steps by 2π/32; for example, i = 8 gives a = π/2 and the point (0, 0,
            // 0.05). y stays 0, so the ring lies in the model's horizontal plane.
            double a = 2 * Math.PI * i / SEGMENTS;
            ring[i * 3] = (float) (RADIUS * Math.cos(a));
            ring[i * 3 + 1] = 0f;
            ring[i * 3 + 2] = (float) (RADIUS * Math.sin(a));
        }
        vertices = GlUtil.floatBuffer(ring);
    }

    public void update(float[] modelMatrix, float[] viewMatrix, float[] projectionMatrix) {
        mvp = GlUtil.mvp(modelMatrix, viewMatrix, projectionMatrix);
    }

    public void draw() {
        GLES20.glLineWidth(4f);
        GlUtil.drawColored(program, GLES20.GL_LINE_LOOP, vertices, SEGMENTS, mvp, COLOR, 1f);
    }
}
