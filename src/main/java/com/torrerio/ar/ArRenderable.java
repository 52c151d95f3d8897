package com.torrerio.ar;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws an ArObject. prepare takes the object's state for the frame and tells whether it wants to
 * be drawn even when out of range; draw renders it with a fallback mesh for an object without its
 * own texture. The renderers call these under other names too, all leading here.
 */
interface ArRenderable {

    boolean prepare(long currentTime, double distance, ArObject arObject);

    void draw(GL10 gl, TextureMesh fallback);

    void update(double distance);

    TextureMesh getMesh();

    default boolean prepareFrame(long currentTime, float distance, ArObject arObject) {
        return prepare(currentTime, distance, arObject);
    }

    default boolean update(long currentTime, float distance, ArObject arObject) {
        return prepare(currentTime, distance, arObject);
    }

    default boolean shouldDraw(long currentTime, float distance, ArObject arObject) {
        return prepare(currentTime, distance, arObject);
    }

    default void draw(GL10 gl, GLTexture fallback) {
        draw(gl, fallback instanceof TextureMesh ? (TextureMesh) fallback : new TextureMesh(fallback));
    }

    default void render(GL10 gl, GLTexture fallback) {
        draw(gl, fallback);
    }

    default void setDistance(double distance) {
        update(distance);
    }

    default void updateDistance(double distance) {
        update(distance);
    }

    default void hide(double distance) {
        update(distance);
    }
}
