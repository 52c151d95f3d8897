// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A00004E")
public class FeedbackFrame extends RefBase {
    protected FeedbackFrame(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
