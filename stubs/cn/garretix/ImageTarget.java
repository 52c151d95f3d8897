// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A00002E")
public class ImageTarget extends RefBase {
    protected ImageTarget(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
