// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000037")
public class SparseSpatialMapManager extends RefBase {
    protected SparseSpatialMapManager(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
