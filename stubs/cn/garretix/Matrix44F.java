// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A00000F")
public class Matrix44F extends RefBase {
    protected Matrix44F(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
