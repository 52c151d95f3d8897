/*
 * createOnGlThread makes an external OES texture, the full-screen quad buffers and the shader
 * program, and draw then samples that texture over the quad. Texture coordinates come from the
 * frame's display geometry and are written into quadTexCoords, which start as all zeros. Depth
 * testing and depth writes are off for this draw and are turned back on afterwards, so the
 * background neither hides nor is hidden by content drawn later.
 */
package com.torrerio.ar.arruler;

import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.google.ar.core.Coordinates2d;
import com.google.ar.core.Frame;

import java.nio.FloatBuffer;

/**
 * Draws the camera image of each frame as the screen background. The camera texture it makes is
 * the one the session fills (setCameraTextureName).
 */
public class BackgroundRenderer {
    /**
     * The four corners are in normalized device coordinates, in triangle-strip order: bottom-left,
     * bottom-right, top-left, top-right.
     */
    private static final float[] QUAD = {-1f, -1f, +1f, -1f, -1f, +1f, +1f, +1f};

    private static final String VERTEX = "attribute vec4 a_Position;\n"
            + "attribute vec2 a_TexCoord;\n"
            + "varying vec2 v_TexCoord;\n"
            + "void main() {\n"
            + "  gl_Position = a_Position;\n"
            + "  v_TexCoord = a_TexCoord;\n"
            + "}\n";

    private static final String FRAGMENT = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 v_TexCoord;\n"
            + "uniform samplerExternalOES s_Texture;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(s_Texture, v_TexCoord);\n"
            + "}\n";

    private FloatBuffer quadCoords;
    private FloatBuffer quadTexCoords;
    private int program;
    /**
     * Stays -1 until createOnGlThread runs.
     */
    private int textureId = -1;

    public int getTextureId() {
        return textureId;
    }

    public void createOnGlThread(Context context) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        quadCoords = GlUtil.floatBuffer(QUAD);
        // Has the same length as QUAD (8 floats) but starts empty; draw fills it through
        // transformCoordinates2d.
        quadTexCoords = GlUtil.floatBuffer(new float[QUAD.length]);
        program = GlUtil.createProgram(VERTEX, FRAGMENT);
    }

    public void draw(Frame frame) {
        // The texture coordinates follow the display geometry, so they change only with it.
        if (frame.hasDisplayGeometryChanged()) {
            // Maps each corner of quadCoords to the texture coordinate that shows the camera image
            // the right way up for the current rotation and aspect, and writes the result into
            // quadTexCoords.
            frame.transformCoordinates2d(Coordinates2d.OPENGL_NORMALIZED_DEVICE_COORDINATES, quadCoords,
                    Coordinates2d.TEXTURE_NORMALIZED, quadTexCoords);
        }
        // Without a camera image there is nothing to draw.
        if (frame.getTimestamp() == 0) {
            return;
        }
        // With depth testing and depth writes off, the quad leaves the depth buffer untouched, so
        // objects drawn after it are not clipped against the background.
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glDepthMask(false);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "a_Position");
        int texCoord = GLES20.glGetAttribLocation(program, "a_TexCoord");
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, quadCoords);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, quadTexCoords);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
        // Turns depth writes and depth testing back on for whatever is drawn next.
        GLES20.glDepthMask(true);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
    }
}
