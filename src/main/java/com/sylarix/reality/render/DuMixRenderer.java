/*
 * Runs on the GLSurfaceView's render thread. onSurfaceCreated makes two external textures wrapped
 * in SurfaceTextures (index 0 for the camera, index 1 for the effect) and hands both to the
 * callback, which can feed frames into them. onSurfaceChanged sets a full-surface viewport and
 * passes the size on. onDrawFrame clears the screen and latches only the effect texture, and
 * release drops the callback and frees both SurfaceTextures.
 */
package com.sylarix.reality.render;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * GL renderer of the AR screen: makes the camera and effect textures when the surface is created,
 * reports them and the surface size to its callback, and latches the newest effect frame on each
 * draw.
 */
public class DuMixRenderer implements GLSurfaceView.Renderer {

    public interface RendererCallback {
        void onSurfaceTextureCreated(SurfaceTexture cameraTexture, SurfaceTexture effectTexture);

        void onSurfaceChanged(int width, int height);
    }

    private RendererCallback mCallback;
    private SurfaceTexture mCameraTexture;
    private SurfaceTexture mEffectTexture;

    public DuMixRenderer(RendererCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] textures = new int[2];
        GLES20.glGenTextures(2, textures, 0);
        for (int texture : textures) {
            // SurfaceTexture frames need the external OES target, so both textures are bound there
            // and set to linear filtering.
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        }
        mCameraTexture = new SurfaceTexture(textures[0]);
        mEffectTexture = new SurfaceTexture(textures[1]);
        if (mCallback != null) {
            mCallback.onSurfaceTextureCreated(mCameraTexture, mEffectTexture);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        if (mCallback != null) {
            mCallback.onSurfaceChanged(width, height);
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (mEffectTexture != null) {
            // updateTexImage must run on the thread whose GL context owns the texture, which is
            // why it is called from the draw callback.
            mEffectTexture.updateTexImage();
        }
    }

    public void release() {
        // The callback is cleared first, so nothing is reported after release.
        mCallback = null;
        if (mCameraTexture != null) {
            mCameraTexture.release();
            mCameraTexture = null;
        }
        if (mEffectTexture != null) {
            mEffectTexture.release();
            mEffectTexture = null;
        }
    }
}
