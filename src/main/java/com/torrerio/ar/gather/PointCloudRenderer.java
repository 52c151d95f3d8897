/*
 * Uploads an ARCore point cloud to a GL vertex buffer and draws it as coloured points.
 * createOnGlThread must run first to allocate the buffer and link the shader program. update
 * rebuilds the buffer only when the cloud has a new timestamp, expanding each point into a
 * position plus a colour picked from its fourth value. draw multiplies the camera matrices into
 * one and renders numPoints points from that buffer. All three methods touch GL state, so they
 * belong on the GL thread.
 */
package com.torrerio.ar.gather;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.google.ar.core.PointCloud;

import java.io.IOException;
import java.nio.FloatBuffer;

public class PointCloudRenderer {
    private static final String TAG = PointCloud.class.getSimpleName();
    private int mvpUniform;
    private FloatBuffer pointBuffer;
    private int pointSizeUniform;
    private int positionAttrib;
    private int programId;
    private int colorAttrib = 0;
    private int numPoints = 0;
    private long lastTimestamp = 0;
    private int vboId = 0;
    private int vboSize = 0;
    /**
     * Bytes per vertex: eight floats, four for position and four for colour, matching what
     * buildVertexBuffer writes and the offsets used in draw.
     */
    private final int vertexStride = 32;
    private final int positionOffset = 0;
    private final int positionSize = 4;
    private final int colorSize = 4;
    private final int intensitySize = 4;

    public PointCloudRenderer() {
    }

    public void createOnGlThread(Context context) throws IOException {
        ShaderUtil.checkGlError(TAG, "before create");
        int[] buffers = new int[1];
        GLES20.glGenBuffers(1, buffers, 0);
        this.vboId = buffers[0];
        GLES20.glBindBuffer(34962, this.vboId);
        // Initial capacity in bytes; at 32 bytes per point it holds 500 points before update grows
        // it.
        this.vboSize = 4000 * 4;
        GLES20.glBufferData(34962, this.vboSize, null, 35048);
        GLES20.glBindBuffer(34962, 0);
        ShaderUtil.checkGlError(TAG, "buffer alloc");
        int vertexShader = ShaderUtil.loadShader(TAG, context, 35633, "shader/point_cloud_vertex.shader");
        int passthroughShader = ShaderUtil.loadShader(TAG, context, 35632, "shader/passthrough_fragment.shader");
        this.programId = GLES20.glCreateProgram();
        GLES20.glAttachShader(this.programId, vertexShader);
        GLES20.glAttachShader(this.programId, passthroughShader);
        GLES20.glLinkProgram(this.programId);
        GLES20.glUseProgram(this.programId);
        ShaderUtil.checkGlError(TAG, "program");
        this.positionAttrib = GLES20.glGetAttribLocation(this.programId, "a_Position");
        this.colorAttrib = GLES20.glGetAttribLocation(this.programId, "a_Color");
        this.mvpUniform = GLES20.glGetUniformLocation(this.programId, "u_ModelViewProjection");
        this.pointSizeUniform = GLES20.glGetUniformLocation(this.programId, "u_PointSize");
        ShaderUtil.checkGlError(TAG, "program  params");
    }

    public void update(PointCloud pointCloud) {
        if (pointCloud.getTimestamp() == this.lastTimestamp) {
            return;
        }
        ShaderUtil.checkGlError(TAG, "before update");
        GLES20.glBindBuffer(34962, this.vboId);
        this.lastTimestamp = pointCloud.getTimestamp();
        // The cloud buffer holds four floats per point, so remaining / 4 is the point count.
        this.numPoints = pointCloud.getPoints().remaining() / 4;
        // Each point takes 16 * 2 = 32 bytes. The capacity doubles until it fits and is
        // reallocated without data, since the whole range is rewritten next. Example: 1000 points
        // need 32000 bytes, so 16000 doubles once to 32000.
        if (this.numPoints * 16 * 2 > this.vboSize) {
            while (this.numPoints * 16 * 2 > this.vboSize) {
                this.vboSize *= 2;
            }
            GLES20.glBufferData(34962, this.vboSize, null, 35048);
        }
        this.pointBuffer = buildVertexBuffer(pointCloud);
        GLES20.glBufferSubData(34962, 0, this.numPoints * 2 * 16, this.pointBuffer);
        GLES20.glBindBuffer(34962, 0);
        ShaderUtil.checkGlError(TAG, "after update");
    }

    private FloatBuffer buildVertexBuffer(PointCloud pointCloud) {
        // duplicate gives an independent position, so reading here does not move the cloud's own
        // buffer position.
        FloatBuffer points = pointCloud.getPoints().duplicate();
        FloatBuffer vertexBuffer = FloatBuffer.allocate(points.remaining() * 2);
        vertexBuffer.position(0);
        // Each input point becomes eight floats: x, y and z, the fourth value unchanged, then an
        // RGB triple chosen by that fourth value, and alpha 1.
        for (int i = 0; i < points.remaining() / 4; i++) {
            int start = i * 4;
            vertexBuffer.put(points.get(start + 0));
            vertexBuffer.put(points.get(start + 1));
            vertexBuffer.put(points.get(start + 2));
            int intensityIndex = start + 3;
            vertexBuffer.put(points.get(intensityIndex));
            // The bands are open intervals: a value of exactly 0.8, 0.6 or 0.4, one at or above
            // 1.0, or one at or below 0.4 takes the last colour.
            if (points.get(intensityIndex) < 1.0f && points.get(intensityIndex) > 0.8f) {
                vertexBuffer.put(0.88235295f);
                vertexBuffer.put(0.1764706f);
                vertexBuffer.put(0.0f);
            } else if (points.get(intensityIndex) < 0.8f && points.get(intensityIndex) > 0.6f) {
                vertexBuffer.put(0.8666667f);
                vertexBuffer.put(0.92941177f);
                vertexBuffer.put(0.14509805f);
            } else if (points.get(intensityIndex) < 0.6f && points.get(intensityIndex) > 0.4f) {
                vertexBuffer.put(0.92941177f);
                vertexBuffer.put(0.8117647f);
                vertexBuffer.put(0.14509805f);
            } else {
                vertexBuffer.put(0.14509805f);
                vertexBuffer.put(0.92941177f);
                vertexBuffer.put(0.3882353f);
            }
            vertexBuffer.put(1.0f);
        }
        vertexBuffer.position(0);
        return vertexBuffer;
    }

    /**
     * The model-view-projection matrix is perspective times view. numPoints comes from the last
     * update, so nothing is drawn before any update.
     */
    public void draw(float[] cameraView, float[] cameraPerspective) {
        float[] modelViewProjection = new float[16];
        Matrix.multiplyMM(modelViewProjection, 0, cameraPerspective, 0, cameraView, 0);
        ShaderUtil.checkGlError(TAG, "Before draw");
        GLES20.glUseProgram(this.programId);
        GLES20.glBindBuffer(34962, this.vboId);
        GLES20.glEnableVertexAttribArray(this.positionAttrib);
        // Position reads four floats at offset 0 and colour four floats at offset 16 bytes, both
        // with a 32-byte stride. The position's fourth float is the value passed through from the
        // cloud.
        GLES20.glVertexAttribPointer(this.positionAttrib, 4, 5126, false, 32, 0);
        GLES20.glEnableVertexAttribArray(this.colorAttrib);
        GLES20.glVertexAttribPointer(this.colorAttrib, 4, 5126, false, 32, 16);
        GLES20.glUniformMatrix4fv(this.mvpUniform, 1, false, modelViewProjection, 0);
        GLES20.glUniform1f(this.pointSizeUniform, 10.0f);
        GLES20.glDrawArrays(0, 0, this.numPoints);
        GLES20.glDisableVertexAttribArray(this.colorAttrib);
        GLES20.glDisableVertexAttribArray(this.positionAttrib);
        GLES20.glBindBuffer(34962, 0);
        ShaderUtil.checkGlError(TAG, "Draw");
    }
}
