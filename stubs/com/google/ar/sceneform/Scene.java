// Stand-in for Sceneform (com.google.ar.sceneform): the scene graph of a SceneView. Update listeners run on each scene update.
package com.google.ar.sceneform;

import java.util.ArrayList;

public class Scene extends NodeParent {

    public interface OnUpdateListener {
        void onUpdate(FrameTime frameTime);
    }

    private final SceneView view;
    private final Camera camera = new Camera();
    private final ArrayList<OnUpdateListener> onUpdateListeners = new ArrayList<OnUpdateListener>();

    public Scene(SceneView view) {
        this.view = view;
        camera.setParent(this);
    }

    public SceneView getView() {
        return view;
    }

    public Camera getCamera() {
        return camera;
    }

    public void addOnUpdateListener(OnUpdateListener listener) {
        onUpdateListeners.add(listener);
    }

    public void removeOnUpdateListener(OnUpdateListener listener) {
        onUpdateListeners.remove(listener);
    }

    void dispatchUpdate(FrameTime frameTime) {
        for (OnUpdateListener listener : new ArrayList<OnUpdateListener>(onUpdateListeners)) {
            listener.onUpdate(frameTime);
        }
        for (Node child : getChildren()) {
            child.dispatchUpdate(frameTime);
        }
    }
}
