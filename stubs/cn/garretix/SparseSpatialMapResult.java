// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000033")
public class SparseSpatialMapResult extends RefBase {
    protected SparseSpatialMapResult(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
