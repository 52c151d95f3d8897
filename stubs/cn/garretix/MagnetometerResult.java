// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000020")
public class MagnetometerResult extends RefBase {
    protected MagnetometerResult(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
