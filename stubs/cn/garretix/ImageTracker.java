// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000030")
public class ImageTracker extends RefBase {
    protected ImageTracker(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
