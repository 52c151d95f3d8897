// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000049")
public class InputFrameToOutputFrameAdapter extends RefBase {
    protected InputFrameToOutputFrameAdapter(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
