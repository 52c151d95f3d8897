/*
 * Java handle whose behavior lives in native methods matched by @MethodId; the same ids appear on
 * same-named methods of Magnetometer, so ids are shared across classes rather than unique to one.
 */
package cn.garretix;

@TypeId("C9A478BAD")
public class LocationManager extends RefBase {

    protected LocationManager(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }

    @MethodId("CD33483F0")
    private static native long _ctor();

    /**
     * Creates a new native object via _ctor and hands RefBase a null cobj.
     */
    public LocationManager() {
        super(_ctor(), null);
    }

    @MethodId("CE93DF2A9")
    public native boolean isAvailable();

    @MethodId("CBC9350A1")
    public native void requestPermissions(CallbackScheduler scheduler, FunctorOfVoidFromPermissionStatusAndString callback);

    @MethodId("C2348F998")
    public native boolean open();

    @MethodId("C310FF200")
    public native void close();

    @MethodId("C06C2D301")
    public native LocationResult getCurrentResult();

}
