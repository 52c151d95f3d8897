// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000038")
public class Engine extends RefBase {
    protected Engine(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
