/*
 * A small mutable record of a texture name, its size and retry bookkeeping. setTexture and copy
 * share the GL name without creating or deleting anything in GL, so several GLTexture objects can
 * point at one texture. getRetries and setRetries read and write the same counter as loadAttempts.
 */
package com.torrerio.ar;

/**
 * A GL texture name with its size. Id 0 means not loaded yet; the load attempts and last load
 * time pace the renderer's retries.
 */
class GLTexture {
    private int textureId;
    private int width;
    private int height;
    private int loadAttempts;
    private long lastLoadTime;

    public GLTexture() {
    }

    public GLTexture(int textureId) {
        this.textureId = textureId;
    }

    public GLTexture setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public int getTextureId() {
        return textureId;
    }

    protected void setTexture(GLTexture texture) {
        // Null resets the name and size to 0, the unloaded state. The load attempts and last load
        // time are left as they were.
        textureId = texture == null ? 0 : texture.textureId;
        width = texture == null ? 0 : texture.width;
        height = texture == null ? 0 : texture.height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isLoaded() {
        return textureId != 0;
    }

    public int getLoadAttempts() {
        return loadAttempts;
    }

    public void setLoadAttempts(int loadAttempts) {
        this.loadAttempts = loadAttempts;
    }

    public int getRetries() {
        return loadAttempts;
    }

    public void setRetries(int retries) {
        loadAttempts = retries;
    }

    public long getLastLoadTime() {
        return lastLoadTime;
    }

    public void setLastLoadTime(long lastLoadTime) {
        this.lastLoadTime = lastLoadTime;
    }

    /**
     * A new handle on the same GL texture.
     */
    public GLTexture copy() {
        // Only the name and size carry over. The copy starts with 0 load attempts and a last load
        // time of 0.
        return new GLTexture(textureId).setSize(width, height);
    }

    public GLTexture getReference() {
        return copy();
    }
}
