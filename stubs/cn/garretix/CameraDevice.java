// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A00001E")
public class CameraDevice extends RefBase {
    protected CameraDevice(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
