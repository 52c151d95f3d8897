// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000007")
public class CloudLocalizer extends RefBase {
    protected CloudLocalizer(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
