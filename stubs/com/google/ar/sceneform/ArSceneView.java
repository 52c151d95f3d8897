// Stand-in for Sceneform (com.google.ar.sceneform): a SceneView fed by an ARCore session. Each display frame updates the session;
// without one, or when the update fails, there is no frame.
package com.google.ar.sceneform;

import android.content.Context;
import android.util.AttributeSet;

import com.google.ar.core.Frame;
import com.google.ar.core.Session;
import com.google.ar.core.exceptions.CameraNotAvailableException;

public class ArSceneView extends SceneView {
    private Session session;
    private Frame currentFrame;
    private int cameraStreamRenderPriority = 7;

    public ArSceneView(Context context) {
        super(context);
    }

    public ArSceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupSession(Session session) {
        this.session = session;
    }

    public Session getSession() {
        return session;
    }

    public Frame getArFrame() {
        return currentFrame;
    }

    public void setCameraStreamRenderPriority(int priority) {
        cameraStreamRenderPriority = priority;
    }

    public int getCameraStreamRenderPriority() {
        return cameraStreamRenderPriority;
    }

    @Override
    public void resume() throws CameraNotAvailableException {
        if (session != null) {
            session.resume();
        }
        super.resume();
    }

    @Override
    public void pause() {
        super.pause();
        if (session != null) {
            session.pause();
        }
    }

    @Override
    protected boolean onBeginFrame(long frameTimeNanos) {
        currentFrame = null;
        if (session == null) {
            return false;
        }
        try {
            // Only keeps the frame in this stub; Sceneform's ArSceneView also moves the scene
            // camera to the ARCore camera's pose on each frame, so here the scene camera never
            // moves.
            currentFrame = session.update();
        } catch (CameraNotAvailableException e) {
            return false;
        }
        return true;
    }
}
