/*
 * A single shared drawer copies a picked AR object's position and angle in prepare, then draw
 * moves and rotates the GL modelview by them, binds a texture, draws a triangle strip and undoes
 * the transform. prepare must run before draw, because draw reads the stored object and would fail
 * if none was set. draw also replaces the mesh field with the object's texture mesh, which getMesh
 * then returns.
 */
package com.torrerio.ar;

import javax.microedition.khronos.opengles.GL10;

class ArObjectDrawer implements ArRenderable {

    private static ArObjectDrawer uniqueInstance;

    /**
     * Creates the instance on first call; synchronized so two threads calling at once cannot each
     * create one.
     */
    public static synchronized ArRenderable getInstance() {
        if (uniqueInstance == null) {
            uniqueInstance = new ArObjectDrawer();
        }
        return uniqueInstance;
    }

    private Point3D position;
    private Point3D rotation;
    private TextureMesh mesh ;
    private long lastUpdate;
    private ArObject pickedObject;

    private ArObjectDrawer() {
        position = new Point3D();
        rotation = new Point3D();
        mesh = new TextureMesh();
    }

    /**
     * Copies the position and angle component by component into this drawer's own points, so draw
     * uses the values from this call; it returns false in every case.
     */
    @Override
    public boolean prepare(long currentTime, double lastSensorChange, ArObject geoArObject) {
        lastUpdate = currentTime;
        pickedObject = geoArObject;

        position.x = pickedObject.getPosition().x;
        position.y = pickedObject.getPosition().y;
        position.z = pickedObject.getPosition().z;
        rotation.x = pickedObject.getAngle().x;
        rotation.y = pickedObject.getAngle().y;
        rotation.z = pickedObject.getAngle().z;
        return false;
    }

    /**
     * Rotation angles are in degrees, applied about X, then Y, then Z, after the translation.
     */
    @Override
    public void draw(GL10 gl, TextureMesh drawMesh) {
        mesh = pickedObject.getTexture();
        gl.glTranslatef(position.x, position.y, position.z);
        gl.glRotatef(rotation.x, 1, 0, 0);
        gl.glRotatef(rotation.y, 0, 1, 0);
        gl.glRotatef(rotation.z, 0, 0, 1);
        // Use the object's own texture when it is available, otherwise the given mesh
        if (mesh.hasTexture()) {
        	gl.glBindTexture(GL10.GL_TEXTURE_2D, mesh.getTextureId());
        	// Switching drawMesh keeps the vertex pointer, texture coordinates and vertex count on
        	// the same mesh whose texture was just bound.
        	drawMesh = mesh;
        } else {
        	gl.glBindTexture(GL10.GL_TEXTURE_2D, drawMesh.getTextureId());
        }

        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        // Clockwise winding is treated as front-facing for the strip's triangles.
        gl.glFrontFace(GL10.GL_CW);

        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, drawMesh.getVertexBuffer());
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, drawMesh.getTexCoordBuffer());
        // Each vertex has three floats, so the count is the array length over 3; for example, 12
        // floats give 4 vertices, two triangles in the strip.
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, drawMesh.getVertices().length / 3);

        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

        // The rotations and translation are reverted by inverse calls, in reverse order, rather
        // than a matrix push and pop.
        gl.glRotatef(rotation.z, 0, 0, -1);
        gl.glRotatef(rotation.y, 0, -1, 0);
        gl.glRotatef(rotation.x, -1, 0, 0);

        // The translation is undone last, mirroring its being applied first, so the modelview ends
        // as it was before draw, up to float rounding.
        gl.glTranslatef(-position.x, -position.y, -position.z);
    }

    /**
     * Does nothing; the drawer has no per-frame state to advance.
     */
    @Override
    public void update(double timeElapsed) {

    }

    @Override
    public TextureMesh getMesh() {
        return mesh;
    }
}
