// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000015")
public class Vec4I extends RefBase {
    protected Vec4I(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
