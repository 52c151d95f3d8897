// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000017")
public class DenseSpatialMap extends RefBase {
    protected DenseSpatialMap(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
