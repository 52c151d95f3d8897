// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000042")
public class FeedbackFrameSource extends RefBase {
    protected FeedbackFrameSource(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
