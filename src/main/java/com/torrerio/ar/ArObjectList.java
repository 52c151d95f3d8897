package com.torrerio.ar;

import java.util.ArrayList;

/**
 * The objects of one type, with the image (and its texture) drawn for those without their own.
 */
class ArObjectList {
    private final int type;
    private final ArrayList<ArObject> objects = new ArrayList<>();
    private String defaultImageUri;
    private GLTexture defaultTexture = new GLTexture();

    public ArObjectList(int type, String defaultImageUri) {
        this.type = type;
        this.defaultImageUri = defaultImageUri;
    }

    public int getType() {
        return type;
    }

    public synchronized ArObject get(int index) {
        return objects.get(index);
    }

    public synchronized int size() {
        return objects.size();
    }

    synchronized void add(ArObject object) {
        objects.add(object);
    }

    synchronized boolean remove(ArObject object) {
        return objects.remove(object);
    }

    public String getDefaultImageUri() {
        return defaultImageUri;
    }

    public GLTexture getDefaultTexture() {
        return defaultTexture;
    }

    /**
     * null sets an unloaded texture, so the renderer loads the default image again.
     */
    public void setDefaultTexture(GLTexture texture) {
        defaultTexture = texture == null ? new GLTexture() : texture;
    }
}
