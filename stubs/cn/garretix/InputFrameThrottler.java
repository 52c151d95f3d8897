// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000047")
public class InputFrameThrottler extends RefBase {
    protected InputFrameThrottler(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
