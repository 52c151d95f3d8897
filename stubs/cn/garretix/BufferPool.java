// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A00000C")
public class BufferPool extends RefBase {
    protected BufferPool(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
