// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000024")
public class InputFrameRecorder extends RefBase {
    protected InputFrameRecorder(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
