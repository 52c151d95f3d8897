// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A00001B")
public class Accelerometer extends RefBase {
    protected Accelerometer(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
