// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000013")
public class Vec3F extends RefBase {
    protected Vec3F(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
