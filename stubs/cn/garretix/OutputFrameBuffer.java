// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000048")
public class OutputFrameBuffer extends RefBase {
    protected OutputFrameBuffer(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
