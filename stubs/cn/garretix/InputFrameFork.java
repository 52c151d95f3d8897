// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000043")
public class InputFrameFork extends RefBase {
    protected InputFrameFork(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
