// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A00003C")
public class SignalSource extends RefBase {
    protected SignalSource(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
