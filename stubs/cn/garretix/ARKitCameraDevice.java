// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A00001D")
public class ARKitCameraDevice extends RefBase {
    protected ARKitCameraDevice(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
