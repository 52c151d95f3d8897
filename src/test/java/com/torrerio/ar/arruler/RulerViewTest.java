/*
 * Drives the AR ruler's controller and view under Robolectric without a GL thread. RulerController
 * is tested for the centre tap it queues and for how deleteRuler shrinks its anchor list.
 * RulerView's renderer is taken by reflection and its surface and frame callbacks are called by
 * hand, first with no tracking and then with a host pose set through Session.setHostView, which is
 * static and so is cleared again in a finally block.
 */
package com.torrerio.ar.arruler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import com.google.ar.core.Anchor;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The AR ruler: its centre tap, its undo rule, and a frame on a device that does not track. */
@RunWith(RobolectricTestRunner.class)
public class RulerViewTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void addRulerQueuesTheScreenCentreAndDeleteRulerUndoesByPairs() {
        RulerController controller = new RulerController(activity);
        // The synthetic tap sits at half the screen size on each axis.
        MotionEvent centre = controller.getTapEvent();
        assertEquals(controller.getScreenSize().x / 2f, centre.getX(), 0);
        assertEquals(controller.getScreenSize().y / 2f, centre.getY(), 0);
        controller.addRuler();
        // addRuler queues that same event object, and only once: the second poll is empty.
        assertSame(centre, controller.getTapHelper().poll());
        assertNull(controller.getTapHelper().poll());

        // The controller's own anchor list, used raw so that nulls can stand in for anchors; only
        // its size is checked.
        List raw = controller.getAnchors();
        for (int i = 0; i < 5; i++) {
            raw.add(null);
        }
        controller.deleteRuler();   // odd: only the open start point goes
        assertEquals(4, raw.size());
        controller.deleteRuler();   // even: the last finished pair goes
        assertEquals(2, raw.size());
        raw.clear();
        controller.deleteRuler();   // none: nothing to undo
        assertEquals(0, raw.size());
    }

    @Test
    public void frameWithoutTrackingShowsLostTrackingPrompt() {
        RulerView view = new RulerView(activity);
        final List<String> prompts = new ArrayList<>();
        view.setArRulerCallBack(new ArRulerCallBack() {
            @Override
            public void showPrompt(boolean isShow, String msg) {
                prompts.add(msg);
            }

            @Override
            public void showPrompt(boolean isShow) {
            }
        });
        // The renderer is private, so it is read by reflection.
        GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(view, "renderer");
        // The GL thread's calls, which do not run under the test host.
        renderer.onSurfaceCreated(null, null);
        // A portrait 1080 × 1920 surface.
        renderer.onSurfaceChanged(null, 1080, 1920);
        renderer.onDrawFrame(null);

        // With no host pose set the session does not track.
        assertEquals(TrackingState.PAUSED, view.getTrackingState());
        // The first prompt received is the lost-tracking text.
        assertEquals("Lost tracking...", prompts.get(0));
        view.onDestroy();
    }

    @Test
    public void aimAnchorOfTheLastFrameIsDetachedWhenTheNextFrameAims() {
        RulerView view = new RulerView(activity);
        view.setArRulerCallBack(new ArRulerCallBack() {
            @Override
            public void showPrompt(boolean isShow, String msg) {
            }

            @Override
            public void showPrompt(boolean isShow) {
            }
        });
        // A quaternion (x, y, z, w) for a turn of −45° about the x axis uses half the angle:
        // sin(−22.5°) and cos(22.5°).
        float down = (float) Math.sin(Math.toRadians(-22.5)), w = (float) Math.cos(Math.toRadians(22.5));
        Session.setHostView(new Pose(new float[]{0, 1.5f, 0}, new float[]{down, 0, 0, w}), 0);   // 1.5 m up, 45° down
        try {
            GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(view, "renderer");
            renderer.onSurfaceCreated(null, null);
            // The real display size, so the screen's centre ray is the one the tap helper uses.
            renderer.onSurfaceChanged(null, activity.getResources().getDisplayMetrics().widthPixels,
                    activity.getResources().getDisplayMetrics().heightPixels);
            renderer.onDrawFrame(null);
            // The aim anchor is private and is read after the first frame, while it still tracks.
            Anchor aim = ReflectionHelpers.getField(view, "currentAnchor");
            assertEquals(TrackingState.TRACKING, aim.getTrackingState());
            renderer.onDrawFrame(null);

            // After the next frame aims again, the earlier anchor reads STOPPED, so it was
            // detached rather than left in the session.
            assertEquals(TrackingState.STOPPED, aim.getTrackingState());
        } finally {
            // The host pose is static: cleared so later tests run without tracking.
            Session.setHostView(null, 0);
            view.onDestroy();
        }
    }
}
