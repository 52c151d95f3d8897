// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000006")
public class CloudLocalizeResult extends RefBase {
    protected CloudLocalizeResult(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
