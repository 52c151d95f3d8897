// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A00004C")
public class FrameFilterResult extends RefBase {
    protected FrameFilterResult(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
