/*
 * Rajawali renderer that records the device path as green polylines and shows an axis gizmo
 * following the device. Trails live in trailsByIndex under currentTrailIndex: startTrail adds a
 * new polyline there and sets recording, each updateCamera appends the pose position to it, and
 * finishTrail moves the index on. Loaded trails take the same index path through addTrail.
 * updatePose turns an ARCore pose into a Rajawali position and quaternion for updateCamera, which
 * also feeds the touch view handler.
 */
package com.torrerio.ar.gather;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;

import com.google.ar.core.Pose;
import com.torrerio.data.Point3D;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.rajawali3d.math.Quaternion;
import org.rajawali3d.math.vector.Vector3;
import org.rajawali3d.renderer.RajawaliRenderer;

class GatherRenderer extends RajawaliRenderer {
    public boolean captureEnabled;
    private AxisLine3D axisLine;
    private HuePointCloud pointCloudObject;
    private PolylineObject trailLine;
    /**
     * Keys are trail indices, with one polyline per key, and each polyline is also a child of the
     * current scene.
     */
    private Map<Integer, PolylineObject> trailsByIndex = new HashMap<>();
    private int currentTrailIndex = 0;
    private boolean recording = false;
    private Point3D lastPosition = null;
    private long lastUpdateTime = 0;
    /**
     * Built in the field initializer, after the super constructor, from the renderer context and
     * its current camera.
     */
    private TouchViewHandler touchViewHandler = new TouchViewHandler(this.mContext, getCurrentCamera());

    public GatherRenderer(Context context) {
        super(context);
    }

    public void startTrail() {
        this.trailsByIndex.put(Integer.valueOf(this.currentTrailIndex), new PolylineObject(Color.GREEN, 1.0f));
        getCurrentScene().addChild(this.trailsByIndex.get(Integer.valueOf(this.currentTrailIndex)));
        this.recording = true;
    }

    /**
     * Hands points to the current trail's copyPoints, the same call getAllTrails uses to fill a
     * fresh list; a null list skips this step. The index advances even if no trail was started, so
     * the next trail gets a new key.
     */
    public void finishTrail(ArrayList<Point3D> points) {
        if (points != null && this.trailsByIndex.containsKey(Integer.valueOf(this.currentTrailIndex))) {
            this.trailsByIndex.get(Integer.valueOf(this.currentTrailIndex)).copyPoints(points);
        }
        this.currentTrailIndex++;
        this.recording = false;
    }

    public void setTouchAddListener(TouchViewHandler.TouchAddListener listener) {
        TouchViewHandler touchViewHandler = this.touchViewHandler;
        if (touchViewHandler != null) {
            touchViewHandler.setTouchAddListener(listener);
        }
    }

    public void clearCurrentTrail() {
        if (this.trailsByIndex.containsKey(Integer.valueOf(this.currentTrailIndex))) {
            this.trailsByIndex.get(Integer.valueOf(this.currentTrailIndex)).clearPoints();
        }
    }

    public double getTotalLength() {
        return computeTotalLength();
    }

    private double computeTotalLength() {
        synchronized (this) {
            double sum = 0.0d;
            for (Map.Entry<Integer, PolylineObject> entry : this.trailsByIndex.entrySet()) {
                sum += entry.getValue().getLength();
            }
            return sum;
        }
    }

    /**
     * Renumbers the trails 0..n-1 in the map's iteration order and copies each polyline's points
     * into a new list. Returns null, not an empty map, when there are no trails.
     */
    public Map<Integer, ArrayList<Point3D>> getAllTrails() {
        Map<Integer, ArrayList<Point3D>> allTrails = new HashMap<>();
        int index = 0;
        for (Map.Entry<Integer, PolylineObject> entry : this.trailsByIndex.entrySet()) {
            ArrayList<Point3D> trail = new ArrayList<>();
            entry.getValue().copyPoints(trail);
            allTrails.put(Integer.valueOf(index), trail);
            index++;
        }
        if (index == 0) {
            return null;
        }
        return allTrails;
    }

    public void addTrail(ArrayList<Point3D> data1) {
        createTrailFromPoints(data1);
    }

    /**
     * Ignored while recording, so a loaded trail cannot take the index of the trail being
     * captured. Points are used as given, without the axis swap that updatePose applies to
     * lastPosition.
     */
    private void createTrailFromPoints(ArrayList<Point3D> data1) {
        synchronized (this) {
            if (this.recording) {
                return;
            }
            this.trailsByIndex.put(Integer.valueOf(this.currentTrailIndex), new PolylineObject(Color.GREEN, 1.0f));
            getCurrentScene().addChild(this.trailsByIndex.get(Integer.valueOf(this.currentTrailIndex)));
            if (this.trailsByIndex.containsKey(Integer.valueOf(this.currentTrailIndex))) {
                for (int i = 0; i < data1.size(); i++) {
                    this.trailsByIndex.get(Integer.valueOf(this.currentTrailIndex)).addPoint(new Vector3(data1.get(i).getX(), data1.get(i).getY(), data1.get(i).getZ()));
                }
            }
            this.currentTrailIndex++;
        }
    }

    public void clearAllTrails() {
        resetAllTrails();
    }

    /**
     * Empties every polyline but keeps each one in the map and scene, so the indices and
     * currentTrailIndex are unchanged.
     */
    private void resetAllTrails() {
        synchronized (this) {
            for (Map.Entry<Integer, PolylineObject> entry : this.trailsByIndex.entrySet()) {
                entry.getValue().clearPoints();
            }
        }
    }

    public void setViewMode(ViewMode viewMode) {
        switch (viewMode) {
            case FIRST_PERSON:
                this.touchViewHandler.switchToFirstPerson();
                return;
            case TOP_DOWN:
                this.touchViewHandler.switchToTopDown();
                return;
            case THIRD_PERSON:
                this.touchViewHandler.switchToThirdPerson();
                return;
            case TOUCH_ADD:
                this.touchViewHandler.switchToTouchAdd();
                return;
            default:
                return;
        }
    }

    /**
     * trailLine is not put into trailsByIndex, so getTotalLength and getAllTrails never see it.
     */
    protected void initScene() {
        this.trailLine = new PolylineObject(Color.GREEN, 1.0f);
        getCurrentScene().addChild(this.trailLine);
        this.axisLine = new AxisLine3D(3.0f);
        getCurrentScene().addChild(this.axisLine);
        this.pointCloudObject = new HuePointCloud(60000, 4);
        getCurrentScene().addChild(this.pointCloudObject);
        getCurrentScene().setBackgroundColor(Color.BLACK);
        getCurrentCamera().setNearPlane(0.01f);
        getCurrentCamera().setFarPlane(200.0d);
        getCurrentCamera().setFieldOfView(37.5d);
    }

    public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
    }

    public void updatePose(Pose pose) {
        // Stored with y and z swapped and the new y negated
        double x = pose.getTranslation()[0];
        double y = -pose.getTranslation()[2];
        double z = pose.getTranslation()[1];
        this.lastPosition = new Point3D(x, y, z);
        Vector3 translation = new Vector3(pose.getTranslation()[0], pose.getTranslation()[1], pose.getTranslation()[2]);
        // The camera and the axis use the raw ARCore translation. ARCore's rotation array ends
        // with w, which Rajawali's Quaternion takes as its first argument.
        Quaternion rotation = new Quaternion(pose.getRotationQuaternion()[3], pose.getRotationQuaternion()[0], pose.getRotationQuaternion()[1], pose.getRotationQuaternion()[2]);
        updateCamera(translation, rotation);
        Quaternion softRotation = createAxisAngleQuaternion(new Vector3(0.0d, -1.0d, 0.0d), 70.0f);
        softRotation.multiply(rotation);
    }

    /**
     * Builds a unit quaternion for a rotation of angle degrees about axis, using half the angle.
     * Example: axis (0,-1,0) and 70 degrees give a half angle of 35 degrees, sin about 0.574 and
     * cos about 0.819, so w=0.819, y=-0.574 and x=z=0. normalize keeps the result at unit length
     * when the axis is not.
     */
    public static Quaternion createAxisAngleQuaternion(Vector3 axis, float angle) {
        Quaternion q = new Quaternion();
        double rangle = Math.toRadians(angle) / 2.0d;
        double sin = Math.sin(rangle);
        q.x = (float) (axis.x * sin);
        q.y = (float) (axis.y * sin);
        q.z = (float) (axis.z * sin);
        q.w = (float) Math.cos(rangle);
        q.normalize();
        return q;
    }

    public void updateCamera(Vector3 position, Quaternion orientation) {
        // Positions are appended only while recording, and only if the current index already has a
        // polyline.
        if (this.recording && this.trailsByIndex.containsKey(Integer.valueOf(this.currentTrailIndex))) {
            this.trailsByIndex.get(Integer.valueOf(this.currentTrailIndex)).addPoint(position);
        }
        this.axisLine.setPosition(position.x, position.y, position.z);
        // The axis gizmo sits at the device position with the conjugate of the orientation, which
        // is its inverse for a unit quaternion.
        this.axisLine.setOrientation(orientation.conjugate());
        this.touchViewHandler.updateCameraPose(position, orientation);
    }

    public void onTouchEvent(MotionEvent event) {
        this.touchViewHandler.onTouchEvent(event);
    }
}
