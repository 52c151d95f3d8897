// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000022")
public class SurfaceTracker extends RefBase {
    protected SurfaceTracker(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
