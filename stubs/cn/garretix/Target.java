// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A00004F")
public class Target extends RefBase {
    protected Target(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
