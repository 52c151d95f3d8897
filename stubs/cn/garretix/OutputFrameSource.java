// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000040")
public class OutputFrameSource extends RefBase {
    protected OutputFrameSource(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
