/*
 * Draws one measured segment as two filled white quads. The constructor builds the shader program,
 * so it must run on the GL thread. setVertices copies in the eight corner points and draw renders
 * them with the camera view and projection. The vertices are already in world space, so no model
 * matrix is used.
 */
package com.torrerio.ar.highprecision;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a measured segment as two quads (upper and lower, 4 vertices each) in one colour. Built on
 * the GL thread.
 */
class SegmentRenderer {
    private static final String VERTEX = "uniform mat4 u_MvpMatrix;\n"
            + "attribute vec4 a_Position;\n"
            + "void main() {\n"
            + "  gl_Position = u_MvpMatrix * a_Position;\n"
            + "}\n";
    private static final String FRAGMENT = "precision mediump float;\n"
            + "uniform vec4 u_Color;\n"
            + "void main() {\n"
            + "  gl_FragColor = u_Color;\n"
            + "}\n";
    /**
     * Opaque white, used for every segment.
     */
    private static final float[] COLOR = {1f, 1f, 1f, 1f};

    private final int program;
    /**
     * 24 floats make 8 vertices of x, y, z. The first four form the upper quad and the last four
     * the lower one.
     */
    private final FloatBuffer vertices = ByteBuffer.allocateDirect(24 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();

    public SegmentRenderer() {
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, VERTEX));
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT));
        GLES20.glLinkProgram(program);
    }

    private static int shader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    public void setVertices(float... coordinates) {
        vertices.position(0);
        // Exactly 24 values are copied. Fewer raise an exception, and any extra values are
        // ignored.
        vertices.put(coordinates, 0, 24);
        vertices.position(0);
    }

    public void draw(float[] cameraView, float[] cameraPerspective) {
        float[] mvp = new float[16];
        // The coordinates are world positions, so MVP is projection × view only.
        Matrix.multiplyMM(mvp, 0, cameraPerspective, 0, cameraView, 0);
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "a_Position");
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "u_MvpMatrix"), 1, false, mvp, 0);
        GLES20.glUniform4fv(GLES20.glGetUniformLocation(program, "u_Color"), 1, COLOR, 0);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, 0, vertices);
        // Each quad is a four-vertex fan starting at index 0 and index 4, so its corners must go
        // round it in order.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 4);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 4, 4);
        GLES20.glDisableVertexAttribArray(position);
    }
}
