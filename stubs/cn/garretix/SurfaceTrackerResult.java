// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000021")
public class SurfaceTrackerResult extends RefBase {
    protected SurfaceTrackerResult(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
