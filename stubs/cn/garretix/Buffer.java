// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A00000A")
public class Buffer extends RefBase {
    protected Buffer(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
