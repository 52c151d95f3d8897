// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000026")
public class LocationResult extends RefBase {
    protected LocationResult(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
