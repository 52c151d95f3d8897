package com.torrerio.ar.highprecision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The measuring view on a device that does not track: it searches, then reports the lost tracking. */
@RunWith(RobolectricTestRunner.class)
public class ARMeasureViewTest {

    @Test
    public void setUpRunsToLostTrackingAndMeasuresNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ARMeasureView view = new ARMeasureView(activity);
        final List<ARMeasureView.RuntimeStatus> notices = new ArrayList<>();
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
        view.addPoint();
        renderer.onDrawFrame(null);

        assertEquals(ARMeasureView.RuntimeStatus.SEARCHING_SURFACES, notices.get(0));
        assertEquals(ARMeasureView.RuntimeStatus.RUNTIME_TRACKING_PAUSED, notices.get(1));
        assertNull(view.getTotalPoints());
        view.onPause();
    }
}
