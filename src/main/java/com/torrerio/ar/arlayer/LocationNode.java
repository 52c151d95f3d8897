package com.torrerio.ar.arlayer;

import com.google.ar.core.Anchor;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Vector3;

import java.util.List;

/**
 * Represents a location represented in AR space by a renderable node
 */
class LocationNode extends AnchorNode {

    //the name of the node
    private String label = "LocationNode";

    //the renderable scale of the node
    private float scale = 1f;

    //the node offset of the location on the y axis (the base line of the node is set to the object)
    private float offset = 0;

    //the fallback height of the node
    private float height = 0.6f;

    //fading of the nodes
    private float alpha = 1;

    private LocationNodeListener listener;

    //a reference to the location data from where this node originated from
    private LocationData locationData;

    //a reference to the scene to run some higher order operations
    private LocationScene locationScene;

    private double distance;

    public LocationNode(Anchor anchor, LocationData data, LocationScene locationScene) {
        super(anchor);
        locationData = data;
        this.locationScene = locationScene;
    }

    public void setListener(LocationNodeListener listener) {
        this.listener = listener;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * Runs every frame. distance ends up as the camera distance of the last child, in world units
     * (meters). With no children it keeps its old value.
     */
    @Override
    public void onUpdate(FrameTime frameTime) {
        // 每一帧调用一次 onUpdate
        List<Node> children = getChildren();
        for (Node child : children) {
            // Stop once the node is detached, since there is no camera to measure from.
            if (getScene() == null) {
                return;
            }
            Vector3 cameraPosition = getScene().getCamera().getWorldPosition();
            Vector3 nodePosition = child.getWorldPosition();
            float dx = cameraPosition.x - nodePosition.x;
            float dy = cameraPosition.y - nodePosition.y;
            float dz = cameraPosition.z - nodePosition.z;

            double d = Math.sqrt(dx*dx + dy*dy + dz*dz);
            setDistance(d);

            // Writes back the position just read, so the child does not move.
            child.setWorldPosition(nodePosition);
        }
        // The listener fires only while the anchor is tracking and the node is active and enabled.
        if (listener != null && isTracking() && isActive() && isEnabled()) {
            listener.onNodeUpdated(this);
        }
    }
}
