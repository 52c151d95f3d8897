// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A00002F")
public class ImageTrackerResult extends RefBase {
    protected ImageTrackerResult(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
