/*
 * Native-backed sensor wrapper built like LocationManager, with the same constructor pair and
 * method ids; getCurrentResult returns a MagnetometerResult.
 */
package cn.garretix;

@TypeId("C5875EDEE")
public class Magnetometer extends RefBase {

    protected Magnetometer(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }

    @MethodId("CD33483F0")
    private static native long _ctor();

    public Magnetometer() {
        super(_ctor(), null);
    }

    @MethodId("CE93DF2A9")
    public native boolean isAvailable();

    @MethodId("C2348F998")
    public native boolean open();

    /**
     * Variant of open that forwards period to native code.
     */
    @MethodId("C835F60A9")
    public native boolean openWithSamplingPeriod(int period);

    @MethodId("C310FF200")
    public native void close();

    @MethodId("C06C2D301")
    public native MagnetometerResult getCurrentResult();

}
