// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000001")
public class ObjectTargetParameters extends RefBase {
    protected ObjectTargetParameters(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
