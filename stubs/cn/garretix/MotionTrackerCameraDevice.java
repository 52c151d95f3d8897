// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000023")
public class MotionTrackerCameraDevice extends RefBase {
    protected MotionTrackerCameraDevice(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
