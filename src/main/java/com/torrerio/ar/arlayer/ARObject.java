/*
 * Holds one placeable item: its renderable, position, Euler rotation, scale, an ID used to match
 * taps, a display name and an optional single child. ARLayerView reads these when it rebuilds
 * marker nodes. mFlagHasChild tells it whether to follow getChild, and the child's node is the one
 * LocationScene shows or hides when the marker is tapped.
 */
package com.torrerio.ar.arlayer;

import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;
import com.torrerio.data.Point3D;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ARObject {
    private String typeName = "ARObject";
    private Renderable renderable = null;
    private ARObject child = null;
    private Vector3 rotation = new Vector3(0, 0, 0);
    private Vector3 scaleFactor = new Vector3((float) 1.0, (float) 1.0, (float) 1.0);
    /**
     * Each instance has its own formatter, used only to build default names.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
    private long id;
    private String name;
    private Point3D position;
    /**
     * Kept in step with child by addChild and removeChild. Being public, it can also be set
     * directly, and ARLayerView trusts it before calling getChild.
     */
    public boolean mFlagHasChild = false;

    public ARObject() {
        this.renderable = null;
        this.position = new Point3D(0.0, 0.0, 0.0);
        // Default IDs come from the clock in milliseconds. Two objects created in the same
        // millisecond therefore share an ID, and a tap on either reports both.
        this.id = System.currentTimeMillis();
        // The default name is the prefix plus the creation time as year, month, day, hour, minute
        // and second separated by underscores.
        this.name = "ARObject" + this.dateFormat.format(new Date(System.currentTimeMillis()));
    }

    public ARObject(Renderable renderable, Point3D position) {
        this.renderable = renderable;
        this.position = position;
        this.id = System.currentTimeMillis();
        this.name = "ARObject" + this.dateFormat.format(new Date(System.currentTimeMillis()));
    }

    public ARObject(Renderable renderable, Point3D position, long id) {
        this.renderable = renderable;
        this.position = position;
        this.id = id;
        this.name = "ARObject" + this.dateFormat.format(new Date(System.currentTimeMillis()));
    }

    public ARObject(Renderable renderable, Point3D position, long id, String name) {
        this.renderable = renderable;
        this.position = position;
        this.id = id;
        this.name = name;
    }

    /**
     * Values are passed to Quaternion.eulerAngles, so they are Euler angles in degrees about x, y
     * and z.
     */
    public void setRotation(Vector3 rotation) {
        this.rotation = rotation;
    }

    public Vector3 getRotation() {
        return this.rotation;
    }

    public Vector3 getScaleFacor() {
        return this.scaleFactor;
    }

    public void setScaleFacor(Vector3 scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public void setRenderable(Renderable renderable) {
        this.renderable = renderable;
    }

    public Renderable getRenderable() {
        return this.renderable;
    }

    public long getID() {
        return this.id;
    }

    public void setID(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public Point3D getPosition() {
        return this.position;
    }

    /**
     * Copies the coordinates into the existing position object instead of replacing it, so a
     * Point3D passed to a constructor is itself changed.
     */
    public void setPosition(Point3D position) {
        this.copyPosition(position);
    }

    public void addChild(ARObject object) {
        this.setChild(object);
    }

    public void removeChild() {
        this.clearChild();
    }

    public ARObject getChild() {
        return this.child;
    }

    private void clearChild() {
        this.child = null;
        this.mFlagHasChild = false;
    }

    private void setChild(ARObject child) {
        this.child = child;
        this.mFlagHasChild = true;
    }

    private void copyPosition(Point3D source) {
        this.position.setX(source.getX());
        this.position.setY(source.getY());
        this.position.setZ(source.getZ());
    }
}
