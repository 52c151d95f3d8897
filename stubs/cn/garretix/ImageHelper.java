// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A00003A")
public class ImageHelper extends RefBase {
    protected ImageHelper(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
