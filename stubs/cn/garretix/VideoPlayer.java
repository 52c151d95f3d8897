// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000039")
public class VideoPlayer extends RefBase {
    protected VideoPlayer(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
