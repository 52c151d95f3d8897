// Stand-in for Sceneform (com.google.ar.sceneform): the view that shows a scene. Without a renderer it only holds the scene; each
// resumed display frame runs one scene update.
package com.google.ar.sceneform;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.SurfaceView;

import com.google.ar.core.exceptions.CameraNotAvailableException;

public class SceneView extends SurfaceView implements Choreographer.FrameCallback {
    private final Scene scene;
    private boolean resumed;
    private long lastFrameNanos;

    public SceneView(Context context) {
        super(context);
        scene = new Scene(this);
    }

    public SceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scene = new Scene(this);
    }

    public Scene getScene() {
        return scene;
    }

    public void resume() throws CameraNotAvailableException {
        if (!resumed) {
            resumed = true;
            Choreographer.getInstance().postFrameCallback(this);
        }
    }

    public void pause() {
        resumed = false;
        Choreographer.getInstance().removeFrameCallback(this);
    }

    /**
     * Only pauses in this stub; Sceneform's destroy also releases the renderer.
     */
    public void destroy() {
        pause();
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (!resumed) {
            return;
        }
        // The result is ignored in this stub, so the scene update runs even when onBeginFrame
        // returns false, unlike Sceneform, which skips that frame.
        onBeginFrame(frameTimeNanos);
        long delta = lastFrameNanos == 0 ? 0 : frameTimeNanos - lastFrameNanos;
        lastFrameNanos = frameTimeNanos;
        scene.dispatchUpdate(new FrameTime(frameTimeNanos, delta));
        Choreographer.getInstance().postFrameCallback(this);
    }

    protected boolean onBeginFrame(long frameTimeNanos) {
        return true;
    }
}
