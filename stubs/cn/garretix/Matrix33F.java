// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000010")
public class Matrix33F extends RefBase {
    protected Matrix33F(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
