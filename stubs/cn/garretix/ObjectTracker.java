// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000004")
public class ObjectTracker extends RefBase {
    protected ObjectTracker(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
