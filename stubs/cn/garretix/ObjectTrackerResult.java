// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000003")
public class ObjectTrackerResult extends RefBase {
    protected ObjectTrackerResult(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
