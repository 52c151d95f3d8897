/*
 * Draws the camera image as a full-screen quad behind the scene. createOnGlThread must run first
 * on the GL thread: it creates an external texture, whose id getTextureId exposes, fills the fixed
 * quad positions and builds the shader program. Each draw refreshes the texture coordinates from
 * the frame when the display geometry changes. It then paints the quad with depth writes off, so
 * anything drawn afterwards stays in front.
 */
package com.torrerio.ar.gather;

import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.google.ar.core.Coordinates2d;
import com.google.ar.core.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

class BackgroundRenderer {
    private static final String TAG = "a";
    /**
     * These are four x,y corners in normalized device coordinates, ordered for a four-vertex
     * strip; createOnGlThread rejects any other vertex count.
     */
    private static final float[] QUAD_VERTICES = {-1.0f, -1.0f, -1.0f, 1.0f, 1.0f, -1.0f, 1.0f, 1.0f};
    private int positionAttrib;
    private int program;
    private FloatBuffer texCoordBuffer;
    private int texCoordAttrib;
    private FloatBuffer vertexBuffer;
    /**
     * Stays -1 until createOnGlThread generates the texture.
     */
    private int textureId = -1;

    public int getTextureId() {
        return this.textureId;
    }

    public void createOnGlThread(Context context) throws IOException {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        this.textureId = textures[0];
        int textureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        GLES20.glBindTexture(textureTarget, this.textureId);
        GLES20.glTexParameteri(textureTarget, 10242, 33071);
        GLES20.glTexParameteri(textureTarget, 10243, 33071);
        GLES20.glTexParameteri(textureTarget, 10241, 9729);
        GLES20.glTexParameteri(textureTarget, 10240, 9729);
        int numVertices = QUAD_VERTICES.length / 2;
        if (4 != numVertices) {
            throw new RuntimeException("Unexpected number of vertices in BackgroundRenderer.");
        }
        // A direct buffer in native byte order, four bytes per float, so GL can read it; the
        // position is reset to 0 after the put so reads start at the first corner.
        ByteBuffer bbVertices = ByteBuffer.allocateDirect(QUAD_VERTICES.length * 4);
        bbVertices.order(ByteOrder.nativeOrder());
        this.vertexBuffer = bbVertices.asFloatBuffer();
        this.vertexBuffer.put(QUAD_VERTICES);
        this.vertexBuffer.position(0);
        // Room for eight floats, one u,v pair per quad corner, written later by
        // transformCoordinates2d in draw.
        ByteBuffer bbTexCoords = ByteBuffer.allocateDirect(32);
        bbTexCoords.order(ByteOrder.nativeOrder());
        this.texCoordBuffer = bbTexCoords.asFloatBuffer();
        int vertexShader = ShaderUtil.loadShader(TAG, context, 35633, "shader/screenquad_vertex.shader");
        int fragmentShader = ShaderUtil.loadShader(TAG, context, 35632, "shader/screenquad_fragment_oes.shader");
        this.program = GLES20.glCreateProgram();
        GLES20.glAttachShader(this.program, vertexShader);
        GLES20.glAttachShader(this.program, fragmentShader);
        GLES20.glLinkProgram(this.program);
        GLES20.glUseProgram(this.program);
        ShaderUtil.checkGlError(TAG, "Program creation");
        this.positionAttrib = GLES20.glGetAttribLocation(this.program, "a_Position");
        this.texCoordAttrib = GLES20.glGetAttribLocation(this.program, "a_TexCoord");
        ShaderUtil.checkGlError(TAG, "Program parameters");
    }

    public void draw(Frame frame) {
        if (frame.hasDisplayGeometryChanged()) {
            // Texture coordinates are recomputed only when the display geometry changes, such as
            // on rotation or resize; otherwise the previous values are reused.
            frame.transformCoordinates2d(Coordinates2d.OPENGL_NORMALIZED_DEVICE_COORDINATES, this.vertexBuffer, Coordinates2d.TEXTURE_NORMALIZED, this.texCoordBuffer);
        }
        // Frames with a zero timestamp are skipped, leaving the background undrawn for that frame.
        if (frame.getTimestamp() == 0) {
            return;
        }
        drawBackground();
    }

    private void drawBackground() {
        // Reset so the attribute pointer reads from the first coordinate.
        this.texCoordBuffer.position(0);
        GLES20.glDisable(2929);
        GLES20.glDepthMask(false);
        int textureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(textureTarget, this.textureId);
        GLES20.glUseProgram(this.program);
        GLES20.glVertexAttribPointer(this.positionAttrib, 2, 5126, false, 0, this.vertexBuffer);
        GLES20.glVertexAttribPointer(this.texCoordAttrib, 2, 5126, false, 0, this.texCoordBuffer);
        GLES20.glEnableVertexAttribArray(this.positionAttrib);
        GLES20.glEnableVertexAttribArray(this.texCoordAttrib);
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glDisableVertexAttribArray(this.positionAttrib);
        GLES20.glDisableVertexAttribArray(this.texCoordAttrib);
        // Depth state is restored so later scene geometry is depth-tested and written normally.
        GLES20.glDepthMask(true);
        GLES20.glEnable(2929);
        ShaderUtil.checkGlError(TAG, "BackgroundRendererDraw");
    }
}
