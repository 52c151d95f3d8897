// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000035")
public class SparseSpatialMapConfig extends RefBase {
    protected SparseSpatialMapConfig(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
