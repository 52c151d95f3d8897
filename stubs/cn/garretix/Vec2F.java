// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000014")
public class Vec2F extends RefBase {
    protected Vec2F(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
