// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A00000E")
public class Image extends RefBase {
    protected Image(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
