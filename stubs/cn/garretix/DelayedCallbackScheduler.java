// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000028")
public class DelayedCallbackScheduler extends RefBase {
    protected DelayedCallbackScheduler(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
