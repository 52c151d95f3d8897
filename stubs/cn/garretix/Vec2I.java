// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000016")
public class Vec2I extends RefBase {
    protected Vec2I(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
