// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000052")
public class TextureId extends RefBase {
    protected TextureId(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
