// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000008")
public class CloudRecognizationResult extends RefBase {
    protected CloudRecognizationResult(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
