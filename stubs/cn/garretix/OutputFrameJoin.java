// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000045")
public class OutputFrameJoin extends RefBase {
    protected OutputFrameJoin(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
