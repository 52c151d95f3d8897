// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A00002B")
public class Log extends RefBase {
    protected Log(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
