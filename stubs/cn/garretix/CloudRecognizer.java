// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000009")
public class CloudRecognizer extends RefBase {
    protected CloudRecognizer(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
