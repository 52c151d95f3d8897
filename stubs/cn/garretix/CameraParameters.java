// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A00000D")
public class CameraParameters extends RefBase {
    protected CameraParameters(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
