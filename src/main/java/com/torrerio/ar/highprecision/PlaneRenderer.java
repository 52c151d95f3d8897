/*
 * Draws the planes that ARCore tracks as half-transparent textured rectangles. createOnGlThread
 * must run first on the GL thread: it decodes a texture from the assets, uploads it with repeat
 * wrapping and links the shaders. Until then drawPlanes returns at once. On each frame drawPlanes
 * inverts the camera pose into a view matrix. For each live plane it then rewrites one shared
 * four-vertex buffer with a rectangle of the plane's extents, and draws it at the plane's centre
 * pose with blending on.
 */
package com.torrerio.ar.highprecision;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import com.google.ar.core.Plane;
import com.google.ar.core.Pose;
import com.google.ar.core.TrackingState;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Collection;

/**
 * Draws each tracked plane as a rectangle of its extents at its centre, covered with a texture
 * from the assets repeated once a metre. Planes no longer tracked or merged away are skipped.
 */
class PlaneRenderer {
    /**
     * The texture coordinate is the vertex's x and z in plane space, in metres. With repeat
     * wrapping, one copy of the texture therefore covers each square metre.
     */
    private static final String VERTEX = "uniform mat4 u_MvpMatrix;\n"
            + "attribute vec4 a_Position;\n"
            + "varying vec2 v_TexCoord;\n"
            + "void main() {\n"
            + "  gl_Position = u_MvpMatrix * a_Position;\n"
            + "  v_TexCoord = a_Position.xz;\n"
            + "}\n";
    /**
     * Alpha is fixed at 0.5 so the camera image shows through the planes; the texture's own alpha
     * is ignored.
     */
    private static final String FRAGMENT = "precision mediump float;\n"
            + "uniform sampler2D s_Texture;\n"
            + "varying vec2 v_TexCoord;\n"
            + "void main() {\n"
            + "  gl_FragColor = vec4(texture2D(s_Texture, v_TexCoord).rgb, 0.5);\n"
            + "}\n";

    private int program;
    private int textureId;
    /**
     * Holds four vertices of x, y, z and is reused for every plane.
     */
    private final FloatBuffer vertices = ByteBuffer.allocateDirect(12 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();

    public void createOnGlThread(Context context, String gridDistanceTextureName) throws IOException {
        Bitmap texture;
        try (InputStream in = context.getAssets().open(gridDistanceTextureName)) {
            texture = BitmapFactory.decodeStream(in);
        }
        // decodeStream gives null for data it cannot decode. That case becomes an IOException, so
        // the caller handles it the same way as a missing asset.
        if (texture == null) {
            throw new IOException("cannot decode " + gridDistanceTextureName);
        }
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // Repeat wrapping lets coordinates beyond 0..1 tile the texture across large planes.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, texture, 0);
        // After texImage2D the pixels live on the GPU, so the bitmap's memory can be released.
        texture.recycle();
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

    public void drawPlanes(Collection<Plane> allPlanes, Pose cameraPose, float[] cameraPerspective) {
        // program stays 0 until createOnGlThread gets this far, so nothing is drawn before setup
        // or when the texture could not be loaded.
        if (program == 0) {
            return;
        }
        float[] cameraMatrix = new float[16];
        float[] view = new float[16];
        cameraPose.toMatrix(cameraMatrix, 0);
        // The view matrix is the inverse of the camera's pose matrix.
        Matrix.invertM(view, 0, cameraMatrix, 0);
        GLES20.glEnable(GLES20.GL_BLEND);
        // Standard alpha blending. It is turned off again after the loop, so later draws are not
        // blended.
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glUseProgram(program);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        int position = GLES20.glGetAttribLocation(program, "a_Position");
        for (Plane plane : allPlanes) {
            // Planes that stopped tracking, or were merged into another plane, are skipped so that
            // a merged area is not drawn twice.
            if (plane.getTrackingState() != TrackingState.TRACKING || plane.getSubsumedBy() != null) {
                continue;
            }
            // Uses half extents: a plane 2 m by 1 m gives corners at x ±1 and z ±0.5 around its
            // centre.
            float x = plane.getExtentX() / 2;
            float z = plane.getExtentZ() / 2;
            vertices.position(0);
            // The corners go round the rectangle in order, so a four-vertex triangle fan covers it
            // with two triangles.
            vertices.put(new float[]{-x, 0, -z, x, 0, -z, x, 0, z, -x, 0, z});
            vertices.position(0);
            float[] model = new float[16];
            float[] modelView = new float[16];
            float[] mvp = new float[16];
            // The rectangle is built in plane space, and the centre pose moves and rotates it onto
            // the plane.
            plane.getCenterPose().toMatrix(model, 0);
            Matrix.multiplyMM(modelView, 0, view, 0, model, 0);
            Matrix.multiplyMM(mvp, 0, cameraPerspective, 0, modelView, 0);
            GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "u_MvpMatrix"), 1, false, mvp, 0);
            GLES20.glEnableVertexAttribArray(position);
            GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, 0, vertices);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 4);
            GLES20.glDisableVertexAttribArray(position);
        }
        GLES20.glDisable(GLES20.GL_BLEND);
    }
}
