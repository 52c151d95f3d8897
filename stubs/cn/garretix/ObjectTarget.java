// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000002")
public class ObjectTarget extends RefBase {
    protected ObjectTarget(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
