// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000051")
public class TargetTrackerResult extends RefBase {
    protected TargetTrackerResult(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
