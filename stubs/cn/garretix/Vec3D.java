// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000011")
public class Vec3D extends RefBase {
    protected Vec3D(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
