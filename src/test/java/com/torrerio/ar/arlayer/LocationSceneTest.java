/*
 * Tests the AR layer's geo maths and how LocationScene places nodes under Robolectric. Each scene
 * test builds a Session and an ArSceneView on one set-up Activity, fills the scene's public node
 * lists, runs a single onFrame with session.update(), then reads the poses of the anchors it made.
 * Other tests reach ARLayerView's licence check and, by reflection, ARRendererHDMap's label
 * placement.
 */
package com.torrerio.ar.arlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.ar.core.Pose;
import com.google.ar.core.Session;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.Node;
import com.torrerio.data.Point2D;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Geo conversion and the placing of route and marker nodes around the camera. */
@RunWith(RobolectricTestRunner.class)
public class LocationSceneTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void geoUtilsGiveBearingAndDistance() {
        // A change only in the fourth argument reads as a bearing of 90 degrees, one only in the
        // third as 0.
        assertEquals(90f, GeoUtils.calculateBearing(0, 0, 0, 1), 1e-4);
        assertEquals(0f, GeoUtils.calculateBearing(0, 0, 1, 0), 1e-4);
        // One degree of latitude on the 6371 km sphere, then 400 m of height over 300 m of ground.
        assertEquals(111194.93, GeoUtils.calculateDistance(0, 1, 0, 0, 0, 0), 0.01);
        // 0.0026980 degrees × 111194.93 m ≈ 300 m of ground; sqrt(300² + 400²) = 500.
        assertEquals(500.0, GeoUtils.calculateDistance(0, 0.0026980, 0, 0, 400, 0), 0.01);
        // 5 = sqrt(3² + 4²) from 4 − 1 and 5 − 1; with a tolerance of 1e-9 the height pair 100 and
        // 0 cannot take part in the planar result.
        assertEquals(5.0, GeoUtils.calculatePlanarDistance(1, 4, 1, 5, 100, 0), 1e-9);
    }

    @Test
    public void routeAndMarkerNodesArePlacedByBearingAndDistance() throws Exception {
        Session session = new Session(activity);
        ArSceneView sceneView = new ArSceneView(activity);
        sceneView.setupSession(session);
        LocationScene scene = new LocationScene(activity, sceneView);
        // The camera's geo position is the origin, so each node's bearing and distance come from
        // its coordinates alone.
        scene.setCurrentPosition(new Point2D(0, 0));
        // Route points are (x = longitude, y = latitude, z = height), as ARLayerView passes them.
        LocationData east = new LocationData(1, 0, 1.5, new Node());
        LocationData north = new LocationData(0, 1, 1.5, new Node());
        scene.naviNodes.add(east);
        scene.naviNodes.add(north);
        // A marker carries an id, unlike a route point.
        LocationData marker = new LocationData(0, 2, 0, new Node(), 42L);
        scene.markerNodes.add(marker);

        // A single frame places route points and markers alike.
        scene.onFrame(session.update());

        // The expected poses put the east point along +x and the north point along −z; the route
        // points' height of 1.5 and the marker's 0 give different y.
        assertPose(east.locationNode.getAnchor().getPose(), 1, -0.5f, 0);
        assertPose(north.locationNode.getAnchor().getPose(), 0, -0.5f, -1);
        assertPose(marker.locationNode.getAnchor().getPose(), 0, -1.2f, -2);
        // The node the caller supplied is attached under the anchored node the scene made.
        assertEquals(east.sceneNode.getParent(), east.locationNode);
    }

    @Test
    public void arLayerViewRefusesToStartWithoutLicence() {
        try {
            new ARLayerView(activity);
            fail("started without a licence");
        } catch (SecurityException expected) {
            // The exact message is part of what is checked.
            assertEquals("AR Module init failed. Please check the SuperMap license!", expected.getMessage());
        }
    }

    @Test
    public void hdMapLabelIsPlacedAtItsDpTimesAFractionalDensity() throws Exception {
        Object renderer = ReflectionHelpers.callConstructor(Class.forName("com.torrerio.ar.ARRendererHDMap"));
        LinearLayout label = new LinearLayout(activity);
        // Arguments are matched by type, so the null Point2D still needs its class.
        ReflectionHelpers.callInstanceMethod(renderer, "addLabelViews", from(int.class, 100), from(int.class, 200),
                from(float.class, 2.75f), from(String.class, "Hall"), from(String.class, "257"),
                from(Button.class, new Button(activity)), from(Button.class, new Button(activity)),
                from(LinearLayout.class, label), from(Point2D.class, null));

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) label.getLayoutParams();
        assertEquals(275, params.leftMargin);   // back to the 275 px that layoutLabels made 100 dp of
        // 200 dp × 2.75 = 550 px.
        assertEquals(550, params.topMargin);
    }

    private static void assertPose(Pose pose, float x, float y, float z) {
        // Poses are compared to within 1e-5 on each axis.
        assertEquals(x, pose.tx(), 1e-5);
        assertEquals(y, pose.ty(), 1e-5);
        assertEquals(z, pose.tz(), 1e-5);
    }

    @Test
    public void tappedMarkersDetailStaysShownAfterTheNextRefresh() throws Exception {
        Session session = new Session(activity);
        ArSceneView sceneView = new ArSceneView(activity);
        sceneView.setupSession(session);
        LocationScene scene = new LocationScene(activity, sceneView);
        scene.setCurrentPosition(new Point2D(0, 0));
        LocationData marker = new LocationData(0, 2, 0, new Node(), 42L);
        LocationData detail = new LocationData(0, 0, 0, new Node(), 43L);
        marker.setParent(detail);   // an object's child, as ARLayerView adds it
        scene.markerNodes.add(marker);
        scene.onFrame(session.update());
        // An object's child stays hidden until its marker is tapped.
        assertFalse(detail.sceneNode.isEnabled());

        // The tap listener is called directly, with no hit result or motion event.
        marker.locationNode.getOnTapListener().onTap(null, null);
        scene.requestUpdate();   // the next refresh tick
        scene.onFrame(session.update());

        assertTrue(detail.sceneNode.isEnabled());
        // The detail is re-attached under the marker's anchored node after the refresh.
        assertEquals(marker.locationNode, detail.sceneNode.getParent());
    }
}
