// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A00003F")
public class OutputFrameSink extends RefBase {
    protected OutputFrameSink(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
