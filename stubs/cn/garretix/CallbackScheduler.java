// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000027")
public class CallbackScheduler extends RefBase {
    protected CallbackScheduler(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
