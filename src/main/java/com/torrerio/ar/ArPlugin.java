package com.torrerio.ar;

import javax.microedition.khronos.opengles.GL10;

/**
 * An extension the renderer calls through its life: attached to the world, textures loaded, each
 * frame and each object drawn, radius changes, start and stop. The renderers use several names
 * for these calls; the other names lead to the first ones.
 */
interface ArPlugin {

    void onAttach(World world, ARRenderer renderer);

    void onLoadTextures(GL10 gl);

    void onDrawFrame(GL10 gl);

    void onDrawObject(GL10 gl, ArObject arObject, GLTexture texture);

    void onRadiusChanged(float radius);

    void onStart();

    void onStop();

    default void setup(World world, ARRendererHDMap renderer) {
        onAttach(world, renderer);
    }

    default void onWorldSet(World world, ARRendererAllFeature renderer) {
        onAttach(world, renderer);
    }

    default void loadTextures(GL10 gl) {
        onLoadTextures(gl);
    }

    default void onDraw(GL10 gl) {
        onDrawFrame(gl);
    }

    default void onDrawArObject(GL10 gl, ArObject arObject, GLTexture texture) {
        onDrawObject(gl, arObject, texture);
    }

    default void start() {
        onStart();
    }

    default void stop() {
        onStop();
    }
}
