// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A00001F")
public class CameraDeviceSelector extends RefBase {
    protected CameraDeviceSelector(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
