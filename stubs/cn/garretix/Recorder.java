// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000031")
public class Recorder extends RefBase {
    protected Recorder(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
