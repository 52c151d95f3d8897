// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000019")
public class SceneMesh extends RefBase {
    protected SceneMesh(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
