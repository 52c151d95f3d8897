/*
 * createOnGlThread compiles the textured-quad shader, creates one 2D texture and sets up the
 * paint. Each update redraws the texture only when the text differs from the last, then builds a
 * quad at the segment's midpoint in view coordinates, so the MVP is just the projection. draw uses
 * the latest quad and texture and does nothing before the first update.
 */
package com.torrerio.ar.arruler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import java.nio.FloatBuffer;

/**
 * Draws a length label at the middle of a segment, facing the camera. The text is drawn into a
 * bitmap texture whenever it changes; size is the label height in metres divided by ten.
 */
class TextRenderer {
    private static final String VERTEX = "uniform mat4 u_MvpMatrix;\n"
            + "attribute vec4 a_Position;\n"
            + "attribute vec2 a_TexCoord;\n"
            + "varying vec2 v_TexCoord;\n"
            + "void main() {\n"
            + "  gl_Position = u_MvpMatrix * a_Position;\n"
            + "  v_TexCoord = a_TexCoord;\n"
            + "}\n";

    private static final String FRAGMENT = "precision mediump float;\n"
            + "varying vec2 v_TexCoord;\n"
            + "uniform sampler2D s_Texture;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(s_Texture, v_TexCoord);\n"
            + "}\n";

    private int program;
    private int textureId;
    private String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Bottom vertices take v = 1 and top vertices v = 0, because bitmap row 0 is uploaded as v = 0
     * and holds the top of the drawn text.
     */
    private final FloatBuffer texCoords = GlUtil.floatBuffer(new float[]{0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f});
    private FloatBuffer vertices;
    private float[] mvp = new float[16];

    public void createOnGlThread(Context context) {
        program = GlUtil.createProgram(VERTEX, FRAGMENT);
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        paint.setTextSize(48f);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void update(float[] start, float[] end, float[] viewMatrix, float[] projectionMatrix, String text, int size) {
        // this.text is null until the first update, so the first call always draws the texture.
        if (!text.equals(this.text)) {
            this.text = text;
            loadTexture(text);
        }
        // For example, size 2 gives a height of 0.2 and a width of 0.4, the same 2:1 shape as the
        // 256×128 bitmap.
        float height = size / 10f;
        float width = height * 2;
        float[] mid = {(start[0] + end[0]) / 2, (start[1] + end[1]) / 2, (start[2] + end[2]) / 2};
        // The label quad is built in view space so it always faces the camera.
        float[] viewMid = new float[4];
        Matrix.multiplyMV(viewMid, 0, viewMatrix, 0, new float[]{mid[0], mid[1], mid[2], 1f}, 0);
        // y is raised by half the height, so the label's bottom edge sits on the midpoint instead
        // of being centred on it.
        float x = viewMid[0], y = viewMid[1] + height / 2, z = viewMid[2];
        vertices = GlUtil.floatBuffer(new float[]{
                x - width / 2, y - height / 2, z,
                x + width / 2, y - height / 2, z,
                x - width / 2, y + height / 2, z,
                x + width / 2, y + height / 2, z});
        // The vertices are already in view space, so only the projection applies; the clone keeps
        // later changes to the caller's array out of mvp.
        mvp = projectionMatrix.clone();
    }

    private void loadTexture(String text) {
        Bitmap bitmap = Bitmap.createBitmap(256, 128, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // With Align.CENTER, x 128 centres the text across the 256-pixel width; y 80 is the text's
        // baseline.
        canvas.drawText(text, 128, 80, paint);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        // texImage2D has already copied the pixels into the GL texture, so the bitmap can be
        // freed.
        bitmap.recycle();
    }

    public void draw() {
        if (vertices == null) {
            return;
        }
        GLES20.glUseProgram(program);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        int position = GLES20.glGetAttribLocation(program, "a_Position");
        int texCoord = GLES20.glGetAttribLocation(program, "a_TexCoord");
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "u_MvpMatrix"), 1, false, mvp, 0);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, 0, vertices);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, texCoords);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
    }
}
