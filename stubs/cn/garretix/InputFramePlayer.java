// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000025")
public class InputFramePlayer extends RefBase {
    protected InputFramePlayer(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
