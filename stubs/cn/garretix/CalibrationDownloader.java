// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000005")
public class CalibrationDownloader extends RefBase {
    protected CalibrationDownloader(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
