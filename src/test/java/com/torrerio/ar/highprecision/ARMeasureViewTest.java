/*
 * Tests ARMeasureView and the base AR renderer under Robolectric by taking their private renderer
 * by reflection and calling its surface and frame callbacks by hand. One test sees the status
 * notices of a session that does not track; another replays the README's host activity against a
 * tracked floor by moving the static host pose between frames and reading the lengths back from
 * the activity's title. The host pose is shared across tests, so it is cleared after each one.
 */
package com.torrerio.ar.highprecision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.google.ar.core.Pose;
import com.google.ar.core.Session;
import com.torrerio.mapping.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/** The measuring view on a device that does not track, and the README's example on one that tracks a floor. */
@RunWith(RobolectricTestRunner.class)
public class ARMeasureViewTest {

    /**
     * setHostView is static; without this a tracked pose from one test would leak into the next.
     */
    @After
    public void tearDown() {
        Session.setHostView(null, 0);
    }

    @Test
    public void setUpRunsToLostTrackingAndMeasuresNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ARMeasureView view = new ARMeasureView(activity);
        final List<ARMeasureView.RuntimeStatus> notices = new ArrayList<>();
        // Statuses are kept in the order they arrive, so the test can check their sequence.
        view.setOnRuntimeStatusChangedLisener(new OnRuntimeStatusChangedListener() {
            @Override
            public void onRuntimeNotice(ARMeasureView.RuntimeStatus status, String message) {
                notices.add(status);
            }
        });
        view.onResume();
        GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(view, "renderer");
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 1080, 1920);
        // A point asked for before any frame, while nothing tracks.
        view.addPoint();
        renderer.onDrawFrame(null);

        // First the search for surfaces is reported, then the pause of tracking from the first
        // frame.
        assertEquals(ARMeasureView.RuntimeStatus.SEARCHING_SURFACES, notices.get(0));
        assertEquals(ARMeasureView.RuntimeStatus.RUNTIME_TRACKING_PAUSED, notices.get(1));
        // No point was taken, so the total stays null rather than an empty result.
        assertNull(view.getTotalPoints());
        view.onPause();
    }

    @Test
    public void aNewViewResumesTheSessionItMakes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ARMeasureView view = new ARMeasureView(activity);
        Session session = ReflectionHelpers.getField(view, "session");
        // The session field of the session itself is read to check that construction alone resumed
        // it.
        assertTrue(ReflectionHelpers.<Boolean>getField(session, "resumed"));   // else ARCore's update() throws on every frame
        view.onPause();
    }

    @Test
    public void readmeExampleMeasuresALengthOnATrackedFloor() {
        float down = (float) Math.sin(Math.toRadians(-22.5)), w = (float) Math.cos(Math.toRadians(22.5));
        Session.setHostView(new Pose(new float[]{0, 1.5f, 0}, new float[]{down, 0, 0, w}), 0);   // held 1.5 m up, 45° down
        // setup() runs onCreate, which builds the view, sets the listeners and starts measuring.
        MeasureActivity activity = Robolectric.buildActivity(MeasureActivity.class).setup().get();
        GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(activity.measure, "renderer");
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, activity.getResources().getDisplayMetrics().widthPixels,
                activity.getResources().getDisplayMetrics().heightPixels);

        // The click listener set in onCreate adds a point where the screen's middle hits a plane.
        activity.measure.performClick();
        // The first frame places the first point on the floor.
        renderer.onDrawFrame(null);
        // The camera moves 1 m along x with the same tilt, so the screen's middle lands 1 m from
        // the first point.
        Session.setHostView(new Pose(new float[]{1, 1.5f, 0}, new float[]{down, 0, 0, w}), 0);   // a step to the right
        renderer.onDrawFrame(null);
        assertEquals("0.00 m (+1.00 m)", activity.getTitle().toString());   // the middle is 1 m from the first point
        // A second point under the new middle.
        activity.measure.performClick();
        renderer.onDrawFrame(null);

        // The measured total becomes 1 m; the middle now lies on the last point, so the segment is
        // 0.
        assertEquals("1.00 m (+0.00 m)", activity.getTitle().toString());
        // Two points were added, one per click.
        assertEquals(2, activity.measure.getTotalPoints().getCount());
    }

    @Test
    public void aMapSetOnTheBaseRendererGetsEachFramesCameraAndRefreshes() throws Exception {
        // The base renderer is built by reflection from its class name.
        GLSurfaceView.Renderer renderer =
                (GLSurfaceView.Renderer) ReflectionHelpers.callConstructor(Class.forName("com.torrerio.ar.ARRenderer"));
        Map map = new Map();
        // setMap is called by reflection with Map as its parameter type.
        ReflectionHelpers.callInstanceMethod(renderer, "setMap", ReflectionHelpers.ClassParameter.from(Map.class, map));
        renderer.onDrawFrame((GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
                (proxy, method, args) -> null));   // a GL that draws nothing

        // One frame sets a projection matrix on the map and refreshes it exactly once.
        assertNotNull(map.getProjectMatrix());
        assertEquals(1, map.getRefreshCount());
    }

    /** README.md's host activity, as given there. */
    public static class MeasureActivity extends Activity {
        /**
         * Private, yet the enclosing test reads it directly, since Java lets an outer class reach
         * its nested class's private members.
         */
        private ARMeasureView measure;
        /**
         * Set on the first pause; until then onResume does not resume the view, whose constructor
         * already resumed its own session.
         */
        private boolean paused;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            measure = new ARMeasureView(this);
            setContentView(measure);
            measure.setOnLengthChangedListener(new OnLengthChangedListener() {
                // Each callback brings only one of the two values, so both are kept and shown
                // together.
                private float total, segment;
                public void onCurrentLengthChanged(float length) { }
                public void onTotalLengthChanged(float length) { total = length; show(); }
                public void onCurrentToLastPntDstChanged(float length) { segment = length; show(); }
                private void show() {   // the measured length, then the screen's middle to the last point
                    // Callbacks may arrive off the main thread, so the title is set on the UI
                    // thread; %.2f rounds each length to centimetres.
                    runOnUiThread(() -> setTitle(String.format("%.2f m (+%.2f m)", total, segment)));
                }
            });
            measure.startMeasure();
            measure.setOnClickListener(v -> measure.addPoint());   // a point where the screen's middle hits a plane
        }

        @Override
        protected void onResume() {
            super.onResume();
            // Only a return after a pause resumes the view.
            if (paused) measure.onResume();
        }

        @Override
        protected void onPause() {
            super.onPause();
            paused = true;
            // Each pause is passed on to the view.
            measure.onPause();
        }
    }
}
