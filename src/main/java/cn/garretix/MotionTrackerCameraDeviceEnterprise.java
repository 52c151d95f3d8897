/*
 * Native-backed camera device that exposes an InputFrameSink and an InputFrameSource and answers
 * point queries with an ArrayList<Vec3F>. Unlike the other wrappers shown, its isAvailable is
 * static.
 */
package cn.garretix;

import java.util.ArrayList;

@TypeId("C9CB3F7F4")
public class MotionTrackerCameraDeviceEnterprise extends RefBase {

    protected MotionTrackerCameraDeviceEnterprise(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }

    @MethodId("CD33483F0")
    private static native long _ctor();

    public MotionTrackerCameraDeviceEnterprise() {
        super(_ctor(), null);
    }

    /**
     * Being static, it can be called without constructing an instance and so without calling
     * _ctor.
     */
    @MethodId("CE93DF2A9")
    public static native boolean isAvailable();

    /**
     * Both hit tests take one Vec2F and return their Vec3F points as a list.
     */
    @MethodId("C222BD61E")
    public native ArrayList<Vec3F> hitTestAgainstPointCloud(Vec2F point);

    @MethodId("CC96C6D5B")
    public native InputFrameSink input();

    @MethodId("CE0EE8BB5")
    public native InputFrameSource output();

    @MethodId("CCCED28C6")
    public native boolean start();

    @MethodId("C6C45CB72")
    public native void stop();

    @MethodId("C5DE59913")
    public native int bufferRequirement();

    @MethodId("CD0ED2B69")
    public native ArrayList<Vec3F> hitTestAgainstHorizontalPlane(Vec2F point);

    @MethodId("C310FF200")
    public native void close();

    @MethodId("C4D1C55A1")
    public native ArrayList<Vec3F> getLocalPointsCloud();

}
