// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000036")
public class SparseSpatialMap extends RefBase {
    protected SparseSpatialMap(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
