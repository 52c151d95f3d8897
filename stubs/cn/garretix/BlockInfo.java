// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000018")
public class BlockInfo extends RefBase {
    protected BlockInfo(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
