// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000032")
public class RecorderConfiguration extends RefBase {
    protected RecorderConfiguration(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
