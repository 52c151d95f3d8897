// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000029")
public class ImmediateCallbackScheduler extends RefBase {
    protected ImmediateCallbackScheduler(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
