/*
 * Builds two direct float buffers once per instance: the quad's corner positions and its texture
 * coordinates, both taken from static arrays. The texture itself is handled by GLTexture.
 */
package com.torrerio.ar;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A textured upright square of side 2 centred on its object, in the x-z plane facing -y, drawn as
 * a 4-vertex triangle strip.
 */
class TextureMesh extends GLTexture {
    private static final float[] VERTICES = {
            -1f, 0f, -1f,
            -1f, 0f, 1f,
            1f, 0f, -1f,
            1f, 0f, 1f};
    /**
     * Each pair belongs to the vertex in the same row, so corner (-1,0,-1) gets (0,1) and corner
     * (1,0,1) gets (1,0).
     */
    private static final float[] TEX_COORDS = {
            0f, 1f,
            0f, 0f,
            1f, 1f,
            1f, 0f};

    private final FloatBuffer vertexBuffer = buffer(VERTICES);
    private final FloatBuffer texCoordBuffer = buffer(TEX_COORDS);

    public TextureMesh() {
    }

    public TextureMesh(GLTexture texture) {
        setTexture(texture);
    }

    private static FloatBuffer buffer(float[] values) {
        // Four bytes per float; the buffer is direct and in native byte order so GL can read it
        // without conversion.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values);
        // put advances the position to the end, so this rewind makes reads start at the first
        // value.
        buffer.position(0);
        return buffer;
    }

    @Override
    public void setTexture(GLTexture texture) {
        super.setTexture(texture);
    }

    public boolean hasTexture() {
        return isLoaded();
    }

    /**
     * Returns the shared static array itself, not a copy.
     */
    public float[] getVertices() {
        return VERTICES;
    }

    public FloatBuffer getVertexBuffer() {
        return vertexBuffer;
    }

    public FloatBuffer getTexCoordBuffer() {
        return texCoordBuffer;
    }
}
