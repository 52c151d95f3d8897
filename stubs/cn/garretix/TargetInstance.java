// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000050")
public class TargetInstance extends RefBase {
    protected TargetInstance(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
