// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A00003B")
public class SignalSink extends RefBase {
    protected SignalSink(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
