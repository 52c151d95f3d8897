// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000044")
public class OutputFrameFork extends RefBase {
    protected OutputFrameFork(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
