/*
 * A translucent GL surface drawn on top of other views, which builds a renderer chosen by a mode
 * value and mostly forwards settings to it. Sensor listening follows the lifecycle and visibility:
 * registered on resume and when the first world is set, unregistered on pause. Touches are passed
 * to an attached map view and not consumed by this view. Picking turns a screen point into a ray
 * through the renderer, then asks the world for objects that ray hits within the maximum render
 * distance. When the renderer reports drawn objects, they are sorted by distance from centre and
 * given to the adapter to lay out overlay views.
 */
package com.torrerio.ar;

import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.torrerio.mapping.MapView;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL;

class ArSurfaceView extends GLSurfaceView implements OnArObjectRenderedListener {

    private ARRenderer renderer;
    private World world;
    GestureDetector gestureDetector = null;
    /**
     * One static ray shared by every instance; pickArObjects has the renderer overwrite it on each
     * pick instead of allocating a new ray.
     */
    private static final Ray origin = new Ray(0.0F, 0.0F, 0.0F);

    private ArViewAdapter viewAdapter;
    private ViewGroup overlayContainer;
    private int sensorMode;
    private MapView mapView = null;
    public static int selectedIndex = -1;

    public ArSurfaceView(Context arContext) {
        super(arContext);
        initView(arContext);
    }

    /**
     * A null argument is ignored, so a map view set earlier stays attached.
     */
    public void setMapView(MapView m) {
        if (m != null) {
            this.mapView = m;
        }
    }

    /**
     * Each event goes to the map view first, and its result is discarded; the returned value comes
     * from the normal dispatch alone.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mapView != null) {
            mapView.dispatchTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    public void setRendererEnabled(boolean enable){
        renderer.setOverlayEnabled(enable);
    }

    private void initView(Context context) {
        // 8 bits each for red, green, blue and alpha, a 16-bit depth buffer and no stencil; with
        // the translucent format and top Z order, transparent pixels show what lies behind the
        // surface.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        setZOrderOnTop(true);
        // Default rate used by every registration until setSensorMode changes it.
        sensorMode = SensorManager.SENSOR_DELAY_GAME;

        // 调试模式
        if (ArLog.debug) {
            setDebugFlags(DEBUG_CHECK_GL_ERROR | DEBUG_LOG_GL_CALLS);
        }
        // Every GL object given to the renderer is wrapped in GlCallWrapper first.
        setGLWrapper(new GLSurfaceView.GLWrapper() {
            @Override
            public GL wrap(GL gl) {
                return new GlCallWrapper(gl);
            }
        });

        renderer = createRenderer(context);
        // The renderer is given its listener and view before setRenderer, which starts the GL
        // thread that calls it; the config chooser must also be set before setRenderer.
        renderer.setRenderedListener(this);
        renderer.setGlSurfaceView(this);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);

        setRenderer(renderer);
        requestFocus();
        setFocusableInTouchMode(true);
    }

    /**
     * Mode 0 gives the POI map renderer, 1 the HD map, 3 all features, 5 projection; any other
     * value, such as 2 or 4, gives the base renderer. It runs from the constructor, so an override
     * runs before subclass fields are initialised.
     */
    protected ARRenderer createRenderer(Context context) {
        int rendererMode = ARRendererInfoUtil.getARRendererMode();
        System.out.println("PreferenceType:" + rendererMode);
        return rendererMode == 0
                ? new ARRendererPOIMap()
                : rendererMode == 1
                ? new ARRendererHDMap()
                : rendererMode == 3
                ? new ARRendererAllFeature()
                : rendererMode == 5
                ? new ARRendererProjection()
                : new ARRenderer();
    }

    public void setFpsListener(ARRenderer.FpsUpdatable fpsListener) {
        renderer.setFpsUpdatable(fpsListener);
    }

    @Override
    public void setVisibility(int visibility) {
        // Only VISIBLE enables sensors; INVISIBLE and GONE both disable them.
        if (visibility == View.VISIBLE)
            renderer.setSensorsEnabled(true);
        else
            renderer.setSensorsEnabled(false);
        super.setVisibility(visibility);
    }

    /**
     * Re-registers the renderer at the new rate at once, whatever the lifecycle state.
     */
    public void setSensorMode(int mode) {
        sensorMode = mode;
        unregisterSensors();
        registerSensors(sensorMode);
    }

    public int getSensorMode() {
        return sensorMode;
    }

    /**
     * Only the first world triggers a sensor re-registration; later calls just swap the world in
     * the renderer.
     */
    public void setWorld(World w) {
        if (world == null) {
            // Only change sensor mode if we hadn't set a world before
            unregisterSensors();
            registerSensors(sensorMode);
        }

        world = w;
        renderer.setWorld(world);
    }

    private void unregisterSensors() {
        ArSensorManager.unregisterSensorListener(renderer);
    }

    private void registerSensors(int mode) {
        ArSensorManager.registerSensorListener(renderer, mode);
    }

    /**
     * Sensors stop before the GL thread pauses, and plugins stop after it.
     */
    @Override
    public void onPause() {
        unregisterSensors();
        super.onPause();
        renderer.stopPlugins();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerSensors(sensorMode);

        if (renderer != null) {
            final Display display = ((WindowManager) getContext()
                    .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            renderer.setDisplayRotation(display.getRotation());
            renderer.startPlugins();
        }
    }

    /**
     * Always returns false, so this view consumes no touch itself; the body does nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (world != null && event == null) {

        }
        return false;
    }

    public synchronized void pickArObjects(float x, float y, ArrayList<ArObject> pickedArObjects) {
        pickArObjectsAlongRay(x, y, pickedArObjects, origin);
    }

    /**
     * The given ray is overwritten with the unprojected touch ray, and the world fills the list
     * with objects it hits within the maximum render distance; a world must be set first.
     */
    public synchronized void pickArObjectsAlongRay(float x, float y,
                                                   ArrayList<ArObject> pickedArObjects, Ray origin) {
        renderer.unprojectTouch(x, y, origin);
        world.getArObjectsCollideRay(origin, pickedArObjects, getMaxRenderDistance());
    }

    /**
     * These radius, distance and scale accessors keep no state here and only forward to the
     * renderer.
     */
    public void setOuterRadius(float diameter) {
        renderer.setOuterRadius(diameter);
    }

    public float getOuterRadius() {
        return renderer.getOuterRadius();
    }

    public void setInnerRadius(float diameter) {
        renderer.setInnerRadius(diameter);
    }

    public float getInnerRadius() {
        return renderer.getInnerRadius();
    }

    public void setMaxRenderDistance(float maxRenderDistance) {
        renderer.setMaxRenderDistance(maxRenderDistance);
    }

    public float getMaxRenderDistance() {
        return renderer.getMaxRenderDistance();
    }

    public void setObjectScale(float scale) {
        renderer.setObjectScale(scale);
    }

    public float getObjectScale() {
        return renderer.getObjectScale();
    }

    public void setCameraDistance(float distance) {
        renderer.setCameraDistance(distance);
    }

    public float getCameraDistance() {
        return renderer.getCameraDistance();
    }

    public ARRenderer getRenderer() {
        return renderer;
    }

    public void setViewAdapter(ArViewAdapter adapter, ViewGroup container) {
        viewAdapter = adapter;
        overlayContainer = container;
    }

    /**
     * A new list is passed to the sort, so whatever it does to its argument leaves the renderer's
     * list untouched; nothing happens without an adapter.
     */
    @Override
    public void onArObjectsRendered(List<ArObject> geoObjects) {
    	if (viewAdapter != null) {
            viewAdapter.updateViews(World.sortGeoObjectByDistanceFromCenter(new ArrayList<>(geoObjects)), overlayContainer, this);
        }
    }

    public void setCollectDebugInfo(boolean collectDebugInfo){
        renderer.setCollectDebugInfo(collectDebugInfo);
    }

    public void updateScreenCorners(ArObject object) {
        renderer.updateScreenCorners(object);
    }
}
