// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000012")
public class Vec4F extends RefBase {
    protected Vec4F(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
