// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000034")
public class PlaneData extends RefBase {
    protected PlaneData(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
