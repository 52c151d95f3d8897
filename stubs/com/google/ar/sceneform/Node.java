// Stand-in for Sceneform (com.google.ar.sceneform): a node of the scene graph with a local transform under its parent. Transforms are
// real; nothing is drawn.
package com.google.ar.sceneform;

import android.view.MotionEvent;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;

public class Node extends NodeParent {

    public interface OnTapListener {
        void onTap(HitTestResult hitTestResult, MotionEvent motionEvent);
    }

    private NodeParent parent;
    private Vector3 localPosition = new Vector3();
    private Quaternion localRotation = new Quaternion();
    private Vector3 localScale = new Vector3(1, 1, 1);
    private Renderable renderable;
    private boolean enabled = true;
    private OnTapListener onTapListener;
    private String name;

    public Node() {
    }

    public void setParent(NodeParent newParent) {
        if (parent != null) {
            parent.children.remove(this);
        }
        parent = newParent;
        if (newParent != null) {
            newParent.children.add(this);
        }
    }

    public NodeParent getParent() {
        return parent;
    }

    public Scene getScene() {
        if (parent instanceof Scene) {
            return (Scene) parent;
        }
        if (parent instanceof Node) {
            return ((Node) parent).getScene();
        }
        return null;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Vector3 getLocalPosition() {
        return new Vector3(localPosition);
    }

    public void setLocalPosition(Vector3 position) {
        localPosition = new Vector3(position);
    }

    public Quaternion getLocalRotation() {
        return new Quaternion(localRotation.x, localRotation.y, localRotation.z, localRotation.w);
    }

    public void setLocalRotation(Quaternion rotation) {
        localRotation = rotation.normalized();
    }

    public Vector3 getLocalScale() {
        return new Vector3(localScale);
    }

    public void setLocalScale(Vector3 scale) {
        localScale = new Vector3(scale);
    }

    private Node parentNode() {
        return parent instanceof Node ? (Node) parent : null;
    }

    public Vector3 getWorldPosition() {
        Node p = parentNode();
        if (p == null) {
            return getLocalPosition();
        }
        return p.localToWorldPoint(localPosition);
    }

    public void setWorldPosition(Vector3 position) {
        Node p = parentNode();
        localPosition = p == null ? new Vector3(position) : p.worldToLocalPoint(position);
    }

    public Quaternion getWorldRotation() {
        Node p = parentNode();
        return p == null ? getLocalRotation() : Quaternion.multiply(p.getWorldRotation(), localRotation);
    }

    public void setWorldRotation(Quaternion rotation) {
        Node p = parentNode();
        localRotation = p == null ? rotation.normalized()
                : Quaternion.multiply(p.getWorldRotation().inverted(), rotation).normalized();
    }

    public Vector3 getWorldScale() {
        Node p = parentNode();
        if (p == null) {
            return getLocalScale();
        }
        Vector3 s = p.getWorldScale();
        return new Vector3(s.x * localScale.x, s.y * localScale.y, s.z * localScale.z);
    }

    public Vector3 localToWorldPoint(Vector3 point) {
        Vector3 scaled = new Vector3(point.x * localScale.x, point.y * localScale.y, point.z * localScale.z);
        Vector3 local = Vector3.add(Quaternion.rotateVector(localRotation, scaled), localPosition);
        Node p = parentNode();
        return p == null ? local : p.localToWorldPoint(local);
    }

    public Vector3 worldToLocalPoint(Vector3 point) {
        Node p = parentNode();
        Vector3 inParent = p == null ? new Vector3(point) : p.worldToLocalPoint(point);
        Vector3 v = Quaternion.rotateVector(localRotation.inverted(), Vector3.subtract(inParent, localPosition));
        return new Vector3(v.x / localScale.x, v.y / localScale.y, v.z / localScale.z);
    }

    public void setRenderable(Renderable renderable) {
        this.renderable = renderable;
    }

    public Renderable getRenderable() {
        return renderable;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Active while enabled, in a scene, and all parents are active.
     */
    public boolean isActive() {
        if (!enabled || getScene() == null) {
            return false;
        }
        Node p = parentNode();
        return p == null || p.isActive();
    }

    /**
     * Only stored: nothing in this stub calls the listener, whereas Sceneform calls it when a tap
     * hits the node.
     */
    public void setOnTapListener(OnTapListener listener) {
        onTapListener = listener;
    }

    public OnTapListener getOnTapListener() {
        return onTapListener;
    }

    public void onUpdate(FrameTime frameTime) {
    }

    void dispatchUpdate(FrameTime frameTime) {
        if (!isActive()) {
            return;
        }
        onUpdate(frameTime);
        for (Node child : getChildren()) {
            child.dispatchUpdate(frameTime);
        }
    }
}
